/*
 * Shows one author's details. It reads the author id from the "keyword" extra, fetches the author,
 * their reference entries and their poems in one request, and fills two lists and several text
 * views from the response. The like, thumbs-up and copy handlers all act on mAuthor, which stays
 * null until that response arrives, so each one returns early before then. Liking flips isLikes
 * locally, swaps the icon and sends a like or unlike request whose result is not used; a user who
 * is not logged in is sent to the login screen instead.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.Intents;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.ShiWenAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AuthorDetailsActivity extends BaseActivity {
    @BindView(R.id.dianzan)
    TextView dianzan;
    /**
     * Lists the author's reference entries from tb_ziliaos, one row per entry.
     */
    private ShowAuthorAdapter mAdapter;
    private ShiWenAdapter mPoemAdapter;
    @BindView(R.id.rv_lishi)
    RecyclerView rvLishi;
    @BindView(R.id.rv_shici)
    RecyclerView rvShici;
    @BindView(R.id.layout_allcai)
    FrameLayout layoutAllcai;
    @BindView(R.id.shi_name)
    TextView shiName;
    @BindView(R.id.content)
    TextView content;
    private TuiJ_ShiW_M.TuiJianBean mAuthor;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.copy)
    TextView copy;
    /**
     * Count shown on the thumbs-up button after a tap, derived from the loaded author's exing and
     * likes.
     */
    private int num;
    /**
     * Id of the author last thumbed-up here, starting at -1; while it differs from mAuthor.id a
     * tap raises the count, and once it matches, further taps only show the fixed text.
     */
    private int selectId = -1;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    /**
     * Author id taken from the launch intent and sent with the detail request.
     */
    private String id;

    public static Intent intent(Context context, String id) {
        // Stores the id under "keyword", the same key onCreate reads back.
        return new Intents.Builder().setClass(context, AuthorDetailsActivity.class).add("keyword", id).toIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_details);
        ButterKnife.bind(this);
        initToolBar("作者详情");
        id = getIntent().getStringExtra("keyword");
        // init must run first so both adapters are attached before the response calls setNewData
        // on them.
        init();
        getData();
    }

    private void init() {
        mAdapter = new ShowAuthorAdapter(new ArrayList<>(), this);
        // Second list shows the author's poems from tb_gushiwens.
        mPoemAdapter = new ShiWenAdapter(new ArrayList<>(), this, "2", true);
        rvLishi.setLayoutManager(new LinearLayoutManager(this));
        rvLishi.setAdapter(mAdapter);
        rvShici.setLayoutManager(new LinearLayoutManager(this));
        rvShici.setAdapter(mPoemAdapter);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to like before the author has loaded.
                if (mAuthor == null) {
                    return;
                }
                // A user counts as logged in only when user info exists and its nicheng is
                // non-empty.
                if (MyApplication.getUserInfo() == null || CheckUtil.isEmpty(MyApplication.getUserInfo().nicheng)) {
                    like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                    return;
                }
                // The flag is flipped first and then decides both the icon and the request: for
                // example, false becomes true, shows guanzhu_sbg and calls Like.
                mAuthor.isLikes = !mAuthor.isLikes;
                if (mAuthor.isLikes) {
                    like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_sbg), null, null);
                    Like(String.valueOf(mAuthor.id));
                } else {
                    like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_bg), null, null);
                    DelLike(String.valueOf(mAuthor.id));
                }
            }
        });
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAuthor == null) {
                    return;
                }
                if (MyApplication.getUserInfo() != null && CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                    // The count starts from the larger of exing and likes, plus one: exing 3 and
                    // likes 5 give num 5, shown as 6. Recording selectId means a second tap shows
                    // the fixed text rather than 7.
                    if (selectId != mAuthor.id) {
                        if (mAuthor.exing > mAuthor.likes) {
                            num = mAuthor.exing;
                        } else {
                            if (mAuthor.exing < mAuthor.likes) {
                                num = mAuthor.likes;
                            } else {
                                num = mAuthor.likes;
                            }
                        }
                        num += 1;
                        dianzan.setText(num + "");
                        selectId = mAuthor.id;
                    } else {
                        dianzan.setText("已赞");
                    }
                } else {
                    like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAuthor == null) {
                    return;
                }
                ToastUtil.show((Activity) mContext, "复制成功");
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the author text with its HTML tags stripped by Html.fromHtml and
                // surrounding whitespace trimmed.
                ClipData myClip = ClipData.newPlainText("text", Html.fromHtml(mAuthor.cont).toString().trim());
                cmb.setPrimaryClip(myClip);
            }
        });
    }

    private void getData() {
        // Builds a Retrofit client with Gson decoding and the RxJava call adapter, so ApiService
        // methods return Observables.
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory((RxJavaCallAdapterFactory.create()))
                .baseUrl("http://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable = apiService.SearchAuthorDetails(id, "gswapi");
        // The request is subscribed on a new thread, and results are delivered on the main thread
        // so the views can be updated.
        observable.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<TuiJ_ShiW_M>() {
            @Override
            public void call(TuiJ_ShiW_M response) {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TuiJ_ShiW_M>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast appears; the lists stay empty and mAuthor stays null, so
                // the three buttons do nothing.
                ToastUtil.show((Activity) mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onNext(TuiJ_ShiW_M response) {
                // Expects tb_ziliaos, tb_gushiwens and tb_author in the response; assigning
                // mAuthor here is what enables the buttons.
                mAdapter.setNewData(response.tb_ziliaos.ziliaos);
                mPoemAdapter.setNewData(response.tb_gushiwens.gushiwens);
                mAuthor = response.tb_author;
                shiName.setText(response.tb_author.nameStr);
                content.setText(CheckUtil.getTextFromHtml(response.tb_author.cont));
                // The thumbs-up counter starts at the server's likes value.
                dianzan.setText(response.tb_author.likes + "");
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Renders each reference entry with adapter_item_diangu, using nameStr as the title and cont
     * converted from HTML as the body.
     */
    public class ShowAuthorAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {


        public ShowAuthorAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext) {
            super(R.layout.adapter_item_diangu, data);
            mContext = mcontext;
        }

        @Override
        protected void convert(BaseViewHolder helper, TuiJ_ShiW_M.TuiJianBean item) {
            TextView title = helper.getView(R.id.tv_title);
            TextView content = helper.getView(R.id.tv_content);
            content.setText(CheckUtil.getTextFromHtml(item.cont));
            title.setText(item.nameStr);
        }
    }

    /**
     * Sends a like for the author id together with the logged-in user's id and pwd. User info must
     * be non-null, which the click handler checks first, and the response and any error are not
     * used.
     */
    private void Like(String id) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory((RxJavaCallAdapterFactory.create()))
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable = apiService.LikesAuthor("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", "", "", id, "");
        observable.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<TuiJ_ShiW_M>() {
            @Override
            public void call(TuiJ_ShiW_M response) {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TuiJ_ShiW_M>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(TuiJ_ShiW_M response) {
            }
        });
    }

    /**
     * Counterpart of Like that removes the like, taking the same arguments and with the same login
     * precondition.
     */
    private void DelLike(String id) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory((RxJavaCallAdapterFactory.create()))
                .baseUrl("https://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable = apiService.LikesDelAuthor("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", "", "", id, "");
        observable.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<TuiJ_ShiW_M>() {
            @Override
            public void call(TuiJ_ShiW_M response) {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TuiJ_ShiW_M>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(TuiJ_ShiW_M response) {
            }
        });
    }
}
