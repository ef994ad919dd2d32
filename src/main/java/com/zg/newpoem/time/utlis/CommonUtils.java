/*
 * Shows a dropdown popup under a given view, with a fixed list of six menu entries. Picking an
 * entry posts a ChangeMenuOtto with that entry's position on the Otto bus and closes the popup.
 */
package com.zg.newpoem.time.utlis;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.SelectMenuAdapter;
import com.zg.newpoem.time.otto.BusProvider;
import com.zg.newpoem.time.otto.ChangeMenuOtto;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {
    CustomPopWindow mListPopWindow;
    private Context mContext;

     public CommonUtils(Context context){
         mContext = context;
    }

    /**
     * Each call inflates a new layout and builds a new popup 200 dp tall, shown below view at
     * offset (0, 20) with a 0.7 dark background. The new popup replaces mListPopWindow.
     */
    public void showPopListView(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.fragment_lottery_cold, null);
        handleListView(contentView);
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext).setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtil.dp2px(200))
                .create()
                .showAsDropDown(view,0,20);
    }

    /**
     * 处理PopWindow ListView事件
     */
    private void handleListView(View contentView) {
        // The menu position sent on the bus is the index in this list, so "开奖" is 0 and "记录" is 5.
        // Reordering the entries changes what each position means to subscribers.
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.lottery_newview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        List<String> menuItem = new ArrayList<>();
        menuItem.add("开奖");
        menuItem.add("比分");
        menuItem.add("资讯");
        menuItem.add("个人中心");
        menuItem.add("客服助手");
        menuItem.add("记录");
        SelectMenuAdapter adapter = new SelectMenuAdapter(menuItem, mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusProvider.getInstance().post(new ChangeMenuOtto(true,position));
                // mListPopWindow is assigned only after handleListView returns, but a click can
                // only come once the popup is showing, so the field is set by then.
                mListPopWindow.dissmiss();
            }
        });
    }

}
