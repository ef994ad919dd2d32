// Stand-in for api.qiuduoduo.cn (football schedules, match statistics and the lineup / team pages),
// which cannot be reached here. Leagues, teams and matches come from stubs/server/data/football.json.
package com.zg.newpoem.time.standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * api.qiuduoduo.cn: {@code data/schedule?l=<league code>&r=<round number>} (the league's matches of
 * that round and the names of all its rounds), {@code matches/<id>/reports} (the match's
 * statistics), the pages {@code lineup.html?matchid=} and {@code team_count.html?teamid=}, and
 * /img/* placeholders (team logos).
 */
final class QiuduoduoHost implements Host {
    static final String BASE = "http://api.qiuduoduo.cn";
    private static final Pattern REPORTS = Pattern.compile("/matches/([^/]+)/reports");

    static final class Data {
        List<League> leagues;
        List<Team> teams;
        List<Match> matches;
    }

    static final class League {
        String code, name;
        int rounds;
    }

    static final class Team {
        String id, name;
    }

    static final class Match {
        String id, league, team1, team2, score1, score2;
        int round;
        Long startTime;
        List<Map<String, Object>> statistics;
    }

    private final Data data;

    QiuduoduoHost() throws IOException {
        data = StandIn.data("football.json", Data.class);
    }

    @Override
    public void handle(Call call) throws Exception {
        Matcher reports = REPORTS.matcher(call.path);
        if (call.path.startsWith("/img/")) {
            call.png();
        } else if (call.path.equals("/data/schedule")) {
            call.json(answer(schedule(call.param("l"), call.param("r"))));
        } else if (reports.matches()) {
            Match match = match(reports.group(1));
            if (match != null) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("statistics", match.statistics == null ? new ArrayList<>() : match.statistics);
                call.json(answer(body));
            }
        } else if (call.path.equals("/lineup.html")) {
            Match match = match(call.param("matchid"));
            if (match != null) {
                html(call, team(match.team1).name + " vs " + team(match.team2).name,
                        "<p>" + league(match.league).name + " " + roundName(match.round) + "</p>"
                                + "<p>主队：" + team(match.team1).name + "</p><p>客队：" + team(match.team2).name + "</p>");
            }
        } else if (call.path.equals("/team_count.html")) {
            Team team = team(call.param("teamid"));
            if (team != null) {
                html(call, team.name, record(team.id));
            }
        }
    }

    private static Map<String, Object> answer(Map<String, Object> body) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", body);
        return answer;
    }

    /** The round's matches of the league and the league's round names (empty for an unknown league). */
    private Map<String, Object> schedule(String code, String round) {
        League league = league(code);
        List<String> rounds = new ArrayList<>();
        List<Map<String, Object>> schedule = new ArrayList<>();
        if (league != null) {
            for (int i = 1; i <= league.rounds; i++) {
                rounds.add(roundName(i));
            }
            for (Match match : data.matches) {
                if (match.league.equals(code) && String.valueOf(match.round).equals(round)) {
                    schedule.add(entry(match, league));
                }
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("schedule", schedule);
        body.put("rounds", rounds);
        return body;
    }

    /** A schedule entry; matches not played yet have no scores, undated ones no startTime (seconds). */
    private Map<String, Object> entry(Match match, League league) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", match.id);
        entry.put("competitionName", league.name);
        entry.put("roundName", roundName(match.round));
        entry.put("startTime", match.startTime);
        entry.put("team1", teamBean(team(match.team1)));
        entry.put("team2", teamBean(team(match.team2)));
        entry.put("team1Score", match.score1);
        entry.put("team2Score", match.score2);
        return entry;
    }

    private static Map<String, Object> teamBean(Team team) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", team.id);
        bean.put("name", team.name);
        bean.put("logo", BASE + "/img/team/" + team.id + ".png");
        return bean;
    }

    /** Played, won, drawn, lost and goals over the team's matches that have a score. */
    private String record(String teamId) {
        int played = 0, won = 0, drawn = 0, lost = 0, goalsFor = 0, goalsAgainst = 0;
        for (Match match : data.matches) {
            boolean home = teamId.equals(match.team1);
            if ((home || teamId.equals(match.team2)) && match.score1 != null && match.score2 != null) {
                int own = Integer.parseInt(home ? match.score1 : match.score2);
                int other = Integer.parseInt(home ? match.score2 : match.score1);
                played++;
                goalsFor += own;
                goalsAgainst += other;
                if (own > other) {
                    won++;
                } else if (own == other) {
                    drawn++;
                } else {
                    lost++;
                }
            }
        }
        return "<p>场次 " + played + "　胜 " + won + "　平 " + drawn + "　负 " + lost + "</p>"
                + "<p>进球 " + goalsFor + "　失球 " + goalsAgainst + "</p>";
    }

    private static void html(Call call, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h3>" + title + "</h3>" + body + "</body></html>";
        call.send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String roundName(int round) {
        return "第" + round + "轮";
    }

    private League league(String code) {
        for (League league : data.leagues) {
            if (league.code.equals(code)) {
                return league;
            }
        }
        return null;
    }

    private Team team(String id) {
        for (Team team : data.teams) {
            if (team.id.equals(id)) {
                return team;
            }
        }
        return null;
    }

    private Match match(String id) {
        for (Match match : data.matches) {
            if (match.id.equals(id)) {
                return match;
            }
        }
        return null;
    }
}
