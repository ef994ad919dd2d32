/*
 * Builds header rows of filter options, where each GuWenMenu becomes a row listing its content
 * strings. Tapping a row opens a popup list of the same strings below it. Picking one passes the
 * menu's title and the chosen string to TabBlackFragment.refreshPage and closes the popup.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhouwei.library.CustomPopWindow;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.SelectMenuAdapter;
import com.zg.newpoem.time.model.gushiw.GuWenMenu;
import com.zg.newpoem.time.ui.fragment.shici.TabBlackFragment;
import com.zg.newpoem.time.utlis.PixelUtil;

import java.util.List;

/**
 * 选项类型适配器
 */
public class MenuAdapter extends BaseQuickAdapter<GuWenMenu, BaseViewHolder> {
    private Context mContext;
    private String mStatus;
    private TabBlackFragment mFragment;
    /**
     * Assigned in showPopListView only after handleListView has attached the click handler, so
     * that handler reads the field at click time. Each new popup replaces it, so the handler
     * closes the popup shown last.
     */
    CustomPopWindow mListPopWindow;

    public MenuAdapter(List<GuWenMenu> data, Context mcontext, TabBlackFragment fragment) {
        super(R.layout.adapter_head, data);
        mContext = mcontext;
        mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuWenMenu item) {
        final LinearLayout menuLayout = helper.getView(R.id.menu_layout);
        RelativeLayout layout = helper.getView(R.id.layout_new);
        // The first option gets the main_text_author colour and the rest are white. An empty
        // content list adds no views. A recycled row drops the options of its earlier bind first.
        menuLayout.removeAllViews();
        // item.content must be non-null. A null entry is shown as the text null because of the
        // string concatenation.
        for (int i = 0; i < item.content.size(); i++) {
            // Inflated without a parent, so the root's layout_ attributes are ignored and addView
            // gives the view default LinearLayout parameters.
            View view = LayoutInflater.from(menuLayout.getContext()).inflate(R.layout.item_head_layout, null);
            TextView nameView = view.findViewById(R.id.tv);
            if (i == 0) {
                nameView.setTextColor(mContext.getResources().getColor(R.color.main_text_author));
            } else {
                nameView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            nameView.setText("" + item.content.get(i));
            menuLayout.addView(view);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopListView(menuLayout, item.title, item.content);
            }
        });

    }


    /**
     * The popup spans the full width at a height of PixelUtil.dp2px(200). It appears 20 pixels
     * below belowView, with the rest of the screen dimmed to alpha 0.7.
     */
    public void showPopListView(View belowView, String title, List<String> menuList) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_lottery_cold, null);
        handleListView(contentView, title, menuList);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtil.dp2px(200))
                .create()
                .showAsDropDown(belowView, 0, 20);
    }

    private void handleListView(View contentView, final String title, final List<String> menuList) {
        RecyclerView recyclerView = contentView.findViewById(R.id.lottery_newview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        SelectMenuAdapter adapter = new SelectMenuAdapter(menuList, mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes menuList directly, which lines up because SelectMenuAdapter was
                // built from this same list.
                mFragment.refreshPage(title, menuList.get(position));
                mListPopWindow.dissmiss();
            }
        });
    }
}
