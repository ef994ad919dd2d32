/*
 * Hosts the main screen: a pager of four fragments tied to a tab bar, switched either by the tabs
 * or by ChangeMenuOtto events posted on the shared Otto bus. onCreate registers with the bus,
 * binds views, then builds the pager, and onDestroy unregisters. Menu ids 4 and 5 from the bus
 * open separate activities instead of a page. Back must be pressed twice within two seconds to
 * finish.
 */
package com.zg.newpoem.time.ui.activity.updata_main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.otto.BusProvider;
import com.zg.newpoem.time.otto.ChangeMenuOtto;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.activity.person.RecordActivity;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.ui.fragment.changeNew.LiveFragment;
import com.zg.newpoem.time.ui.fragment.changeNew.MingjuFragment;
import com.zg.newpoem.time.ui.fragment.changeNew.ShuFragment;
import com.zg.newpoem.time.ui.fragment.chinaQiyi.SevenCirlFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.BallDataFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.HomeBallFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.InfoCaiFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.MomentFragment;
import com.zg.newpoem.time.ui.fragment.mainFrag.PersonFragment;
import com.zg.newpoem.time.ui.fragment.shici.CardsFragment;
import com.zg.newpoem.time.ui.fragment.shici.ListAuthorFragment;
import com.zg.newpoem.time.ui.fragment.shici.ShiCatoryFragment;
import com.zg.newpoem.time.ui.fragment.shici.ShiciAllFragment;
import com.zg.newpoem.time.utlis.ToastUtil;
import com.zg.newpoem.time.widget.HomeViewPager;
import com.zg.newpoem.time.widget.TabBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的tablayout
 */

public class MainNewActivity extends BaseActivity {
    /**
     * Each field is created in initViewPager; only the four that the adapter puts in mFragments
     * become pages.
     */
    private BallDataFragment mBallDataFragment;
    private InfoCaiFragment mInfoCaiFragment;
    private HomeBallFragment mHomeBallFragment;
    private SevenCirlFragment mSevenCirlFragment;
    private CardsFragment cardsFragment;
    private ListAuthorFragment mAuthorFragment;
    private MomentFragment momentFragment;
    private ShiCatoryFragment shiCatoryFragment;
    private PersonFragment personFragment;
    private ShuFragment shuFragment;
    private LiveFragment liveFragment;
    private MingjuFragment mingjuFragment;
    private ShiciAllFragment shiciAllFragment;
    /**
     * Page list filled by MainFragmentAdapter's constructor; an index in this list is the page
     * position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.home_view_pager)
    HomeViewPager homeViewPager;
    @BindView(R.id.home_tab)
    TabBarLayout homeTab;

    /**
     * Builds the launch Intent for this screen through the app's Intents builder.
     */
    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, MainNewActivity.class).toIntent();
    }



    /**
     * Runs on the bus for each posted ChangeMenuOtto while this activity is registered. Ids 0 to 3
     * pick pages in adapter order, for example id 2 shows shuFragment with smooth scrolling turned
     * off, while ids 4 and 5 open ServiceCenterActivity and RecordActivity. A null event, or one
     * whose isChange is false, is ignored.
     */
    @Subscribe
    public void refresh(ChangeMenuOtto changeMenu) {
        if (changeMenu != null && changeMenu.isChange()) {
            if (changeMenu.getMenuId() == 4) {
                startActivity(ServiceCenterActivity.intent(this));
            } else if (changeMenu.getMenuId() == 5) {
                startActivity(RecordActivity.intent(this));
            } else {
                homeViewPager.setCurrentItem(changeMenu.getMenuId(),false);
            }


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Paired with the unregister in onDestroy so the bus holds no reference to this activity
        // after it is gone.
        BusProvider.getInstance().register(this);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, since initViewPager uses the bound pager and tab
        // views.
        initViewPager();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void loadData() {

    }

    /**
     * All fragment fields are assigned before the adapter is built, because the adapter's
     * constructor reads four of them; built earlier, it would add null pages.
     */
    private void initViewPager() {
        momentFragment = MomentFragment.newInstance();
        mBallDataFragment = BallDataFragment.newInstance();
        mHomeBallFragment = HomeBallFragment.newInstance();
        mInfoCaiFragment = InfoCaiFragment.newInstance();
        mSevenCirlFragment = SevenCirlFragment.newInstance();
        cardsFragment = CardsFragment.newInstance();
        shiCatoryFragment = ShiCatoryFragment.newInstance();
        mAuthorFragment = ListAuthorFragment.newInstance();
        personFragment = PersonFragment.newInstance();
        shuFragment = ShuFragment.newInstance();
        liveFragment = LiveFragment.newInstance();
        mingjuFragment = MingjuFragment.newInstance();
        shiciAllFragment = ShiciAllFragment.newInstance();

        MainFragmentAdapter mFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());

        homeViewPager.setAdapter(mFragmentAdapter);
        // With four pages, a limit of four keeps every page's fragment alive while another page is
        // shown.
        homeViewPager.setOffscreenPageLimit(4);
        homeViewPager.setCurrentItem(0, false);
        // Attached last, once the pager has its adapter and start page.
        homeTab.setViewPager(homeViewPager);
    }


    /**
     * 主界面fragment数据适配
     */
    private class MainFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Appends to the activity's mFragments, so this order fixes the page order (0 mingju, 1
         * live, 2 shu, 3 person) that the menu ids in refresh rely on; building a second adapter
         * in the same activity would append the same four again.
         */
        MainFragmentAdapter(FragmentManager fm) {
            super(fm);
            mFragments.add(mingjuFragment);
            mFragments.add(liveFragment);
            mFragments.add(shuFragment);
            mFragments.add(personFragment);
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * FragmentPagerAdapter uses this id to tag and look up fragments it has already added. The
         * position stays the same when the activity is recreated, so its restored pages are found.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Time of the last back press that showed the hint; 0 means none yet, so the first press
     * always shows it.
     */
    long firstBackPressedTime = 0;
    @Override
    public void onBackPressed() {

        // Example: a press at t=10000 ms is more than 2000 after 0, so it shows the toast and
        // stores 10000; a press at 11500 is 1500 later and finishes; a press at 13000 instead
        // would be 3000 later and show the toast again.
        long secondBackPressedTime = System.currentTimeMillis();
        if (secondBackPressedTime - firstBackPressedTime > 2000) {
            ToastUtil.show(this, "再按一次，退出应用");
            firstBackPressedTime = secondBackPressedTime;
        } else {
            finish();
        }

    }

}
