/*
 * Handles the first password-recovery step: the user enters an email, asks the server to send a
 * code, types it, and submits both for checking. A 60-second countdown disables the code button
 * between requests and is reset when the code request fails or the screen is destroyed. On a
 * successful check, the email and code are passed to FindPwdActivity and this screen closes. mCode
 * is shared by both requests: the code response writes it, and submit overwrites it with the typed
 * value before it is sent.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.Verify;
import com.zg.newpoem.time.model.user.User;
import com.zg.newpoem.time.ui.activity.BaseActivity;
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

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getCode)
    TextView tvCode;

    private String user;
    /**
     * Set by a successful code response and again, on submit, from the code field. findPwd sends
     * whichever value init last stored.
     */
    private String mCode;//验证码

    private CodeCountdown mCountdown;

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, ForgetPwdActivity.class)
                .toIntent();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        initToolBar("忘记密码");
        // 60000 ms total with a 1000 ms tick, so the button shows a falling seconds count for
        // about a minute.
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
                // The countdown starts before the request, so the button is already disabled while
                // the request is pending; onError reverses this.
                mCountdown.start();
                getVCode();
            }
        });
    }

    /**
     * The email is checked before the code. An empty email stops with its own toast and leaves
     * both stored values unchanged.
     */
    private void init() {

        if (CheckUtil.isNotEmpty(youxiang.getText().toString())) {
            user = youxiang.getText().toString();
        } else {
            ToastUtil.show(this, "邮箱不能为空");
            return;
        }

        if (CheckUtil.isNotEmpty(code.getText().toString())) {
            mCode = code.getText().toString();
        } else {
            ToastUtil.show(this, "验证码不能为空");
            return;
        }
        findPwd();
    }



    private void getVCode() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The email is trimmed here but stored untrimmed by init for the submit request, so
        // surrounding spaces reach only the later call.
        Observable<Verify> observable = apiService.Verifypwd(youxiang.getText().toString().trim(), "gswapi");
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
                        ToastUtil.show(ForgetPwdActivity.this, "网络错误，请稍后重试");
                        // onFinish is called directly to restore the button's enabled state, color
                        // and label at once, and cancel stops further ticks. Calling cancel alone
                        // would leave the disabled countdown text showing.
                        mCountdown.onFinish();
                        mCountdown.cancel();
                    }

                    @Override
                    public void onNext(Verify response) {
                        // The server message is shown for both outcomes, but only a positive
                        // status stores the returned code.
                        ToastUtil.show(ForgetPwdActivity.this, response.msg);
                        if(response.status){
                            mCode = response.code;
                        }

                    }
                });
    }

    private void findPwd() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<User> observable = apiService.FindPwd(mCode, user, "gswapi");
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
                        ToastUtil.show(ForgetPwdActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onNext(User userInfo) {
                        if (userInfo.status) {
                            // Passes the email and code on to the next step, which sends them with
                            // the new password.
                            startActivity(FindPwdActivity.intent(ForgetPwdActivity.this, user, mCode));
                            finish();
                        } else {
                            ToastUtil.show(ForgetPwdActivity.this, userInfo.msg);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same reset as on a failed request, so a running timer stops ticking against this
        // activity's views once it is gone.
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
            // Integer division drops the fraction; for example, 45500 ms left shows 45.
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
