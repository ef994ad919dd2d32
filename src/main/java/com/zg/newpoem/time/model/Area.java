/*
 * Describes one mall or area entry from the server, with static helpers. One pair saves the
 * selected entry as JSON in SharedPreferences and reads it back, so setSelectedMall must run
 * first. getAreas groups a flat mall list by city name.
 */
package com.zg.newpoem.time.model;

import com.google.gson.reflect.TypeToken;
import com.zg.newpoem.Constants;
import com.zg.newpoem.time.utlis.ConvertUtil;
import com.zg.newpoem.time.utlis.SharedPreferUtil;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Area extends Result implements Serializable {
    /*所属地区*/
    public String city;
    /**
     * firstCase and areaId are stamped from the enclosing group by AreaAll.getInnerMalls.
     */
    public String firstCase;
    public int areaId;
    public String id;
    public String city_id;
    public String city_name;
    public String name;
    public String address;
    public String phone;
    public String full_name;
    public double distance;
    public double lat;
    public double lng;

    /**
     * 将选中的商场转成字符串存入SharedPreferences
     */
    static public void setSelectedMall(Area mall) {
        SharedPreferUtil.put(Constants.SHAREDPREFER_SELECTED_MALL,
                ConvertUtil.json2String(mall));
    }

    /**
     * 从SharedPreferences中取出选中的商场
     */
    static public Area getSelectedMall() {
        // Reads back what setSelectedMall stored, passing an empty string as the default when nothing
        // was stored.
        return (Area) ConvertUtil.string2Json(SharedPreferUtil.get(
                Constants.SHAREDPREFER_SELECTED_MALL, ""), new TypeToken<Area>() {
        }.getType());
    }

    /**
     * 设置城市区域
     */
    public static Map<String, AreaAll.City> getAreas(AreaAll.AreaListBean areaListBean) {
        // LinkedHashMap keeps cities in the order their first mall appears, because a later put
        // for the same name replaces the value but keeps its position. Example: malls A(X), B(Y),
        // C(X) give keys X then Y, with X holding A and C.
        Map<String, AreaAll.City> areas = new LinkedHashMap<>();
        if (areaListBean != null) {
            for (Area area : areaListBean.mall_list) {
                AreaAll.City city = new AreaAll.City();
                city.cityName = area.city_name;

                // Rescans the whole list for every mall, so a city's group is rebuilt once per
                // member mall and the last rebuild is kept. Each rebuild holds the same malls in
                // list order.
                for (Area a : areaListBean.mall_list) {
                    if (area.city_name.equals(a.city_name)) {
                        city.mall_list.add(a);
                    }
                }

                areas.put(city.cityName, city);
            }
        }
        return areas;
    }

}
