/*
 * Holds fixed addresses of rule and help pages as constants. Each new instance gathers ten of
 * them, in a set order, into a list during construction and hands that list out through
 * getLottery.
 */
package com.zg.newpoem.time.data;

import java.util.ArrayList;

public class CaiPiaoInfo {
    /**
     * Every other constant begins with this value but is spelled out in full rather than built
     * from it, so changing InfoUrl alone moves none of them.
     */
    public final static String InfoUrl = "https://h5.jdd.com/common";
    public static final String bdbz = "https://h5.jdd.com/common/rules/help/ios/bjdc.html?source=app";
    public static final String gdxxgcxy = "https://h5.jdd.com/common/rules/rule/protocol.html?source=app";
    public static final String cjksm = "https://h5.jdd.com/common/rules/rule/card.html?source=app";
    public static final String jlwfgz = "https://h5.jdd.com/common/rules/help/ios/jclq.html?source=app";
    public static final String k3wfgz = "https://h5.jdd.com/common/rules/help/android/commonk3.html?source=app";
    public static final String jzwfgz = "https://h5.jdd.com/common/rules/help/ios/hysyx5.html?source=app";
    public static final String l11x5wfgz = "https://h5.jdd.com/common/rules/rule/syx5.html?source=app";
    public static final String hb11x5wfgz = "https://h5.jdd.com/common/rules/help/ios/hysyx5.html?source=app";
    public static final String qlcwfgz = "https://h5.jdd.com/common/rules/help/ios/qlc.html?source=app";
    public static final String fc3wfgz = "https://h5.jdd.com/common/rules/help/android/first_3d.html?source=app";
    public static final String ssqwfgz = "https://h5.jdd.com/common/rules/help/ios/ssq.html?source=app";
    public static final String pl3wfgz = "https://h5.jdd.com/common/rules/help/ios/pl3.html?source=app";
    public static final String qxcwfgz = "https://h5.jdd.com/common/rules/help/ios/qxc.html?source=app";
    public static final String pl5bz = "https://h5.jdd.com/common/rules/help/ios/pl5.html?source=app";
    public static final String sfcbz = "https://h5.jdd.com/common/rules/help/ios/sfc.html?source=app";
    public static final String c11x5dt = "https://h5.jdd.com/common/rules/help/ios/dt.html?source=app";
    public static final String k3zjzms = "https://h5.jdd.com/common/rules/help/ios/k3zjzms.html?source=app";
    public static final String rx9bz = "https://h5.jdd.com/common/rules/help/ios/rx9c.html?source=app";
    public static final String jlsscwfjs = "https://h5.jdd.com/common/rules/rule/jlssc.html?source=app";
    public static final String gxk3wfgz = "https://h5.jdd.com/common/rules/help/ios/gxk3.html?source=app";
    public static final String rzdssmy = "https://h5.jdd.com/common/rules/rule/rzdssm1.html?source=app";
    public static final String cqklsfsmy = "https://h5.jdd.com/common/rules/rule/klsf.html?source=app";
    public static final String ptdssmy = "https://h5.jdd.com/common/rules/rule/dslt.html?source=app";

    /**
     * Filled by initLottery. It is package-private, so classes in the same package can read or
     * replace it directly.
     */
    ArrayList<String> urlLottery;

    public CaiPiaoInfo() {
        initLottery();
    }

    /**
     * Makes a new list on each call instead of clearing the old one, so a list fetched earlier
     * through getLottery keeps its ten entries and no longer follows this instance. Where entries
     * are picked by position, index 0 is jzwfgz and index 9 is gxk3wfgz.
     */
    public void initLottery() {
        urlLottery = new ArrayList<>();
        urlLottery.add(jzwfgz);
        urlLottery.add(hb11x5wfgz);
        urlLottery.add(k3zjzms);
        urlLottery.add(c11x5dt);
        urlLottery.add(fc3wfgz);
        urlLottery.add(ssqwfgz);
        urlLottery.add(sfcbz);
        urlLottery.add(pl5bz);
        urlLottery.add(qxcwfgz);
        urlLottery.add(gxk3wfgz);
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * what later calls return.
     */
    public ArrayList<String> getLottery() {
        return urlLottery;
    }
}
