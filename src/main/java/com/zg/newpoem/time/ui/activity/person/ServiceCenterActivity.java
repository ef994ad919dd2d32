/*
 * Chat screen that sends the user's text to a remote chat service and shows the replies. onCreate
 * sets the layout, looks the views up by id in initView and wires the input handlers in initData.
 * The button and the keyboard's Enter both go through the same empty check into sendMsg. sendMsg
 * shows the user's message at once, issues an RxJava request through Retrofit and, back on the
 * main thread, appends the reply and hides the keyboard.
 */
package com.zg.newpoem.time.ui.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zg.newpoem.Intents;
import com.zg.newpoem.time.R;
import com.zg.newpoem.time.adapter.ServiceChatAdapter;
import com.zg.newpoem.time.api.ApiService;
import com.zg.newpoem.time.model.Chat;
import com.zg.newpoem.time.ui.activity.BaseActivity;
import com.zg.newpoem.time.utlis.CheckUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ServiceCenterActivity extends BaseActivity {

    /**
     * Starting list handed to the adapter; it holds only the greeting, and later messages go
     * through the adapter.
     */
    private List<Chat.Msg> mMsgs = new ArrayList<>();

    private SwipeRefreshLayout mRefreshLayout;
    private ListView mListView;
    private EditText mInput;
    private TextView mChatChoice;
    private TextView topNoticeView;
    private ServiceChatAdapter mAdapter;
    private String mSc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        initToolBar("机器助手");
        // initView must run before initData, since initData calls methods on the views it finds.
        initView();
        initData();
    }

    @Override
    protected void loadData() {

    }

    public static Intent intent(Context context) {
        return new Intents.Builder().setClass(context, ServiceCenterActivity.class).toIntent();
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.chat_swipe_layout);
        mListView = findViewById(R.id.chat_list);
        mInput = findViewById(R.id.chat_input);
        mChatChoice = findViewById(R.id.chat_send_submit);
    }

    private void initData() {
        mAdapter = new ServiceChatAdapter(this, mSc);
        mListView.setAdapter(mAdapter);
        // Type 1 marks messages from the service side and 0 the user's own, as sendMsg shows: the
        // greeting and each reply use 1, the sent text 0.
        mMsgs.add(new Chat.Msg(1, "您好，我是客服小蜜，如果有什么问题请咨询"));
        mAdapter.setChats(mMsgs);

        mChatChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is judged on the trimmed text, but sendMsg gets the untrimmed text: "
                // " shows the toast, while " hi " is sent as " hi ".
                if(!TextUtils.isEmpty(mInput.getText().toString().trim())) {
                    sendMsg(mInput.getText().toString());
                }else{
                    Toast.makeText(ServiceCenterActivity.this,"请输入内容",Toast.LENGTH_LONG).show();
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh loads nothing; the spinner is stopped as soon as it starts.
                mRefreshLayout.setRefreshing(false);
            }
        });

        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for the Enter key, so this path mirrors the
                // send button. Returning false leaves the event to the default handling.
                if(actionId == EditorInfo.IME_NULL) {
                    if(!TextUtils.isEmpty(mInput.getText().toString().trim())) {
                        sendMsg(mInput.getText().toString());
                    }else{
                        Toast.makeText(ServiceCenterActivity.this,"请输入内容",Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
    }

        public void sendMsg(String msg) {
            // The user's message appears before the request starts, so it stays in the list
            // whether or not a reply arrives.
            mAdapter.addChats(new Chat.Msg(0, msg));

            // A new Retrofit instance is built for each message. Gson turns the response body into
            // Chat.Msg, and the RxJava adapter lets ApiService return an Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl("http://www.tuling123.com/")
                    .build();
            ApiService apiService = retrofit.create(ApiService.class);
            // The request is subscribed on a new thread and the empty doOnNext runs on an IO
            // thread. observeOn(mainThread) then moves delivery to the UI thread, which the
            // subscriber needs because it touches the adapter and the keyboard.
            apiService.getMessage("YOUR_TULING_API_KEY",msg)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .doOnNext(new Action1<Chat.Msg>() {
                        @Override
                        public void call(Chat.Msg response) {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Chat.Msg>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Chat.Msg response) {
                    // Only the text field of the parsed response is kept, wrapped as a type-1
                    // message, and the keyboard is hidden once the reply is shown.
                    mAdapter.addChats(new Chat.Msg(1, response.text));
                    CheckUtil.hideSoftKeyboardIfFocus(ServiceCenterActivity.this);
                }
            });

        }
    }
