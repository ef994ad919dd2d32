/*
 * Binds each NetEase.NetEaseBean to an item_adapter_ease row that shows its title and image and
 * opens InfoNoPageTitleActivity when the row is tapped. Before the click handler is attached, the
 * item's link is rewritten to a second host whenever it contains the first host text.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.NetEase;
import com.zg.newpoem.time.ui.activity.InfoNoPageTitleActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.widget.SmartImageView;

import java.util.List;

public class NetEaseAdapter extends BaseQuickAdapter<NetEase.NetEaseBean,BaseViewHolder> {
    private Context mContext;
    /**
     * This field is shared by every convert call, so it only ever holds the link of the row bound
     * most recently.
     */
    private String mUrl;

    public NetEaseAdapter(List<NetEase.NetEaseBean> data, Context mcontext) {
        super(R.layout.item_adapter_ease, data);
        mContext = mcontext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NetEase.NetEaseBean item) {
        TextView title = helper.getView(R.id.name_case);
        SmartImageView img = helper.getView(R.id.img_case);
        final LinearLayout img_layout = helper.getView(R.id.layout_allcai);
        // The link is rewritten only when it passes CheckUtil.isNotEmpty and contains the host
        // text, and then every occurrence is replaced. Any other link passes through unchanged.
        if (CheckUtil.isNotEmpty(item.wapLink)  && item.wapLink.contains("cai.163.com")){
            mUrl = item.wapLink.replaceAll("cai.163.com","zxwap.caipiao.163.com");
        }else{
            mUrl = item.wapLink;
        }
        // keep this item's link for its own click handler
        final String url = mUrl;
        title.setText(item.title);
        img.setImageUrl(item.imgLink);
        img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the row view's own context. The intent gets a fixed
                // title, the link chosen above, the image link and true.
                img_layout.getContext().startActivity(InfoNoPageTitleActivity.intent(img_layout.getContext(),"详情",url,item.imgLink,true));
            }
        });
    }
}
