/*
 * Shows twelve dynasty names in a list and, below them, a tag cloud of author names for the chosen
 * dynasty. initData calls init, which fills the dynasty list, requests the first dynasty through
 * getData and builds the tag layout over the mAuthor list. Tapping a dynasty resets paging and
 * calls getData again. getData runs the Author request off the main thread, then on the main
 * thread rebuilds mAuthor from the response and tells the tag adapter to redraw. Tapping a tag
 * starts AuthorDetailsActivity with that author's id, so mAuthor is shared by the network
 * callback, the tag adapter and the click handler.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.AuthorId;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.shici.AuthorDetailsActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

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

public class ListAuthorFragment extends BaseLoadingFragment implements View.OnClickListener {
    public static ListAuthorFragment newInstance() {
        return new ListAuthorFragment();
    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_author;
    }

    @BindView(R.id.author_ry)
    RecyclerView authorRy;
    @Override
    protected void initView(View view) {
        // Binding has to come before the next two lines, because toolbarBack and title stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        showContentView();
        toolbarBack.setVisibility(View.GONE);
        title.setText("名家");
    }

    @Override
    protected void initData() {
        init();
    }

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    private TagAdapter<AuthorId> mAuthorTagAdapter;
    @BindView(R.id.serach_word_layout)
    TagFlowLayout mSerachHistory;
    /**
     * Each call builds new adapters and a new tag adapter and sends a fresh request for the first
     * dynasty, so calling it again, as loadData does, replaces everything set up before.
     */
    private void init() {
        List<String> mDatas = new ArrayList<String>();
        mDatas.add("先秦");
        mDatas.add("两汉");
        mDatas.add("魏晋");
        mDatas.add("南北朝");
        mDatas.add("隋代");
        mDatas.add("唐代");
        mDatas.add("五代");
        mDatas.add("宋代");
        mDatas.add("金朝");
        mDatas.add("元代");
        mDatas.add("明代");
        mDatas.add("清代");
        // The dynasty strings are also the request parameter: a row tap passes the tapped string
        // straight to getData.
        mAdapter=new ChaodaoAdapter(mDatas,this);
        mAuthorAdapter=new AuthorAdapter(new ArrayList<TuiJ_ShiW_M.TuiJianBean>(),getActivity());

        authorRy.setLayoutManager(new LinearLayoutManager(getActivity()));
        authorRy.setAdapter(mAdapter);
        // The response is delivered later on the main thread, after init returns, so
        // mAuthorTagAdapter is already assigned when onNext calls notifyDataChanged.
        getData("先秦");
        // mAuthor is still empty here, so tags appear only after onNext refills it and calls
        // notifyDataChanged.
        mSerachHistory.setAdapter(mAuthorTagAdapter=new TagAdapter<AuthorId>(mAuthor) {
            @Override
            public View getView(FlowLayout parent, int position, AuthorId s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_search_word, mSerachHistory, false);
                tv.setText(mAuthor.get(position).name);
                return tv;
            }
        });
        // No positions are passed, so no tag starts out selected.
        mAuthorTagAdapter.setSelectedList();
        mSerachHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes mAuthor, so the id sent is the one from the most recent
                // successful response.
                getActivity().startActivity(AuthorDetailsActivity.intent(getActivity(),mAuthor.get(position).id));
                return true;
            }
        });
    }

    ChaodaoAdapter mAdapter;
    AuthorAdapter mAuthorAdapter;
    private List<AuthorId>mAuthor=new ArrayList<>();

    /**
     * Shows one row per dynasty name and keeps the owning fragment so a row tap can start a new
     * author request.
     */
    public class ChaodaoAdapter extends BaseQuickAdapter<String,BaseViewHolder>{


        private ListAuthorFragment mFragment;

        public ChaodaoAdapter(List<String> data, ListAuthorFragment fragment) {
            super(R.layout.item_catory,data);
            this.mFragment = fragment;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView nameTv = helper.getView(R.id.tv_title);
            nameTv.setText(item);
            nameTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The page is reset first, so the request carries the first-page number rather
                    // than one already advanced by earlier responses.
                    setFirstPage();
                    mFragment.getData(item);
                }
            });
        }
    }
    public class AuthorAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean,BaseViewHolder>{
        private Context mContext;
        public  AuthorAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context context) {
            super(R.layout.adapter_item_author,data );
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, TuiJ_ShiW_M.TuiJianBean item) {
            TextView nameTv = helper.getView(R.id.tv_author);
            nameTv.setText(item.nameStr);
            nameTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void loadData() {
        init();
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        return -1;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
    /**
     * A new Retrofit client and ApiService are built on every call. zuoChaodai is the dynasty
     * string, the current page number is the first argument, and the next two arguments are sent
     * empty.
     */
    public void getData(final String zuoChaodai) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl("http://app.gushiwen.org/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        Observable<TuiJ_ShiW_M> observable = apiService.Author(String.valueOf(mPageNum),zuoChaodai,"","","YOUR_API_TOKEN");
        // The request runs on a new thread, the doOnNext step on an io thread and the Subscriber
        // on the main thread, which onNext and onError need because they touch views.
        observable.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<TuiJ_ShiW_M>() {
            @Override
            public void call(TuiJ_ShiW_M response) {
            }
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TuiJ_ShiW_M>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // On any network or parsing failure the error view replaces the content, and
                // mAuthor keeps its previous entries.
                showErrorView();
            }
            @Override
            public void onNext(TuiJ_ShiW_M response) {
                showContentView();

                // mAuthor is cleared and refilled in place rather than replaced, because getView
                // and the tag click handler both read it by position.
                mAuthor.clear();
                mTotalPage=200;
                for (TuiJ_ShiW_M.TuiJianBean u:response.authors){
                    // Each numeric id becomes a string for AuthorId, so id 42 becomes "42", the
                    // form passed to AuthorDetailsActivity.intent.
                    mAuthor.add(new AuthorId(String.valueOf(u.id),u.nameStr));
                }
                // The page number advances after each successful load, so another request for the
                // same dynasty without setFirstPage would send the next page number.
                increasePage();
                mAuthorTagAdapter.notifyDataChanged();
            }
        });
    }

}
