/*
 * Feeds the message list in ServiceCenterActivity. Messages arrive all at once through setChats or
 * one at a time through addChats; both write to the shared mMsgs list and refresh the view. Each
 * row inflates a sent or a received text layout, chosen by the message's reply flag (0 means
 * sent), and shows an avatar and the text. getItemViewType keeps the two layouts apart during
 * recycling, and rows that are not text messages are excluded from recycling. addChats needs
 * setChats to have supplied a list first, because mMsgs starts out null.
 */
package com.zg.newpoem.time.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.Chat;
import com.zg.newpoem.time.model.MessageEnum;
import com.zg.newpoem.time.ui.activity.person.ServiceCenterActivity;
import com.zg.newpoem.time.utlis.DateUtil;
import com.zg.newpoem.time.widget.SmartImageView;

import java.util.List;

public class ServiceChatAdapter extends BaseAdapter {
    /**
     * View type ids. ListView requires that every non-ignored type it is given be below
     * getViewTypeCount, which is 8 here.
     */
    private static final int SEND_TEXT = 0;
    private static final int SEND_IMG = 1;
    private static final int RECEIVE_TEXT = 2;
    private static final int RECEIVE_IMG = 3;
    private static final int GOOD = 4;
    private static final int SEND_GOOD = 5;
    private static final int RECEIVE_GOOD = 6;
    private static final int FAQ = 7;
    private LayoutInflater mLayoutInflater;
    private List<Chat.Msg> mMsgs;
    private ServiceCenterActivity mContext;
    private String mSc;

    public ServiceChatAdapter(ServiceCenterActivity context,String sc) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mSc = sc;
    }

    public void setChats(List<Chat.Msg> msg){
        mMsgs = msg;
        notifyDataSetChanged();
    }

    public void addChats(Chat.Msg msg){
        // Precondition: setChats has already supplied a list that accepts add. A null mMsgs here
        // throws.
        mMsgs.add(msg);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setChats is called, the null list shows as an empty view instead of throwing.
        return mMsgs == null ? 0 : mMsgs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty or unset list. Otherwise the position must be in range.
        return mMsgs != null && mMsgs.size() > 0 ? mMsgs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Chat.Msg msg = mMsgs.get(position);
        if (isText(msg)) {
            return isSend(msg.reply) ? SEND_TEXT : RECEIVE_TEXT;
        }
        // ListView keeps no scrap views for IGNORE_ITEM_VIEW_TYPE, so these rows get a null
        // convertView and are inflated fresh.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Chat.Msg msg = mMsgs.get(position);
        TextHolder txtHolder;
        if (convertView == null) {
            // The layout is fixed when the view is inflated. Reusing it is only correct because
            // getItemViewType sends sent and received rows to separate scrap pools.
            if (isSend(msg.reply)) {
                convertView = mLayoutInflater.inflate(R.layout.list_item_chat_send_text, parent, false);
            } else {
                convertView = mLayoutInflater.inflate(R.layout.list_item_chat_received_text, parent, false);
            }
            txtHolder = new TextHolder();
            txtHolder.avatar = convertView.findViewById(R.id.chat_txt_avatar);
            txtHolder.showText = convertView.findViewById(R.id.chat_txt_content);
            convertView.setTag(txtHolder);
        } else {
            txtHolder = (TextHolder) convertView.getTag();
        }
        // Set on every bind because a recycled view keeps its last avatar image.
        if (isSend(msg.reply)){
            txtHolder.avatar.setImageResource(R.mipmap.person_chat);
        }else{
            txtHolder.avatar.setImageResource(R.mipmap.jiqirpng);
        }
        txtHolder.showText.setText(msg.text);

        return convertView;
    }

    private void showTime(int position, Chat.Msg msg, TextView showTime) {
        final long msgAddTime = msg.getAddTime();
        // The first message is compared against 0, so its time is shown unless
        // DateUtil.lessHalfHour treats 0 as close. Any later message is compared with the one
        // before it.
        final long preMsgTime = position == 0 ? 0 : mMsgs.get(position - 1).getAddTime();
        if (DateUtil.lessHalfHour(msgAddTime, preMsgTime)) {
            showTime.setVisibility(View.GONE);
        } else {
            showTime.setVisibility(View.VISIBLE);
            showTime.setText(DateUtil.MMddHHmmChinese(msgAddTime));
        }
    }

    private boolean isSend(int reply) {
        // Only 0 counts as sent; every other value is treated as received.
        return reply == 0;
    }

    private boolean isText(Chat.Msg msg) {
        // The comparison is made on the enum's type value, so a null message_type is never
        // dereferenced here.
        return MessageEnum.TEXT.getType().equals(msg.message_type);
    }


    private static class TextHolder {
        SmartImageView avatar;
        TextView showTime;
        TextView showText;
    }
}
