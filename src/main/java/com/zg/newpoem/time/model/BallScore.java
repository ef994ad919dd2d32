/*
 * Response holding one match record in data, with each side's details in BallTeamBean.
 */
package com.zg.newpoem.time.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BallScore extends Result implements Serializable {


    public BallScoreBean data;

    public static class BallScoreBean implements Serializable {
        public String competitionName;
        public String roundName;
        public Long startTime;
        public String name;
        public String team1Score;
        public String team2Score;
        public BallTeamBean team1;
        public BallTeamBean team2;
        public int value1;
        public int value2;
        public ArrayList<String> rounds;

        public String id;
        /**
         * The same bean type nests for statistics and schedule, so a record can carry lists of
         * further records. startTime is a boxed Long and can be null.
         */
        public List<BallScoreBean> statistics;
        public List<BallScoreBean> schedule;
    }

    public static class BallTeamBean implements Serializable {
        public String name;
        public String logo;
        public String id;
    }

}
