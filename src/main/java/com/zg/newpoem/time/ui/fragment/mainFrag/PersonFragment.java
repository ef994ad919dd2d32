/*
 * Builds the personal page: a toolbar with the back arrow hidden, login and register links, and
 * rows that open service, collection, message, setting and update screens. initView shows the
 * content and binds the views. initData needs those bindings; it attaches a click listener to each
 * row and link, then sets the name and link visibility from MyApplication.getUserInfo(). The
 * collection and update rows check the current user on each click and send anyone without a
 * non-empty nicheng to LoginActivity. The displayed name and links, by contrast, are set only
 * once, when initData runs.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.LineChartAdapter;
import com.zg.newpoem.time.ui.activity.MeessageActivity;
import com.zg.newpoem.time.ui.activity.SettingActivity;
import com.zg.newpoem.time.ui.activity.likes.CollectActivity;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.ui.activity.login_register.RegisterActivity;
import com.zg.newpoem.time.ui.activity.login_register.UpdataActivity;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.CheckUtil;

public class PersonFragment  extends BaseLoadingFragment{
    public static PersonFragment newInstance() {
        // The arguments are an empty Bundle, and nothing in this class reads them.
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.layout_login)
    FrameLayout layoutLogin;
    @BindView(R.id.frag_icon)
    ImageView fragIcon;
    @BindView(R.id.frag_name)
    TextView fragName;
    @BindView(R.id.frag_login)
    TextView fragLogin;
    @BindView(R.id.frag_register)
    TextView fragRegister;
    @BindView(R.id.help_jiqi)
    TextView helpJiqi;
    @BindView(R.id.help_shoucang)
    TextView helpShoucang;
    @BindView(R.id.help_message)
    TextView helpMessage;
    @BindView(R.id.help_clearcache)
    TextView helpClearcache;
    @BindView(R.id.help_setting)
    TextView helpSetting;
    @BindView(R.id.help_update)
    TextView helpUpdate;

    private LineChartAdapter mAdapter;
    private String status;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view) {
        // Shown without any network check; nothing on this page waits for a request.
        showContentView();
        // Must run before the toolbar lines below, since toolbarBack and title are null until
        // bound.
        ButterKnife.bind(this, view);
        toolbarBack.setVisibility(View.GONE);
        title.setText("我的");
    }

    @Override
    protected void initData() {
        // Each listener starts its activity through getActivity(), so a click only works while the
        // fragment is attached to an activity.
        helpJiqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(ServiceCenterActivity.intent(getActivity()));
            }
        });
        helpShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collections require a logged-in user with a non-empty nicheng. No user, or one
                // whose nicheng is empty (logged out), is sent to login.
                if (MyApplication.getUserInfo() == null || CheckUtil.isEmpty(MyApplication.getUserInfo().nicheng)) {
                    startActivity(LoginActivity.intent(getActivity()));
                }else{
                    // In this branch the user exists and has a non-empty nicheng, so this check
                    // passes and CollectActivity opens.
                    if (MyApplication.getUserInfo() != null && CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                        startActivity(CollectActivity.intent(getActivity()));
                    }
                }
            }
        });
        // The whole login frame and the separate login link below both open LoginActivity without
        // any user check.
        layoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(LoginActivity.intent(getActivity()));
            }
        });
        helpMessage.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(MeessageActivity.intent(getActivity()));
            }
        }));
        helpSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(SettingActivity.intent(getActivity()));
            }
        });
        fragRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(RegisterActivity.intent(getActivity()));
            }
        });
        fragLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(LoginActivity.intent(getActivity()));
            }
        });
        helpUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as collections: no user or an empty nicheng opens login.
                if (MyApplication.getUserInfo() == null || CheckUtil.isEmpty(MyApplication.getUserInfo().nicheng)) {
                    getActivity().startActivity(LoginActivity.intent(getActivity()));
                }else{
                    if (MyApplication.getUserInfo() != null && CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                        getActivity().startActivity(UpdataActivity.intent(getActivity()));
                    }
                }
            }
        });
        if (MyApplication.getUserInfo() == null) {
            // With no user, the login and register links are shown, as for a logged-out one.
            fragLogin.setVisibility(View.VISIBLE);
            fragRegister.setVisibility(View.VISIBLE);
        }else{
            // A user whose nicheng is empty matches neither branch, so the name keeps its layout
            // text and the links keep their layout visibility.
            if (MyApplication.getUserInfo() != null && CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                // The name and link visibility are written only here, so logging in or out after
                // initData leaves them unchanged until initData runs again.
                fragName.setText(MyApplication.getUserInfo().nicheng);
                fragLogin.setVisibility(View.GONE);
                fragRegister.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {
    }

    @Override
    protected int getToolBarView() {
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
