/*
 * Shows a three-column grid of items fetched from a remote service, under a fixed toolbar title
 * with the back button hidden. Both initData and loadData call init, which builds a fresh adapter
 * and grid and then calls getData. getData sends a single request with fixed parameters. The reply
 * is delivered on the main thread, where the base class's page state decides whether the items
 * replace the grid or are appended to it. A failed request switches the fragment to the base
 * class's error view.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.SanJuAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.Live;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LiveFragment extends BaseLoadingFragment implements View.OnClickListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.author_ry)
    RecyclerView authorRy;


    /**
     * Adapter behind the grid; init replaces it with a new, empty one on every call.
     */
    SanJuAdapter mAdapter;
    boolean isbo;
    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_shuj;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        showContentView();
        // The back button is hidden because this screen shows only a title in the toolbar.
        toolbarBack.setVisibility(View.GONE);
        title.setText("名家");

    }

    @Override
    protected void initData() {
        init();
    }

    /**
     * Runs on both initData and loadData, so each call discards the previous adapter and its
     * items, attaches an empty one to a three-column grid, and only then starts the request.
     */
    private void init() {
        mAdapter=new SanJuAdapter(new ArrayList<>(),getActivity());
        authorRy.setLayoutManager(new GridLayoutManager(getActivity(),3));
        authorRy.setAdapter(mAdapter);
        getData();
    }

    private void getData() {

        // Built anew for each request; the Gson converter turns the JSON reply into Live, and the
        // RxJava call adapter makes the ApiService method return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://www.mdyuwen.com:8080/")
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // All request arguments are fixed strings, passed in the order the liveOrder method
        // declares them.
        Observable<Live> observable = apiService.liveOrder(
                "DEVICE_ID_PLACEHOLDER", "aphone" ,
                "8.1.0", "3.5.6", "356",
                "Redmi_Note_5", "1080*2030",
                "WIFI", "360" );

        // The request runs on a new thread, the empty doOnNext step runs on the io scheduler, and
        // results are then moved to the main thread so the adapter and views are touched only
        // there.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<Live>() {
                    @Override
                    public void call(Live response) {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Live>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether network or parsing, shows the error view; the page
                        // counter is not advanced.
                        showErrorView();
                    }

                    @Override
                    public void onNext(Live response) {

                        showContentView();
                        // The base class's page state picks the action: the first reply replaces
                        // the grid's items and later ones are appended, because increasePage runs
                        // after each success.
                        if (isFirstPage())
                            mAdapter.setNewData(response.data);

                        else
                            mAdapter.addData(response.data);

                        increasePage();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    @SuppressLint("SetTextI18n")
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
        // -1 is returned in place of a toolbar layout id; the toolbar views used here are bound
        // from the content layout in initView.
        return -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
