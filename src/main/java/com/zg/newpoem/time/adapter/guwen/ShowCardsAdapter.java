package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.SmartImageView;

import java.util.List;

/**
 * Shows each string as the text of one card. The image view is looked up, but nothing is set on it
 * here.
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
        final SmartImageView view = helper.getView(R.id.img_shu);

        all.setText(item);
    }

}
