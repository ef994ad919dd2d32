// Stand-in for m.zhcw.com (clienth5.do: expert and policy articles, paged, and the articles'
// pages), which cannot be reached here. Articles come from stubs/server/data/zhcw.json.
package com.zg.newpoem.time.standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * m.zhcw.com: clienth5.do with transactionType 8050 lists the expert articles of the given
 * lottery, with 8021 the policy articles; pageNo (from 1) and pageSize page them, totalPage is
 * the number of pages. Each article's url, /article/{id}.html, serves its paragraphs.
 */
final class ZhcwHost implements Host {

    static final class Article {
        int id;
        String lottery, title, date;
        List<String> paragraphs;
    }

    private final Map<String, List<Article>> lists;

    ZhcwHost() throws IOException {
        lists = StandIn.data("zhcw.json", new TypeToken<Map<String, List<Article>>>() { }.getType());
    }

    @Override
    public void handle(Call call) throws Exception {
        if (call.path.startsWith("/article/")) {
            for (List<Article> list : lists.values()) {
                for (Article article : list) {
                    if (call.path.equals("/article/" + article.id + ".html")) {
                        page(call, article.title, article.paragraphs);
                    }
                }
            }
        } else if (call.path.equals("/clienth5.do")) {
            boolean expert = call.param("transactionType").equals("8050");
            List<Article> found = new ArrayList<>();
            for (Article article : lists.get(expert ? "expert" : "policy")) {
                if (!expert || article.lottery.equals(call.param("lottery"))) {
                    found.add(article);
                }
            }
            int pageSize = Integer.parseInt(call.param("pageSize"));
            int pageNo = Integer.parseInt(call.param("pageNo"));
            List<Object> dataList = new ArrayList<>();
            for (Article article : found.subList(Math.min(found.size(), (pageNo - 1) * pageSize),
                    Math.min(found.size(), pageNo * pageSize))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("title", article.title);
                bean.put("summary", article.paragraphs.get(0));
                bean.put("url", "http://m.zhcw.com/article/" + article.id + ".html");
                bean.put("lottery", article.lottery);
                bean.put("publishDate", article.date);
                dataList.add(bean);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("pageSize", pageSize);
            answer.put("totalPage", (found.size() + pageSize - 1) / pageSize);
            answer.put("pageNo", pageNo);
            answer.put("dataList", dataList);
            call.json(answer);
        }
    }

    /** A plain article page: the title, then one p element per paragraph. */
    static void page(Call call, String title, List<String> paragraphs) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>");
        for (String paragraph : paragraphs) {
            html.append("<p>").append(paragraph).append("</p>");
        }
        call.send(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }
}
