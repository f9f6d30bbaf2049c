package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.jobs.WorkerJobsTest.lastRecord;
import static com.dratato.zhiqinjiujiu.jobs.WorkerJobsTest.records;
import static com.dratato.zhiqinjiujiu.jobs.WorkerJobsTest.tapText;
import static com.dratato.zhiqinjiujiu.AppDriver.find;
import static com.dratato.zhiqinjiujiu.AppDriver.idle;
import static com.dratato.zhiqinjiujiu.AppDriver.latestDialog;
import static com.dratato.zhiqinjiujiu.AppDriver.later;
import static com.dratato.zhiqinjiujiu.AppDriver.login;
import static com.dratato.zhiqinjiujiu.AppDriver.next;
import static com.dratato.zhiqinjiujiu.AppDriver.screenText;
import static com.dratato.zhiqinjiujiu.AppDriver.tap;
import static com.dratato.zhiqinjiujiu.AppDriver.toast;
import static com.dratato.zhiqinjiujiu.AppDriver.type;
import static com.dratato.zhiqinjiujiu.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.AppDriver;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Worker jobs: car use, pay password, profile and certification, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3600dp")
public class WorkerJobsPart2Test {

    private static final String ARTIFICER = "13800000002";

    // ------------------------------------------------------------------ helpers

    private static Activity worker() {
        Activity main = login(ARTIFICER, "123456");
        assertTrue(main instanceof Worker_MainActivity);
        waitFor("home menu", () -> screenText(main).contains("常用功能"));
        return main;
    }

    /** Types digits on the screen's number keyboard (VirtualKeyboardView). */
    private static void keyIn(Activity a, String digits) {
        View keyboard = a.findViewById(R.id.virtualKeyboardView);
        for (char c : digits.toCharArray()) find(keyboard, String.valueOf(c)).performClick();
        idle();
    }

    private static String payPassword() {
        return AppDriver.server().store().accountByPhone(ARTIFICER).getString("pay_password");
    }

    /** Picks a photo from the gallery for the image view id of the screen, and waits for its upload. */
    private static void pickPhoto(Activity a, int id, String sheetItem) throws Exception {
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        later();
        tap(a, id);
        tapText(latestDialog(), sheetItem);
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        int uploads = records("upload").size();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitFor("upload", () -> records("upload").size() > uploads);
        idle(500);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void changePayPasswordWithTheOldOne() {
        Activity main = worker();
        tapText(main, "支付密码");
        Activity choose = next(main);
        tap(choose, R.id.btn_RememberPassword);
        Activity old = next(choose);
        assertTrue(screenText(old).contains("请输入原支付密码"));
        keyIn(old, "111111");
        waitFor("wrong old password", () -> "支付密码错误".equals(toast()));
        assertEquals("", ((TextView) old.findViewById(R.id.mPswEditText)).getText().toString());
        keyIn(old, "123456");
        Activity set = next(old);
        assertTrue(screenText(set).contains("请设置新的支付密码"));
        keyIn(set, "246810");
        waitFor("changed", () -> "支付密码修改成功".equals(toast()));
        assertEquals("246810", payPassword());
        assertTrue(set.isFinishing());
    }

    @Test
    public void findPayPasswordStepByStep() {
        Activity main = worker();
        tapText(main, "支付密码");
        Activity choose = next(main);
        tap(choose, R.id.btn_ForgetPassword);
        Activity forget = next(choose);
        androidx.recyclerview.widget.RecyclerView rows = forget.findViewById(R.id.mRecyclerView);
        later();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Activity one = next(forget);
        type(one, R.id.et_Phone, ARTIFICER);
        type(one, R.id.et_Number, "110101198001010011");
        tap(one, R.id.btn_NextStep);
        Activity two = next(one);
        assertTrue(screenText(two).contains(ARTIFICER));
        tap(two, R.id.btn_SendVerifycode);
        waitFor("sms", () -> "短信发送成功，请注意查收您的短信息".equals(toast()));
        type(two, R.id.et_verifycode, ARTIFICER.substring(5));
        later();
        tap(two, R.id.btn_NextStep);
        Activity three = next(two);
        keyIn(three, "135790");
        waitFor("changed", () -> "支付密码修改成功".equals(toast()));
        assertEquals("135790", payPassword());
    }

    @Test
    public void confirmCarUseWithBothOdometerPhotos() throws Exception {
        JSONArray orders = AppDriver.server().store().array("orders.orders");
        JSONObject o = (JSONObject) orders.getJSONObject(1).clone();
        o.put("order_id", "239801");
        o.put("order_goods_id", "39801");
        o.put("order_status", 3);
        o.put("sw_id", "102");
        o.put("day_offset", 0);
        o.put("service_name", "八号用车服务");
        o.put("sw_begin_time", 1);
        orders.add(0, o);
        Activity main = worker();
        tap(main, R.id.ll_selectcarcenter);
        tapText(main, "八号用车服务");
        Activity task = next(main);
        waitFor("task", () -> screenText(task).contains("结束服务"));
        later();
        tap(task, R.id.btn_UsecarInfo);
        Activity car = next(task);
        pickPhoto(car, R.id.mImage1, "手机相册");
        type(car, R.id.et_Distance1, "120");
        // a lone decimal point is no reading yet: the fare stays 0 and the screen goes on
        type(car, R.id.et_Distance2, ".");
        assertEquals("¥0.0", ((TextView) car.findViewById(R.id.mMoney)).getText().toString());
        type(car, R.id.et_Distance2, "150.5");
        tap(car, R.id.btn_Confirm);
        assertEquals("请上传用车后里程表图片", toast());
        pickPhoto(car, R.id.mImage2, "手机相册");
        String money = ((TextView) car.findViewById(R.id.mMoney)).getText().toString();
        later();
        tap(car, R.id.btn_Confirm);
        waitFor("confirmed", () -> "用车信息确认成功".equals(toast()));
        JSONObject r = lastRecord("reimbursement");
        assertEquals("39801", r.getString("order_goods_id"));
        assertEquals(money, "¥" + r.getString("money"));
        JSONArray up = records("upload");
        assertEquals(up.getJSONObject(up.size() - 2).getString("path"), r.getString("img_before"));
        assertEquals(up.getJSONObject(up.size() - 1).getString("path"), r.getString("img_done"));
        assertTrue(car.isFinishing());
    }

    @Test
    public void editProfileScreenOpensFromTheHomeCard() {
        Activity main = worker();
        tapText(main, "编辑资料");
        Activity edit = next(main);
        assertEquals("Worker_EditActivity", edit.getClass().getSimpleName());
        type(edit, R.id.et_name, "李师傅");
        type(edit, R.id.et_wechat, "lishifu");
        assertTrue(screenText(edit).contains("李师傅"));
    }

    @Test
    public void certificationUploadsBothIdPhotos() throws Exception {
        Activity main = worker();
        tapText(main, "实名认证");
        Activity cert = next(main);
        assertEquals("CertificationActivity", cert.getClass().getSimpleName());
        pickPhoto(cert, R.id.mImage1, "从相册选择");
        pickPhoto(cert, R.id.mImage2, "从相册选择");
        JSONArray up = records("upload");
        assertEquals("avator", up.getJSONObject(up.size() - 1).getString("type"));
        assertEquals("avator", up.getJSONObject(up.size() - 2).getString("type"));
        // the server's code "0" is success: no failure message is shown
        assertTrue(toast(), !"上传成功".equals(toast()));
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) cert.findViewById(R.id.mImage2)).getController() != null);
    }
}
