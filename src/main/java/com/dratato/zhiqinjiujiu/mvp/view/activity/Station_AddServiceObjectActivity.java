/*
 * Validates a new service-object form and posts it to Constant.STATION_ADDSERVICEOBJECT, together
 * with the station id from appConfigPB. A success reply sets RESULT_OK and closes the screen. The
 * five input views are found in init, and the confirm listener reads them fresh on each tap.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.config.Constant;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 驿站新增服务对象：填写姓名、性别、身份证号、联系电话和服务地址，提交到 STATION_ADDSERVICEOBJECT。
 * 成功后以 RESULT_OK 返回，服务对象列表（请求码 11）据此刷新。
 */
public class Station_AddServiceObjectActivity extends HeadActivity_YiZhan implements IBaseView {

    private EditText etName;
    private RadioButton radioButtonMan;
    private EditText etIdCard;
    private EditText etPhone;
    private EditText etAddress;

    @Override
    protected int getContentViewId() {
        return R.layout.station_activity_add_serviceobject;
    }

    @Override
    protected void initBundleData() {
        mActionBar.setTitle("新增服务对象");
    }

    @Override
    protected void init() {
        etName = findViewById(R.id.et_name);
        radioButtonMan = findViewById(R.id.RadioButton_man);
        etIdCard = findViewById(R.id.et_IdCard);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_Address);
        findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, phone and address must be non-empty after trimming. They are checked in
                // that order, so only the first missing one is reported. The ID card field is
                // never required.
                if (Common.empty(etName.getText().toString().trim())) {
                    ToastUtil.showShort("请输入服务对象姓名");
                    return;
                }
                if (Common.empty(etPhone.getText().toString().trim())) {
                    ToastUtil.showShort("请输入联系电话");
                    return;
                }
                if (Common.empty(etAddress.getText().toString().trim())) {
                    ToastUtil.showShort("请输入服务地址");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The station id comes from appConfigPB, inherited from the header activity, not
                // from the form.
                map.put("s_id", appConfigPB.getStation_id());
                map.put("user_name", etName.getText().toString().trim());
                // Sends "1" when the man button is checked and "2" in every other case, including
                // when neither button is checked.
                map.put("sex", radioButtonMan.isChecked() ? "1" : "2");
                // Sent even when empty, since nothing above requires it.
                map.put("id_card", etIdCard.getText().toString().trim());
                // The contact phone is sent under the key sos_phone.
                map.put("sos_phone", etPhone.getText().toString().trim());
                map.put("service_address", etAddress.getText().toString().trim());
                new HttpsPresenter(Station_AddServiceObjectActivity.this, Station_AddServiceObjectActivity.this)
                        .request(map, Constant.STATION_ADDSERVICEOBJECT);
            }
        });
    }

    @Override
    public void showResult(String code, String data, String url) {
        // Any failure code leaves the form open with its input intact, so the user can edit and
        // submit again.
        if (code.equals("0") && url.equals(Constant.STATION_ADDSERVICEOBJECT)) {
            ToastUtil.showShort("添加成功");
            // setResult comes before finish, so the caller's onActivityResult receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }
}
