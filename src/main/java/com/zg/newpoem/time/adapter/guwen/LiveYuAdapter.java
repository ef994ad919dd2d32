/*
 * Binds rows of recordings inside SanActivity and drives that activity's player from taps on each
 * row's image. url holds the track last handed to the player, and all rows share it. A tap on the
 * loaded track's row pauses or resumes it through isPlay, pauseM and startM. A tap on any other
 * row calls resetM, then updateState with the new track, and moves the pause icon to that row.
 * Tapping the row itself opens ShiDetailsActivity by the item's name.
 */
package com.zg.newpoem.time.adapter.guwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.model.gushiw.LiveYuWen;
import com.zg.newpoem.time.ui.activity.shici.SanActivity;
import com.zg.newpoem.time.ui.activity.shici.ShiDetailsActivity;
import com.zg.newpoem.time.utlis.CheckUtil;
import com.zg.newpoem.time.widget.SmartImageView;

import java.util.List;

/**
 * 播放古文
 */
public class LiveYuAdapter extends BaseQuickAdapter<LiveYuWen.DataBean, BaseViewHolder> {
    private SanActivity mContext;
    private String mStatus, imgurl;
    /**
     * Flips on each tap that has a playable url, in any row. Both of its branches below make the
     * same choice between toggling the current track and switching to a new one.
     */
    private boolean isbo;
    /**
     * Null until the first playable tap. isbo can only turn false after a tap that set url, so the
     * else branch compares without a null check.
     */
    private String url;
    // The playing row's status icon, set back to play when another row's track starts.
    private ImageView playingStatus;

    public LiveYuAdapter(List<LiveYuWen.DataBean> data, SanActivity mcontext, String imgUrl) {
        super(R.layout.adapter_sanju_card, data);
        mContext = mcontext;
        imgurl = imgUrl;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LiveYuWen.DataBean item) {
        final TextView all = helper.getView(R.id.card_text);
        TextView name = helper.getView(R.id.card_text1);
        RelativeLayout layout = helper.getView(R.id.layout_er);
        SmartImageView img = helper.getView(R.id.img_shu);
        final ImageView imgstatus = helper.getView(R.id.main_status);
        all.setText(item.name);//古文
        String dynasty = "";
        if (CheckUtil.isNotEmpty(item.chaodai)){
            dynasty = item.chaodai;
        }
        name.setText(item.zuozhe+"."+dynasty);//作者+朝代
        img.setImageUrl(imgurl);
        // Every bind starts the icon at play, including the row whose track is loaded.
        imgstatus.setBackgroundResource(R.mipmap.main_play);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without a recording has nothing to play, and its null url would crash the
                // player and the comparisons below.
                if (CheckUtil.isEmpty(item.playUrl)) {
                    return;
                }
                isbo = !isbo;
                if (isbo){
                    // Same track: the icon shows the state after the toggle, which is play when
                    // pausing and pause when resuming.
                    if (CheckUtil.isNotEmpty(url)&&url.equals(item.playUrl)){
                        if (mContext.isPlay()) {
                            imgstatus.setBackgroundResource(R.mipmap.main_play);
                            mContext.pauseM();
                        } else {
                            imgstatus.setBackgroundResource(R.mipmap.main_pause);
                            mContext.startM();
                        }
                    }else {
                        // New track: the player is reset before it gets the new url. url is then
                        // updated, so the next tap on this row toggles instead of restarting.
                        markPlaying(imgstatus);
                        mContext.resetM();
                        mContext.updateState(item.playUrl);
                        url = item.playUrl;
                    }
                }else {
                    if (url.equals(item.playUrl)){
                        if (mContext.isPlay()) {
                            imgstatus.setBackgroundResource(R.mipmap.main_play);
                            mContext.pauseM();
                        } else {
                            imgstatus.setBackgroundResource(R.mipmap.main_pause);
                            mContext.startM();
                        }
                    }else {
                        mContext.resetM();
                        mContext.updateState(item.playUrl);
                        url = item.playUrl;
                        markPlaying(imgstatus);
                    }
                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last listener set on layout in convert, so it is the one in effect.
                layout.getContext().startActivity(ShiDetailsActivity.intent(layout.getContext(), item.name));
            }
        });
    }

    /** Shows the row's pause icon and sets the row that played before back to play. */
    private void markPlaying(ImageView imgstatus) {
        if (playingStatus != null) {
            playingStatus.setBackgroundResource(R.mipmap.main_play);
        }
        playingStatus = imgstatus;
        imgstatus.setBackgroundResource(R.mipmap.main_pause);
    }
}
