/*
 * Binds category cards showing a name and a cover image. Tapping a card opens SanActivity with the
 * category's typeBh and the same image url.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.Live;
import com.zg.newpoem.time.ui.activity.shici.SanActivity;
import com.zg.newpoem.time.widget.SmartImageView;

import java.util.List;

/**
 * 分类古文
 */
public class SanJuAdapter extends BaseQuickAdapter<Live.DataBean, BaseViewHolder> {
    private Context mContext;
    private String mStatus;

    public SanJuAdapter(List<Live.DataBean> data, Context mcontext) {
        super(R.layout.adapter_san_cards, data);
        mContext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Live.DataBean item) {
        TextView all = helper.getView(R.id.card_text);
        LinearLayout layout = helper.getView(R.id.layout_er);
        SmartImageView img = helper.getView(R.id.img_shu);
        all.setText(item.name);//古文
        // The url comes straight from the item, and an empty one is handed to SmartImageView as it
        // is.
        img.setImageUrl(item.img);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typeBh is passed as a string, and item.img is passed unchanged.
                layout.getContext().startActivity(SanActivity.intent(layout.getContext(), String.valueOf(item.typeBh), item.img));
            }
        });
    }
}
