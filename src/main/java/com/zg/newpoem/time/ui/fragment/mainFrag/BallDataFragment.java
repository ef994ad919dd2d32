/*
 * Shows football match schedules for a chosen league and round, fetched from a remote API and
 * listed in a RecyclerView. initView binds the views and sets up the toolbar; initData then builds
 * the league and range lists, starts the first fetch and wires three spinners to onItemSelected.
 * getDate reads the shared league and round fields when it is called, so each spinner change first
 * updates one of them and then calls getDate. The first successful response also fills the round
 * spinner, so spinner2 gets its adapter only after data arrives.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhouwei.library.CustomPopWindow;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.BalDataAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.BallScore;
import com.zg.newpoem.time.ui.activity.SearchActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.utlis.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BallDataFragment extends BaseLoadingFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static BallDataFragment newInstance() {
        return new BallDataFragment();
    }

    @BindView(R.id.actionbar_search)
    FrameLayout actionbarSearch;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.left_menu)
    ImageView leftMenu;
    @BindView(R.id.ry_data)
    RecyclerView ryData;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;
    CustomPopWindow mListPopWindow;
    private List<String> ballNameList;
    /**
     * Rounds from the first successful response, newest first, and empty until then. Its size also
     * turns a spinner2 position back into a round number.
     */
    private ArrayList<String> roundList;
    /**
     * Holds a single entry, so spinner3 offers one choice.
     */
    private ArrayList<String> rangeList;
    private String[] list1;
    /**
     * League code sent by getDate. It starts as "yc" and changes only through a spinner1
     * selection.
     */
    private String league;
    /**
     * Round number sent by getDate, as a string. It starts as "38" and changes only through
     * spinner2.
     */
    private String round;
    boolean first = true;
    boolean first2 = true;
    boolean first3 = true;
    BalDataAdapter mAdapter;
    /**
     * Maps each spinner1 label to the code the API expects. Keys must match the ballNameList
     * entries exactly; a label with no matching key changes nothing and fetches nothing.
     */
    Map<String, String> teamMap;

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_main_ball_data;
    }

    @Override
    protected void initView(View view) {

        // This only picks the first view; onNext and onError switch it again once a request ends.
        if (CheckUtil.isNetwork(getActivity())) {
            showContentView();
        } else {
            showErrorView();
        }
        // Must run before initToolbar, which writes to the bound barTitle and actionbarSearch
        // fields.
        ButterKnife.bind(this, view);
        initToolbar(view, "足球比分");
    }

    @Override
    protected void initData() {
        initContent();

    }

    private void initContent() {
        // Starts with no rows; each onNext replaces them through setNewData.
        mAdapter = new BalDataAdapter(getActivity(), null);
        LinearLayoutManager specManager = new LinearLayoutManager(getActivity());
        ryData.setLayoutManager(specManager);
        ryData.setAdapter(mAdapter);
        // These defaults match the first spinner1 entry, so the first fetch agrees with the
        // selection shown, before any round list is known.
        league = "yc";
        round = "38";
        teamMap = new HashMap<>();
        teamMap.put("英超", "yc");
        teamMap.put("西甲", "xj");
        teamMap.put("意甲", "yj");
        teamMap.put("中超", "zc");
        teamMap.put("德甲", "dj");
        teamMap.put("欧冠", "og");
        teamMap.put("欧联", "ol");
        teamMap.put("法甲", "fj");
        teamMap.put("FIFA排名", "syy");
        teamMap.put("亚冠", "yg");
        teamMap.put("英冠", "yingguan");
        teamMap.put("中甲", "zhongjia");
        teamMap.put("荷甲", "hejia");


        // The order here is spinner1's order, and onItemSelected reads the label by position from
        // this list.
        ballNameList = new ArrayList<>();
        ballNameList.add("英超");
        ballNameList.add("西甲");
        ballNameList.add("意甲");
        ballNameList.add("中超");
        ballNameList.add("德甲");
        ballNameList.add("欧冠");
        ballNameList.add("欧联");
        ballNameList.add("法甲");
        ballNameList.add("FIFA排名");
        ballNameList.add("亚冠");
        ballNameList.add("英冠");
        ballNameList.add("中甲");
        ballNameList.add("荷甲");
        roundList = new ArrayList<>();
        rangeList = new ArrayList<>();
        rangeList.add("最近");
        // The request runs off the main thread and its result is posted back to it, so onNext runs
        // only after initContent has returned and the spinner adapters are set.
        getDate();
        // Listeners are attached before the adapters are set. Setting each adapter later produces
        // the callback that the first flags skip.
        initListener();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, ballNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, rangeList);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter3);
        // Opens the CommonUtils popup list, anchored to the action bar.
        leftMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils commonUtils = new CommonUtils(getActivity());
                commonUtils.showPopListView(actionbar);

            }
        });
    }


    /**
     * Builds a new Retrofit client on every call and requests the schedule for the current league
     * and round. The call is subscribed on a new thread, and its result is delivered on the main
     * thread, where onNext and onError may touch views.
     */
    private void getDate() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://api.qiuduoduo.cn/")
                .build();
        ApiService service = retrofit.create(ApiService.class);
        Observable<BallScore> observable = service.getBallScoreInfo(league, round);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .doOnNext(new Action1<BallScore>() {
                    @Override
                    public void call(BallScore response) {
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BallScore>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // roundList and spinner2 are left unchanged, so the rounds loaded last stay
                        // selectable.
                        showErrorView();
                    }

                    @Override
                    public void onNext(BallScore response) {
                        showContentView();
                        // Each response replaces the list rather than adding to it.
                        mAdapter.setNewData(response.data.schedule);
                        // Filled only while empty, so only the first successful response sets
                        // spinner2's entries. Later responses, for any league, leave them as they
                        // are.
                        if (roundList.size() <= 0) {
                            // 轮次倒序填入第二个下拉框
                            for (int i = 0; i < response.data.rounds.size(); i++) {
                                // With rounds [a, b, c], roundList becomes [c, b, a].
                                roundList.add(response.data.rounds.get(response.data.rounds.size() - (i + 1)));
                            }
                            // Setting this adapter causes spinner2's first selection callback,
                            // which first2 consumes.
                            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_item, roundList);
                            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner2.setAdapter(adapter2);
                        }
                    }
                });
    }

    /**
     * Sets the title and sends search taps to SearchActivity; the views must already be bound.
     */
    public void initToolbar(View view, String title) {
        barTitle.setText(title);
        actionbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.intent(getActivity()));
            }
        });
    }


    private void initListener() {
        // Passing false selects the first item without animation.
        spinner1.setSelection(0, false);
        spinner2.setSelection(0, false);
        spinner3.setSelection(0, false);
        spinner1.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);
        spinner3.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each spinner has its own first flag: its first callback, which comes when its adapter is
        // set, is skipped, and every later one fetches.
        switch (parent.getId()) {
            case R.id.spinner1:
                // 首次回调由初始化触发，跳过
                if (first) {
                    first = false;
                } else {
                    // Looks up the code for the chosen label and stops at the first match.
                    // Example: position 1 gives "西甲", so league becomes "xj" and getDate runs with
                    // the round left unchanged.
                    for (Map.Entry<String, String> entry : teamMap.entrySet()) {
                        if (ballNameList.get(position).equals(entry.getKey())) {
                            league = entry.getValue();
                            getDate();
                            break;
                        }

                    }
                }
                break;
            case R.id.spinner2:
                if (first2) {
                    first2 = false;
                } else {
                    // Maps the reversed position back to the round's number (1-based, as the
                    // default "38"). With 38 rounds, position 0 sends "38" and position 37 sends "1".
                    round = String.valueOf(roundList.size() - position);
                    getDate();
                }
                break;
            case R.id.spinner3:
                if (first3) {
                    first3 = false;
                } else {
                    // Changes neither league nor round, so it repeats the current request.
                    getDate();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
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

    @Override
    public void loadData() {
        // Refetches with the current league and round.
        getDate();
    }

}
