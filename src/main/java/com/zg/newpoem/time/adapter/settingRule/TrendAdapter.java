/*
 * Lists trend entries by name. When a name is tapped, it opens that entry's url in a detail
 * screen, with the same host rewrite as the rule list.
 */
package com.zg.newpoem.time.adapter.settingRule;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.TrendData;
import com.zg.newpoem.time.ui.activity.InfoNoPageTitleActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

import java.util.List;

public class TrendAdapter extends BaseQuickAdapter<TrendData, BaseViewHolder> {
    private Context aContext;
    private String mUrl;

    public TrendAdapter(Context context, @Nullable List<TrendData> data) {
        super(R.layout.adapter_trend_open, data);
        aContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrendData item) {
        TextView title = helper.getView(R.id.trend_name);

        title.setText(item.name);

        // Any "cai.163.com" in the url becomes "zxwap.caipiao.163.com/". URLs without it, and
        // empty or null ones, pass through unchanged.
        if (CheckUtil.isNotEmpty(item.url) && item.url.contains("cai.163.com")) {
            mUrl = item.url.replaceAll("cai.163.com", "zxwap.caipiao.163.com/");
        } else {
            mUrl = item.url;
        }
        // keep this item's url; the field is overwritten by later rows
        final String url = mUrl;

        // Only the name text responds to taps, and the screen title is always "详情".
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.getContext().startActivity(InfoNoPageTitleActivity.intent(title.getContext(), "详情", url));
            }
        });
    }
}
