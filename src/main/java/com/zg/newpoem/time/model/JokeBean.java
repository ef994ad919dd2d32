/*
 * Response on ResultLocal whose body holds a page count, a return code and a list of entries with
 * title, text and image.
 */
package com.zg.newpoem.time.model;

import java.util.List;

public class JokeBean extends ResultLocal {


    public Lottory showapi_res_body;

    public static class Lottory {
        public String allPages;
        public List<JokeHead> contentlist;

        public String ret_code;
    }

    public static class JokeHead {
        public String title;
        public String ct;
        public String img;
    }
}
