/*
 * Shows a remaining time as two-digit minutes and seconds and counts it down once a second with a
 * CountDownTimer. setTimestamp stores the milliseconds, paints them at once and starts a timer;
 * each tick rounds the value down to whole seconds and repaints. At the end the timer swaps the
 * running layout for the end view and calls the finish listener if one is set. The child views are
 * found in onFinishInflate, so the view must be inflated from XML before setTimestamp or
 * refreshTimestamp is called.
 */
package com.zg.newpoem.time.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zg.newpoem.time.R;

import java.util.Locale;

public class CountdownView extends LinearLayout {


    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
        refreshTimestamp();
        // Each call starts a new timer with a one-second tick, counting from the value just
        // stored.
        new MyCount(mTimestamp, 1000).start();
    }

    private long mTimestamp;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView dd, hh, mm, ss, end;

    private FinishListener mFinishListener;

    private LinearLayout startLayout;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_count_down, this);

        dd = contentView.findViewById(R.id.dd);
        hh = contentView.findViewById(R.id.hh);
        mm = contentView.findViewById(R.id.mm);
        ss = contentView.findViewById(R.id.ss);
        end = contentView.findViewById(R.id.end);
        startLayout = contentView.findViewById(R.id.start);
    }


    /**
     * 倒计时结束回调
     */
    public interface FinishListener {
        void finish();
    }

    public void setFinishListener(FinishListener finishListener) {
        mFinishListener = finishListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void refreshTimestamp() {

        // For 125,000 ms: minute = 2, second = (125,000 − 120,000) / 1000 = 5, shown as 02 and 05.
        long minute = mTimestamp / 60000;
        long second = (mTimestamp - minute * 60000) / 1000;

        dd.setTextSize(8);
        mm.setText(toTime(minute));
        ss.setText(toTime(second));

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

    }

    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mFinishListener != null) {
                mFinishListener.finish();
            }
            startLayout.setVisibility(View.GONE);
            end.setVisibility(View.VISIBLE);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;

            startLayout.setVisibility(View.VISIBLE);
            end.setVisibility(View.GONE);

            // Truncates to whole seconds, e.g. 59,400 ms left becomes 59,000 and shows 00 and 59.
            mTimestamp = seconds * 1000;
            refreshTimestamp();
        }
    }

    public String toTime(long value) {
        // Pads to at least two digits using the default locale: 5 becomes 05, while 125 stays 125.
        return String.format(Locale.getDefault(), "%02d", (int) value);
    }

}
