/*
 * Note screen with two lists: notes still to do and notes done. The submit button appends the
 * typed text to the first list, and tapping an entry in the first list moves it to the second.
 * Both adapters start from lists in Constants and hold the data themselves; the activity only
 * wires the taps between them.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.Constants;
import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.CheckThingAdapter;
import com.zg.newpoem.time.adapter.SelectThingAdapter;
import com.zg.newpoem.time.ui.activity.BaseActivity;

public class RecordActivity extends BaseActivity {


    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, RecordActivity.class).toIntent();
    }


    @BindView(R.id.send_content)
    EditText sendContent;
    @BindView(R.id.send_submit)
    FrameLayout sendSubmit;

    @BindView(R.id.record_lv_do)
    ListView recordLvDo;
    @BindView(R.id.record_lv_end)
    ListView recordLvEnd;

    /**
     * Adapter behind the first list (recordLvDo); mSelectAdapter backs the second (recordLvEnd).
     */
    CheckThingAdapter mUnSelectAdapter;
    SelectThingAdapter mSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Must follow setContentView so the four views exist; init depends on them being non-null.
        ButterKnife.bind(this);
        initToolBar("笔记");
        init();
    }



    private void init() {

        // The adapters are seeded from Constants.RecordUnSelect and Constants.RecordSelect.
        mUnSelectAdapter = new CheckThingAdapter(this, Constants.RecordUnSelect);
        recordLvDo.setAdapter(mUnSelectAdapter);
        mSelectAdapter = new SelectThingAdapter(this, Constants.RecordSelect);
        recordLvEnd.setAdapter(mSelectAdapter);

        sendContent.getText().toString().trim();




        //未选择里面数据
        recordLvDo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the tapped note from the first list to the second.
                mSelectAdapter.setList((String) mUnSelectAdapter.getItem(position));
                // Removal comes after the item has been read and added. Removing first would shift
                // positions, so getItem(position) would return the next entry or fail past the
                // end. Example: tapping position 0 in [a, b] adds a to the second list, then
                // leaves [b].
                mUnSelectAdapter.removeList(position);
            }
        });



        //发送数据到未选择
        sendSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before it is added, so "  buy  " is stored as "buy".
                mUnSelectAdapter.setList(sendContent.getText().toString().trim());
            }
        });
    }


    @Override
    protected void loadData() {

    }
}
