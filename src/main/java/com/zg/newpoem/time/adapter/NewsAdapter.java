/*
 * Binds NewsInfo.Bean items to adapter_news_goods rows that show a title, a time and a picture.
 * Tapping a row opens DetailsActivity and passes it the item's content, title and picture
 * directly. The item's url is also rewritten into a field whenever it contains a given host text.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.NewsInfo;
import com.zg.newpoem.time.ui.activity.person.DetailsActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.widget.SmartImageView;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsInfo.Bean,BaseViewHolder> {

    private Context mContext;
    private String status;
    private String mUrl;

    public NewsAdapter(Context context, List<NewsInfo.Bean> data) {
        super(R.layout.adapter_news_goods,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsInfo.Bean item) {
        TextView titleTv = helper.getView(R.id.news_counts);
        TextView timeTv = helper.getView(R.id.news_time);
        SmartImageView img = helper.getView(R.id.smtimg);
        // Declared final so that the anonymous click listener below can capture it.
        final LinearLayout openLottery = helper.getView(R.id.news_lottery);
        titleTv.setText(item.title);
        timeTv.setText(item.time);
        // Rows are recycled, so the text and image are set on every bind; otherwise a reused row
        // would keep the previous item's values.
        img.setImageUrl(item.pic);

        if (CheckUtil.isNotEmpty(item.url)  && item.url.contains("cai.163.com")){
            mUrl = item.url.replaceAll("cai.163.com","zxwap.caipiao.163.com/");
        }else{
            mUrl = item.url;
        }

        openLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the article body itself, not a link, so opening it
                // depends only on the item's fields.
                openLottery.getContext().startActivity(DetailsActivity.intent(openLottery.getContext(),item.content,item.title,item.pic));
            }
        });

    }
}
