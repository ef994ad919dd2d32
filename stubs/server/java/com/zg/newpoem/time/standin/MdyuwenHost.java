// Stand-in for www.mdyuwen.com:8080 (recitation categories and the recitations of each, with their
// images and audio), which cannot be reached here. Content comes from stubs/server/data/listen.json.
package com.zg.newpoem.time.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * www.mdyuwen.com: fhl/getAllGxjdListenItem lists every category, fhl/listenListByType the
 * recitations of one category (typeBh) in pages (page, pageSize). The images and audio files the data
 * names are made here: a one-colour PNG and a one-second tone as WAV. The device query is not checked.
 */
final class MdyuwenHost implements Host {

    static final class Listen {
        List<Category> categories;
        List<Recitation> recitations;
    }

    static final class Category {
        int typeBh;
        String name, img;
    }

    static final class Recitation {
        int typeBh;
        String name, zuozhe, chaodai, playUrl;
    }

    private final Listen listen;

    MdyuwenHost() throws IOException {
        listen = StandIn.data("listen.json", Listen.class);
    }

    @Override
    public void handle(Call call) throws Exception {
        switch (call.path) {
            case "/fhl/getAllGxjdListenItem":
                call.json(data(listen.categories));
                return;
            case "/fhl/listenListByType":
                call.json(data(recitations(call.param("typeBh"), call.param("page"), call.param("pageSize"))));
                return;
            default:
                break;
        }
        for (Category category : listen.categories) {
            if (call.path.equals(URI.create(category.img).getPath())) {
                call.png();
                return;
            }
        }
        for (Recitation recitation : listen.recitations) {
            if (call.path.equals(URI.create(recitation.playUrl).getPath())) {
                call.send(200, "audio/wav", tone());
                return;
            }
        }
    }

    private static Map<String, Object> data(List<?> items) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", items);
        return answer;
    }

    /** One page of the category's recitations, in data order; an unknown category has none. */
    private List<Recitation> recitations(String typeBh, String page, String pageSize) {
        List<Recitation> all = new ArrayList<>();
        for (Recitation recitation : listen.recitations) {
            if (String.valueOf(recitation.typeBh).equals(typeBh.trim())) {
                all.add(recitation);
            }
        }
        int size = number(pageSize, 20);
        long from = (long) (number(page, 1) - 1) * size;
        List<Recitation> items = new ArrayList<>();
        for (long i = from; i < all.size() && i < from + size; i++) {
            items.add(all.get((int) i));
        }
        return items;
    }

    private static int number(String value, int otherwise) {
        try {
            return Math.max(1, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** One second of a 440 Hz tone: WAV, PCM, 8 kHz, 8 bit, mono. */
    private static byte[] tone() {
        int rate = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        int32(out, 36 + rate);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        int32(out, 16);
        int16(out, 1);      // PCM
        int16(out, 1);      // mono
        int32(out, rate);   // samples per second
        int32(out, rate);   // bytes per second
        int16(out, 1);      // bytes per sample
        int16(out, 8);      // bits per sample
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        int32(out, rate);
        for (int i = 0; i < rate; i++) {
            out.write(128 + (int) Math.round(100 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return out.toByteArray();
    }

    private static void int16(ByteArrayOutputStream out, int value) {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private static void int32(ByteArrayOutputStream out, int value) {
        int16(out, value & 0xFFFF);
        int16(out, (value >> 16) & 0xFFFF);
    }
}
