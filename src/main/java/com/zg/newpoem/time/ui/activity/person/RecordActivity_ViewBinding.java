/*
 * Binds the input, the submit frame and both ListViews of RecordActivity, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * content layout must be set before it runs.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type, for example if send_submit were not a FrameLayout.
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.send_content, "field 'sendContent'", EditText.class);
    target.sendSubmit = Utils.findRequiredViewAsType(source, R.id.send_submit, "field 'sendSubmit'", FrameLayout.class);
    target.recordLvDo = Utils.findRequiredViewAsType(source, R.id.record_lv_do, "field 'recordLvDo'", ListView.class);
    target.recordLvEnd = Utils.findRequiredViewAsType(source, R.id.record_lv_end, "field 'recordLvEnd'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    // Clearing target first means a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the bound views.
    target.sendContent = null;
    target.sendSubmit = null;
    target.recordLvDo = null;
    target.recordLvEnd = null;
  }
}
