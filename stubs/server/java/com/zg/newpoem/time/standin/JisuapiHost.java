// Stand-in for api.jisuapi.com (news search and news by channel), which cannot be reached here.
// Articles come from stubs/server/data/news.json; their pictures are placeholder PNGs.
package com.zg.newpoem.time.standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * api.jisuapi.com: GET /news/search?keyword=…&num=… (articles whose title or text holds the
 * keyword) and GET /news/get?channel=…&num=…&start=… (the channel's articles from offset start),
 * both as {status, msg, result:{…, num, list}} in data order; /news/upload/* are the pictures.
 * The appkey is not checked.
 */
final class JisuapiHost implements Host {

    static final class Article {
        String title, time, src, channel, pic, url, content;
    }

    private final List<Article> articles;

    JisuapiHost() throws IOException {
        articles = StandIn.data("news.json", new TypeToken<List<Article>>() { }.getType());
    }

    @Override
    public void handle(Call call) throws Exception {
        if (call.path.startsWith("/news/upload/")) {
            call.png();
        } else if (call.path.equals("/news/search")) {
            String keyword = call.param("keyword");
            List<Article> found = new ArrayList<>();
            for (Article article : articles) {
                if (article.title.contains(keyword) || article.content.contains(keyword)) {
                    found.add(article);
                }
            }
            call.json(answer("keyword", keyword, found, 0, number(call.param("num"), 10)));
        } else if (call.path.equals("/news/get")) {
            String channel = call.param("channel");
            List<Article> found = new ArrayList<>();
            for (Article article : articles) {
                if (article.channel.equals(channel)) {
                    found.add(article);
                }
            }
            call.json(answer("channel", channel, found, number(call.param("start"), 0), number(call.param("num"), 10)));
        }
    }

    private static Map<String, Object> answer(String key, String value, List<Article> found, int start, int num) {
        List<Article> list = found.subList(Math.min(start, found.size()), Math.min(start + num, found.size()));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(key, value);
        result.put("num", list.size());
        result.put("list", list);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("msg", "ok");
        answer.put("result", result);
        return answer;
    }

    private static int number(String value, int absent) {
        return value.isEmpty() ? absent : Integer.parseInt(value);
    }
}
