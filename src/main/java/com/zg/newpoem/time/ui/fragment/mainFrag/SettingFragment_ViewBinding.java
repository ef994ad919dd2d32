/*
 * Binds SettingFragment's views. ButterKnife.bind(this, view) locates this class by the target's
 * class name plus "_ViewBinding"; its constructor looks up each view id under the inflated layout
 * and stores the view in the matching package-private field. unbind reverses this by nulling the
 * same sixteen fields, and it may succeed only once per binding.
 */
package com.zg.newpoem.time.ui.fragment.mainFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.SmartImageView;

public class SettingFragment_ViewBinding implements Unbinder{

    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the id under source and casts it to the given class,
        // throwing if the view is absent or of another type; the quoted field name goes into that
        // error message.
        target.baseErrorBtn= Utils.findRequiredViewAsType(source, R.id.base_error_btn, "field 'baseErrorBtn'", Button.class);
        target.baseErrorImage=Utils.findRequiredViewAsType(source, R.id.base_error_image, "field 'baseErrorImage'", ImageView.class);
        target.baseError=Utils.findRequiredViewAsType(source, R.id.base_error, "field 'baseError'", LinearLayout.class);
        target.expoSwipeRefresh=Utils.findRequiredViewAsType(source, R.id.expo_swipe_refresh, "field 'expoSwipeRefresh'", FrameLayout.class);

        // Like every lookup here it is required, so the layout must include R.id.smart_img for
        // binding to succeed.
        target.smartImg=Utils.findRequiredViewAsType(source, R.id.smart_img, "field 'smartImg'", SmartImageView.class);

        target.tvJiqi= Utils.findRequiredViewAsType(source, R.id.tv_jiqi, "field 'tvJiqi'", TextView.class);
        target.tvZuanjia=Utils.findRequiredViewAsType(source, R.id.tv_zuanjia, "field 'tvZuanjia'", TextView.class);
        target.tvXiangguan=Utils.findRequiredViewAsType(source, R.id.tv_xiangguan, "field 'tvXiangguan'", TextView.class);
        target.tvSetting=Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        target.tvYiyan=Utils.findRequiredViewAsType(source, R.id.tv_yiyan, "field 'tvYiyan'", TextView.class);
        target.tvFucai=Utils.findRequiredViewAsType(source, R.id.tv_fucai, "field 'tvFucai'", TextView.class);
        target.tvTicai=Utils.findRequiredViewAsType(source, R.id.tv_ticai, "field 'tvTicai'", TextView.class);


        // The actionbar views come from the same source view as the rows, so initToolbar can use
        // them right after binding.
        target.leftMenu=Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", ImageView.class);
        target.barTitle=Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.actionbarSearch=Utils.findRequiredViewAsType(source, R.id.actionbar_search, "field 'actionbarSearch'", FrameLayout.class);
        target.actionbar=Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        // Reading and clearing target before nulling the fields makes a repeated unbind throw
        // IllegalStateException instead of silently doing nothing.
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls all sixteen fields set in the constructor, so the fragment keeps no view
        // references after unbinding.
        target.baseErrorBtn=null;
        target.baseErrorImage=null;
        target.baseError=null;
        target.expoSwipeRefresh=null;

        target.smartImg=null;

        target.tvJiqi=null;
        target.tvZuanjia=null;
        target.tvXiangguan=null;
        target.tvSetting=null;
        target.tvYiyan=null;
        target.tvFucai=null;
        target.tvTicai=null;
        target.leftMenu=null;
        target.barTitle=null;
        target.actionbarSearch=null;
        target.actionbar=null;
    }
}
