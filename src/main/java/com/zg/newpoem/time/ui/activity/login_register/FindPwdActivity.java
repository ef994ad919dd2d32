/*
 * Lets a user set a new password after the reset-code step. The two entered passwords are checked
 * for presence and equality, then sent along with the account name and code received in the
 * launching intent. On a positive server status, the locally stored user record, if any, gets the
 * new password and the screen hands over to login. Otherwise the server message is shown.
 */
package com.zg.newpoem.time.ui.activity.login_register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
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

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.youxiang)
    EditText youxiang;
    @BindView(R.id.nicheng)
    EditText nicheng;

    private String pwd;
    private String user;
    private String code;
    private String againPwd;


    /**
     * Builds the launch intent. The code is stored under the "pwd" extra key, which onCreate reads
     * back into the code field, so both sides must keep the same keys.
     */
    public static Intent intent(Context context, String name, String code) {
        return new Intents.Builder().setClass(context, FindPwdActivity.class)
                .add("name", name).add("pwd", code).toIntent();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        initToolBar("密码找回");
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout; without it the submit listener below would be set on a null view.
        ButterKnife.bind(this);
        // Either extra is null when the activity is started without it, and that null is then
        // passed to the update call.
        user = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("pwd");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();

            }
        });

    }

    /**
     * Validates in order and stops at the first failure with one toast: first field empty, then
     * second field empty, then mismatch. For example, "abc" and "abd" pass both emptiness checks
     * but fail the comparison, so no request is sent.
     */
    private void init() {

        if (CheckUtil.isNotEmpty(youxiang.getText().toString())) {
            pwd = youxiang.getText().toString();
        } else {
            ToastUtil.show(this, "密码不能为空");
            return;
        }

        if (CheckUtil.isNotEmpty(nicheng.getText().toString())) {
            againPwd = nicheng.getText().toString();
        } else {
            ToastUtil.show(this, "密码不能为空");
            return;
        }
        if (!youxiang.getText().toString().equals(nicheng.getText().toString())) {
            ToastUtil.show(this, "两次密码不一致");
            return;
        }
        updatePwd();
    }

    /**
     * The request runs on a new thread, the empty doOnNext runs on the io scheduler, and the
     * callbacks run on the main thread, which lets them show toasts and start activities.
     */
    private void updatePwd() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Argument order is code, confirmation password, account name, then a fixed string. pwd
        // and againPwd are equal here because init compared the two fields.
        Observable<User> observable = apiService.UpdatePwd(code,againPwd, user, "gswapi");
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
                        ToastUtil.show(FindPwdActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onNext(User userInfo) {
                        if (userInfo.status) {
                            ToastUtil.show(FindPwdActivity.this, "修改成功");
                            // Only the cached user is changed. When no user is stored, nothing is
                            // saved and the flow still moves to login.
                            User user = MyApplication.getUserInfo();
                            if (user != null) {
                                user.pwd = pwd;
                                MyApplication.setUserInfo(user);
                            }
                            startActivity(LoginActivity.intent(FindPwdActivity.this));
                            finish();
                        } else {
                            ToastUtil.show(FindPwdActivity.this, userInfo.msg);
                        }
                    }
                });
    }

}
