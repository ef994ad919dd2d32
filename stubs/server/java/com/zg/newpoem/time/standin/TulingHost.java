// Stand-in for www.tuling123.com (the chat robot's openapi), which cannot be reached here. It answers
// from a keyword table in stubs/server/data/chat.json and names the question it did not understand.
package com.zg.newpoem.time.standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * www.tuling123.com: GET /openapi/api?key=…&info=… answers {code, text}. The reply is the one of the
 * first table entry with a keyword in the question; code 100000 is a text answer, 40002 an empty
 * question. The key is not checked.
 */
final class TulingHost implements Host {

    static final class Entry {
        List<String> keys;
        String reply;
    }

    private final List<Entry> table;

    TulingHost() throws IOException {
        table = StandIn.data("chat.json", new TypeToken<List<Entry>>() { }.getType());
    }

    @Override
    public void handle(Call call) throws Exception {
        if (call.path.equals("/openapi/api")) {
            call.json(answer(call.param("info").trim()));
        }
    }

    private Map<String, Object> answer(String question) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (question.isEmpty()) {
            answer.put("code", 40002);
            answer.put("text", "请求内容为空");
            return answer;
        }
        answer.put("code", 100000);
        answer.put("text", "我还不明白“" + question + "”是什么意思，换个说法试试？");
        for (Entry entry : table) {
            for (String key : entry.keys) {
                if (question.toLowerCase().contains(key)) {
                    answer.put("text", entry.reply);
                    return answer;
                }
            }
        }
        return answer;
    }
}
