/*
 * Shows each item's name on a card. When the card's image is tapped, it opens the author screen
 * with the name placed in intent arguments chosen by the name's wording. The image is hidden for
 * empty names.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.TuiJ_ShiW_M;
import com.zg.newpoem.time.ui.activity.shici.ShiAuthorActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

import java.util.List;

public class ShowShuJiaAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context mContext;

    private String mStatus;

    public ShowShuJiaAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext) {
        super(R.layout.adapter_shujia_cards, data);
        mContext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
        TextView all = helper.getView(R.id.card_text);
        final ImageView layoutImg = helper.getView(R.id.img_shu);

        all.setText(item.nameStr);
        if (CheckUtil.isEmpty(item.nameStr)) {
            // INVISIBLE rather than GONE keeps the image's space, so cards keep the same layout
            // whether or not the name is empty.
            layoutImg.setVisibility(View.INVISIBLE);
        } else {
            layoutImg.setVisibility(View.VISIBLE);
        }

        layoutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and the first match wins. A name containing "类" or
                // ending in "部" goes into the second and fifth arguments. One containing "天" goes
                // into the second only. One containing "先秦", "两汉" or "魏晋" goes into the third. Any
                // other name goes into the first. So "天类" takes the first branch.
                if (item.nameStr.contains("类") || item.nameStr.endsWith("部")) {
                    layoutImg.getContext().startActivity(ShiAuthorActivity.
                            intent(layoutImg.getContext(), "", item.nameStr, "", item.nameStr));
                } else if (item.nameStr.contains("天")) {
                    layoutImg.getContext().startActivity(ShiAuthorActivity.
                            intent(layoutImg.getContext(), "", item.nameStr, "", ""));

                } else if (item.nameStr.contains("先秦") || item.nameStr.contains("两汉") || item.nameStr.contains("魏晋")) {
                    layoutImg.getContext().startActivity(ShiAuthorActivity.
                            intent(layoutImg.getContext(), "", "", item.nameStr, ""));

                } else {
                    layoutImg.getContext().startActivity(ShiAuthorActivity.
                            intent(layoutImg.getContext(), item.nameStr, "", "", ""));
                }

            }
        });
    }

}
