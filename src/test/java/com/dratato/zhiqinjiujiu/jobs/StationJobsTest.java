package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.TimeZone;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.view.activity.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 14: the station role's jobs (jobs.md §4), each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StationJobsTest {

    private static final String MASTER = "13800000005";
    private static final String STEWARD = "13800000006";
    private TimeZone zone;

    /** The device is where the station is: times the server sends as timestamps read in its zone. */
    @Before
    public void stationZone() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static Activity home(String phone) {
        Activity main = login(phone, "123456");
        assertTrue(main instanceof Station_MainActivity);
        waitFor("the dashboard", () -> find(main.getWindow().getDecorView(), "驿站管理") != null);
        return main;
    }

    /** Taps a dashboard tile (or any text) and returns the screen it opens. */
    private static <T extends Activity> T openTile(Activity main, String title) {
        tapText(main.getWindow().getDecorView(), title);
        T a = next(main);
        idle(500);
        return a;
    }

    private static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The order tab's visible page. */
    private static View orderPage(Activity main) {
        ViewPager pager = main.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no visible order page");
    }

    private static JSONObject order(String orderGoodsId) {
        for (Object o : server().store().array("orders.orders")) {
            if (((JSONObject) o).getString("order_goods_id").equals(orderGoodsId)) return (JSONObject) o;
        }
        throw new AssertionError("no order " + orderGoodsId);
    }

    // T1
    @Test
    public void dashboardShowsStationAndOpensTilesByTheirLinks() {
        Activity main = home(MASTER);
        String screen = screenText(main);
        assertTrue(screen, screen.contains("至亲久久·幸福驿站") && screen.contains("北京市朝阳区幸福路88号"));
        assertTrue(screen, screen.contains("社工通讯录") && screen.contains("订单提示信息"));
        Activity objects = openTile(main, "服务对象");
        assertTrue(objects instanceof Station_ServiceObjectListActivity);
        assertEquals("apphref://Station_ServiceObjectListActivity", objects.getIntent().getStringExtra("map"));
    }

    // T2
    @Test
    public void ordersByStatusSearchApproveAssignGuideAndRating() {
        Activity main = home(MASTER);
        tap(main, R.id.ll_selectcarcenter);
        waitFor("orders", () -> find(orderPage(main), "服务单号：30001（服务总单号：20001)") != null);
        assertTrue(screenText(main).contains("待审核\n服务中") || screenText(main).contains("待审核"));

        // approve
        tapText(row(orderPage(main), "服务单号：30001（服务总单号：20001)"), "审核通过");
        waitFor("approval", () -> "操作成功".equals(toast()));
        assertEquals(2, order("30001").getIntValue("order_status"));
        waitFor("the refreshed row", () -> text(row(orderPage(main), "服务单号：30001（服务总单号：20001)")).contains("王社工"));

        // service guidance: empty, then written
        tapText(row(orderPage(main), "服务单号：30002（服务总单号：20002)"), "服务指导");
        Dialog guide = latestDialog();
        tap(guide, R.id.btn_ConfirmLaunch);
        assertEquals("请输入服务指导", toast());
        ((EditText) guide.findViewById(R.id.et_Content)).setText("注意防滑");
        tap(guide, R.id.btn_ConfirmLaunch);
        waitFor("the guidance", () -> "注意防滑".equals(order("30002").getString("tip_text")));
        assertEquals("操作成功", toast());

        // the rating of a finished order
        tapText(row(orderPage(main), "服务单号：30004（服务总单号：20004)"), "查看评价");
        assertEquals("暂时没有可供查看的评论", toast());
        tapText(row(orderPage(main), "服务单号：30005（服务总单号：20005)"), "查看评价");
        Dialog rating = latestDialog();
        assertTrue(rating.isShowing() && rating.findViewById(R.id.mStar) != null);

        // search
        EditText search = main.findViewById(R.id.et_Search);
        search.setText("30015");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> find(orderPage(main), "服务单号：30001（服务总单号：20001)") == null);
        assertNotNull(find(orderPage(main), "服务单号：30015（服务总单号：20015)"));
        // assign a worker, on the tab of orders waiting for approval
        tapText(main.findViewById(R.id.mPagerTab), "待审核");
        waitFor("the waiting orders", () -> find(orderPage(main), "服务单号：30014（服务总单号：20014)") != null);
        tapText(row(orderPage(main), "服务单号：30014（服务总单号：20014)"), "指派社工");
        waitFor("the worker", () -> "103".equals(order("30014").getString("sw_id")));

    }

    // T3
    @Test
    public void messagesOpenTheNoticeListsTheyLinkTo() {
        Activity main = home(MASTER);
        tap(main, R.id.ll_calculator);
        waitFor("messages", () -> find(main.getWindow().getDecorView(), "驿站月度考核通知") != null);
        Activity orders = openTile(main, "订单提示信息");
        assertTrue(orders instanceof MessageCenterActivity);
        waitFor("order notices", () -> screenText(orders).contains("接单通知"));
        Activity sys = openTile(main, "系统消息提示");
        assertTrue(sys instanceof NoticeListActivity);
        waitFor("system notices", () -> screenText(sys).contains("新版本上线"));
    }

    // T4
    @Test
    public void minePageChangesPasswordAndSwitchesRole() {
        Activity main = home(STEWARD);
        tap(main, R.id.ll_mine);
        String mine = screenText(main);
        assertTrue(mine, mine.contains("切换角色"));
        tap(main, R.id.btn_ModifyPassword);
        assertTrue(next(main) instanceof ModifyPasswordActivity);
        tap(main, R.id.btn_ChangeRole);
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        assertEquals(STEWARD, ((TextView) login.findViewById(R.id.et_user_name)).getText().toString());
    }

    // T5
    @Test
    public void serviceObjectsListSearchDetailAndAdd() {
        Activity main = home(MASTER);
        Activity list = openTile(main, "服务对象");
        String names = screenText(list);
        assertTrue(names, names.contains("李奶奶") && names.contains("王大爷") && names.contains("张大爷"));

        type(list, R.id.filter_edit, "王");
        idle();
        String found = screenText(list);
        assertTrue(found, found.contains("王大爷") && !found.contains("李奶奶"));
        type(list, R.id.filter_edit, "");
        idle();

        Activity detail = openTile(list, "李奶奶");
        assertTrue(detail instanceof Station_ServiceObjectDeatilActivity);
        waitFor("the detail", () -> screenText(detail).contains("通信地址：北京市朝阳区幸福路10号1单元502"));

        tap(list, R.id.commonui_actionbar_right_container);
        Activity add = next(list);
        assertTrue(add instanceof Station_AddServiceObjectActivity);
        tap(add, R.id.btn_Confirm);
        assertEquals("请输入服务对象姓名", toast());
        type(add, R.id.et_name, "赵奶奶");
        type(add, R.id.et_phone, "13800000031");
        type(add, R.id.et_Address, "北京市朝阳区和平街5号");
        tap(add, R.id.btn_Confirm);
        waitFor("the add", add::isFinishing);
        assertEquals("添加成功", toast());
        JSONObject posted = server().store().records("service_object_add").getJSONObject(0);
        assertEquals("赵奶奶", posted.getString("user_name"));
        assertEquals("13800000031", posted.getString("sos_phone"));
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        waitFor("the new elder in the list", () -> screenText(list).contains("赵奶奶"));
    }

    // T6
    @Test
    public void facilityAndServiceCarStatistics() {
        Activity main = home(MASTER);
        Activity devices = openTile(main, "设施统计");
        waitFor("devices", () -> screenText(devices).contains("设施总计：3"));
        assertTrue(screenText(devices).contains("智能血压计"));
        // A device the station adds meanwhile shows once the list is pulled down.
        JSONObject added = (JSONObject) server().store().array("stations.devices").getJSONObject(0).clone();
        added.put("d_name", "智能药盒");
        server().store().array("stations.devices").add(added);
        pull(devices.findViewById(R.id.mSwipeContainer));
        waitFor("the pulled list", () -> screenText(devices).contains("设施总计：4") && screenText(devices).contains("智能药盒"));
        devices.finish();
        Activity cars = openTile(main, "服务车辆");
        waitFor("cars", () -> screenText(cars).contains("巡回车总计：2"));
        assertTrue(screenText(cars).contains("助老服务车 京A·12345"));
    }

    // T7
    @Test
    public void serviceAppointmentCalendarShowsTodaysOrders() {
        Activity main = home(MASTER);
        Activity cal = openTile(main, "预约日历");
        assertTrue(cal instanceof Station_ServiceAppointmentCalendarActivity);
        waitFor("today's appointments", () -> screenText(cal).contains("总人数："));
        String s = screenText(cal);
        assertTrue(s, s.contains("助餐服务") && s.contains("最早到达："));
    }

    // T8
    @Test
    public void serviceCarCalendarOpensTheTask() {
        Activity main = home(MASTER);
        Activity cal = openTile(main, "车辆日历");
        waitFor("today's car tasks", () -> screenText(cal).contains("出车时间："));
        RecyclerView rv = cal.findViewById(R.id.mRecyclerView);
        String s = screenText(cal);
        assertTrue(s, s.contains("16:00"));
        tapText(row(rv, "助浴服务"), "助浴服务");
        Activity task = next(cal);
        assertTrue(task instanceof Worker_TaskInfoActivity);
        assertTrue(task.getIntent().getStringExtra("map").contains("params_ordergoodsid="));
    }

    // T9
    @Test
    public void incomeAndOrderShareBetweenTwoDates() {
        Activity main = home(MASTER);
        Activity income = openTile(main, "收入分析");
        waitFor("income", () -> screenText(income).contains("+ ¥12860.0"));
        assertTrue(screenText(income).contains("生活照料："));
        ((TextView) income.findViewById(R.id.mStartTime)).setText("");
        tap(income, R.id.mLayout_EndTime);
        assertEquals("请选择开始时间", toast());
        income.finish();
        Activity orders = openTile(main, "订单分析");
        waitFor("order share", () -> screenText(orders).contains("家政维修："));
        assertTrue(screenText(orders).contains("服务订单比例分析"));
    }

    // T10
    @Test
    public void productBookingIsHandled() {
        Activity main = home(MASTER);
        Activity list = openTile(main, "产品预约");
        waitFor("bookings", () -> screenText(list).contains("智能血压计"));
        tapText(row(list.findViewById(R.id.mRecyclerView), "智能血压计"), "处理");
        tap(latestDialog(), R.id.btn_Confirm);
        waitFor("handled", () -> "处理成功".equals(toast()));
        JSONObject booking = server().store().array("stations.bookings").getJSONObject(0);
        assertEquals(1, booking.getIntValue("is_conduct"));
    }

    // T11
    @Test
    public void workerContactList() {
        Activity main = home(MASTER);
        Activity contacts = openTile(main, "社工通讯录");
        String s = screenText(contacts);
        assertTrue(s, s.contains("李建国") && s.contains("13800000003"));
        type(contacts, R.id.filter_edit, "赵");
        idle();
        Activity worker = openTile(contacts, "赵刚");
        assertEquals("apphref://Supervise_WorkerDetailActivity?params_swid=104", worker.getIntent().getStringExtra("map"));
    }

    // T12
    @Test
    public void feedbackSubmitSuccessAndList() {
        Activity main = home(MASTER);
        Activity form = openTile(main, "意见反馈");
        tap(form, R.id.btn_ConfirmFeedback);
        assertEquals("请输入您的问题描述", toast());
        type(form, R.id.et_content, "车辆日历希望能按周显示");
        tap(form, R.id.btn_ConfirmFeedback);
        waitFor("the submit", form::isFinishing);
        assertEquals("提交反馈成功", toast());
        assertEquals("车辆日历希望能按周显示", server().store().records("feedback").getJSONObject(0).getString("text"));
        // the health-records tile holds the feedback form that goes to the success screen
        Activity other = openTile(main, "健康档案");
        tap(other, R.id.btn_ConfirmFeedback);
        Activity success = next(other);
        assertTrue(success instanceof Station_FeedBackActivity_Success);
        tap(success, R.id.btn_LookFeedback);
        assertTrue(next(success) instanceof Station_FeedBackListActivity);
    }

    // T13
    @Test
    public void remainingStationScreensOpenFromTheirLinks() {
        Activity main = home(MASTER);
        Activity detail = openTile(main, "服务订单详情");
        assertTrue(detail instanceof Station_ServiceOrderDetailActivity);
        tap(detail, R.id.btn_Edit);
        assertTrue(next(detail) instanceof Station_ServiceGuideWriteActivity);
        String[][] tiles = {{"资金明细", "Station_CapitalDetailActivity"}, {"系统提示", "Station_MessageListActivity_SystemTip"},
                {"设置", "Station_SettingActivity"}, {"添加需求", "Station_AddServiceDemandActivity"}};
        for (String[] t : tiles) {
            Activity a = openTile(main, t[0]);
            assertEquals(t[1], a.getClass().getSimpleName());
            a.finish();
        }
        Activity objects = openTile(main, "服务对象");
        Activity elder = openTile(objects, "张大爷");
        waitFor("the elder", () -> screenText(elder).contains("通信地址："));
        tap(elder, R.id.btn_HealthRecords);
        assertTrue(next(elder) instanceof Station_HealthRecordsActivity);
        tap(elder, R.id.btn_ServiceHistory);
        Activity history = next(elder);
        assertEquals("Custody_ServiceHistoryListActivity", history.getClass().getSimpleName());
    }
}
