// Stand-in for m.live.caishencai.com (the league-score web page and its app download), which cannot
// be reached here. Matches come from stubs/server/data/live.json; the download is made at run time.
package com.zg.newpoem.time.standin;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * m.live.caishencai.com: GET / is the score page (a table of the matches and a download link that
 * calls the app's AndroidWebView.showInfoFromJs with the url-encoded {"url":…}); GET /download/*.apk
 * is a small zip archive (the shape of an APK) naming the requested file.
 */
final class LiveScoreHost implements Host {

    static final class Match {
        String league, time, home, away, score;
    }

    private final List<Match> matches;

    LiveScoreHost() throws IOException {
        matches = StandIn.data("live.json", new TypeToken<List<Match>>() { }.getType());
    }

    @Override
    public void handle(Call call) throws Exception {
        if (call.path.equals("/")) {
            call.send(200, "text/html; charset=utf-8", page().getBytes(StandardCharsets.UTF_8));
        } else if (call.path.startsWith("/download/") && call.path.endsWith(".apk")) {
            call.send(200, "application/vnd.android.package-archive", archive(call.path.substring("/download/".length())));
        }
    }

    private String page() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>联赛比分</title></head><body>"
                + "<table><tr><th>联赛</th><th>时间</th><th>主队</th><th>比分</th><th>客队</th></tr>");
        for (Match match : matches) {
            html.append("<tr><td>").append(match.league).append("</td><td>").append(match.time).append("</td><td>")
                    .append(match.home).append("</td><td>").append(match.score).append("</td><td>").append(match.away)
                    .append("</td></tr>");
        }
        return html.append("</table><p><a href=\"#\" onclick=\"window.AndroidWebView.showInfoFromJs(encodeURIComponent("
                + "JSON.stringify({url: location.origin + '/download/live.apk'})));return false;\">下载比分客户端</a></p>"
                + "</body></html>").toString();
    }

    private static byte[] archive(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nName: " + name + "\r\nCreated-By: stand-in\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
