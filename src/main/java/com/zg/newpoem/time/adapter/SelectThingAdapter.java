/*
 * A ListView adapter over a caller-supplied list of strings, each shown in the tv_check view of
 * adapter_item_select. setList appends to that same list and refreshes the view, so the caller and
 * the adapter share one list instance. Views are recycled through a holder stored in each view's
 * tag.
 */
package com.zg.newpoem.time.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.newpoem.time.R;

import java.util.List;

public class SelectThingAdapter extends BaseAdapter{
    private Context context;
    private List<String> mList ;

    public SelectThingAdapter(Context mContext, List<String> list) {
        context = mContext;
        // The reference is kept rather than copied, so changes made by the caller show up at the
        // next refresh.
        mList = list;
    }

    public void setList(String content){
        // Appends one entry at the end, then notifies the view so that ListView queries getCount
        // and getView again.
        mList.add(content);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever entries are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new SelectViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_select,null);
            viewHolder.tv_status =convertView.findViewById(R.id.tv_check);
            // Set only once, at inflation, because a recycled view keeps its visibility.
            viewHolder.tv_status.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (SelectViewHolder)convertView.getTag();

        }
        // Runs for new and recycled rows alike, so a reused view shows the text for its new
        // position.
        viewHolder.tv_status.setText(mList.get(position));

        return convertView;
    }

    private  static class SelectViewHolder{
        TextView tv_status;

    }
}
