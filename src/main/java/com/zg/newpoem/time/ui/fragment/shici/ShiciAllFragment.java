/*
 * Shows a search page: a flow of fixed hot-word tags and two tiles, each opening another activity.
 * The base loading fragment supplies the layout through getContentLayout and calls initView to
 * bind views, then initData shows the content and runs init, which builds the tag adapter and
 * wires the click listeners. Tapping a tag passes its word to search, which opens
 * ShiDetailsActivity with it; the two tiles open LookShiActivity with "1" or "2". onCreateView
 * also binds and keeps the Unbinder, which onDestroyView releases after the base teardown.
 */
package com.zg.newpoem.time.ui.fragment.shici;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.ui.activity.shici.LookShiActivity;
import com.zg.newpoem.time.ui.activity.shici.ShiDetailsActivity;
import com.zg.newpoem.time.ui.activity.updata_main.TabLayoutActivity;
import com.zg.newpoem.time.ui.fragment.BaseLoadingFragment;
import com.zg.newpoem.time.widget.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class ShiciAllFragment extends BaseLoadingFragment implements View.OnClickListener {

  @BindView(R.id.actionbar_finish)
  TextView btnClose;
  @BindView(R.id.actionbar_search_shopedit)
  ClearEditText searchEdit;
  @BindView(R.id.serach_word_layout)
  TagFlowLayout mSerachWord;
  @BindView(R.id.frag1)
  FrameLayout frag1;
  @BindView(R.id.frag2)
  FrameLayout frag2;
  /**
   * Kept from the binding in onCreateView so onDestroyView can clear the view fields.
   */
  Unbinder unbinder;

  public static Intent intent(Context context) {
    return new Intents.Builder()
        .setClass(context, TabLayoutActivity.class)
        .toIntent();
  }

  public static ShiciAllFragment newInstance() {
    Bundle args = new Bundle();
    ShiciAllFragment fragment = new ShiciAllFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void initTabLayout() {

  }


  @Override
  protected void lazyLoad() {

  }

  @Override
  protected int getContentLayout() {
    return R.layout.activity_all_layout;
  }

  @Override
  protected void initView(View view) {
    ButterKnife.bind(this, view);

  }

  @Override
  protected void initData() {
    showContentView();
    initTabLayout();
    init();
  }

  private void init() {
    // Final so the anonymous adapter and tag listener can read it; both index it by tag position,
    // so it alone decides the shown text and the searched word.
    final ArrayList<String> hotwords = new ArrayList<>();
    hotwords.add("李白");
    hotwords.add("杜甫");
    hotwords.add("白居易");
    hotwords.add("王维");
    hotwords.add("苏轼");
    hotwords.add("刘禹锡");
    hotwords.add("李贺");
    hotwords.add("王勃");
    // getView inflates a fresh TextView per tag without attaching it to the parent, leaving
    // placement to the flow layout.
    mSerachWord.setAdapter(new TagAdapter<String>(hotwords) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_search_word,
            mSerachWord, false);
        tv.setText(hotwords.get(position));
        return tv;
      }
    });
    mSerachWord.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes the same list the adapter draws from, so the searched word is the
        // one shown on the tapped tag.
        search(hotwords.get(position));
        return true;
      }
    });
    frag1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(LookShiActivity.intent(getActivity(),"1"));
      }
    });
    frag2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(LookShiActivity.intent(getActivity(),"2"));
      }
    });
  }

  /**
   * Opens the details activity with the keyword as given; no trimming or empty check happens here.
   */
  public void search(String keywords){
    startActivity(ShiDetailsActivity.intent(getActivity(), keywords));
  }

  @Override
  protected void initToolBarView(@Nullable View toolbarView) {

  }

  @Override
  protected int getToolBarView() {
    // Returns -1 in place of a toolbar layout id; initToolBarView correspondingly does nothing.
    return -1;
  }

  @Override
  public void loadData() {
    initTabLayout();
  }

  @Override
  public void onClick(View v) {

  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class inflates the view; binding it here stores the Unbinder that onDestroyView
    // needs.
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the base teardown; calling unbind twice on the same binding would throw.
    unbinder.unbind();
  }
}
