// Stand-in for api.caipiao.163.com (getNewsList.html: news by category) and for
// zxwap.caipiao.163.com, where the app sends the news links (the articles' pages), which cannot
// be reached here. News come from stubs/server/data/netease.json.
package com.zg.newpoem.time.standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getNewsList.html lists the news of one subClass, newest first, {@link #PAGE_SIZE} a page
 * (pageNo from 1). wapLink is http://cai.163.com/article/{id}.html, the form the app rewrites to
 * zxwap.caipiao.163.com, where /article/{id}.html serves the paragraphs; imgLink is a placeholder
 * image under /img/.
 */
final class CaipiaoHost implements Host {
    static final int PAGE_SIZE = 10;

    static final class News {
        int id;
        String subClass, title, pubTime;
        List<String> paragraphs;
    }

    private final List<News> news;

    CaipiaoHost() throws IOException {
        news = StandIn.data("netease.json", new TypeToken<List<News>>() { }.getType());
    }

    @Override
    public void handle(Call call) throws Exception {
        if (call.path.startsWith("/img/")) {
            call.png();
        } else if (call.path.startsWith("/article/")) {
            for (News item : news) {
                if (call.path.equals("/article/" + item.id + ".html")) {
                    ZhcwHost.page(call, item.title, item.paragraphs);
                }
            }
        } else if (call.path.equals("/getNewsList.html")) {
            List<News> found = new ArrayList<>();
            for (News item : news) {
                if (item.subClass.equals(call.param("subClass"))) {
                    found.add(item);
                }
            }
            found.sort((a, b) -> b.pubTime.compareTo(a.pubTime));
            int pageNo = Integer.parseInt(call.param("pageNo"));
            List<Object> list = new ArrayList<>();
            for (News item : found.subList(Math.min(found.size(), (pageNo - 1) * PAGE_SIZE),
                    Math.min(found.size(), pageNo * PAGE_SIZE))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("title", item.title);
                bean.put("pubTime", item.pubTime);
                bean.put("wapLink", "http://cai.163.com/article/" + item.id + ".html");
                bean.put("imgLink", "http://api.caipiao.163.com/img/" + item.id + ".png");
                list.add(bean);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("totalPageCount", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            answer.put("news", list);
            call.json(answer);
        }
    }
}
