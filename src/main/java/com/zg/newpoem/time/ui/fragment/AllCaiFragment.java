/*
 * Shows a three-column grid of fixed lottery categories and opens ShowLaicaiActivity for the one
 * that is tapped. newInstance stores the type under "joke"; initData reads it into status and
 * calls getDate, which builds the category list and sets up the RecyclerView, its adapter and its
 * click handling. loadData calls getDate again, and lazyLoad does nothing. onDestroyView releases
 * the bindings made in initView, so initView must have run first.
 */
package com.zg.newpoem.time.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.AllCaiAdapter;
import com.zg.newpoem.time.model.Category;
import com.zg.newpoem.time.ui.activity.person.ShowLaicaiActivity;
import com.zg.newpoem.time.utlis.PixelUtil;
import com.zg.newpoem.time.widget.LineDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllCaiFragment extends BaseLoadingFragment {

    /**
     * Set in initView by ButterKnife.bind and used in onDestroyView to clear lotteryNewview.
     */
    Unbinder unbinder;
    @BindView(R.id.lottery_newview)
    RecyclerView lotteryNewview;

    private String status;
    private AllCaiAdapter mAdapter;
    private List<Category> mCategory;
    /**
     * The argument key "joke" must match the key initData reads; type must not be null, because
     * getDate calls status.equals on it.
     */
    public static AllCaiFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("joke", type);
        AllCaiFragment fragment = new AllCaiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_lottery_laicai;
    }

    @Override
    protected void initView(View view) {
        // The content view is shown at once because the data is built locally and there is no
        // network load to wait for.
        showContentView();
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        status=getArguments().getString("joke");
        getDate();
    }
    private void getDate(){
        // Each call builds a new list and a new adapter, so the click handler's mCategory is
        // always the list the adapter currently shows.
        mCategory= new ArrayList<>();
        // Only status "1" adds entries: 11 of them, all with the same logo. Any other status
        // leaves the grid empty.
        if(status.equals("1")){
            mCategory.add(new Category("安徽十一选五", R.mipmap.logo_11x5, "ah11x5"));
            mCategory.add(new Category("北京十一选五", R.mipmap.logo_11x5, "bj11x5"));
            mCategory.add(new Category("福建十一选五", R.mipmap.logo_11x5, "fj11x5"));
            mCategory.add(new Category("广东十一选五", R.mipmap.logo_11x5, "gd11x5"));
            mCategory.add(new Category("甘肃十一选五", R.mipmap.logo_11x5, "gs11x5"));
            mCategory.add(new Category("广西十一选五", R.mipmap.logo_11x5, "gx11x5"));
            mCategory.add(new Category("贵州十一选五", R.mipmap.logo_11x5, "gz11x5"));
            mCategory.add(new Category("黑龙江十一选五", R.mipmap.logo_11x5, "hlj11x5"));
            mCategory.add(new Category("湖北十一选五", R.mipmap.logo_11x5, "hb11x5"));
            mCategory.add(new Category("吉林十一选五", R.mipmap.logo_11x5, "jl11x5"));
            mCategory.add(new Category("江苏十一选五", R.mipmap.logo_11x5, "js11x5"));

        }
        // Three columns, so the 11 entries fill three full rows and put two items in a fourth.
        GridLayoutManager specManagerGrid = new GridLayoutManager(getActivity(), 3);
        mAdapter=new AllCaiAdapter(mCategory,getActivity());
        lotteryNewview.addItemDecoration(new LineDecoration(0, 0, PixelUtil.dp2px(10), PixelUtil.dp2px(10)));
        lotteryNewview.setLayoutManager(specManagerGrid);
        lotteryNewview.setAdapter(mAdapter);
        // The listener reports the adapter position of the tapped item, and that position indexes
        // mCategory.
        lotteryNewview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCategory, the same list given to the adapter, so taps match
                // items. The name argument is the same for every item.
                getActivity().startActivity(ShowLaicaiActivity.intent(getActivity(),"时时彩",mCategory.get(position).codeType));
            }
        });

    }

    @Override
    public void loadData() {
        // Rebuilds the list, the adapter and the listener setup through getDate.
        getDate();
    }

    @Override
    protected void initToolBarView(@Nullable View toolbarView) {

    }

    @Override
    protected int getToolBarView() {
        // Returns -1 rather than a layout resource.
        return -1;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view after the base class has torn down its own view.
        unbinder.unbind();
    }
}
