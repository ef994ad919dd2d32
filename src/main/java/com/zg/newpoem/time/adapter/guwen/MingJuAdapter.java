/*
 * Binds famous-line rows, each showing the source title, the author and the line rendered from
 * HTML, with a collect toggle, a copy action and a hidden like counter. Collect and like need a
 * logged-in user with a non-empty nicheng, otherwise LoginActivity opens. Collect flips
 * item.isLikes, swaps the icon and fires Like or DelLike, which send the request with the user's
 * id and pwd and ignore the reply. Copy puts the line's plain text on the clipboard, and tapping
 * the row opens MingJuDetailsActivity by idnew.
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
import com.zg.newpoem.time.ui.activity.likes.MingJuDetailsActivity;
import com.zg.newpoem.time.ui.activity.login_register.LoginActivity;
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

/**
 * 名句列表
 */
public class MingJuAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Shared by all rows. selectId is the id of the last item liked, or -1 before any, and num is
     * the count last shown.
     */
    private int num,selectId=-1;
    private String mStatus;

    public MingJuAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext) {
        super(R.layout.item_adapter_mingj, data);
        mContext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
        FrameLayout all = helper.getView(R.id.layout_allcai);
        TextView shiwen = helper.getView(R.id.shi_name);
        TextView author = helper.getView(R.id.author_name);
        TextView content = helper.getView(R.id.content);
        final TextView dianzan = helper.getView(R.id.dianzan);
        final TextView like = helper.getView(R.id.like);
        shiwen.setText(item.shiName);
        author.setText(item.author);
        final TextView copy = helper.getView(R.id.copy);
        content.setText(Html.fromHtml(item.nameStr));
        dianzan.setVisibility(View.GONE);
        // A recycled row shows this item's collect state, not the one it showed before.
        like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(item.isLikes ? R.mipmap.guanzhu_sbg : R.mipmap.guanzhu_bg),null,null);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass. A missing user and a user without a nicheng each open
                // LoginActivity.
                if (MyApplication.getUserInfo()!=null){
                    if (CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)){
                        // The icon and isLikes change before the request is sent, and the
                        // subscriber leaves them unchanged whatever the reply, so the row shows
                        // the requested state at once.
                        item.isLikes =!item.isLikes;
                        if (item.isLikes){
                            like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_sbg),null,null);
                            Like(String.valueOf(item.id));
                        }else {
                            like.setCompoundDrawablesWithIntrinsicBounds(null, like.getContext().getResources().getDrawable(R.mipmap.guanzhu_bg),null,null);
                            DelLike(String.valueOf(item.id));
                        }
                    }  else {
                        like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                    }
                }else {
                    like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                }
            }
        });
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getUserInfo()!=null){
                    if (CheckUtil.isNotEmpty(MyApplication.getUserInfo().nicheng)){
                        // A second tap on the same item shows the fixed text instead of counting
                        // again. Tapping a different item moves selectId to it, so going back to
                        // the first one counts it once more.
                        if (selectId!=item.id){
                            //当前记录的点赞数量和服务器点赞数量比较 大数加一
                            if (item.exing>item.likes){
                                num=item.exing;
                            }else if (item.exing<item.likes){
                                num = item.likes;
                            }else {
                                num=item.likes;
                            }
                            // For example, exing 5 and likes 3 give 6, and exing 2 and likes 2
                            // give 3.
                            num++;
                            dianzan.setText(num+"");
                            selectId=item.id;
                        }else {
                            dianzan.setText("已赞");
                        }
                    } else {
                        like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                    }
                }else {
                    like.getContext().startActivity(LoginActivity.intent(like.getContext()));
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity for this cast. The toast shows before the clipboard
                // is written.
                ToastUtil.show((Activity) mContext, "复制成功");
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Html.fromHtml drops the markup, so the clipboard gets the line as plain text
                // with leading and trailing whitespace trimmed.
                ClipData myClip = ClipData.newPlainText("text", Html.fromHtml(item.nameStr).toString().trim());
                cmb.setPrimaryClip(myClip);
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen by idnew, while the collect requests use id.
                all.getContext().startActivity(MingJuDetailsActivity.intent(all.getContext(),String.valueOf(item.idnew)));
            }
        });
    }


    /**
     * Builds a new Retrofit client on each call. The request is subscribed on a new thread,
     * doOnNext runs on the io scheduler and the subscriber runs on the main thread, with every
     * callback empty. The item id goes into two of the arguments.
     */
    private void Like(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Reads the user from MyApplication again here, so the user must still be set when the
        // request starts.
        Observable<TuiJ_ShiW_M> observable = apiService.Likes("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", id, id, "", "");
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
    /**
     * Uses the same client setup and threading as Like, but calls LikesDel with the item id in one
     * argument where Like passes it in two.
     */
    private void DelLike(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("https://app.gushiwen.org/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable = apiService.LikesDel("", MyApplication.getUserInfo().id, MyApplication.getUserInfo().pwd, "", "QQ", "gswapi", "", id, "", "");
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
