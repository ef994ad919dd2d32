/*
 * Server response listing area groups, each with its malls. getInnerMalls flattens the groups into
 * one mall list and stamps each mall with its group's name, letter field and position.
 */
package com.zg.newpoem.time.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaAll extends Result implements Serializable {

    public int match;
    public String match_name;
    public List<AreaListBean> area_list;

    public static class City {
        public String cityName;
        public List<Area> mall_list = new ArrayList<>();
    }

    public static class AreaListBean {
        public String area_name;
        public String area_pin;
        public List<Area> mall_list;
        public List<Area> prepare_list;//待开通
        public List<Area> spec_list;
    }

    public static List<Area> getInnerMalls(List<AreaAll.AreaListBean> area_list) {
        List<Area> outList = new ArrayList<>();
        // Group numbers start at 1: the first group's malls get areaId 1, the second's 2. The Area
        // objects are changed in place and the same objects go into the output.
        int a_id = 0;
        for (AreaAll.AreaListBean bean : area_list) {
            a_id++;
            for (Area area : bean.mall_list) {
                area.city = bean.area_name;
                area.firstCase = bean.area_pin;
                area.areaId = a_id;
                outList.add(area);
            }
        }
        return outList;
    }


}
