// Stand-in for route.showapi.com (lottery draws: 44-1 latest draw per code, 44-2 history of one
// code), which cannot be reached here. Draws per code come from stubs/server/data/showapi.json.
package com.zg.newpoem.time.standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * route.showapi.com: /44-1?code=a|b|c gives the latest draw of each code in that order; /44-2 gives
 * the count latest draws of one code drawn at or before endTime ("yyyy-MM-dd HH:mm:ss"), newest
 * first. Answers carry showapi_res_code 0; the app id and signature are not checked.
 */
final class ShowapiHost implements Host {

    static final class Lottery {
        String code, name;
        /** Newest first: expect, time, openCode. */
        List<String[]> draws;
    }

    private final Map<String, Lottery> lotteries = new LinkedHashMap<>();

    ShowapiHost() throws IOException {
        List<Lottery> list = StandIn.data("showapi.json", new TypeToken<List<Lottery>>() { }.getType());
        for (Lottery lottery : list) {
            lotteries.put(lottery.code, lottery);
        }
    }

    @Override
    public void handle(Call call) throws Exception {
        List<Object> result = new ArrayList<>();
        if (call.path.equals("/44-1")) {
            for (String code : call.param("code").split("\\|")) {
                Lottery lottery = lotteries.get(code);
                if (lottery != null) {
                    result.add(bean(lottery, lottery.draws.get(0)));
                }
            }
        } else if (call.path.equals("/44-2")) {
            Lottery lottery = lotteries.get(call.param("code"));
            String endTime = call.param("endTime");
            int count = call.param("count").isEmpty() ? 20 : Integer.parseInt(call.param("count"));
            if (lottery != null) {
                for (String[] draw : lottery.draws) {
                    // the times share one format, so they compare as text
                    if (result.size() < count && (endTime.isEmpty() || draw[1].compareTo(endTime) <= 0)) {
                        result.add(bean(lottery, draw));
                    }
                }
            }
        } else {
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ret_code", 0);
        body.put("result", result);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("showapi_res_code", 0);
        answer.put("showapi_res_error", "");
        answer.put("showapi_res_body", body);
        call.json(answer);
    }

    private static Map<String, Object> bean(Lottery lottery, String[] draw) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("code", lottery.code);
        bean.put("name", lottery.name);
        bean.put("expect", draw[0]);
        bean.put("time", draw[1]);
        bean.put("openCode", draw[2]);
        return bean;
    }
}
