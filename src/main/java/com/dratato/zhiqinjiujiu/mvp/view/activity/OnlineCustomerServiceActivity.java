/*
 * Shows the message thread between this station and online customer service, and keeps it current
 * by polling the server every three seconds. init styles the bars by login type, hands mList to
 * the adapter and starts the first fetch through onRefresh. Each successful list response in
 * showResult rebuilds mList, tags every item as a reply or not, scrolls to the newest entry and
 * schedules the next fetch through mHandler. Sending posts the typed text, and on success clears
 * the input and fetches at once. onDestroy sets mHandler to null, which ends the loop.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.OnlineCustomerServiceAdapter;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.OnlineCustomerServiceModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.KeyboardChangeListener;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线客服
 */
public class OnlineCustomerServiceActivity extends BaseActivity implements IBaseView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.btn_Send)
    TextView btnSend;
    @BindView(R.id.commonui_actionbar_left_container)
    ImageView commonuiActionbarLeftContainer;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.actionbar)
    RelativeLayout actionbar;

    /**
     * The adapter and this activity share mList: showResult clears and refills it in place and
     * then notifies the adapter, rather than handing the adapter a new list.
     */
    private OnlineCustomerServiceAdapter mAdapter;
    List<OnlineCustomerServiceModel> mList = new ArrayList<>();

    /**
     * Every message this handler receives triggers a fresh list fetch; showResult posts these to
     * form the polling loop, and onDestroy sets the field to null to end it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onRefresh();
        }
    };

    @Override
    protected void init() {
        // Social-worker logins get a green action bar with a white title and arrow; every other
        // login type gets a white status bar with dark icons.
        if (AppConfigManager.getInitedAppConfig().getLogintype().equals("social_worker")) {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.green_feedback)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarDarkFont(false)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
            actionbar.setBackgroundColor(getResources().getColor(R.color.green_feedback));
            mTitle.setTextColor(getResources().getColor(R.color.white));
            commonuiActionbarLeftContainer.setImageResource(R.drawable.ic_leftarrow_white);
        } else {
            ImmersionBar.with(this)
                    .keyboardEnable(true)
                    .statusBarColor(R.color.white)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .statusBarDarkFont(true)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .init();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new OnlineCustomerServiceAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Binding the adapter to the RecyclerView lets the next line inflate an empty view from a
        // layout id into it.
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The loading layout shows until the first response arrives; an empty result swaps it for
        // the no-data layout.
        mAdapter.setEmptyView(R.layout.include_refreshing);

        // First fetch; its successful result starts the three-second polling loop.
        onRefresh();

        KeyboardChangeListener.setListener(this, new KeyboardChangeListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Keeps the newest message visible when the keyboard takes up part of the window.
                mRecyclerView.scrollToPosition(mList.size() - 1);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }


    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(String result_code, String data, String url) {
        // Only code "0" is handled; any other code leaves the list as it is and schedules no
        // further poll, so polling pauses until a later request succeeds.
        if (result_code.equals("0")) {
            //请求接口返回数据，成功
            if (url.equals("?s=api/message/messagelist")) {
                // Each response replaces the shown list entirely rather than being appended to it.
                mList.clear();
                if (!Common.empty(data)) {
                    List<OnlineCustomerServiceModel> list = JSON.parseArray(data, OnlineCustomerServiceModel.class);
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // is_reply "yes" gives item type 2; any other value, such as "no", gives
                        // type 1, which the adapter uses to tell the two kinds of message apart.
                        if (list.get(i).getIs_reply().equals("yes")) {
                            list.get(i).setItemType(2);
                        } else {
                            list.get(i).setItemType(1);
                        }
                    }
                    mList.addAll(list);
                }
                if (mList.size() == 0) {
                    mAdapter.setEmptyView(R.layout.not_has_data);
                }
                mAdapter.notifyDataSetChanged();
                // Jumps to the newest message after each poll.
                mRecyclerView.scrollToPosition(mList.size() - 1);
                // mHandler is null once the activity is destroyed. After that, no further poll is
                // scheduled. Any poll still pending is replaced, so only one loop runs.
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                    // After 3 * 1000 = 3000 ms the runnable sends message 0, which handleMessage
                    // turns into onRefresh; that request's success lands here again and schedules
                    // the next poll.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // the handler may have been cleared by leaving in the meantime
                            if (mHandler != null) {
                                mHandler.sendEmptyMessage(0);
                            }
                        }
                    }, 3 * 1000);
                }
            } else if (url.equals("?s=/api/message/postMessage")) {
                // A successful send clears the input and fetches at once, so the new message
                // appears without waiting for the next poll.
                etContent.setText("");
                onRefresh();
            }
        }
    }

    public void showInput(final EditText et) {
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onRefresh() {
        // The list is scoped by the station id from the stored app config.
        Map<String, String> map = new HashMap<>();
        map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
        new HttpsPresenter(this, this).request(map, "?s=api/message/messagelist", false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_online_customerservice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Only what-0 messages are removed here; a runnable still queued by showResult runs
            // later but finds the field null and sends nothing.
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }

    @OnClick({R.id.btn_Send, R.id.commonui_actionbar_left_container})
    public void onViewClicked(View view) {
        // Rapid repeated taps are ignored, so a double tap on send does not post the same text
        // twice.
        if (Common.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.btn_Send:
                // Blank input only shows a prompt and sends nothing.
                if (Common.empty(etContent.getText().toString())) {
                    ToastUtil.showShort("请输入消息内容");
                } else {
                    // Drops a pending poll message before posting. The refresh after a successful
                    // send then continues the polling loop.
                    if (mHandler != null) {
                        mHandler.removeMessages(0);
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("text", etContent.getText().toString());
                    map.put("s_id", AppConfigManager.getInitedAppConfig().getStation_id());
                    new HttpsPresenter(this, this).request(map, "?s=/api/message/postMessage", false);
                }
                break;
            case R.id.commonui_actionbar_left_container:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyBoard();
    }
}
