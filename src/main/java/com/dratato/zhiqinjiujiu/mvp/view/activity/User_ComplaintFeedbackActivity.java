/*
 * Collects complaint text for an order and submits it together with order identifiers taken from
 * the intent. A text watcher keeps a length counter against a 200-character limit. The confirm tap
 * checks the text and sends everything through HttpsPresenter, and showResult closes the screen
 * once the server reports success.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class User_ComplaintFeedbackActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.et_Content)
    EditText etContent;
    @BindView(R.id.mRemainNumber)
    TextView mRemainNumber;

    /**
     * 订单id
     */
    private String order_id="";
    /**
     * 订单商品id
     */
    private String order_goods_id="";
    /**
     * 操作类型
     */
    private String opera_type="";

    @Override
    protected void init() {
        etContent.addTextChangedListener(new TextWatcher() {
            // Per-watcher state that onTextChanged and afterTextChanged share for one edit.
            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter reads current length over 200, e.g. "35/200".
                mRemainNumber.setText(editable.length()+"/200");
                selectionStart = etContent.getSelectionStart();
                selectionEnd = etContent.getSelectionEnd();
                // Once the text passes 200 characters, the character just before the cursor is
                // removed and the cursor is placed back at its old start.
                if (temp.length() > 200) {
                    //删除多余的输入字符
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etContent.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("投诉反馈");
        // Each identifier stays "" when its extra is missing or empty, and the submit still sends
        // the "" value.
        if (!Common.empty(getIntent().getStringExtra("order_id"))) {
            order_id=getIntent().getStringExtra("order_id");
        }
        if (!Common.empty(getIntent().getStringExtra("order_goods_id"))) {
            order_goods_id=getIntent().getStringExtra("order_goods_id");
            // The heading names the order only when an order goods id was passed in.
            mTitle.setText("您正在对服务订单"+order_goods_id+"号进行投诉");
        }
        if (!Common.empty(getIntent().getStringExtra("opera_type"))) {
            opera_type=getIntent().getStringExtra("opera_type");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_complaint_feedback;
    }

    @Override
    public void showResult(String result, String resultData, String url) {
        // Only result "0" is acted on; any other result leaves the screen and its text in place.
        if (result.equals("0")) {
            ToastUtil.showShort("投诉反馈成功");
            finish();
        }
    }

    @OnClick(R.id.btn_Confirm)
    public void onViewClicked() {
        // Quick repeated taps are dropped by Common.isFastClick, so a fast double tap does not
        // send two complaints.
        if (Common.isFastClick()) return;
        // Blank content stops the submit with a prompt and no request is sent.
        if(Common.empty(etContent.getText().toString())) {
            ToastUtil.showShort("请填写相关投诉反馈信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("order_id",order_id);
        map.put("order_goods_id",order_goods_id);
        map.put("opera_type",opera_type);
        map.put("content",etContent.getText().toString());
        new HttpsPresenter(this, this).request(map, "?s=api/order/orderOperation");
    }
}
