/*
 * Lets a signed-in user change their password. Tapping submit runs init, which checks the old, new
 * and repeat fields and then calls modifyPwd. modifyPwd sends the change through a Retrofit
 * service with RxJava and handles the reply on the main thread. When the reply's status is true,
 * the cached user's pwd is replaced and the login screen opens in place of this one. When the
 * status is false or the request fails, only a toast is shown.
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

public class UpdataActivity extends BaseActivity {
    @BindView(R.id.old_pwd)
    EditText edOldPwd;
    @BindView(R.id.new_pwd)
    EditText edNewPwd;
    @BindView(R.id.new_pwd_two)
    EditText newPwdTwo;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * init fills these only after each field passes its emptiness check, and modifyPwd and its
     * callback read them later. newTwoPwd is sent and cached as the new password, and oldpwd is
     * sent as the old one.
     */
    private String oldpwd,newPwd,newTwoPwd;
    /**
     * Builds a launch intent for this screen with no extras.
     */
    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, UpdataActivity.class).toIntent();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata);
        // Binding must come after setContentView so the annotated fields find their views, because
        // submit is used on the next lines.
        ButterKnife.bind(this);
        initToolBar("修改密码");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                init();
            }
        });
    }

    @Override
    protected void loadData() {

    }
    /**
     * Checks run in a fixed order: old, new, repeat, then equality. The first failure shows one
     * toast and stops. For example, old "a", new "b" and repeat "c" pass all the emptiness checks
     * but fail the match, so no request is made.
     */
    private void init() {


        if (CheckUtil.isNotEmpty(edOldPwd.getText().toString())) {
            oldpwd = edOldPwd.getText().toString();
            if (CheckUtil.isNotEmpty(edNewPwd.getText().toString())) {
                newPwd = edNewPwd.getText().toString();
                if (CheckUtil.isNotEmpty(newPwdTwo.getText().toString())) {
                    newTwoPwd = newPwdTwo.getText().toString();
                    // The two new entries are compared as exact strings, so a difference in case
                    // or a trailing space makes them unequal.
                    if (newPwdTwo.getText().toString().equals(newPwd)) {
                        modifyPwd();
                    } else {
                        ToastUtil.show(this, "两次密码不一致");
                    }
                } else {
                    ToastUtil.show(this, "新密码不能为空");
                }
            } else {
                ToastUtil.show(this, "新密码不能为空");
            }
        } else {
            ToastUtil.show(this, "原密码不能为空");
        }

    }

    private void modifyPwd() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The user id comes from MyApplication.getUserInfo(), so a user must already be stored
        // there when the form is submitted.
        Observable<User> observable = apiService.ModifPwd(newTwoPwd, MyApplication.getUserInfo().id,oldpwd,"YOUR_API_KEY");
        // The request is subscribed on a new thread and passed through an empty doOnNext on the io
        // scheduler. It is then delivered on the main thread, so the callbacks can show toasts and
        // start activities.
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
                        // Any network or parsing failure ends here with a generic toast, and the
                        // cached user is left unchanged.
                        ToastUtil.show(UpdataActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onNext(User userInfo) {
                        // The server's status flag decides the outcome. On false, the server's msg
                        // text is shown as it is.
                        if (userInfo.status) {
                            User u = MyApplication.getUserInfo();
                            // Keeps the locally cached password in step with the value just sent
                            // to the server.
                            u.pwd = newTwoPwd;
                            MyApplication.setUserInfo(u);
                            // Opens the login screen and finishes this one, so pressing back does
                            // not return to the form.
                            startActivity(LoginActivity.intent(UpdataActivity.this));
                            finish();
                        } else {
                            ToastUtil.show(UpdataActivity.this, userInfo.msg);
                        }

                    }
                });
    }
}
