/*
 * Shows a small dialog with no title and a transparent background; its message is five random
 * numbers from 1 to 29 and its button closes it. newInstance attaches an empty argument bundle.
 * onCreateView strips the title, inflates the layout and fills it through init. onStart then
 * widens the window to the screen width minus 56 pixels and keeps its height.
 */
package com.zg.newpoem.time.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zg.newpoem.time.R;

/**
 * 游戏提示
 */
public class HintFragment extends DialogFragment {
    private TextView tv_confirm;
    private TextView tv_message;
    private View view;
    private String strMessage;

    /**
     * 返回 HintFragment 对象
     *
     * @return HintFragment
     */
    public static HintFragment newInstance() {
        Bundle args = new Bundle();
        HintFragment fragment = new HintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // This runs in onStart, once the dialog window exists. The width is the screen width less
        // 56 raw pixels, so 1080 gives 1024; the height keeps the window's current value.
        getDialog().getWindow()
                .setLayout(dm.widthPixels - 56, getDialog().getWindow().getAttributes().height
                );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，需要在setContentView()之前
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//透明背景
        this.view = inflater.inflate(R.layout.fragment_hint_1, container, false);
        init();
        return this.view;
    }

    private void init() {
        tv_message = view.findViewById(R.id.hint_tv_message);
        tv_confirm = view.findViewById(R.id.hint_confirm_btn);
        tv_message.setText(strMessage);
        // Any tap on the confirm view simply closes the dialog.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        StringBuffer text = new StringBuffer();
        int[] numbers = new int[5];
        for (int i = 0; i < 5; i++) {
            // Math.random() is in [0,1), so times 29 plus 1 lies in [1,30) and the cast truncates
            // to 1..29. For example, 0.5 gives 15.5, which is stored as 15. Repeated numbers are
            // possible.
            numbers[i] = (int) (Math.random() * 29 + 1);
        }
        for (int number : numbers) {
            // Every number gets a comma after it, the last one included, for example
            // "3,17,29,8,12,".
            text.append(number+",");
        }
        // This text replaces whatever was set on the message view a few lines above.
        tv_message.setText("今日幸运数字：" + text.toString());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
