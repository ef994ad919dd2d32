/*
 * Shows one match from a team's point of view as three swipeable tabs under a collapsing
 * CoordinatorTabLayout header. intent() packs the match id, team id and a serializable score bean
 * into extras. initData reads them back, builds one Team1Fragment per title, hands the list to a
 * ViewPager adapter, then links the header to the pager. Views must already be bound by initView
 * before initData touches the pager or the tab layout.
 */
package com.zg.newpoem.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hugeterry.coordinatortablayout.CoordinatorTabLayout;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.BallScore;
import com.zg.newpoem.time.ui.fragment.Team1Fragment;
import com.zg.newpoem.time.widget.MyPagerAdapter;

import java.util.ArrayList;

public class TeamDetailsActivity extends BaseLoadingActivity {

    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.coordinatortablayout)
    CoordinatorTabLayout mCoordinatorTabLayout;

    private ArrayList<Fragment> mFragments;


    /**
     * The number of titles fixes how many fragments, header images and header colors there are;
     * all three counts must stay equal (three each).
     */
    private final String[] mTitles = {"赛况", "阵容", "数据"};

    private int[] mImageArray;
    private int[] mColorArray;
    private String mMatchId;
    private String mTeamId;
    private BallScore.BallScoreBean mBean;

    /**
     * The bean travels as a Serializable extra and is cast back under the same key "data" in
     * initData.
     */
    public static Intent intent(Context context, String matchid, String teamid , BallScore.BallScoreBean bean) {
        return new Intents.Builder()
                .setClass(context, TeamDetailsActivity.class)
                .add("matchid", matchid)
                .add("teamid", teamid)
                .add("data",bean)
                .toIntent();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // Switches straight to the content view, since loadData on this screen is empty.
        showContentView();
        mMatchId = getIntent().getStringExtra("matchid");
        mTeamId = getIntent().getStringExtra("teamid");
        mBean = (BallScore.BallScoreBean) getIntent().getSerializableExtra("data");


        // Fragments must be built after the extras are read, because each one receives mMatchId,
        // mTeamId and mBean when it is created.
        initFragments();
        initViewPager();
        mImageArray = new int[]{R.mipmap.bg_6, R.mipmap.bg_6, R.mipmap.bg_6};
        mColorArray = new int[]{android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light};
        // Runs after initViewPager, so the pager it links to already has its adapter and its three
        // titled pages.
        mCoordinatorTabLayout.setTranslucentStatusBar(this)
                .setTitle("赛况")
                .setBackEnable(true)
                .setImageArray(mImageArray, mColorArray)
                .setupWithViewPager(mViewPager);//显示返回箭头
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        for (String title : mTitles) {
            mFragments.add(Team1Fragment.getInstance(title, mMatchId, mTeamId,mBean));
        }
    }

    private void initViewPager() {
        // A limit of 3 with only three pages keeps every tab's fragment alive while swiping, so no
        // tab is recreated.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_team_details;
    }

    @Override
    protected void initToolBarView() {

    }

    @Override
    protected int getToolBarView() {
        return -1;
    }
}
