/*
 * A FrameLayout that inflates the drawer layout and wires its entries to open other screens. The
 * constructors inflate and bind the views; setData must then be called with the host Activity,
 * because every click handler starts screens through mActivity. initData reads
 * MyApplication.getUserInfo() once to choose which entries are shown, treating the user as logged
 * in only when that info is non-null and its nicheng is not empty. The click handlers read the
 * user info again when tapped, so they follow the current login state, while the visibility set
 * here does not change until setData runs again.
 */
package com.zg.newpoem.time.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.ui.activity.InfoNoPageTitleActivity;
import com.zg.newpoem.time.ui.activity.MeessageActivity;
import com.zg.newpoem.time.ui.activity.likes.CollectActivity;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.ui.activity.login_register.UpdataActivity;
import com.zg.newpoem.time.ui.activity.person.HelpActivity;
import com.zg.newpoem.time.ui.activity.person.RecordActivity;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.ui.activity.updata_main.TabLayoutActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

public class DrawerFragment extends FrameLayout {

    @BindView(R.id.personal_user_top)
    RelativeLayout layout_user;

    @BindView(R.id.personal_username)
    TextView mUsername;
    @BindView(R.id.drawer_game)
    TextView mDrawerGame;
    @BindView(R.id.setting_open)
    TextView mSettingOpen;
    @BindView(R.id.setting_clearcache)
    TextView settingClearcache;
    @BindView(R.id.setting_message)
    TextView settingMessage;
    @BindView(R.id.setting_changeNum)
    TextView settingChangeNum;
    @BindView(R.id.setting_about)
    TextView settingAbout;
    @BindView(R.id.drawer_loginout)
    TextView drawerLoginout;
    @BindView(R.id.outuser)
    LinearLayout outUser;
    @BindView(R.id.drawer_setting)
    TextView drawerSetting;

    long firstBackPressedTime = 0;
    /**
     * Null until setData is called; a tap before that reaches a null mActivity.
     */
    private Activity mActivity;

    public DrawerFragment(@NonNull Context context) {
        // Inflating in the constructor means all bound views exist right after construction,
        // before setData.
        this(context, null);
    }

    public DrawerFragment(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();

    }

    public void setData(Activity activity) {
        mActivity = activity;
        initData();
    }

    public void inflateView() {
        // Passing this as the root attaches the layout's views as children of this FrameLayout.
        View view = View.inflate(getContext(), R.layout.fragment_drawer, this);
        // With a root given, inflate returns that root, so view and this are the same object and
        // the fields are found within this layout.
        ButterKnife.bind(view, this);
    }

    private void initData() {
        // With no user, outUser and settingAbout are hidden; with a user but an empty nicheng they
        // are hidden too, and mUsername keeps the layout's own text.
        if (MyApplication.getUserInfo() == null) {
            outUser.setVisibility(View.GONE);
            settingAbout.setVisibility(View.GONE);
        } else if (MyApplication.getUserInfo() != null) {
            if (CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                mUsername.setText(MyApplication.getUserInfo().nicheng);
                settingAbout.setVisibility(View.VISIBLE);
                outUser.setVisibility(View.VISIBLE);

            } else {
                settingAbout.setVisibility(View.GONE);
                outUser.setVisibility(View.GONE);

            }
        }
        drawerLoginout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing unless logged in. Logout blanks email, nicheng, id and pwd on the
                // stored User instead of removing it, so afterwards getUserInfo is non-null but
                // every check here treats the empty nicheng as logged out.
                if(MyApplication.getUserInfo()!=null && CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                    User u=MyApplication.getUserInfo();
                    u.email="";
                    u.nicheng="";
                    u.id="";
                    u.pwd="";
                    MyApplication.setUserInfo(u);
                    mActivity.startActivity(TabLayoutActivity.intent(mActivity));
                }
            }
        });
        settingAbout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(UpdataActivity.intent(mActivity));
            }
        });
        drawerSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(HelpActivity.intent(mActivity));
            }
        });
        settingClearcache.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two branches are exact opposites: logged-out users go to LoginActivity,
                // logged-in users go to CollectActivity.
                if (MyApplication.getUserInfo() == null || CheckUtil.isEmpty(MyApplication.getUserInfo().nicheng)) {
                    mActivity.startActivity(LoginActivity.intent(mActivity));
                } else if (MyApplication.getUserInfo() != null && CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                    mActivity.startActivity(CollectActivity.intent(mActivity));
                }

            }
        });
        settingMessage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(MeessageActivity.intent(mActivity));
            }
        });
        settingChangeNum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(ServiceCenterActivity.intent(mActivity));
            }
        });
        mDrawerGame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web page with a fixed title and a fixed address.
                mActivity.startActivity(InfoNoPageTitleActivity.intent(mActivity, "联赛比分", "http://m.live.caishencai.com"));
            }
        });
        mSettingOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(RecordActivity.intent(mActivity));
            }
        });
        layout_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens login for a missing user or an empty nicheng; a tap while logged in does
                // nothing.
                if (MyApplication.getUserInfo() == null) {
                    mActivity.startActivity(LoginActivity.intent(mActivity));
                } else if (MyApplication.getUserInfo() != null && CheckUtil.isEmpty(MyApplication.getUserInfo().nicheng)) {
                    mActivity.startActivity(LoginActivity.intent(mActivity));
                }
            }
        });
    }

}
