/*
 * Login screen: it validates the email and password fields and sends them to the login endpoint.
 * On a positive status it caches a new user record built from the response and the typed values,
 * then opens the main screen. Links go to registration, to password recovery, or straight to the
 * main screen without logging in. Each of these paths finishes this activity.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.activity.updata_main.MainNewActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.ToastUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.wangji)
    TextView wangji;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.user_ed)
    EditText userEd;
    @BindView(R.id.pwd_ed)
    EditText pwdEd;
    @BindView(R.id.loading_jump)
    LinearLayout layout;

    private String user;
    private String pwd;

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, LoginActivity.class)
                .toIntent();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Listeners are set up after binding, because init uses the bound views.
        init();
    }

    /**
     * 初始化
     */
    private void init() {


        zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegisterActivity.intent(LoginActivity.this));
                // Finishing here means back navigation from registration does not return to this
                // screen.
                finish();
            }
        });
        wangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(ForgetPwdActivity.intent(LoginActivity.this));
                finish();

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInput();

            }
        });
        // This path opens the main screen without setting any user info.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(MainNewActivity.intent(LoginActivity.this));
                finish();

            }
        });

    }

    /**
     * Email is checked first, so when both fields are empty only the email toast appears and no
     * request is sent.
     */
    private void checkInput() {

        if (CheckUtil.isNotEmpty(userEd.getText().toString())) {
            user = userEd.getText().toString();
        } else {
            ToastUtil.show(this, "邮箱不能为空");
            return;
        }

        if (CheckUtil.isNotEmpty(pwdEd.getText().toString())) {
            pwd = pwdEd.getText().toString();
        } else {
            ToastUtil.show(this, "密码不能为空");
            return;
        }

        getLogin();

    }

    private void getLogin() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Password comes first, then the email, then a fixed string, matching the getLogin
        // parameter order.
        Observable<User> observable = apiService.getLogin(pwd, user, "gswapi");
        // The request runs on a new thread and the result is handled on the main thread, where
        // views and navigation may be used.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User userInfo) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(LoginActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onNext(User userInfo) {
                        if (userInfo.status) {
                            // A fresh record is stored rather than the response. Only the nickname
                            // and id come from the server; the email is the trimmed field text and
                            // the password is the value checked in checkInput.
                            User mUser =new User();
                            mUser.nicheng =userInfo.nicheng;
                            mUser.email = userEd.getText().toString().trim();
                            mUser.pwd = pwd;
                            mUser.id = userInfo.id;
                            MyApplication.setUserInfo(mUser);
                            startActivity(MainNewActivity.intent(LoginActivity.this));
                            finish();
                        } else {
                            // A negative status shows the server message and keeps the user on
                            // this screen with the fields as typed.
                            ToastUtil.show(LoginActivity.this,userInfo.msg);
                        }
                    }
                });
    }
}
