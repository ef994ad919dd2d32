/*
 * Binds TuiJianBean items into rows of item_adapter_shiwen, each showing a title, a dynasty and
 * author line, and only the first two sentences of the HTML content, with like, dianzan, copy and
 * whole-row actions. BaseQuickAdapter calls convert for each shown row, and convert wires the
 * click handlers. The like and dianzan handlers first check the user from MyApplication and send
 * anyone without user info or a nicheng to LoginActivity. Otherwise like flips the bean's isLikes
 * and calls Like or DelLike, which pick a request by the constructor's status string. The dianzan
 * count changes only on screen, through the adapter-wide selectId and num.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShiWenAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Picks which like and remove requests Like and DelLike send; both call equals on it, so it
     * must not be null.
     */
    private String mStatus;
    boolean isChangeBg;

    /**
     * mcontext is cast to Activity in the copy handler, so it has to be an Activity.
     */
    public ShiWenAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext, String status, boolean isChangeBg) {
        super(R.layout.item_adapter_shiwen, data);
        this.mContext = mcontext;
        this.mStatus = status;
        this.isChangeBg = isChangeBg;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
        final FrameLayout all = helper.getView(R.id.layout_allcai);
        final TextView shiwen = helper.getView(R.id.shi_name);
        final TextView author = helper.getView(R.id.author_name);
        final TextView content = helper.getView(R.id.content);
        final TextView dianzan = helper.getView(R.id.dianzan);
        final TextView like = helper.getView(R.id.like);
        final TextView copy = helper.getView(R.id.copy);

        // Html.fromHtml renders any tags in the title instead of showing them as text.
        shiwen.setText(Html.fromHtml(item.nameStr));
        String author_str;

        // A part that CheckUtil.isNotEmpty rejects becomes an empty string; with both missing, the
        // line shows just a single space.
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
        // The cut runs on the raw string, splitting on the full stop "。". The copy and whole-row
        // actions still use the whole item.cont, not this shortened text.
        if (CheckUtil.isNotEmpty(item.cont)) {
            String cont = item.cont;
            // split drops trailing empty parts. "A。B。C。" and "A。B。" both show "A。B。". Text with no
            // "。" is shown whole, with "。" appended.
            String[] list = cont.split("。");
            if (list.length > 1) {
                conten = list[0] + "。" + list[1] + "。";
            } else {
                conten = list[0] + "。";
            }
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

        // When cont is empty, conten stays empty and the row shows no content.
        content.setText(Html.fromHtml(conten));


        // A recycled row shows this item's like, not the one it showed before.
        like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(item.isLikes ? R.mipmap.guanzhu_sbg : R.mipmap.guanzhu_bg), null, null);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            //true喜欢，false取消喜欢
            public void onClick(View v) {
                // Login here means user info exists and its nicheng is not empty; either failing
                // case opens LoginActivity.
                if (MyApplication.getUserInfo() != null) {
                    if (CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)) {
                        // isLikes lives on the bean, so the icon set at bind time follows it after
                        // the row is recycled. The icon changes before the request is sent, and
                        // the reply is not used.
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
                        // selectId is one field for the whole adapter, so only the last row tapped
                        // is remembered. A second tap there shows "已赞", while a tap on another row
                        // moves selectId to it. Starting at -1, the first tap on any item whose id
                        // is not -1 counts.
                        if (selectId != item.id) {
                            // The shown value is the larger count plus one; for example, 3 and 7
                            // gives 8, and 5 and 5 give 6. Nothing is sent to the server.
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
                // The cast throws if the adapter was built with a non-Activity context. The
                // clipboard gets the full item.cont as plain text, tags removed and both ends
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
                // Opens TrendActivity with the id as a string, the title and the full raw HTML
                // content.
                all.getContext().startActivity(TrendActivity.intent(all.getContext(), String.valueOf(item.id), item.nameStr, item.cont));

            }
        });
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
        // "1" and "2" send Likes with the id seventh, "5" sends LikesGuwen with it last, and "4"
        // sends LikesAuthor with it ninth. Any other status sends Likes with the id both seventh
        // and ninth.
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
        // The request starts on a new thread, doOnNext runs on the io scheduler, and the
        // subscriber runs on the main thread. All callbacks are empty, so the reply and any error
        // are dropped.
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
        // Sends the remove call matching Like's, with the same ids.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable;
        // Each status branch mirrors the one in Like, so a like is undone by LikesDel,
        // LikesDelGuwen or LikesDelAuthor to match. User info is read here without a null check
        // too.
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
        // The threads are switched as in Like, and the empty subscriber ignores both the reply and
        // any error.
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
