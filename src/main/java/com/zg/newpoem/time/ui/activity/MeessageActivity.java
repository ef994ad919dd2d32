/*
 * Message-centre screen: inflates its layout, binds the message view, sets the toolbar title and
 * has the view fill itself.
 */
package com.zg.newpoem.time.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.widget.MessageItemView;

public class MeessageActivity extends BaseActivity {


  @BindView(R.id.message_view)
  MessageItemView messageView;

  public static Intent intent(Context mContext){
    return new Intents.Builder().setClass(mContext,MeessageActivity.class).toIntent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_meessage);
    ButterKnife.bind(this);
    initToolBar("消息中心");

    // Runs after ButterKnife.bind, which assigns messageView; before that the field is null.
    messageView.setData();
  }

  @Override
  protected void loadData() {

  }
}
