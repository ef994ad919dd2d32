/*
 * Binds poem rows for a list without actions. Each row shows a title built from book, category and
 * name, a dynasty and author line, and a short preview of the text. Tapping a row opens
 * TrendActivity with the item's id, name and full text.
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

public class CollectAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context mContext;
    private String mStatus;


    public CollectAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext, String status) {
        super(R.layout.item_adapter_shiwen, data);
        mContext = mcontext;
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuiJ_ShiW_M.TuiJianBean item) {
        FrameLayout all = helper.getView(R.id.layout_allcai);
        TextView shiwen = helper.getView(R.id.shi_name);
        TextView author = helper.getView(R.id.author_name);
        TextView content = helper.getView(R.id.content);
        TextView dianzan = helper.getView(R.id.dianzan);
        TextView like = helper.getView(R.id.like);
        TextView copy = helper.getView(R.id.copy);
        copy.setVisibility(View.GONE);
        like.setVisibility(View.GONE);
        dianzan.setVisibility(View.GONE);
        // A null or empty part becomes "" and drops out along with its dot. For example, bookName
        // A, no fenlei and nameStr <b>B</b> give A.B, because concatenation keeps only the text of
        // the parsed HTML.
        String bookName="",fenlei="",name="";
        if (CheckUtil.isNotEmpty(item.bookName)){
            bookName = item.bookName+".";
        }if (CheckUtil.isNotEmpty(item.fenlei)){
            fenlei = item.fenlei+".";
        }if (CheckUtil.isNotEmpty(item.nameStr)){
            name = item.nameStr;
        }
        shiwen.setText(bookName+fenlei+Html.fromHtml(name));
        String author_str="",str_chaodai="";
        if (CheckUtil.isNotEmpty(item.author)){
            author_str = item.author;
        }if (CheckUtil.isNotEmpty(item.chaodai)){
            str_chaodai = item.chaodai;
        }
        // With both parts empty, the line is a single space.
        author.setText(str_chaodai+" "+author_str);
        String conten="";
        if (CheckUtil.isNotEmpty(item.cont)){
            // first two sentences as a preview
            String[] list = item.cont.split("。");
            conten  = list.length > 0 ? list[0]+"。" : "";
            if (list.length > 1) {
                conten += list[1]+"。";
            }
        }
        content.setText(Html.fromHtml(conten));
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all.getContext().startActivity(TrendActivity.intent(all.getContext(),String.valueOf(item.id),item.nameStr,item.cont));
            }
        });
    }

}
