/*
 * Builds the fixed filter menus for the poem list header. Each menu has a title and a list whose
 * first entry names the group. The titles must match the cases in TabBlackFragment.refreshPage,
 * because that method reads them to choose which request filter a selection sets.
 */
package com.zg.newpoem.time.utlis;

import com.zg.newpoem.time.model.gushiw.GuWenMenu;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {
    /**
     * Returns three menus titled "类型", "作者" and "朝代", each with five choices after its heading
     * entry. Every call builds new lists, so a caller can add to them without affecting later
     * calls.
     */
    public static List<GuWenMenu> ShiWenCatory() {
        List<GuWenMenu> list = new ArrayList<>();
        List<String> tlist = new ArrayList<>();
        List<String> zlist = new ArrayList<>();
        List<String> clist = new ArrayList<>();
        tlist.add("类型");
        tlist.add("春天");
        tlist.add("秋天");
        tlist.add("夏天");
        tlist.add("冬天");
        tlist.add("写雪");
        zlist.add("作者");
        zlist.add("李白");
        zlist.add("杜甫");
        zlist.add("苏轼");
        zlist.add("王维");
        zlist.add("杜牧");
        clist.add("朝代");
        clist.add("先秦");
        clist.add("两汉");
        clist.add("魏晋");
        clist.add("南北朝");
        clist.add("隋代");
        GuWenMenu tGuWenMenu = new GuWenMenu("类型", tlist);
        GuWenMenu zGuWenMenu = new GuWenMenu("作者", zlist);
        GuWenMenu cGuWenMenu = new GuWenMenu("朝代", clist);
        list.add(tGuWenMenu);
        list.add(zGuWenMenu);
        list.add(cGuWenMenu);
        return list;
    }


    /**
     * Returns a single "主题" menu whose first choice after the heading is "不限".
     */
    public static List<GuWenMenu> MingJuCatory(){
        List<GuWenMenu> list = new ArrayList<>();
        List<String> tlist = new ArrayList<>();
        tlist.add("主题");
        tlist.add("不限");
        tlist.add("抒情");
        tlist.add("四季");
        tlist.add("山水");
        tlist.add("天气");
        GuWenMenu tGuWenMenu = new GuWenMenu("主题", tlist);
        list.add(tGuWenMenu);
        return list;
    }

    /**
     * The entries match the dynasty list in ShiWenCatory, but the title "作者朝代" sends a selection
     * to zuoChaodai rather than to shiChaodai.
     */
    public static List<GuWenMenu> AuthorCatory(){
        List<GuWenMenu> list = new ArrayList<>();
        List<String> clist = new ArrayList<>();
        clist.add("朝代");
        clist.add("先秦");
        clist.add("两汉");
        clist.add("魏晋");
        clist.add("南北朝");
        clist.add("隋代");
        GuWenMenu cGuWenMenu = new GuWenMenu("作者朝代", clist);
        list.add(cGuWenMenu);
        return list;
    }

    /**
     * Returns three menus titled "经部", "史部" and "子部". refreshPage writes all three into the same
     * guWenJing field, so the last pick wins.
     */
    public static List<GuWenMenu> GuwenCatory() {
        List<GuWenMenu> list = new ArrayList<>();
        List<String> jList = new ArrayList<>();
        List<String> sList = new ArrayList<>();
        List<String> zList = new ArrayList<>();
        jList.add("经部");
        jList.add("易类");
        jList.add("书类");
        jList.add("诗类");
        jList.add("礼类");
        jList.add("春秋类");
        sList.add("史部");
        sList.add("正史类");
        sList.add("编年类");
        sList.add("杂史类");
        sList.add("别史类");
        sList.add("传记类");
        zList.add("子部");
        zList.add("儒家类");
        zList.add("兵家类");
        zList.add("法家类");
        zList.add("农家类");
        zList.add("术数类");
        GuWenMenu jGuWenMenu = new GuWenMenu("经部", jList);
        GuWenMenu sGuWenMenu = new GuWenMenu("史部", sList);
        GuWenMenu zGuWenMenu = new GuWenMenu("子部", zList);
        list.add(jGuWenMenu);
        list.add(sGuWenMenu);
        list.add(zGuWenMenu);
        return list;
    }
}
