package com.zg.newpoem;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    // SharedPreferences key of the selected mall.
    public static final String SHAREDPREFER_SELECTED_MALL = "sharedprefer_selected_mall";

    // Period of the next draw, written by the home screen after each response.
    public static String EXTRA_PERIOD;

    // The notes screen's two lists. Its adapters add to and remove from these list objects, so they
    // must stay mutable.
    public static List<String> RecordUnSelect = new ArrayList<>();
    public static List<String> RecordSelect = new ArrayList<>();
}
