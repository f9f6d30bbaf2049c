/*
 * Shows one doctor's photo, name, age, sex styling and HTML introduction, taken from the
 * Serializable "item" extra. When the model's is_canget is 1, a commit button opens
 * WriteRemarkDialog, and the text typed there is sent with the doctor's id to
 * "?s=api/greendoctor/submitdemand". A short toast confirms when the response's errcode is "0".
 * init makes the status bar transparent and fits the custom action bar under it.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseActivity;
import com.dratato.zhiqinjiujiu.dialog.WriteRemarkDialog;
import com.dratato.zhiqinjiujiu.fresco.FrescoUtil;
import com.dratato.zhiqinjiujiu.mvp.model.user.User_DoctorListModel;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class User_HomeDoctorDetailsActivity extends BaseActivity implements IBaseView {
    @BindView(R.id.actionbar)
    LinearLayout actionbar;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mSexImage)
    ImageView mSexImage;
    @BindView(R.id.mLayoutAge)
    LinearLayout mLayoutAge;
    @BindView(R.id.mAge)
    TextView mAge;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mIntro)
    TextView mIntro;
    @BindView(R.id.btnCommit)
    TextView btnCommit;

    /**
     * Starts as an empty model, so the submit request still has an object to read even when no
     * extra was passed.
     */
    private User_DoctorListModel detailModel = new User_DoctorListModel();

    @Override
    protected int getContentViewId() {
        return R.layout.user_activity_homedoctor_details;
    }

    @Override
    protected void initBundleData() {
        // Without the extra, no views are filled in and the layout's defaults stay on screen.
        if (!Common.empty(getIntent().getSerializableExtra("item"))) {
            detailModel = (User_DoctorListModel) getIntent().getSerializableExtra("item");
            FrescoUtil.display(mImage, detailModel.getBg_img());
            mName.setText(detailModel.getName());
            mAge.setText(detailModel.getAge());
            mName.setText(detailModel.getName());
            mName.setText(detailModel.getName());
            // A sex of 1 selects the boy background and icon; any other value, including 0,
            // selects the girl ones.
            if (detailModel.getSex() == 1) {
                mLayoutAge.setBackgroundResource(R.drawable.bg_button_boy);
                mSexImage.setImageResource(R.drawable.ic_boy);
            } else {
                mLayoutAge.setBackgroundResource(R.drawable.bg_button_girl);
                mSexImage.setImageResource(R.drawable.ic_girl);
            }
            // The intro is stored as HTML, so it is converted to styled text before it goes into
            // the TextView.
            Spanned str = Html.fromHtml(detailModel.getHtml_text());
            mIntro.setText(str);
            // The commit button, and so the whole submit path below, can only be reached when
            // is_canget is 1.
            if (detailModel.getIs_canget() == 1) {
                btnCommit.setVisibility(View.VISIBLE);
            } else {
                btnCommit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void init() {
        // titleBar pads the custom action bar by the status bar height once the bar is
        // transparent, and dark status icons suit a light background.
        ImmersionBar.with(this).titleBar(actionbar, true).statusBarDarkFont(true).transparentStatusBar().init();
    }

    @OnClick({R.id.commonui_actionbar_left_container, R.id.btnCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commonui_actionbar_left_container:
                onBackPressed();
                break;
            case R.id.btnCommit:
                WriteRemarkDialog remarkDialog = new WriteRemarkDialog(this);
                remarkDialog.setOnCommitClick(new WriteRemarkDialog.OnCommitClick() {
                    @Override
                    public void onCommitClick(View view, String desc) {
                        // The parameters are built inside the callback, so they use the text typed
                        // when the dialog is committed.
                        Map<String, String> param = new HashMap<>();
                        param.put("doctor_id", detailModel.getId());
                        param.put("desc", desc);
                        new HttpsPresenter(User_HomeDoctorDetailsActivity.this, User_HomeDoctorDetailsActivity.this).request(param, "?s=api/greendoctor/submitdemand");
                    }
                });
                remarkDialog.show();
                break;
        }
    }

    @Override
    public void showResult(String errcode, String data, String apiPath) {
        // A non-zero errcode or any other apiPath produces no message.
        if (errcode.equals("0") && apiPath.equals("?s=api/greendoctor/submitdemand")) {
            ToastUtil.showShort("提交需求成功");
        }
    }
}
