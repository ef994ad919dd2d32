// Stand-in for m.1396mp.com and m.1396mo.com (the ssc/* figures of one five-digit lottery), which
// cannot be reached here. The draw history is generated, not stored: see SscHost.Draw.
package com.zg.newpoem.time.standin;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

/**
 * One lottery drawn every {@link #STEP_MINUTES} minutes from local midnight, period 1 at 00:00
 * ({@link #PER_DAY} periods a day, named yyyyMMdd + three digits). Each draw's five digits come
 * from a Random seeded with its period, so every run and both hosts see the same history, and
 * "today", the days before it and the next period always exist. ssc/History gives the draws of
 * one day: today's, or those of its timestamp's day up to {@link #HISTORY_DAYS} days back (the
 * app pages back day by day). Every answer is computed from the draws made up to the moment of
 * the request; statistics look at the latest {@link #WINDOW} draws.
 */
final class SscHost implements Host {
    static final int STEP_MINUTES = 10;
    static final int PER_DAY = 24 * 60 / STEP_MINUTES;
    static final int WINDOW = 30;
    static final int HISTORY_DAYS = 6;
    static final String[] BALLS = {"第一球", "第二球", "第三球", "第四球", "第五球"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** One draw, in the fields the app reads (Caipiao.BallLottory). */
    static final class Draw {
        final LocalDateTime at;
        final String period;
        final int[] digits = new int[5];

        Draw(LocalDate day, int number) {
            at = day.atStartOfDay().plusMinutes((long) (number - 1) * STEP_MINUTES);
            period = day.format(DAY) + String.format("%03d", number);
            Random random = new Random(Long.parseLong(period));
            for (int i = 0; i < 5; i++) {
                digits[i] = random.nextInt(10);
            }
        }

        /** The draw made at t, or the last one before it. */
        static Draw at(LocalDateTime t) {
            return new Draw(t.toLocalDate(), (t.getHour() * 60 + t.getMinute()) / STEP_MINUTES + 1);
        }

        int sum() {
            return Arrays.stream(digits).sum();
        }

        Map<String, Object> bean() {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("period", period);
            bean.put("date", at.toLocalDate().toString());
            bean.put("time", at.toLocalTime().toString());
            bean.put("result", Arrays.toString(digits).replaceAll("[\\[\\] ]", ""));
            return bean;
        }
    }

    @Override
    public void handle(Call call) throws Exception {
        LocalDateTime now = LocalDateTime.now();
        String path = call.path;
        if (path.equals("/ssc/History")) {
            LocalDate day = call.param("timestamp").isEmpty() ? now.toLocalDate()
                    : Instant.ofEpochSecond(Long.parseLong(call.param("timestamp")))
                    .atZone(ZoneId.systemDefault()).toLocalDate();
            List<Object> items = new ArrayList<>();
            for (Draw draw : recent(now, PER_DAY * (HISTORY_DAYS + 1))) {
                if (draw.at.toLocalDate().equals(day)) {
                    items.add(draw.bean());
                }
            }
            call.json(items(items));
        } else if (path.equals("/ssc/GetAwardData")) {
            Draw current = recent(now, 1).get(0);
            LocalDateTime nextAt = current.at.plusMinutes(STEP_MINUTES);
            Map<String, Object> next = new LinkedHashMap<>();
            next.put("period", Draw.at(nextAt).period);
            // CountdownView counts in milliseconds
            next.put("interval", Duration.between(now, nextAt).toMillis());
            Map<String, Object> award = new LinkedHashMap<>();
            award.put("current", current.bean());
            award.put("next", next);
            call.json(items(award));
        } else if (path.equals("/ssc/HotColdNumber")) {
            call.json(items(hotCold(recent(now, WINDOW), call.param("ball"))));
        } else if (path.equals("/ssc/NumberTrend")) {
            int ball = Integer.parseInt(call.param("ball")) - 1;
            List<Object> items = new ArrayList<>();
            for (Draw draw : recent(now, WINDOW)) {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("period", draw.period);
                point.put("ball", String.valueOf(draw.digits[ball]));
                items.add(point);
            }
            call.json(items(items));
        } else if (path.equals("/ssc/TwoFaceAnalysisStat")) {
            call.json(items(streaks(recent(now, WINDOW))));
        } else if (path.endsWith("Roadmap")) {
            call.json(items(roads(path.substring(5), recent(now, WINDOW))));
        } else if (path.equals("/ssc/BetGame")) {
            call.json(items(bets(recent(now, WINDOW))));
        }
    }

    private static Map<String, Object> items(Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("showapi_res_code", 0);
        body.put("items", value);
        return body;
    }

    /** The latest count draws made by now, newest first. */
    static List<Draw> recent(LocalDateTime now, int count) {
        List<Draw> draws = new ArrayList<>();
        for (Draw draw = Draw.at(now); draws.size() < count; draw = Draw.at(draw.at.minusMinutes(STEP_MINUTES))) {
            draws.add(draw);
        }
        return draws;
    }

    /**
     * Per ball ("num1".."num5"; ball 0 = all five): its digits ordered by how often they came up
     * in the window, most first (smaller digit first among equals); hot = first 3, warm = next 4,
     * cold = last 3.
     */
    private static List<Object> hotCold(List<Draw> draws, String ball) {
        List<Object> items = new ArrayList<>();
        for (int b = 1; b <= 5; b++) {
            if (!ball.equals("0") && !ball.equals(String.valueOf(b))) {
                continue;
            }
            int[] counts = new int[10];
            for (Draw draw : draws) {
                counts[draw.digits[b - 1]]++;
            }
            List<String> order = new ArrayList<>();
            for (int d = 0; d < 10; d++) {
                order.add(String.valueOf(d));
            }
            order.sort((x, y) -> counts[Integer.parseInt(y)] - counts[Integer.parseInt(x)]);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ball", "num" + b);
            item.put("count", String.valueOf(draws.size()));
            item.put("hot", order.subList(0, 3));
            item.put("warm", order.subList(3, 7));
            item.put("cold", order.subList(7, 10));
            items.add(item);
        }
        return items;
    }

    /** 大 (5-9) / 小 of one digit, or of the sum (23-45 大). */
    static String size(int value, boolean sum) {
        return value >= (sum ? 23 : 5) ? "大" : "小";
    }

    static String parity(int value) {
        return value % 2 == 1 ? "单" : "双";
    }

    /** 龙 when the first ball is higher, 虎 when lower, 和 when equal. */
    static String dragonTiger(int first, int second) {
        return first > second ? "龙" : first < second ? "虎" : "和";
    }

    /** 两面: per ball and the sum, how many latest draws in a row had the same 大小 and 单双. */
    private static List<Object> streaks(List<Draw> draws) {
        List<Object> items = new ArrayList<>();
        for (int b = 0; b <= 5; b++) {
            for (int kind = 0; kind < 2; kind++) {
                String first = null;
                int run = 0;
                for (Draw draw : draws) {
                    int value = b == 5 ? draw.sum() : draw.digits[b];
                    String side = kind == 0 ? size(value, b == 5) : parity(value);
                    if (first == null) {
                        first = side;
                    } else if (!first.equals(side)) {
                        break;
                    }
                    run++;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", b == 5 ? "总和" : BALLS[b]);
                item.put("result", first);
                item.put("count", run + "期");
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 路珠 over the window, one row per ball (LongHu: per pair of balls; Sum: 大小 and 单双 of the
     * sum): the road oldest first in data, the latest result, the number of draws (fCount) and
     * how often each outcome came up (sCount).
     */
    private static List<Object> roads(String kind, List<Draw> newestFirst) {
        Map<String, Function<Draw, String>> rows = new LinkedHashMap<>();
        for (int a = 0; a < 5; a++) {
            final int x = a;
            if (kind.equals("LongHuRoadmap")) {
                for (int b = a + 1; b < 5; b++) {
                    final int y = b;
                    rows.put(BALLS[a] + "VS" + BALLS[b], d -> dragonTiger(d.digits[x], d.digits[y]));
                }
            } else if (kind.equals("BigorSmallRoadmap")) {
                rows.put(BALLS[a], d -> size(d.digits[x], false));
            } else if (kind.equals("OddorEvenRoadmap")) {
                rows.put(BALLS[a], d -> parity(d.digits[x]));
            }
        }
        if (kind.equals("SumRoadmap")) {
            rows.put("总和大小", d -> size(d.sum(), true));
            rows.put("总和单双", d -> parity(d.sum()));
        }
        List<Draw> draws = new ArrayList<>(newestFirst);
        Collections.reverse(draws);
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, Function<Draw, String>> row : rows.entrySet()) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<Object> data = new ArrayList<>();
            String result = null;
            for (Draw draw : draws) {
                result = row.getValue().apply(draw);
                counts.merge(result, 1, Integer::sum);
                Map<String, Object> cell = new LinkedHashMap<>();
                cell.put("result", result);
                data.add(cell);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", row.getKey());
            item.put("fCount", String.valueOf(draws.size()));
            item.put("sCount", counts.toString().replaceAll("[{},]", "").replace("=", " "));
            item.put("result", result);
            item.put("data", data);
            items.add(item);
        }
        return items;
    }

    /**
     * 号码预测 of the latest ten draws: per ball, the 大小 side that came up more often in the ten
     * draws before (大 on a tie), whether the draw hit it, and one star per hit.
     */
    private static List<Object> bets(List<Draw> draws) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Draw draw = draws.get(i);
            List<Object> data = new ArrayList<>();
            StringBuilder stars = new StringBuilder();
            for (int b = 0; b < 5; b++) {
                int big = 0;
                for (Draw before : draws.subList(i + 1, i + 11)) {
                    big += before.digits[b] >= 5 ? 1 : -1;
                }
                String guess = big >= 0 ? "大" : "小";
                boolean hit = guess.equals(size(draw.digits[b], false));
                if (hit) {
                    stars.append('★');
                }
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("name", BALLS[b]);
                line.put("result", guess);
                line.put("state", hit ? "中" : "错");
                data.add(line);
            }
            Map<String, Object> item = draw.bean();
            item.put("star", stars.toString());
            item.put("data", data);
            items.add(item);
        }
        return items;
    }
}
