// Stand-in plumbing: one HTTP request to a stand-in host (see StandIn) and the means to answer it.
package com.zg.newpoem.time.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** One request: scheme, host, path and decoded query, plus the answers a host can give. */
public final class Call {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final String scheme;
    /** Host name without port, lower case. */
    public final String host;
    public final String path;
    /** First value of each query parameter, URL-decoded (UTF-8); absent parameters are missing. */
    public final Map<String, String> params = new LinkedHashMap<>();
    final HttpExchange exchange;
    int status;

    Call(HttpExchange exchange, String scheme, String host) throws UnsupportedEncodingException {
        this.exchange = exchange;
        this.scheme = scheme;
        this.host = host;
        this.path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!params.containsKey(key)) {
                    params.put(key, value);
                }
            }
        }
    }

    /** The parameter's value, or "" when it was not sent (Retrofit leaves out null values). */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean answered() {
        return status != 0;
    }

    /** 200 with body serialised by Gson (HTML characters kept as they are). */
    public void json(Object body) throws IOException {
        send(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public void text(int code, String body) throws IOException {
        send(code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** 200 with a 64x64 PNG of one colour, taken from the path, so each image name has its own. */
    public void png() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(0x404040 | (path.hashCode() & 0xBFBFBF));
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        send(200, "image/png", bytes.toByteArray());
    }

    public void send(int code, String contentType, byte[] body) throws IOException {
        status = code;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
