/*
 * Collects free-text evaluation and posts it, together with the s_id and a_id passed in the
 * launching intent, to gangActivityEva. showResult does not check the url, so any response with
 * status "0" shows the success toast and closes the screen.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.widget.EditText;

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

public class User_EvaluateActivityActivity extends HeadActivity_YiZhan implements IBaseView {
    @BindView(R.id.et_Content)
    EditText etContent;
    /**
     * s_id and a_id default to "" and are replaced only when the matching intent extra is
     * non-empty, so a missing extra is sent as "".
     */
    private String s_id = "";
    private String a_id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_evaluate_activity;
    }

    @Override
    protected void init() {
        if (!Common.empty(getIntent().getStringExtra("s_id"))){
            s_id = getIntent().getStringExtra("s_id");
        }
        if (!Common.empty(getIntent().getStringExtra("a_id"))){
            a_id = getIntent().getStringExtra("a_id");
        }
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("评价提交");
    }

    @Override
    public void showResult(String status, String response, String url) {
        if (status.equals("0")) {
            ToastUtil.showShort("评价提交成功");
            finish();
        }
    }

    @OnClick(R.id.btn_Confirm)
    public void onViewClicked(){
        // isFastClick drops repeated taps, which adds to the debouncing listener the binding
        // installs on the button.
        if (Common.isFastClick())
            return;
        // When Common.empty reports the text empty, a prompt is shown and no request is sent.
        if (Common.empty(etContent.getText().toString())){
            ToastUtil.showShort("请输入评价内容");
            return;
        }
        //活动评价接口
        Map<String ,String> params = new HashMap<>();
        params.put("eva_text",etContent.getText().toString());
        params.put("s_id",s_id);
        params.put("a_id",a_id);
        new HttpsPresenter(User_EvaluateActivityActivity.this, User_EvaluateActivityActivity.this).request(params, "?s=/api/ganggroup/gangActivityEva");
    }
}
