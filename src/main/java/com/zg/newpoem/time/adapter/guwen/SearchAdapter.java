/*
 * Binds search results in the shared row layout, with copy, collect and like hidden. The title
 * joins book, category and name with dots, the second line is dynasty then author, and the body
 * shows at most the first two sentences. Tapping a result opens TrendActivity with its id as text,
 * its name and its full text.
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

/**
 * 搜索列表
 */
public class SearchAdapter extends BaseQuickAdapter<TuiJ_ShiW_M.TuiJianBean, BaseViewHolder> {
    private Context mContext;
    private String mStatus;


    public SearchAdapter(List<TuiJ_ShiW_M.TuiJianBean> data, Context mcontext, String status) {
        super(R.layout.item_adapter_shiwen, data);
        mContext = mcontext;
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TuiJ_ShiW_M.TuiJianBean item) {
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
        // Missing parts become "" and lose their dot. For example, bookName A, fenlei B and
        // nameStr C give A.B.C, and concatenating the parsed HTML keeps only its text.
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
        // Dynasty comes first, and an item with neither field shows a single space.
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
