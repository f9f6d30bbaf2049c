/*
 * Lets the user pick or type an amount and send a reward red packet to the social worker on a
 * service order passed in the intent. Confirm opens a PayFragment showing the amount. When the
 * password is entered, onInputFinish checks it with authbuypassword. On success, showResult sends
 * redPacketSend with the order goods id and the typed amount, and success of that second call
 * dismisses the fragment and closes the screen. The fragment field set on confirm is what
 * showResult later dismisses or clears, and any non-zero code clears the password box so the user
 * can retry.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.adapter.RedEnvelopesAdapter;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.model.RedEnvelopesModel;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_WorkerInfoModel;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.payui.PayFragment;
import com.dratato.zhiqinjiujiu.payui.PayPwdView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.dratato.zhiqinjiujiu.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 给社工发服务奖励红包
 */
public class User_SendRedEnvelopesActivity extends HeadActivity_YiZhan implements IBaseView, PayPwdView.InputCallBack {

    @BindView(R.id.et_Money)
    EditText etMoney;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mName)
    TextView mName;
    /**
     * Starts as an empty model so the field is never null when no "item" extra is given;
     * initBundleData replaces it with the intent's order.
     */
    private ServiceOrderListModel orderListModel = new ServiceOrderListModel();
    private RedEnvelopesAdapter                      mAdapter;
    private List<RedEnvelopesModel>                  mList    = new ArrayList<>();
    private PayFragment                              fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_send_redenvelopes;
    }

    @Override
    protected void init() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed amount into the display, with 0.00 when empty; typed text is
                // shown as is, so typing 3 shows "3", not "3.00".
                if (Common.empty(s.toString())) {
                    mMoney.setText("0.00");
                } else {
                    mMoney.setText(s.toString());
                }
            }
        });
        // Six presets in grid order; the item click handler maps positions 0 to 5 to these
        // amounts, so the two must change together.
        RedEnvelopesModel shaoModel = new RedEnvelopesModel();
        shaoModel.setTitle("1元");
        mList.add(shaoModel);
        RedEnvelopesModel shaoModel0 = new RedEnvelopesModel();
        shaoModel0.setTitle("2元");
        mList.add(shaoModel0);
        RedEnvelopesModel shaoModel1 = new RedEnvelopesModel();
        shaoModel1.setTitle("5元");
        mList.add(shaoModel1);
        RedEnvelopesModel shaoModel2 = new RedEnvelopesModel();
        shaoModel2.setTitle("10元");
        mList.add(shaoModel2);
        RedEnvelopesModel shaoModel3 = new RedEnvelopesModel();
        shaoModel3.setTitle("20元");
        mList.add(shaoModel3);
        RedEnvelopesModel shaoModel4 = new RedEnvelopesModel();
        shaoModel4.setTitle("50元");
        mList.add(shaoModel4);
        //创建三列的网格LayoutManager
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        // Rows get a transparent vertical gap and columns none; the last row also gets its gap.
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_0)
                .setVerticalSpan(R.dimen.dp_17_5)
                .setColorResource(R.color.transparent)
                .setShowLastLine(true)
                .build();
        // Adds the decoration only when none exists, so running init again does not stack spacing.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(decoration);
        mAdapter = new RedEnvelopesAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting etMoney fires the watcher, which first writes the raw text; the next
                // line then overwrites it, e.g. position 3 gives etMoney "10" and display "10.00".
                if (position == 0) {//1元
                    etMoney.setText("1");
                    mMoney.setText("1.00");
                } else if (position == 1) {//2元
                    etMoney.setText("2");
                    mMoney.setText("2.00");
                } else if (position == 2) {//5元
                    etMoney.setText("5");
                    mMoney.setText("5.00");
                } else if (position == 3) {//10元
                    etMoney.setText("10");
                    mMoney.setText("10.00");
                } else if (position == 4) {//20元
                    etMoney.setText("20");
                    mMoney.setText("20.00");
                } else if (position == 5) {//50元
                    etMoney.setText("50");
                    mMoney.setText("50.00");
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("发红包");
        // The greeting line is only filled when the order carries sw_info JSON; otherwise the
        // layout's text stays.
        if (!Common.empty(getIntent().getSerializableExtra("item"))) {
            orderListModel = (ServiceOrderListModel) getIntent().getSerializableExtra("item");
            if (!Common.empty(orderListModel.getSw_info())) {
                // sw_info holds the worker as a JSON string, parsed here only to read the name.
                User_WorkerInfoModel infoModel = JSON.parseObject(orderListModel.getSw_info(), User_WorkerInfoModel.class);
                mName.setText("您正在对 " + infoModel.getName() + " 发服务奖励红包～");
            }
        }
    }

    /**
     * 支付密码输入完成后校验密码
     *
     * @param psd 输入的支付密码
     */

    @Override
    public void onInputFinish(String psd) {
        // Only checks the password with the server; the packet is sent later, from showResult,
        // after this succeeds.
        Map<String, String> params = new HashMap<>();
        params.put("pass", psd);
        new HttpsPresenter(User_SendRedEnvelopesActivity.this, User_SendRedEnvelopesActivity.this).request(params, "?s=api/member/authbuypassword");

    }

    @Override
    public void showResult(String code, String result, String url) {
        if (code.equals("0")) {
            // Two-step chain: the password check response triggers the send request, and the send
            // response ends the screen.
            if (url.equals("?s=api/order/redPacketSend")) {
                ToastUtil.showShort("发送红包成功");
                fragment.dismiss();
                finish();
            } else if (url.equals("?s=api/member/authbuypassword")) {
                Map<String, String> params = new HashMap<>();
                params.put("order_goodsid", orderListModel.getOrder_goods_id());
                // Sends etMoney's raw text, not the formatted display, so the preset 5 sends "5".
                params.put("money", etMoney.getText().toString());
                new HttpsPresenter(User_SendRedEnvelopesActivity.this, User_SendRedEnvelopesActivity.this).request(params, "?s=api/order/redPacketSend");//支付密码验证成功
            }
        } else {//请求失败，清空密码输入
            // A failure from either step clears the password box in the open fragment.
            fragment.clearEdit();
        }
    }

    @OnClick(R.id.btn_Confirm)
    public void onViewClicked() {
        // Only emptiness is checked here; the formatted display text becomes the fragment's shown
        // amount.
        if (Common.empty(etMoney.getText().toString())) {
            ToastUtil.showShort("请输入红包金额");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extra_content", mMoney.getText().toString());
            bundle.putString("extra_title", "给至亲社工的奖励红包");
            // A new fragment on every confirm replaces the field, so showResult acts on the one
            // the user is typing into.
            fragment = new PayFragment();
            fragment.setArguments(bundle);
            // Registers this screen as the input callback so onInputFinish receives the entered
            // password.
            fragment.setPaySuccessCallBack(this);
            fragment.show(getSupportFragmentManager(), "Pay");
        }
    }
}
