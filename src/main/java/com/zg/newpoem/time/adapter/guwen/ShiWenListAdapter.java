/*
 * Binds each recommended classical text to a list row that shows its title, its dynasty and
 * author, and a short excerpt, and opens a detail screen when the row is tapped. The adapter base
 * class calls convert for each visible row with that row's item. Each call fills the row's views
 * and sets a new click listener bound to that item.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.person.TrendActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

import java.util.List;

/**
 * 描述：古文推荐的采用adapter
 */
public class ShiWenListAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context mContext;
    private int selectId = -1;
    private int num;
    boolean isChangeBg;
    private String mStatus;

    public ShiWenListAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext) {
        super(R.layout.item_adapter_list_s, data);
        mContext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
        FrameLayout all = helper.getView(R.id.layout_allcai);
        TextView shiwen = helper.getView(R.id.shi_name);
        TextView author = helper.getView(R.id.author_name);
        TextView content = helper.getView(R.id.content);
        shiwen.setText(Html.fromHtml(item.nameStr));
        String author_str = "";
        if (CheckUtil.isNotEmpty(item.author)) {
            author_str = item.author;
        }
        String str_chaodai = "";
        if (CheckUtil.isNotEmpty(item.chaodai)) {
            str_chaodai = item.chaodai;
        }
        // A missing dynasty or author becomes an empty string, so the line never shows "null".
        // With both missing, it is a single space.
        author.setText(str_chaodai + " " + author_str);
        String conten = "";
        if (CheckUtil.isNotEmpty(item.cont)) {
            // Only the first sentence is shown. "甲。乙。" splits into two parts and shows "甲。". "甲。"
            // splits into one part and is shown whole, as is text with no "。".
            String[] list = item.cont.split("。");
            if (list.length > 1) {
                conten = list[0] + "。";
            } else {
                conten = item.cont;
            }
        }
        content.setText(Html.fromHtml(conten));
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the id as a string and the full body text, not the
                // excerpt.
                all.getContext().startActivity(TrendActivity.intent(all.getContext(), String.valueOf(item.id), item.nameStr, item.cont));
            }
        });
    }
}
