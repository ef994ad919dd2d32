/*
 * Lists rule entries with their title, summary and publish date, and opens each entry's url in a
 * detail screen when its row is tapped. URLs on one host are rewritten first.
 */
package com.zg.newpoem.time.adapter.settingRule;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.NewRule;
import com.zg.newpoem.time.ui.activity.InfoNoPageTitleActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

import java.util.List;

public class RuleAdapter extends BaseQuickAdapter<NewRule.NewRuleBean, BaseViewHolder> {
    private Context aContext;

    private String mUrl;

    public RuleAdapter(Context context, @Nullable List<NewRule.NewRuleBean> data) {
        super(R.layout.adapter_rule_info, data);
        aContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewRule.NewRuleBean item) {
        TextView title = helper.getView(R.id.rule_title);
        TextView content = helper.getView(R.id.rule_content);
        TextView time = helper.getView(R.id.rule_time);
        LinearLayout layoutRule = helper.getView(R.id.rule_layout);

        title.setText(item.title);
        content.setText(item.summary);
        time.setText(item.publishDate);

        // In a url containing "cai.163.com", each match is replaced by "zxwap.caipiao.163.com/",
        // so the detail screen loads the rewritten address. An empty or null url is passed on
        // unchanged.
        if (CheckUtil.isNotEmpty(item.url) && item.url.contains("cai.163.com")) {
            mUrl = item.url.replaceAll("cai.163.com", "zxwap.caipiao.163.com/");
        } else {
            mUrl = item.url;
        }
        // keep this item's url; the field is overwritten by later rows
        final String url = mUrl;

        layoutRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "详情" is the fixed title of the detail screen for every entry.
                layoutRule.getContext().startActivity(InfoNoPageTitleActivity.intent(layoutRule.getContext(), "详情", url));
            }
        });
    }
}
