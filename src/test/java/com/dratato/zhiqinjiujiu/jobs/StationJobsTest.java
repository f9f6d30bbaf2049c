/*
 * Robolectric tests for the station role, each logging in from the app's start and driving the
 * dashboard, the orders, messages and mine tabs, and the screens the dashboard tiles open. The
 * tall 400dp by 3000dp screen lets lists lay out many rows at once, so rows can be found without
 * scrolling. Private helpers read the visible text of a view tree, pick the order pager's shown
 * page, read a tile's number by its label, read a share value by category and turn date wheels.
 * Assertions compare what is drawn with the test server's store, posted records and request log,
 * and the request log counts are compared as differences because the log keeps growing within a
 * test.
 */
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.view.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The station role's jobs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StationJobsTest {

    /**
     * The account most tests log in with; the other is used only by the mine-page test.
     */
    private static final String MASTER = "13800000005";
    private static final String STEWARD = "13800000006";

    /**
     * Fails unless the login lands on the station main screen, then waits until the dashboard's
     * title text is drawn so tiles and counters can be read.
     */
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

    /**
     * Joins the text of every visible TextView depth-first in child order, each line followed by a
     * newline, so a single label reads "label\n" as the message test expects. A view that is not
     * VISIBLE hides its whole subtree.
     */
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
        // A ViewPager keeps neighbouring pages as children; the shown one starts at currentItem ×
        // width, e.g. left 800 for item 2 of a 400px pager. It throws if no child matches, such as
        // before layout.
        ViewPager pager = main.findViewById(R.id.mViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no visible order page");
    }

    /** The number a dashboard tile shows above its label. */
    private static String tile(Activity main, String label) {
        return tile(main.getWindow().getDecorView(), label);
    }

    /**
     * A tile is a view with id mRootView holding mNum and mSubTitle; the label must equal the
     * subtitle exactly. Otherwise the search goes depth-first into the children and the first
     * match wins, with null when none matches.
     */
    private static String tile(View v, String label) {
        TextView num = v.getId() == R.id.mRootView ? v.findViewById(R.id.mNum) : null;
        if (num != null && label.equals(((TextView) v.findViewById(R.id.mSubTitle)).getText().toString())) return num.getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = tile(((ViewGroup) v).getChildAt(i), label);
            if (t != null) return t;
        }
        return null;
    }

    /** Every line of the dashboard's notice board (it flips through them). */
    private static String notices(Activity main) {
        // Reads every child of the board, not only the line showing, so the text holds all lines
        // in order regardless of where the flipping stands.
        ViewGroup board = main.findViewById(R.id.marqueeView);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < board.getChildCount(); i++) sb.append(((TextView) board.getChildAt(i)).getText()).append('\n');
        return sb.toString();
    }

    @Test
    public void dashboardShowsStationAndOpensTilesByTheirLinks() {
        Activity main = home(MASTER);
        String screen = screenText(main);
        assertTrue(screen, screen.contains("至亲久久·幸福驿站") && screen.contains("北京市朝阳区幸福路88号"));
        assertTrue(screen, screen.contains("社工通讯录") && screen.contains("订单提示信息"));
        // The counters are the store's: 2 orders wait for approval, 3 are served today, 12 in all.
        assertEquals("待审核订单 2\n今日服务 3\n", notices(main));
        assertTrue(screen, screen.contains("（2）"));
        assertEquals("12", tile(main, "订单"));
        assertEquals("3", tile(main, "服务对象"));
        // Approving one leaves one to approve.
        tap(main, R.id.ll_selectcarcenter);
        tapText(row(orderPage(main), "服务单号：30001（服务总单号：20001)"), "审核通过");
        waitFor("approval", () -> "操作成功".equals(toast()));
        tap(main, R.id.ll_home);
        // Returns home and pulls to refresh; the counters only change after the dashboard reloads.
        pull(main, "驿站管理");
        waitFor("the new counters", () -> notices(main).startsWith("待审核订单 1\n"));
        assertTrue(screenText(main).contains("（1）"));
        Activity objects = openTile(main, "服务对象");
        assertTrue(objects instanceof Station_ServiceObjectListActivity);
        // The tile opens its screen with the tile's app link as the "map" extra.
        assertEquals("apphref://Station_ServiceObjectListActivity", objects.getIntent().getStringExtra("map"));
    }

    @Test
    public void ordersByStatusSearchApproveAssignGuideAndRating() {
        Activity main = home(MASTER);
        tap(main, R.id.ll_selectcarcenter);
        waitFor("orders", () -> find(orderPage(main), "服务单号：30001（服务总单号：20001)") != null);
        // Accepts the tab labels whether or not they are read as adjacent lines.
        assertTrue(screenText(main).contains("待审核\n服务中") || screenText(main).contains("待审核"));

        // approve: the station's social worker with the fewest orders to serve (赵巡查, not 王社工) takes it
        tapText(row(orderPage(main), "服务单号：30001（服务总单号：20001)"), "审核通过");
        waitFor("approval", () -> "操作成功".equals(toast()));
        // Approval sets the stored status to 2.
        assertEquals(2, storedOrder("30001").getIntValue("order_status"));
        waitFor("the refreshed row", () -> text(row(orderPage(main), "服务单号：30001（服务总单号：20001)")).contains("赵巡查"));

        // service guidance: empty, then written
        tapText(row(orderPage(main), "服务单号：30002（服务总单号：20002)"), "服务指导");
        Dialog guide = latestDialog();
        tap(guide, R.id.btn_ConfirmLaunch);
        // Confirming with an empty text shows this prompt and stores nothing.
        assertEquals("请输入服务指导", toast());
        ((EditText) guide.findViewById(R.id.et_Content)).setText("注意防滑");
        tap(guide, R.id.btn_ConfirmLaunch);
        // The written guidance is stored as the order's tip_text.
        waitFor("the guidance", () -> "注意防滑".equals(storedOrder("30002").getString("tip_text")));
        assertEquals("操作成功", toast());

        // the rating of a finished order
        tapText(row(orderPage(main), "服务单号：30004（服务总单号：20004)"), "查看评价");
        // A finished order without a rating only shows this message; one with a rating opens a
        // dialog with the star view.
        assertEquals("暂时没有可供查看的评论", toast());
        tapText(row(orderPage(main), "服务单号：30005（服务总单号：20005)"), "查看评价");
        Dialog rating = latestDialog();
        assertTrue(rating.isShowing() && rating.findViewById(R.id.mStar) != null);

        // search
        EditText search = main.findViewById(R.id.et_Search);
        search.setText("30015");
        // The search runs on the keyboard's search action, not on each typed character.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list has reloaded once the first order is gone; only then is the searched order
        // looked for.
        waitFor("the search result", () -> find(orderPage(main), "服务单号：30001（服务总单号：20001)") == null);
        assertNotNull(find(orderPage(main), "服务单号：30015（服务总单号：20015)"));
        // assign a worker, on the tab of orders waiting for approval
        tapText(main.findViewById(R.id.mPagerTab), "待审核");
        waitFor("the waiting orders", () -> find(orderPage(main), "服务单号：30014（服务总单号：20014)") != null);
        tapText(row(orderPage(main), "服务单号：30014（服务总单号：20014)"), "指派社工");
        // Assigning stores the chosen worker's id on the order.
        waitFor("the worker", () -> "104".equals(storedOrder("30014").getString("sw_id")));

    }

    @Test
    public void messagesOpenTheNoticeListsTheyLinkTo() {
        Activity main = home(MASTER);
        // Of the two orders waiting for approval one is approved: the order notices count the other.
        tap(main, R.id.ll_selectcarcenter);
        waitFor("orders", () -> find(orderPage(main), "服务单号：30001（服务总单号：20001)") != null);
        tapText(row(orderPage(main), "服务单号：30001（服务总单号：20001)"), "审核通过");
        waitFor("approval", () -> "操作成功".equals(toast()));
        tap(main, R.id.ll_calculator);
        waitFor("messages", () -> find(main.getWindow().getDecorView(), "驿站月度考核通知") != null);
        // After one of the two waiting orders is approved, the message reads that one order waits.
        assertNotNull(find(main.getWindow().getDecorView(), "有1个订单待审核"));
        // The request log only grows, so notice requests are counted before opening and compared
        // as a difference.
        long asked = notices();
        Activity orders = openTile(main, "订单提示信息");
        assertTrue(orders instanceof MessageCenterActivity);
        waitFor("order notices", () -> screenText(orders).contains("接单通知"));
        RecyclerView rows = orders.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // LocalDate prints yyyy-MM-dd, so each laid-out row's time must begin with today's
            // date and a space.
            assertTrue(text(rows.getChildAt(i).findViewById(R.id.mTime)).startsWith(java.time.LocalDate.now() + " "));
            assertEquals("订单提示信息\n", text(rows.getChildAt(i).findViewById(R.id.mType)));
        }
        // page 1 is asked once as the list opens, page 2 as it reaches its end: each notice shows once
        later();
        // 12 rows after two page requests means no page was fetched twice and no row added twice.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(asked + 2, notices());
        asked = notices();
        Activity sys = openTile(main, "系统消息提示");
        assertTrue(sys instanceof NoticeListActivity);
        waitFor("system notices", () -> screenText(sys).contains("新版本上线"));
        later();
        assertEquals(asked + 1, notices());
    }

    /**
     * Counts every logged request whose text contains "noticelist", across the whole test so far.
     */
    private static long notices() {
        return server().requestLog().stream().filter(r -> r.contains("noticelist")).count();
    }

    @Test
    public void minePageChangesPasswordAndSwitchesRole() {
        Activity main = home(STEWARD);
        tap(main, R.id.ll_mine);
        String mine = screenText(main);
        assertTrue(mine, mine.contains("切换角色"));
        tap(main, R.id.btn_ModifyPassword);
        // The password button opens the change-password screen.
        assertTrue(next(main) instanceof ModifyPasswordActivity);
        tap(main, R.id.btn_ChangeRole);
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        // Switching role returns to login with this account's phone already filled in.
        assertEquals(STEWARD, ((TextView) login.findViewById(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void serviceObjectsListSearchDetailAndAdd() {
        Activity main = home(MASTER);
        Activity list = openTile(main, "服务对象");
        String names = screenText(list);
        assertTrue(names, names.contains("李奶奶") && names.contains("王大爷") && names.contains("张大爷"));

        type(list, R.id.filter_edit, "王");
        idle();
        String found = screenText(list);
        // Filtering by one character keeps only the names containing it; clearing the filter at
        // 377 brings every row back.
        assertTrue(found, found.contains("王大爷") && !found.contains("李奶奶"));
        type(list, R.id.filter_edit, "");
        idle();

        Activity detail = openTile(list, "李奶奶");
        assertTrue(detail instanceof Station_ServiceObjectDeatilActivity);
        waitFor("the detail", () -> screenText(detail).contains("通信地址：北京市朝阳区幸福路10号1单元502"));

        // The action bar's right button opens the add screen.
        tap(list, R.id.commonui_actionbar_right_container);
        Activity add = next(list);
        assertTrue(add instanceof Station_AddServiceObjectActivity);
        tap(add, R.id.btn_Confirm);
        // Confirming with no name only prompts; the screen stays open.
        assertEquals("请输入服务对象姓名", toast());
        type(add, R.id.et_name, "赵奶奶");
        type(add, R.id.et_phone, "13800000031");
        type(add, R.id.et_Address, "北京市朝阳区和平街5号");
        tap(add, R.id.btn_Confirm);
        waitFor("the add", add::isFinishing);
        assertEquals("添加成功", toast());
        // The first add record holds what the form posted, with the phone entered stored under
        // sos_phone.
        JSONObject posted = server().store().records("service_object_add").getJSONObject(0);
        assertEquals("赵奶奶", posted.getString("user_name"));
        assertEquals("13800000031", posted.getString("sos_phone"));
        // Robolectric does not deliver the add screen's result, so RESULT_OK is handed to the list
        // by hand to make it reload.
        shadowOf(list).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        waitFor("the new elder in the list", () -> screenText(list).contains("赵奶奶"));
        // the reloaded list draws its letter headers once
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getItemDecorationCount());
        Activity added = openTile(list, "赵奶奶");
        waitFor("the new elder's 至亲号", () -> screenText(added).contains("至亲号：ZQ"));
        list.finish();
        pull(main, "驿站管理");
        // The dashboard counter goes from 3 to 4 only after the dashboard is pulled again.
        waitFor("four elders on the dashboard", () -> "4".equals(tile(main, "服务对象")));
        // the station's custodian opens her too
        AccountJobsTest.forgetAccount();
        Activity custody = login("13800000008", "123456");
        idle(800);
        AccountJobsTest.forgetStarted();   // the permission request it starts
        Activity members = openTile(custody, "服务对象");
        waitFor("the new elder", () -> screenText(members).contains("赵奶奶"));
        // This account's tile opens a different detail screen for the same elder.
        assertTrue(openTile(members, "赵奶奶") instanceof Custody_ServiceObjectDetailActivity);
    }

    @Test
    public void facilityAndServiceCarStatistics() {
        Activity main = home(MASTER);
        Activity devices = openTile(main, "设施统计");
        // The facility screen waits for its load, showing a total of 3.
        waitFor("devices", () -> screenText(devices).contains("设施总计：3"));
        assertTrue(screenText(devices).contains("智能血压计"));
        // A device the station adds meanwhile shows once the list is pulled down.
        JSONObject added = (JSONObject) server().store().array("stations.devices").getJSONObject(0).clone();
        added.put("d_name", "智能药盒");
        server().store().array("stations.devices").add(added);
        // Only the pull reloads the list; the total and the new name must both show after it.
        pull(devices.findViewById(R.id.mSwipeContainer));
        waitFor("the pulled list", () -> screenText(devices).contains("设施总计：4") && screenText(devices).contains("智能药盒"));
        devices.finish();
        Activity cars = openTile(main, "服务车辆");
        // The car screen's total is 2.
        waitFor("cars", () -> screenText(cars).contains("巡回车总计：2"));
        assertTrue(screenText(cars).contains("助老服务车 京A·12345"));
    }

    @Test
    public void serviceAppointmentCalendarShowsTodaysOrders() {
        Activity main = home(MASTER);
        Activity cal = openTile(main, "预约日历");
        assertTrue(cal instanceof Station_ServiceAppointmentCalendarActivity);
        // The summary line shows only after today's appointments have loaded.
        waitFor("today's appointments", () -> screenText(cal).contains("总人数："));
        String s = screenText(cal);
        // Today's 14:00, 11:00 and 09:00 orders: the earliest, not the first.
        assertTrue(s, s.contains("助餐服务") && s.contains("最早到达：09:00") && s.contains("总人数：3"));
    }

    @Test
    public void serviceCarCalendarOpensTheTask() {
        Activity main = home(MASTER);
        Activity cal = openTile(main, "车辆日历");
        waitFor("today's car tasks", () -> screenText(cal).contains("出车时间："));
        RecyclerView rv = cal.findViewById(R.id.mRecyclerView);
        String s = screenText(cal);
        // The task list shows the 16:00 entry and a departure time of 09:00.
        assertTrue(s, s.contains("16:00") && s.contains("出车时间：09:00"));
        tapText(row(rv, "助浴服务"), "助浴服务");
        Activity task = next(cal);
        assertTrue(task instanceof Worker_TaskInfoActivity);
        // Tapping a task row opens the task screen with an app link carrying the order goods id.
        assertTrue(task.getIntent().getStringExtra("map").contains("params_ordergoodsid="));
    }

    /** Turns each wheel of the date picker shown to its last entry (the latest day it offers) and confirms. */
    private static void pickLatest(Activity a) {
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(a.getWindow().getDecorView(), wheels);
        for (android.widget.NumberPicker w : wheels) {
            int old = w.getValue();
            w.setValue(w.getMaxValue());
            shadowOf(w).getOnValueChangeListener().onValueChange(w, old, w.getMaxValue());
        }
        tapText(a, "确认");
    }

    private static void wheels(View v, java.util.List<android.widget.NumberPicker> out) {
        // A visible picker is collected and not searched inside; visibility is tested only on the
        // picker itself, not on its parents.
        if (v instanceof android.widget.NumberPicker && v.getVisibility() == View.VISIBLE) out.add((android.widget.NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The value a share analysis shows for a category. */
    private static String share(Activity a, String category) {
        // Finds the list row holding "category：", drops that label and trims, e.g. "生活照料：415.0\n"
        // gives "415.0".
        return text(row(a.findViewById(R.id.mRecyclerView), category + "：")).replace(category + "：", "").trim();
    }

    @Test
    public void incomeAndOrderShareBetweenTwoDates() {
        Activity main = home(MASTER);
        Activity income = openTile(main, "收入分析");
        // Up to the end of today: the orders of the last 7 days and today, but the cancelled and the stopped.
        tap(income, R.id.mLayout_EndTime);
        // Confirming the end picker with its default sets today as the end date.
        tapText(income, "确认");
        waitFor("income", () -> screenText(income).contains("+ ¥505.0"));
        // The shares add up to the total: 415.0 + 90.0 + 0.0 = 505.0.
        assertEquals("415.0", share(income, "生活照料"));
        assertEquals("90.0", share(income, "家政维修"));
        assertEquals("0.0", share(income, "驿站服务"));
        // Today alone: 80 + 25 and 90.
        tap(income, R.id.mLayout_StartTime);
        // The latest day the start wheels offer is today, so the range becomes today alone.
        pickLatest(income);
        waitFor("today's income", () -> screenText(income).contains("+ ¥195.0"));
        // Of today's 195.0 (80 + 25 + 90), the two orders of this category make 105.0.
        assertEquals("105.0", share(income, "生活照料"));
        ((TextView) income.findViewById(R.id.mStartTime)).setText("");
        tap(income, R.id.mLayout_EndTime);
        // With the start date cleared, tapping the end date only prompts for the start date.
        assertEquals("请选择开始时间", toast());
        income.finish();
        Activity orders = openTile(main, "订单分析");
        tap(orders, R.id.mLayout_EndTime);
        tapText(orders, "确认");
        // The order count is 6, split 5 and 1 between the two categories below.
        waitFor("order share", () -> "6".equals(((TextView) orders.findViewById(R.id.mOrderNumber)).getText().toString()));
        assertEquals("5", share(orders, "生活照料"));
        assertEquals("1", share(orders, "家政维修"));
        assertTrue(screenText(orders).contains("服务订单比例分析"));
    }

    @Test
    public void productBookingIsHandled() {
        Activity main = home(MASTER);
        Activity list = openTile(main, "产品预约");
        waitFor("bookings", () -> screenText(list).contains("智能血压计"));
        // The handle button sits in the row naming the product; the dialog's confirm sends the
        // request.
        tapText(row(list.findViewById(R.id.mRecyclerView), "智能血压计"), "处理");
        tap(latestDialog(), R.id.btn_Confirm);
        waitFor("handled", () -> "处理成功".equals(toast()));
        JSONObject booking = server().store().array("stations.bookings").getJSONObject(0);
        assertEquals(1, booking.getIntValue("is_conduct"));
        // Both the station booking and the content product booking are marked handled with
        // is_conduct 1.
        assertEquals(1, server().store().array("content.product_bookings").getJSONObject(0).getIntValue("is_conduct"));   // 张大爷's 预约产品
        // the handled row 防滑拐杖 is 孙多角's, whose 预约产品 shows it
        assertTrue(screenText(list).contains("13800000009"));
    }

    @Test
    public void workerContactList() {
        Activity main = home(MASTER);
        Activity contacts = openTile(main, "社工通讯录");
        String s = screenText(contacts);
        assertTrue(s, s.contains("李建国") && s.contains("13800000003"));
        type(contacts, R.id.filter_edit, "赵");
        idle();
        // After filtering, the worker's row opens the worker detail screen by an app link carrying
        // worker id 104.
        Activity worker = openTile(contacts, "赵刚");
        assertEquals("apphref://Supervise_WorkerDetailActivity?params_swid=104", worker.getIntent().getStringExtra("map"));
    }

    @Test
    public void feedbackSubmitSuccessAndList() {
        Activity main = home(MASTER);
        Activity form = openTile(main, "意见反馈");
        tap(form, R.id.btn_ConfirmFeedback);
        // Submitting an empty description only prompts.
        assertEquals("请输入您的问题描述", toast());
        type(form, R.id.et_content, "车辆日历希望能按周显示");
        tap(form, R.id.btn_ConfirmFeedback);
        waitFor("the submit", form::isFinishing);
        assertEquals("提交反馈成功", toast());
        // The first feedback record stores the submitted text.
        assertEquals("车辆日历希望能按周显示", server().store().records("feedback").getJSONObject(0).getString("text"));
        // the health-records tile holds the feedback form that goes to the success screen
        Activity other = openTile(main, "健康档案");
        // This form's confirm opens the success screen instead of finishing.
        tap(other, R.id.btn_ConfirmFeedback);
        Activity success = next(other);
        assertTrue(success instanceof Station_FeedBackActivity_Success);
        tap(success, R.id.btn_LookFeedback);
        assertTrue(next(success) instanceof Station_FeedBackListActivity);
    }

    @Test
    public void remainingStationScreensOpenFromTheirLinks() {
        Activity main = home(MASTER);
        Activity detail = openTile(main, "服务订单详情");
        assertTrue(detail instanceof Station_ServiceOrderDetailActivity);
        tap(detail, R.id.btn_Edit);
        assertTrue(next(detail) instanceof Station_ServiceGuideWriteActivity);
        // Each pair is a tile label and the simple class name of the screen it must open; each
        // screen is finished so the next tile is tapped on the dashboard.
        String[][] tiles = {{"资金明细", "Station_CapitalDetailActivity"}, {"系统提示", "Station_MessageListActivity_SystemTip"},
                {"设置", "Station_SettingActivity"}, {"添加需求", "Station_AddServiceDemandActivity"}};
        for (String[] t : tiles) {
            Activity a = openTile(main, t[0]);
            assertEquals(t[1], a.getClass().getSimpleName());
            a.finish();
        }
        Activity objects = openTile(main, "服务对象");
        Activity elder = openTile(objects, "张大爷");
        // The detail screen has loaded once the address label shows; its two buttons open health
        // records and the service history.
        waitFor("the elder", () -> screenText(elder).contains("通信地址："));
        tap(elder, R.id.btn_HealthRecords);
        assertTrue(next(elder) instanceof Station_HealthRecordsActivity);
        tap(elder, R.id.btn_ServiceHistory);
        Activity history = next(elder);
        assertEquals("Custody_ServiceHistoryListActivity", history.getClass().getSimpleName());
    }
}
