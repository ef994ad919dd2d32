/*
 * Registration screen: the user enters email, nickname, password and a code, can request the code
 * using the email and nickname, and then submits all four. A 60-second countdown disables the code
 * button after each request and is reset on failure or destroy. A successful registration caches
 * the returned user with the typed password, nickname and email, then opens the main screen. mCode
 * is written by the code response and overwritten by the typed code on submit.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.Verify;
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
 * 注册界面
 */

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.nicheng)
    EditText nicheng;
    @BindView(R.id.mima)
    EditText mima;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView tvCode;

    private String user;//用户
    private String nich;//昵称
    private String pwd;
    /**
     * Holds the code from a successful verify response until submit replaces it with the field
     * value.
     */
    private String mCode;//验证码
    private boolean isSmsCode;

    private CodeCountdown mCountdown;

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, RegisterActivity.class)
                .toIntent();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolBar("注册");
        ButterKnife.bind(this);
        // 60000 ms total in 1000 ms steps; onTick shows the remaining whole seconds on the button.
        mCountdown = new CodeCountdown(60000, 1000);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
            }
        });

        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the timer first disables the button at once, so taps during the request
                // start nothing new until onFinish re-enables it.
                mCountdown.start();
                getVCode();
            }
        });
    }

    /**
     * Fields are checked in screen order (email, nickname, password, code), and the first empty
     * one stops submission with its toast. For example, a filled email with an empty nickname
     * never reaches the password check.
     */
    private void init() {

        if (CheckUtil.isNotEmpty(youxiang.getText().toString())) {
            user = youxiang.getText().toString();
        } else {
            ToastUtil.show(this, "邮箱不能为空");
            return;
        }
        if (CheckUtil.isNotEmpty(nicheng.getText().toString())) {
            nich = nicheng.getText().toString();
        } else {
            ToastUtil.show(this, "昵称不能为空");
            return;
        }
        if (CheckUtil.isNotEmpty(mima.getText().toString())) {
            pwd = mima.getText().toString();
        } else {
            ToastUtil.show(this, "密码不能为空");
            return;
        }
        if (CheckUtil.isNotEmpty(code.getText().toString())) {
            mCode = code.getText().toString();
        } else {
            ToastUtil.show(this, "验证码不能为空");
            return;
        }
        Register();
    }


    private void getVCode() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Nickname and email are both trimmed and read directly from the fields, so the code can
        // be requested before init has stored anything.
        Observable<Verify> observable = apiService.Verify(nicheng.getText().toString().trim(), youxiang.getText().toString().trim(), "gswapi");
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Verify>() {
                    @Override
                    public void call(Verify response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Verify>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(RegisterActivity.this, "网络错误，请稍后重试");
                        // Calling onFinish restores the button right away; cancel then stops the
                        // remaining ticks that would disable it again.
                        mCountdown.onFinish();
                        mCountdown.cancel();
                    }

                    @Override
                    public void onNext(Verify response) {
                        // Both branches show the server message, but only a positive status keeps
                        // the returned code.
                        if (response.status) {
                            ToastUtil.show(RegisterActivity.this, response.msg);
                            mCode = response.code;
                        } else {
                            ToastUtil.show(RegisterActivity.this, response.msg);
                        }

                    }
                });
    }

    private void Register() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The nickname is sent raw, the password trimmed and the email as stored by init, followed
        // by the code and a fixed string. The cached record below, by contrast, trims all three.
        Observable<User> observable = apiService.Register(nicheng.getText().toString(), mCode, mima.getText().toString().trim(), user, "gswapi");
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
                        ToastUtil.show(RegisterActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onNext(User userInfo) {
                        // The response object itself is cached after its password, nickname and
                        // email are replaced with trimmed field text, so the id and any other
                        // fields come from the server.
                        if (userInfo.status) {
                            userInfo.pwd = mima.getText().toString().trim();
                            userInfo.nicheng = nicheng.getText().toString().trim();
                            userInfo.email = youxiang.getText().toString().trim();
                            MyApplication.setUserInfo(userInfo);
                            startActivity(MainNewActivity.intent(RegisterActivity.this));
                            finish();
                        } else {
                            ToastUtil.show(RegisterActivity.this, userInfo.msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same button reset as a failed code request, so the timer stops updating views once the
        // activity is gone.
        if (mCountdown != null) {
            mCountdown.onFinish();
            mCountdown.cancel();
        }
    }


    private class CodeCountdown extends CountDownTimer {

        public CodeCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division; for example, 30999 ms shows 30.
            long time = millisUntilFinished / 1000;
            tvCode.setEnabled(false);
            tvCode.setTextColor(getResources().getColor(R.color.login_gray));
            tvCode.setText("重新获取(" + time + ")");
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setTextColor(getResources().getColor(R.color.white));
            tvCode.setText("获取验证码");
        }
    }
}
