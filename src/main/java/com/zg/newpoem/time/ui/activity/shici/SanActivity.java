/*
 * Lists items for one keyword in a RecyclerView and owns a single MediaPlayer that its public
 * methods start, pause, stop and reset. Its overrides supply the layout, toolbar and view binding;
 * initData reads the "keyword" and "img_url" extras, attaches LiveYuAdapter and requests data.
 * Paging state lives in the base class: each successful response advances the page, the first page
 * replaces the list and later pages append to it.
 */
package com.zg.newpoem.time.ui.activity.shici;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.LiveYuAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.gushiw.LiveYuWen;
import com.zg.newpoem.time.ui.activity.BaseLoadingActivity;
import com.zg.newpoem.time.ui.fragment.shici.SearchShiFragment;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SanActivity extends BaseLoadingActivity {
    @BindView(R.id.laicai_refresh)
    RecyclerView mRecyclerView;
    private String keyword;
    private LiveYuAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SearchShiFragment first;
    private SearchShiFragment secound;
    private SearchShiFragment three;
    private String mImgUrl;
    private String tianqi;
    private String mtype;
    boolean isbo;
    /**
     * One player is shared by every playback method and is released in onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    private String chaodai;
    private boolean status;

    public static Intent intent(Context context, String author, String imgUrl) {
        // Puts the author under "keyword" and the image URL under "img_url", both read in
        // initData.
        return new Intents.Builder().setClass(context, SanActivity.class).add("keyword", author).add("img_url", imgUrl).toIntent();
    }


    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
        mImgUrl = getIntent().getStringExtra("img_url");
        initTabLayout();
        // Uses mRecyclerView, so initView's binding must already have happened.
        mAdapter = new LiveYuAdapter(new ArrayList<>(),this,mImgUrl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_layout_san;
    }

    @Override
    protected void initToolBarView() {
        initToolBar(" 详情");
    }

    @Override
    protected int getToolBarView() {
        return R.layout.toolbar_title;
    }

    private void getData() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(
                (RxJavaCallAdapterFactory.create())).baseUrl("http://www.mdyuwen.com:8080/").build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.liveYuWenOrder("1", "20", keyword, "aimei000000000000000", "aphone", "8.1.0", "3.5.6", "356", "Redmi_Note_5", "1080*2030", "WIFI", "360")
                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).doOnNext(new Action1<LiveYuWen>() {
            @Override
            public void call(LiveYuWen response) {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LiveYuWen>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any request failure switches the screen to the error view.
                showErrorView();
            }

            @Override
            public void onNext(LiveYuWen response) {
                showContentView();
                // The first page replaces the list and later pages append, and the page advances
                // after every successful response.
                if (isFirstPage()) {
                    mAdapter.setNewData(response.data);
                } else {
                    mAdapter.addData(response.data);
                }
                increasePage();
            }
        });
    }

    /**
     * Sets the source, prepares asynchronously and starts playback in the prepared callback.
     * MediaPlayer only accepts setDataSource in its idle state, so resetM must come before playing
     * a second URL.
     */
    public void updateState(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as updateState: set source, prepare asynchronously, then start once prepared.
     */
    public void setData(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resetM() {
        mediaPlayer.reset();
    }

    public void startM() {
        mediaPlayer.start();
    }

    public boolean isPlay() {
        return mediaPlayer.isPlaying();
    }

    public void pauseM() {
        mediaPlayer.pause();
    }

    /**
     * Releases the player after stopping it, so no further playback calls can be made on it.
     */
    public void stopM() {
        mediaPlayer.stop();
        mediaPlayer.release();
    }

    private void initTabLayout() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released on both branches, since stopM releases it too.
        if (mediaPlayer.isPlaying()) {
            stopM();
        } else {
            mediaPlayer.release();
        }
    }

    /**
     * Resets paging to the first page and fetches again, so the response replaces the list.
     */
    private void refreshFistPage() {
        setFirstPage();
        getData();
    }

}
