/*
 * Lists trend-chart links for one game, chosen by a name extra, in a RecyclerView. initData reads
 * the name, installs an empty TrendAdapter and hands the name to getDate. getDate builds a fixed
 * list of label and page-address pairs for the matching OpenLotteryEnum entry and gives it to the
 * adapter in one call. Nothing is fetched over the network, so the content view is shown at once
 * and there is no paging or refresh.
 */
package com.zg.newpoem.time.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.settingRule.TrendAdapter;
import com.zg.newpoem.time.model.OpenLotteryEnum;
import com.zg.newpoem.time.model.TrendData;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势图
 */
public class TrendsActivity extends BaseLoadingActivity {

    /**
     * Stores name under the "trend" key read in initData; only a name equal to the getName() of
     * one of the seven entries tested in getDate yields any links.
     */
    public static Intent intent(Context context, String name) {


        return new Intents.Builder().setClass(context, TrendsActivity.class)
                .add("trend", name)
                .toIntent();
    }
    @BindView(R.id.trend_newview)
    RecyclerView mTrendRecycler;
    TrendAdapter mAdapter;
    /**
     * Name from the "trend" extra; getStringExtra returns null when the extra is absent.
     */
    private String mSelect;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_trend;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("走势");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // Shown immediately because the list is built locally, with no loading phase to wait for.
        showContentView();
        mSelect = getIntent().getStringExtra("trend");
        mAdapter = new TrendAdapter(TrendsActivity.this, new ArrayList<TrendData>());
        LinearLayoutManager specManager = new LinearLayoutManager(TrendsActivity.this);
        mTrendRecycler.setLayoutManager(specManager);
        mTrendRecycler.setAdapter(mAdapter);
        // Runs after the adapter is attached, so the list it sets appears directly.
        getDate(mSelect);
    }

    /**
     * Compares select against seven OpenLotteryEnum names in turn and fills the list from the
     * first branch that matches. A name matching none leaves the list empty, and the adapter then
     * shows nothing. Each entry pairs a short label with a page address, and the order of the add
     * calls is the order shown on screen.
     */
    private void getDate(String select) {
        List<TrendData> localArrayList = new ArrayList<>();
        // Nine entries, starting with the base trend page.
        if (OpenLotteryEnum.SSQ.getName().equals(select)) {
            localArrayList.add(new TrendData("走势", "http://8.78500.cn/zs/ssq/"));
            localArrayList.add(new TrendData("基本", "http://8.78500.cn/zs/ssq/jiben.html"));
            localArrayList.add(new TrendData("开奖", "http://8.78500.cn/zs/ssq/zonghe.html"));
            localArrayList.add(new TrendData("红蓝", "http://8.78500.cn/zs/ssq/hl.html"));
            localArrayList.add(new TrendData("周二", "http://8.78500.cn/zs/ssq/zhou2.html"));
            localArrayList.add(new TrendData("尾数", "http://8.78500.cn/zs/ssq/weishu.html"));
            localArrayList.add(new TrendData("篮球", "http://8.78500.cn/zs/ssq/lan.html"));
            localArrayList.add(new TrendData("周日", "http://8.78500.cn/zs/ssq/zhou7.html"));
            localArrayList.add(new TrendData("和值", "http://8.78500.cn/zs/ssq/hezhi.html"));
        } else if (OpenLotteryEnum.DLT.getName().equals(select)) {
            localArrayList.add(new TrendData("走势", "http://8.78500.cn/zs/dlt/"));
            localArrayList.add(new TrendData("基本", "http://8.78500.cn/zs/dlt/jiben.html"));
            localArrayList.add(new TrendData("开奖", "http://8.78500.cn/zs/dlt/zonghe.html"));
            localArrayList.add(new TrendData("前区", "http://8.78500.cn/zs/dlt/qianqu.html"));
            localArrayList.add(new TrendData("后屈", "http://8.78500.cn/zs/dlt/houqu.html"));
            localArrayList.add(new TrendData("尾数", "http://8.78500.cn/zs/dlt/weishu.html"));
            localArrayList.add(new TrendData("和值", "http://8.78500.cn/zs/dlt/hezhi.html"));
            localArrayList.add(new TrendData("五行", "http://8.78500.cn/zs/dlt/wuxing.html"));
            localArrayList.add(new TrendData("大小", "http://8.78500.cn/zs/dlt/dx.html"));
            localArrayList.add(new TrendData("除三", "http://8.78500.cn/zs/dlt/c3y.html"));
        } else if (OpenLotteryEnum.FUS.getName().equals(select)) {
            localArrayList.add(new TrendData("3d走势", "http://8.78500.cn/zs/3d/"));
            localArrayList.add(new TrendData("试机号", "http://8.78500.cn/zs/3d/shijihao.html"));
            localArrayList.add(new TrendData("和值", "http://8.78500.cn/zs/3d/hezhi.html"));
            localArrayList.add(new TrendData("开奖", "http://8.78500.cn/zs/3d/kjfb.html"));
            localArrayList.add(new TrendData("基本", "http://8.78500.cn/zs/3d/jiben.html"));
            localArrayList.add(new TrendData("跨度", "http://8.78500.cn/zs/3d/kd.html"));
            localArrayList.add(new TrendData("综合", "http://8.78500.cn/zs/3d/zonghe.html"));
            localArrayList.add(new TrendData("大小", "http://8.78500.cn/zs/3d/dx.html"));
            localArrayList.add(new TrendData("奇偶", "http://8.78500.cn/zs/3d/jo.html"));
        } else if (OpenLotteryEnum.PLS.getName().equals(select)) {
            localArrayList.add(new TrendData("走势", "http://8.78500.cn/zs/p3/"));
            localArrayList.add(new TrendData("综合", "http://8.78500.cn/zs/p3/zonghe.html"));
            localArrayList.add(new TrendData("和值", "http://8.78500.cn/zs/p3/hezhi.html"));
            localArrayList.add(new TrendData("跨度", "http://8.78500.cn/zs/p3/kd.html"));
            localArrayList.add(new TrendData("奇偶", "http://8.78500.cn/zs/p3/jo.html"));
        } else if (OpenLotteryEnum.PLF.getName().equals(select)) {
            localArrayList.add(new TrendData("走势", "http://8.78500.cn/zs/p5/"));
            localArrayList.add(new TrendData("和值", "http://8.78500.cn/zs/p5/hezhi.html"));
            localArrayList.add(new TrendData("跨度", "http://8.78500.cn/zs/p5/kuadu.html"));
            localArrayList.add(new TrendData("大小", "http://8.78500.cn/zs/p5/dx.html"));
            localArrayList.add(new TrendData("奇偶", "http://8.78500.cn/zs/p5/jo.html"));
        } else if (OpenLotteryEnum.QLC.getName().equals(select)) {
            localArrayList.add(new TrendData("走势", "http://8.78500.cn/zs/qlc/"));
            localArrayList.add(new TrendData("3分区", "http://8.78500.cn/zs/qlc/sfq.html"));
            localArrayList.add(new TrendData("大小", "http://8.78500.cn/zs/qlc/dx.html"));
            localArrayList.add(new TrendData("奇偶", "http://8.78500.cn/zs/qlc/jo.html"));
            localArrayList.add(new TrendData("质合", "http://8.78500.cn/zs/qlc/zh.html"));
        } else if (OpenLotteryEnum.QXC.getName().equals(select)) {
            localArrayList.add(new TrendData("走势", "http://8.78500.cn/zs/seven/"));
            localArrayList.add(new TrendData("开奖", "http://8.78500.cn/zs/seven/zonghe.html"));
            localArrayList.add(new TrendData("大小", "http://8.78500.cn/zs/seven/dx.html"));
            localArrayList.add(new TrendData("奇偶", "http://8.78500.cn/zs/seven/jo.html"));
            localArrayList.add(new TrendData("质合", "http://8.78500.cn/zs/seven/zh.html"));
        }

        // setNewData replaces whatever the adapter held, so calling getDate again would not
        // duplicate entries.
        mAdapter.setNewData(localArrayList);


    }
}
