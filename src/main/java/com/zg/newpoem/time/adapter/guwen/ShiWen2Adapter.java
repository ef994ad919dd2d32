/*
 * Binds TuiJianBean items into rows of item_adapter_shiwen2: a title, a dynasty and author line,
 * and the full HTML content on one of four random backgrounds, with like, dianzan, copy and
 * whole-row actions. BaseQuickAdapter calls convert for each shown row, and convert wires the
 * click handlers. The like and dianzan handlers first check the user from MyApplication and send
 * anyone without user info or a nicheng to LoginActivity. Otherwise like flips the bean's isLikes
 * and calls Like or DelLike, which pick a request by the status string given to the constructor.
 * The dianzan count changes only on screen, tracked by the adapter-wide selectId and num.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.MyApplication;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
import com.zg.newpoem.time.ui.activity.person.TrendActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.ToastUtil;

import java.util.List;
import java.util.Random;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShiWen2Adapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Picks which like and remove requests Like and DelLike send ("1", "2", "4", "5" or anything
     * else); both call equals on it, so it must not be null.
     */
    private String mStatus;
    boolean isChangeBg;

    /**
     * mcontext is used by the copy handler for the toast and the clipboard, and is cast to
     * Activity there, so it has to be an Activity.
     */
    public ShiWen2Adapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext, String status, boolean isChangeBg) {
        super(R.layout.item_adapter_shiwen2, data);
        this.mContext = mcontext;
        this.mStatus = status;
        this.isChangeBg = isChangeBg;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
        final FrameLayout all = helper.getView(R.id.layout_allcai);
        final FrameLayout layoutShici = helper.getView(R.id.layout_sici);
        final TextView shiwen = helper.getView(R.id.shi_name);
        final TextView author = helper.getView(R.id.author_name);
        final TextView content = helper.getView(R.id.content);
        final TextView dianzan = helper.getView(R.id.dianzan);
        final TextView like = helper.getView(R.id.like);
        final TextView copy = helper.getView(R.id.copy);


        int min = 0;
        int max = 4;
        //设置图片随机返回数范围
        Random random = new Random();
        // nextInt(4) gives 0 to 3, and the % 5 and + 0 leave that unchanged, so n picks one of the
        // four backgrounds; for example, 2 gives gq3. A new pick is made on every bind, so a row
        // can change background when it is scrolled back into view.
        int n = (random.nextInt(max) % (max - min + 1) + min);
        if (n == 0) {
            layoutShici.setBackgroundResource(R.mipmap.gq1);
        } else if (n == 1) {
            layoutShici.setBackgroundResource(R.mipmap.gq2);
        } else if (n == 2) {
            layoutShici.setBackgroundResource(R.mipmap.gq3);
        } else {
            layoutShici.setBackgroundResource(R.mipmap.gq4);
        }
        // The title and content go through Html.fromHtml, so tags in them are rendered rather than
        // shown as text.
        shiwen.setText(Html.fromHtml(item.nameStr));

        // Each part falls back to an empty string when CheckUtil.isNotEmpty rejects it; with both
        // missing, the line is just a single space.
        String author_str;
        if (CheckUtil.isNotEmpty(item.author)) {
            author_str = item.author;
        } else {
            author_str = "";
        }
        String str_chaodai;
        if (CheckUtil.isNotEmpty(item.chaodai)) {
            str_chaodai = item.chaodai;
        } else {
            str_chaodai = "";
        }

        author.setText(str_chaodai + " " + author_str);
        String conten = "";
        // The check runs on the rendered text, but it is the raw cont that is kept and rendered
        // below, so content whose markup renders to nothing leaves the row empty.
        if (CheckUtil.isNotEmpty(Html.fromHtml(item.cont))) {
            conten = item.cont;
        }

        // The count shows only when exactly one of exing and likes is non-zero. For example, exing
        // 0 and likes 4 shows 4, while 0 and 0, or 3 and 7, leave it blank.
        if (item.exing == 0 && item.likes > 0) {
            dianzan.setText(String.valueOf(item.likes));
        } else if (item.exing > 0 && item.likes == 0) {
            dianzan.setText(String.valueOf(item.exing));
        } else {
            dianzan.setText("");
        }

        content.setText(Html.fromHtml(conten));
        // A recycled row shows this item's like, not the one it showed before.
        like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(item.isLikes ? R.mipmap.guanzhu_sbg : R.mipmap.guanzhu_bg), null, null);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user counts as logged in only when user info exists and its nicheng is not
                // empty; both other cases open LoginActivity instead.
                if (MyApplication.getUserInfo() != null) {
                    if (CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                        // The flag is kept on the bean, so the icon chosen at bind time follows it
                        // after the row is recycled. The icon changes before the request is sent,
                        // and the request's reply is not used.
                        item.isLikes = !item.isLikes;
                        if (item.isLikes) {
                            like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_sbg), null, null);
                            //关注
                            Like(String.valueOf(item.id));
                        } else {
                            like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_bg), null, null);
                            DelLike(String.valueOf(item.id));//删除
                        }
                    } else {
                        like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                    }
                } else {
                    like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                }
            }
        });


        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getUserInfo() != null) {
                    if (CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {

                        // selectId belongs to the adapter, not the row, so it holds only the last
                        // row tapped. Tapping that row again shows "已赞", and tapping another row
                        // moves selectId there. Because it starts at -1, the first tap on any item
                        // whose id is not -1 counts.
                        if (selectId != item.id) {
                            // The shown value is the larger of exing and likes plus one; for
                            // example, 3 and 7 gives 8, and 5 and 5 give 6.
                            // Nothing is sent to the server here.
                            if (item.exing > item.likes) {
                                num = item.exing;
                            } else if (item.exing < item.likes) {
                                num = item.likes;
                            } else {
                                num = item.likes;
                            }
                            num += 1;
                            dianzan.setText("" + num);
                            selectId = item.id;
                        } else {
                            dianzan.setText("已赞");
                        }
                    } else {
                        like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                    }
                } else {
                    like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                }
            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast means an adapter built with a non-Activity context throws here. The
                // copied text is item.cont rendered to plain text, with tags removed and both ends
                // trimmed.
                ToastUtil.show((Activity) mContext, "复制成功");
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", Html.fromHtml(item.cont).toString().trim());
                cmb.setPrimaryClip(myClip);
            }
        });

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TrendActivity with the id as a string, the title and the raw HTML content.
                all.getContext().startActivity(TrendActivity.intent(all.getContext(), String.valueOf(item.id), item.nameStr, item.cont));

            }
        });
    }
    @NonNull
    @Override
    public List<TuiJ_ShiW_M.TuiJianBean> getData() {
        return super.getData();
    }

    /**
     * Shared by every row. selectId is the id of the row whose dianzan was last tapped (-1 until
     * one is), and num is the value last shown there.
     */
    private int selectId = -1;
    private int num;

    //点赞
    private void Like(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable;
        // Statuses "1" and "2" send Likes with the id as the seventh argument, "5" sends
        // LikesGuwen with it last, and "4" sends LikesAuthor with it ninth. Any other status sends
        // Likes with the id in both the seventh and ninth places.
        if (mStatus.equals("1")) {
            observable = apiService.Likes("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", id, "", "", "");
        } else if (mStatus.equals("2")) {
            observable = apiService.Likes("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", id, "", "", "");
        } else if (mStatus.equals("5")) {
            observable = apiService.LikesGuwen("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", "", "", "", id);
        } else if (mStatus.equals("4")) {
            observable = apiService.LikesAuthor("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", "", "", id, "");
        } else {
            observable = apiService.Likes("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", id, "", id, "");
        }
        // The request runs on a new thread, doOnNext runs on the io scheduler, and the subscriber
        // runs on the main thread. Every callback is empty, so the reply and any error are
        // dropped.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M response) {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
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

    //删除、取消点赞
    private void DelLike(String id) {
        // Uses the same client setup as Like, with the matching remove call and the same ids.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable;
        // The branches mirror Like's, so a like sent under one status is removed by the matching
        // call: LikesDel, LikesDelGuwen or LikesDelAuthor. It also reads user info without a null
        // check.
        if (mStatus.equals("1")) {
            observable = apiService.LikesDel("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", id, "", "", "");
        } else if (mStatus.equals("2")) {
            observable = apiService.LikesDel("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", id, "", "", "");
        } else if (mStatus.equals("5")) {
            observable = apiService.LikesDelGuwen("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", "", "", "", id);
        } else if (mStatus.equals("4")) {
            observable = apiService.LikesDelAuthor("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", "", "", id, "");
        } else {
            observable = apiService.LikesDel("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", id, "", id, "");
        }
        // Threads are switched as in Like, and the empty subscriber ignores both the reply and any
        // error.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<TuiJ_ShiW_M>() {
                    @Override
                    public void call(TuiJ_ShiW_M response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TuiJ_ShiW_M>() {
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
