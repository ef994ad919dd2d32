/*
 * Detail screen for one famous line. It fetches a record by id over HTTP with Retrofit and RxJava
 * and fills five text sections from it. initData reads the id and starts the request; loadData
 * issues the same request again. The request runs off the main thread and its results arrive on
 * the main thread. There an error shows the error view, while a success shows the content and
 * hides each section whose text is empty.
 */
package com.zg.newpoem.time.ui.activity.likes;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MingJuDetailsActivity extends BaseLoadingActivity {


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;

    /**
     * Read from the "id" extra in initData and sent as the first argument of every request.
     */
    private String mId;

    public static Intent intent(Context context,String id) {
        return new Intents.Builder()
                .setClass(context, MingJuDetailsActivity.class)
                .add("id",id)
                .toIntent();
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        getDate();

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_ming_ju_details;
    }

    @Override
    protected void initToolBarView() {
        initToolBar("名句赏析");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    /**
     * Builds a new Retrofit client on every call; "gswapi" is passed as the second request
     * argument alongside mId.
     */
    private void getDate() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://app.gushiwen.org/")
                .build();
        //获取需要访问的接口
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.MingJuDetails(mId, "gswapi")
                //在new Thread中执行
                .subscribeOn(Schedulers.newThread())
                //在doNext中做线程切换
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M response) {

                    }
                })
                // 指定 Subscriber 的回调发生在主线程，ui线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure in the chain, network or parsing, ends here and shows the
                        // base class error view.
                        showErrorView();
                    }

                    @Override
                    public void onNext(TuiJ_ShiW_M response) {
                        showContentView();
                        // Newlines become <br> because Html.fromHtml treats a raw newline as plain
                        // whitespace: "a\nb" renders as two lines only after it becomes "a<br>b".
                        // When CheckUtil reports the text empty, the view is set to GONE so it
                        // takes no space.
                        if (CheckUtil.isNotEmpty(response.tb_mingju.nameStr)) {
                            tv1.setText(Html.fromHtml(response.tb_mingju.nameStr.replace("\n","<br>")));
                        } else {
                            tv1.setVisibility(View.GONE);
                        }
                        // The notes section comes from tb_gushiwen.yizhu and follows the same
                        // newline and hide-when-empty rules.
                        if (CheckUtil.isNotEmpty((response.tb_gushiwen.yizhu))) {
                            tv2.setText(Html.fromHtml(response.tb_gushiwen.yizhu.replace("\n","<br>")));
                        } else {
                            tv2.setVisibility(View.GONE);
                        }
                        // Only the first translation entry is displayed; with none the section hides.
                        if (!response.tb_fanyis.fanyis.isEmpty() && CheckUtil.isNotEmpty((response.tb_fanyis.fanyis.get(0).cont))) {
                            tv3.setText(Html.fromHtml(response.tb_fanyis.fanyis.get(0).cont.replace("\n","<br>")));
                        } else {
                            tv3.setVisibility(View.GONE);
                        }
                        // Only the first appreciation entry is displayed; with none the section hides.
                        if (!response.tb_shangxis.shangxis.isEmpty() && CheckUtil.isNotEmpty((response.tb_shangxis.shangxis.get(0).cont))) {
                            tv4.setText(Html.fromHtml(response.tb_shangxis.shangxis.get(0).cont.replace("\n","<br>")));
                        } else {
                            tv4.setVisibility(View.GONE);
                        }
                        // The author section comes from tb_author.cont and follows the same
                        // newline and hide-when-empty rules.
                        if (CheckUtil.isNotEmpty((response.tb_author.cont))) {
                            tv5.setText(Html.fromHtml(response.tb_author.cont.replace("\n","<br>")));
                        } else {
                            tv5.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        // Repeats the request for the same mId, reusing the existing views.
        getDate();
    }
}
