package com.zg.newpoem.time.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.time.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One message row of the message centre: icon with a "new" badge, title, text and time. Inflates
 * its own row layout into itself and binds it in the constructor, so setData can run right after
 * the activity binds this view.
 */
public class MessageItemView extends FrameLayout {

    @BindView(R.id.message_item_type_image)
    SmartImageView messageItemTypeImage;
    @BindView(R.id.message_item_type_new)
    ImageView messageItemTypeNew;
    @BindView(R.id.message_item_left)
    FrameLayout messageItemLeft;
    @BindView(R.id.message_item_title)
    TextView messageItemTitle;
    @BindView(R.id.message_item_desc)
    TextView messageItemDesc;
    @BindView(R.id.message_item_time)
    TextView messageItemTime;

    public MessageItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the row here, so target and source are the same.
        View view = View.inflate(getContext(), R.layout.layout_message_item, this);
        ButterKnife.bind(view, this);
    }

    /**
     * The message centre has one fixed message, the welcome note, dated when the app was
     * installed. No read state is kept, so the "new" badge stays hidden.
     */
    public void setData() {
        messageItemTypeImage.setImageResource(R.mipmap.ic_launcher);
        messageItemTypeNew.setVisibility(View.GONE);
        messageItemTitle.setText("系统消息");
        messageItemDesc.setText("欢迎使用" + getContext().getString(R.string.app_name));
        try {
            long installTime = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).firstInstallTime;
            messageItemTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(installTime)));
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            e.printStackTrace();
        }
    }
}
