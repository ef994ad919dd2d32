/*
 * Shows a fixed grid of text labels in a three-column RecyclerView under a toolbar titled "名家".
 * initView binds the views through ButterKnife, hides the back button and sets the title. initData
 * and loadData both call init, which builds a new list of 42 TuiJ_ShiW_M.TuiJianBean items and a
 * new ShowShuJiaAdapter and attaches them to authorRy. Nothing is fetched over the network, and
 * lazyLoad and onClick are empty. The Unbinder kept from initView is released in onDestroyView, so
 * initView must have run before the view is destroyed.
 */
package com.zg.newpoem.time.ui.fragment.changeNew;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.guwen.ShowShuJiaAdapter;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;

import java.util.ArrayList;
import java.util.List;

public class ShuFragment extends BaseLoadingFragment implements View.OnClickListener {

    /**
     * Replaced by a new adapter on every init call; it holds the list built there.
     */
    ShowShuJiaAdapter mAdapter;
    /**
     * Returned by ButterKnife.bind in initView and used in onDestroyView to clear the bound view
     * fields.
     */
    Unbinder unbinder;

    @BindView(R.id.author_ry)
    RecyclerView authorRy;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;

    public static ShuFragment newInstance() {
        return new ShuFragment();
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
        // Binding must come before the next lines, because toolbarBack and title stay null until
        // ShuFragment_ViewBinding fills them.
        unbinder = ButterKnife.bind(this, view);

        // The content is shown at once, since the list is built locally and needs no loading or
        // network check.
        showContentView();

        toolbarBack.setVisibility(View.GONE);
        title.setText("名家");
    }

    @Override
    protected void initData() {

        init();
    }

    private void init() {
        // Items are grouped by the second constructor argument: eleven with 0, four with 1,
        // eighteen with 2, then nine with 9, for 42 in total. How each group is drawn is left to
        // ShowShuJiaAdapter.
        List<TuiJ_ShiW_M.TuiJianBean> mDatas = new ArrayList<>();

        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "李白",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "杜甫",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "苏轼",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "王维",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "杜牧",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "白居易",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "李清照",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "曹操",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "诸葛亮",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "司马迁",0));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "陶渊明",0));

        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "春天",1));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "秋天",1));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "夏天",1));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "冬天",1));

        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "经部",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "易类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "书类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "诗类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "礼类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "春秋类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "史部",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "正史类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "编年类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "杂史类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "别史类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "传记类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "子部",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "儒家类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "兵家类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "法家类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "农家类",2));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean(
                "术数类",2));

        // blank filler items of type 9
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));
        mDatas.add(new TuiJ_ShiW_M.TuiJianBean("",9));

        mAdapter = new ShowShuJiaAdapter(mDatas, getActivity());
        // No span size lookup is set, so each item takes one cell and the 42 items fill exactly 14
        // rows of three; changing the count leaves the last row partly filled.
        authorRy.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        authorRy.setAdapter(mAdapter);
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
        // Rebuilds the list and adapter from scratch, so repeated calls replace the adapter rather
        // than appending items.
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
        // Clears the five bound fields through ShuFragment_ViewBinding; a second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }


}
