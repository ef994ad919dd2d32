/*
 * Builds the personal-center tab page. ButterKnife fills its view fields from the content layout.
 * initView then picks the content or error state from a one-time network check and sets the bar
 * title, and initData wires each text row and the left menu icon to open another screen. Each row
 * handler starts an activity from an intent factory, and some pass a fixed number or string key.
 * Views must be bound before initToolbar or initData run, because both dereference bound fields.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.activity.person.HelpActivity;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.ui.activity.setting.ExpertAndRuleActivity;
import com.zg.newpoem.time.ui.activity.zixun.LotteryNewActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.CommonUtils;
import com.zg.newpoem.time.widget.SmartImageView;

public class SettingFragment extends BaseLoadingFragment implements View.OnClickListener  {

    @BindView(R.id.base_error_btn)
    Button baseErrorBtn;
    @BindView(R.id.base_error_image)
    ImageView baseErrorImage;
    @BindView(R.id.base_error)
    LinearLayout baseError;
    @BindView(R.id.expo_swipe_refresh)
    FrameLayout expoSwipeRefresh;
    @BindView(R.id.smart_img)
    SmartImageView smartImg;
    @BindView(R.id.tv_jiqi)
    TextView tvJiqi;
    @BindView(R.id.tv_zuanjia)
    TextView tvZuanjia;
    @BindView(R.id.tv_xiangguan)
    TextView tvXiangguan;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_yiyan)
    TextView tvYiyan;
    @BindView(R.id.tv_fucai)
    TextView tvFucai;
    @BindView(R.id.tv_ticai)
    TextView tvTicai;
    Unbinder unbinder;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;

    /**
     * Factory with no arguments; this fragment reads nothing from a Bundle.
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        // Layout id handed to BaseLoadingFragment; it must contain every id that
        // SettingFragment_ViewBinding looks up, otherwise binding fails with an exception.
        return R.layout.fragment_main_setting;
    }

    @Override
    protected void initView(View view) {
        // Binding comes first because initToolbar below writes to barTitle and actionbarSearch,
        // which are null until bound.
        ButterKnife.bind(this, view);
        // Network state is checked once, at view setup: with a connection the content view is
        // shown, without one the error view.
        if(CheckUtil.isNetwork(getActivity())){
            showContentView();
        }else{
            showErrorView();
        }
        initToolbar(view,"我的");
    }

    @Override
    protected void initData() {
        // Each row starts its own screen; every intent factory takes the hosting activity as its
        // context.
        tvJiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(ServiceCenterActivity.intent(getActivity()));
            }
        });
        tvZuanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvZuanjia and tvXiangguan open the same activity and differ only in the number
                // passed, 2 here and 1 for tvXiangguan.
                getActivity().startActivity(ExpertAndRuleActivity.intent(getActivity(),2));
            }
        });
        tvXiangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(ExpertAndRuleActivity.intent(getActivity(),1));
            }
        });

        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(HelpActivity.intent(getActivity()));
            }
        });

        tvYiyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three lottery rows share LotteryNewActivity and differ only in the string
                // key passed: "yiyan", "3d" or "pl3".
                getActivity().startActivity(LotteryNewActivity.intent(getActivity(),"yiyan"));
            }
        });
        tvFucai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(LotteryNewActivity.intent(getActivity(),"3d"));
            }
        });
        tvTicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(LotteryNewActivity.intent(getActivity(),"pl3"));
            }
        });
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CommonUtils is built on each tap, and the popup list is anchored to the
                // actionbar layout rather than to the tapped icon.
                new CommonUtils(getActivity()).showPopListView(actionbar);
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    /*
   * 判断当前fragment是否可见
   * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {
    }

    @Override
    protected int getToolBarView() {
        // -1 is returned instead of a layout id; this page's bar is the actionbar bound from its
        // own content layout and set up by initToolbar.
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    /**
     * Works only on already-bound fields, so it must run after ButterKnife.bind; it sets the bar
     * text and makes the search area open SearchActivity.
     */
    public void initToolbar(View view ,String title ) {
        barTitle.setText(title);

        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SearchActivity.intent(getActivity())); //跳转到搜索页面
            }
        });
    }
}
