/*
 * Binds a list of Author items into cards from adapter_shujia_cards, with BaseQuickAdapter calling
 * convert once for each row it shows. Each card shows the item's nameStr as its text and shows its
 * image only when that name is not empty.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.Author;
import com.zg.newpoem.time.utlis.CheckUtil;

import java.util.List;

public class ShiListsAdapter extends BaseQuickAdapter<Author, BaseViewHolder> {
    private Context mContext;
    private String mStatus;

    public ShiListsAdapter(List<Author> data, Context mcontext) {
        super(R.layout.adapter_shujia_cards, data);
        this.mContext = mcontext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Author item) {
        final TextView all = helper.getView(R.id.card_text);
        final ImageView layoutImg = helper.getView(R.id.img_shu);
        all.setText(item.nameStr);

        // INVISIBLE rather than GONE keeps the image's space, so cards with and without a name
        // keep the same layout.
        if (CheckUtil.isEmpty(item.nameStr)) {
            layoutImg.setVisibility(View.INVISIBLE);
        } else {
            layoutImg.setVisibility(View.VISIBLE);
        }
        layoutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
