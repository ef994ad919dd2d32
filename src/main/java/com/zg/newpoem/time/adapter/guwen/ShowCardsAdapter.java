/*
 * Shows each string of the list as the text of one card layout. convert only sets that text, so
 * cards have no click handling and share no state.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;

import java.util.List;

/**
 * Shows each string as the text of one card.
 */
public class ShowCardsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    private String mStatus;

    public ShowCardsAdapter(List<String> data, Context mcontext) {
        super(R.layout.adapter_san_cards, data);
        mContext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView all = helper.getView(R.id.card_text);

        all.setText(item);
    }

}
