package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.dialog.InviteFriendDialog;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;
import com.dratato.zhiqinjiujiu.mvp.view.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user role's messages, mine page and linking of a relative's account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class UserJobsPart3Test {

    // ------------------------------------------------------------------ helpers

    private static Activity mine() {
        Activity main = login("13800000001", "123456");
        assertTrue(main instanceof User_MainActivity);
        tap(main, R.id.ll_mine);
        return main;
    }

    /** The screen comes back to the front after the one it opened closes (pause, resume, post-resume). */
    private static void backTo(Activity a) {
        android.app.Instrumentation inst = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        inst.callActivityOnPause(a);
        inst.callActivityOnResume(a);
        try {
            java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onPostResume");
            m.setAccessible(true);
            m.invoke(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static JSONArray relatives() {
        return server().store().accountByPhone("13800000001").getJSONArray("relatives");
    }

    /** Fills the link form: name, relation picked from the sheet, phone, code sent to the phone. */
    private static void fill(LinkAccountActivity link, String name, String relation, String phone) {
        type(link, R.id.et_name, name);
        tap(link, R.id.mChooseRelationship);
        tapText(latestDialog().getWindow().getDecorView(), relation);
        type(link, R.id.et_phone, phone);
        tap(link, R.id.btn_SendVerifycode);
        toastIs("短信发送成功，请注意查收您的短信息");
        type(link, R.id.et_verifycode, phone.substring(phone.length() - 6));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void readMessages() {
        Activity main = login("13800000001", "123456");
        tap(main, R.id.ll_messagecenter);
        // The latest order notice is of the user's newest order.
        shows(main, "订单提示信息", "您的助浴服务待审核（服务单号30001）", "系统消息提示", "至亲久久App新版本上线", "在线客服",
                "好的，您可以在首页“生活照料”中选择助浴服务下单。");   // the latest message of the account's chat
        assertFalse(screenText(main).contains("昨天"));
        Activity notices = go(main, "系统消息提示");
        assertTrue(notices instanceof NoticeListActivity);
        assertEquals("apphref://NoticeListActivity?params_type=sys", notices.getIntent().getStringExtra("map"));
        Activity orders = go(main, "订单提示信息");
        assertTrue(orders instanceof MessageCenterActivity);
        // One notice per order of the user's own (not 李奶奶's 30012); a notice opens the user's order detail.
        shows(orders, "您的助浴服务已由王社工接单（服务单号30002）", "您的家电清洗已中止（服务单号30007）");
        assertFalse(screenText(orders).contains("30012"));
        User_ServiceOrderDetailActivity detail = go(orders, "您的助浴服务已由王社工接单（服务单号30002）");
        waitFor("the order", () -> ((TextView) detail.findViewById(R.id.mOrderNumber)).getText().toString().contains("30002"));
    }

    @Test
    public void minePageMenu() {
        Activity main = mine();
        // no worker has ratings about this user: the rating block and the list it opens count none
        shows(main, "张大爷", "1280.50", "300.00", "张小明", "张小红", "幸福路8号3单元201", "常用服务", "服务评价", "0%", "0.0");
        assertTrue(go(main, "账户余额") instanceof CapitalAccountActivity);
        assertTrue(go(main, "需求表") instanceof User_ServiceDemandTableRecordsActivity);
        assertTrue(go(main, "全部服务") instanceof User_ServiceListActivity);
        Activity ratings = go(main, "查看评价");
        assertTrue(ratings instanceof Worker_EvaluationListActivity);
        shows(ratings, "好评率：0%", "评价率：0%");

        LinkAccountActivity add = go(main, "新增");
        assertTrue(add.getIntent().getBooleanExtra("isLogined", false));
        assertNull(add.getIntent().getSerializableExtra("item"));
        LinkAccountActivity edit = go(main, "编辑");
        assertEquals("501", ((HomePageModel_Items) edit.getIntent().getSerializableExtra("item")).getId());

        tapText(main, "邀请好友");
        assertTrue(latestDialog() instanceof InviteFriendDialog);

        // Each row opens from what it shows; no stray labels.
        assertTrue(go(main, "查看") instanceof ServiceBondAccountActivity);
        assertFalse(screenText(main).contains("保证金账户"));
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) row(main.getWindow().getDecorView(), "常用服务").getParent();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(go(main, "选择常属驿站") instanceof User_StationListActivity);
        assertFalse(screenText(main).contains("我的反馈"));
    }

    @Test
    public void linkThenEditRelativeAccount() {
        Activity main = mine();
        LinkAccountActivity link = go(main, "新增");
        assertEquals("确认关联", ((TextView) link.findViewById(R.id.btn_NextStep)).getText().toString());
        fill(link, "张小军", "孙子/孙女", "13900000031");
        tap(link, R.id.btn_NextStep);
        toastIs("关联至亲账户成功");
        assertTrue(link.isFinishing());
        JSONObject added = relatives().getJSONObject(1);
        assertEquals("4", added.getString("relation_id"));
        assertEquals("13900000031", added.getString("phone"));
        backTo(main);
        shows(main, "张小军", "13900000031");

        LinkAccountActivity edit = go(main, "编辑");
        assertEquals("张小明", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("儿子", ((TextView) edit.findViewById(R.id.mChooseRelationship)).getText().toString());
        fill(edit, "张晓明", "儿子", "13900000001");
        tap(edit, R.id.btn_NextStep);
        toastIs("关联至亲账户修改成功");
        assertEquals("张晓明", relatives().getJSONObject(0).getString("name"));
        assertEquals(2, relatives().size());
        backTo(main);
        shows(main, "张晓明");
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void linkAccountChecksEachFieldAndTheServerRefusesAWrongCode() {
        LinkAccountActivity link = go(mine(), "新增");
        tap(link, R.id.btn_SendVerifycode);
        assertEquals("请输入关联账户登录电话", toast());
        type(link, R.id.et_phone, "12345");
        tap(link, R.id.btn_SendVerifycode);
        toastIs("手机号格式错误");
        type(link, R.id.et_phone, "");
        String[][] steps = {{"请输入称呼", ""}, {"选择与老人关系", "name"}, {"请输入该联系人的电话", "relation"},
                {"请输入短信动态码", "phone"}, {"短信动态码错误", "code"}};
        for (String[] step : steps) {
            if (step[1].equals("name")) type(link, R.id.et_name, "张小军");
            if (step[1].equals("relation")) {
                tap(link, R.id.mChooseRelationship);
                tapText(latestDialog().getWindow().getDecorView(), "配偶");
            }
            if (step[1].equals("phone")) type(link, R.id.et_phone, "13900000031");
            if (step[1].equals("code")) type(link, R.id.et_verifycode, "000000");
            tap(link, R.id.btn_NextStep);
            toastIs(step[0]);
            // the app's own checks stop before any request; only the code goes to the server
            long binds = server().requestLog().stream().filter(r -> r.contains("so_bindzquser")).count();
            assertEquals(step[1].equals("code") ? 1 : 0, binds);
        }
        assertFalse(link.isFinishing());
        assertEquals(1, relatives().size());
    }

    @Test
    public void messagesReloadFromTheFirstPageOnReturn() {
        Activity main = login("13800000001", "123456");
        tap(main, R.id.ll_messagecenter);
        shows(main, "在线客服");
        backTo(main);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                ((View) find(main.getWindow().getDecorView(), "在线客服").getParent()).getParent();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
