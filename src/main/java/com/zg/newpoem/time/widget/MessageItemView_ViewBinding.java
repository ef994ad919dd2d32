/*
 * Fills six view fields of a MessageItemView from child views found by id, and sets them back to
 * null in unbind, which may run only once.
 */
package com.zg.newpoem.time.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zg.newpoem.time.R;

public class MessageItemView_ViewBinding implements Unbinder {
  private MessageItemView target;

  @UiThread
  public MessageItemView_ViewBinding(MessageItemView target) {
    // With a single argument the item view is itself the root searched for the children, so it
    // must already contain them.
    this(target, target);
  }

  @UiThread
  public MessageItemView_ViewBinding(MessageItemView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type; the image is
    // expected to be a SmartImageView.
    target.messageItemTypeImage = Utils.findRequiredViewAsType(source, R.id.message_item_type_image, "field 'messageItemTypeImage'", SmartImageView.class);
    target.messageItemTypeNew = Utils.findRequiredViewAsType(source, R.id.message_item_type_new, "field 'messageItemTypeNew'", ImageView.class);
    target.messageItemLeft = Utils.findRequiredViewAsType(source, R.id.message_item_left, "field 'messageItemLeft'", FrameLayout.class);
    target.messageItemTitle = Utils.findRequiredViewAsType(source, R.id.message_item_title, "field 'messageItemTitle'", TextView.class);
    target.messageItemDesc = Utils.findRequiredViewAsType(source, R.id.message_item_desc, "field 'messageItemDesc'", TextView.class);
    target.messageItemTime = Utils.findRequiredViewAsType(source, R.id.message_item_time, "field 'messageItemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItemView target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of touching the
    // view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageItemTypeImage = null;
    target.messageItemTypeNew = null;
    target.messageItemLeft = null;
    target.messageItemTitle = null;
    target.messageItemDesc = null;
    target.messageItemTime = null;
  }
}
