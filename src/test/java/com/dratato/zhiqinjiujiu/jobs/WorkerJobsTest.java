/*
 * Robolectric tests that drive the app's worker screens from login onward, against an in-process
 * server whose store is reached through AppDriver.server().store(). Each test first seeds that
 * store with its own orders, ratings, pool entries or claims. Only then does it log in through
 * worker(), because the screens load their lists when they open. The test then moves between
 * screens with taps and next(). It uses waitFor for every effect that arrives later, and checks
 * toasts, screen text and the records or fields the server stored. The tall screen set by @Config
 * lets long lists lay out more of their rows as views, so text searches can reach them.
 */
package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.find;
import static com.dratato.zhiqinjiujiu.AppDriver.idle;
import static com.dratato.zhiqinjiujiu.AppDriver.latestDialog;
import static com.dratato.zhiqinjiujiu.AppDriver.later;
import static com.dratato.zhiqinjiujiu.AppDriver.login;
import static com.dratato.zhiqinjiujiu.AppDriver.next;
import static com.dratato.zhiqinjiujiu.AppDriver.row;
import static com.dratato.zhiqinjiujiu.AppDriver.screenText;
import static com.dratato.zhiqinjiujiu.AppDriver.storedOrder;
import static com.dratato.zhiqinjiujiu.AppDriver.tap;
import static com.dratato.zhiqinjiujiu.AppDriver.toast;
import static com.dratato.zhiqinjiujiu.AppDriver.type;
import static com.dratato.zhiqinjiujiu.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.AppDriver;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.dialog.StopOrderDialog_Success;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Worker_SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** Jobs of the worker role (artificer 13800000002, social worker 13800000003), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3600dp")
public class WorkerJobsTest {

    /**
     * Phone numbers of the three worker accounts; worker() logs each one in with the password
     * "123456". The fixtures tie each phone to a worker id: the inspector's orders and ratings use
     * sw_id "104", the social worker's use "103", and the artificer's car-use order uses "102".
     */
    private static final String ARTIFICER = "13800000002";
    private static final String SOCIAL = "13800000003";
    private static final String INSPECTOR = "13800000004";

    // ------------------------------------------------------------------ helpers

    private static Activity worker(String phone) {
        // The login must land on the worker home. The wait for the "常用功能" menu text keeps tests
        // from reading counters or tapping before the home screen has filled in.
        Activity main = login(phone, "123456");
        assertTrue(main instanceof Worker_MainActivity);
        waitFor("home menu", () -> screenText(main).contains("常用功能"));
        return main;
    }

    /** Taps the view showing text (or its nearest clickable parent), after the click debounce. */
    static void tapText(View root, String text) {
        later();
        AppDriver.tapText(root, text);
    }

    /**
     * The Activity and Dialog overloads search the whole window through its decor view, so any
     * text shown in that window can be hit, including texts inside list rows.
     */
    static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    static void tapText(Dialog d, String text) {
        tapText(d.getWindow().getDecorView(), text);
    }

    /**
     * Walks the view tree breadth first and appends each TextView's text followed by '|'. Texts on
     * one level therefore come before deeper ones. EditText is a TextView, so typed input is
     * included too.
     */
    private static String screenTextOf(View v) { StringBuilder sb = new StringBuilder(); java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(); q.add(v);
        while (!q.isEmpty()) { View x = q.poll(); if (x instanceof TextView) sb.append(((TextView) x).getText()).append('|'); if (x instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) x).getChildCount(); i++) q.add(((ViewGroup) x).getChildAt(i)); } return sb.toString(); }

    /** The texts of the shown page of the screen's ViewPager. */
    private static String pageText(Activity a) {
        // The pager keeps more than one page attached. The page in view is the child whose left
        // edge equals the pager's horizontal scroll: with pages of width W, the second page sits
        // at left W and is shown when scrollX is W. If no child matches, for example while a swipe
        // is still settling, the result is "" and the callers' waits simply try again.
        ViewGroup vp = a.findViewById(R.id.mViewPager);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page.getLeft() == vp.getScrollX()) return screenTextOf(page);
        }
        return "";
    }

    private static void waitText(Activity a, String text) {
        try {
            waitFor("screen text " + text, () -> screenText(a).contains(text));
        } catch (AssertionError e) {
            // Rethrows the timeout with the activity's class name and its whole screen text, so a
            // failed wait shows what was actually on screen.
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + ":\n" + screenText(a));
        }
    }

    static JSONArray records(String name) {
        return AppDriver.server().store().records(name);
    }

    static JSONObject lastRecord(String name) {
        // The tests treat the last entry as the newest one and read it only after waiting for the
        // action's effect. An empty list makes the index -1, and the lookup fails.
        JSONArray r = records(name);
        return r.getJSONObject(r.size() - 1);
    }

    private static int orderStatus(String id) {
        // Reads the status the server stored for the order with this goods id. The tests therefore
        // check what the server holds, not what a screen shows.
        return storedOrder(id).getIntValue("order_status");
    }

    /**
     * Writes into a field of a dialog's window with setText, which runs that field's text watchers
     * as typing would. Fields on activities are filled through type instead.
     */
    private static void typeIn(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /** A fixture order of the stand-in server, copied from order 30002 with its own id and state. */
    private static JSONObject order(String id, int status, String sw, int dayOffset, String service) {
        // Each fixture is a clone of the second stored order with its own fields written over. It
        // is inserted at index 0, ahead of the seed orders. Example: order("39201", 2, "103", 0,
        // …) stores order_id "239201", goods id "39201", status 2, worker 103, day offset 0 and
        // hours 06:00-07:00.
        JSONArray orders = AppDriver.server().store().array("orders.orders");
        JSONObject o = (JSONObject) orders.getJSONObject(1).clone();
        o.put("order_id", "2" + id);
        o.put("order_goods_id", id);
        o.put("order_status", status);
        o.put("sw_id", sw);
        o.put("day_offset", dayOffset);
        o.put("service_name", service);
        o.put("hours", "06:00-07:00");
        orders.add(0, o);
        // Returns the stored object itself, so a caller can set more fields before logging in, as
        // the hours and sw_begin_time puts do.
        return o;
    }

    /** A rating users gave a worker, copied from the stand-in's first one with its own stars and text. */
    private static JSONObject rating(String sw, int stars, String content, long createTime) {
        JSONArray ratings = AppDriver.server().store().array("services.evaluations");
        JSONObject r = (JSONObject) ratings.getJSONObject(0).clone();
        // The id is "7" followed by the content's hash code. Different texts usually get different
        // ids, and the same text always gets the same id.
        r.put("id", "7" + content.hashCode());
        r.put("sw_id", sw);
        r.put("star_count", stars);
        r.put("content", content);
        r.put("create_time", createTime);
        ratings.add(0, r);
        return r;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static double balance(String phone) {
        // Reads fund_account_money from the account's profile in the store. The wallet tests
        // compare this value after each transfer.
        return AppDriver.server().store().accountByPhone(phone).getJSONObject("profile").getDoubleValue("fund_account_money");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void homeShowsTheMenuAndItsLinksOpenScreens() {
        // the inspector has no orders and no ratings of the seed data: these are the test's own
        order("39101", 11, "104", 0, "一号已完成");
        order("39102", 4, "104", 0, "一号待评价");
        order("39103", 11, "104", -40, "一号往月完成");
        order("39104", 3, "104", 0, "一号服务中");
        rating("104", 3, "一号三星", 1715331000L);
        rating("104", 4, "一号四星", 1715331000L);
        // The expected counters come from the four orders above. Orders 39101, 39102 and 39103
        // (statuses 11, 4 and 11) make 3 completed. The two of them with day offset 0 make 2 for
        // this month. Order 39104 (status 3) makes 1 in service. Stars 3 and 4 give (3 + 4) / 2 =
        // 3.5. The two wallet amounts are the inspector's seeded ones.
        Activity main = worker(INSPECTOR);
        String s = screenText(main);
        assertTrue(s, s.contains("我的工作") && s.contains("赵巡查") && s.contains("我的钱包") && s.contains("通讯录"));
        // completed (待评价 and 已完成), of them this month's, in service; the mean of the stars; the wallet
        assertEquals("3", text(main, R.id.mNum_Completed));
        assertEquals("2", text(main, R.id.mNum_Completed_CurMonth));
        assertEquals("1", text(main, R.id.mNum_Now));
        assertEquals("3.5", text(main, R.id.mScore_Top));
        assertEquals("900.00", text(main, R.id.mMoney_CapitalAccount));
        assertEquals("200.00", text(main, R.id.mMoney_Ensure));
        tapText(main, "通讯录");
        // The class of the activity started from main shows where the 通讯录 link leads.
        assertEquals("Worker_ContactListActivity", next(main).getClass().getSimpleName());
    }

    @Test
    public void calendarShowsTodaysTasksAndAnswersATimeChange() {
        // Status 2, worker 103 and day offset 0 put this order on today's calendar of the social
        // worker, at the fixture's 06:00.
        order("39201", 2, "103", 0, "日历改期服务");
        Activity main = worker(SOCIAL);
        // The tab this id opens lists today's tasks, with each task's place and start time.
        tap(main, R.id.ll_selectcarcenter);
        waitText(main, "日历改期服务");
        String s = screenText(main);
        assertTrue(s, s.contains("服务地点：") && s.contains("06:00"));
        // the first row is the new order (it starts earliest): agree, then refuse
        tapText(main, "同意申请");
        waitFor("agree", () -> "操作成功".equals(toast()));
        // The agree request is stored as an operation record carrying opera_type
        // "orderswpassapply" and the order's goods id. The refuse request is then recognised by
        // its opera_type "orderswrejectapply" alone, so the wait below does not depend on counting
        // records.
        JSONObject op = lastRecord("operation");
        assertEquals("orderswpassapply", op.getString("opera_type"));
        assertEquals("39201", op.getString("order_goods_id"));
        tapText(main, "拒绝申请");
        waitFor("refuse", () -> "orderswrejectapply".equals(lastRecord("operation").getString("opera_type")));
    }

    @Test
    public void taskPoolGrabsAnOrder() {
        // a pool entry of the test's own: grabbed, it is the artificer's task of today, 07:00
        JSONArray pool = AppDriver.server().store().array("services.task_pool");
        // The last pool entry and its first item are cloned, and both get p_id "9931" together
        // with the buyer, address, service, price and time of this test.
        JSONObject entry = (JSONObject) pool.getJSONObject(pool.size() - 1).clone();
        JSONObject item = (JSONObject) entry.getJSONArray("items").getJSONObject(0).clone();
        entry.put("p_id", "9931");
        entry.put("nick_name", "王大爷");
        entry.put("buyer_uid", "202");
        entry.put("address", "北京市朝阳区和平街2号");
        entry.put("service_names", "三号抢单服务");
        entry.put("total_price", "95.00");
        entry.put("reg_time", "今天 07:00-08:00");
        item.put("p_id", "9931");
        item.put("service_name", "三号抢单服务");
        item.put("price", "95.00");
        item.put("reg_time", "今天 07:00-08:00");
        // The entry gets a new items array holding only the changed item. The package therefore
        // offers the single service "三号抢单服务" at 95.00, today 07:00-08:00.
        entry.put("items", new JSONArray());
        entry.getJSONArray("items").add(item);
        pool.add(entry);
        // Index 2 is still the third seeded entry, because the new entry was added at the end. Its
        // station changes to "3", and the check on 张大爷 below expects it to drop off this worker's
        // list.
        pool.getJSONObject(2).put("s_id", "3");   // 张大爷's entry: another station's pool
        Activity main = worker(ARTIFICER);
        tap(main, R.id.ll_calculator);
        waitText(main, "李奶奶");
        assertTrue(!screenText(main).contains("张大爷"));
        assertTrue(screenText(main).contains("全部"));
        // A package's items, unfolded, each show its name, price and time by its tick box.
        View pack = find(main.getWindow().getDecorView(), "王大爷");
        while (pack.findViewById(R.id.mLayout_Expand) == null) pack = (View) pack.getParent();
        // The loop above climbs from the buyer's name to the ancestor that holds the expand
        // layout, which is the package row. Unfolding that row shows each item's time (明天
        // 08:00-12:00) and price (150.00), while the agreement text stays absent.
        pack.findViewById(R.id.mLayout_Expand).performClick();
        waitText(main, "明天 08:00-12:00");
        assertTrue(screenText(main).contains("150.00"));
        assertTrue(!screenText(main).contains("我已阅读并同意"));
        // Grabbing 陪同就医 alone leaves 助餐服务 in the package, at its own price.
        View tag = find(pack, "陪同就医");
        while (tag.findViewById(R.id.mCheckBox) == null) tag = (View) tag.getParent();
        // The tick box is found the same way, by climbing from the item's name. Ticking only 陪同就医
        // before pressing grab sends that item alone.
        tag.findViewById(R.id.mCheckBox).performClick();
        later();
        pack.findViewById(R.id.btn_RobOrder).performClick();
        waitFor("grab dialog", () -> latestDialog().isShowing());
        latestDialog().dismiss();
        // Pulling the list reloads the pool. The wait then expects this row's title and price to
        // show only the remaining item, 助餐服务 at 25.00.
        AppDriver.pull(main, "王大爷");
        TextView title = pack.findViewById(R.id.mTitle), price = pack.findViewById(R.id.mPrice);
        waitFor("the package's rest", () -> (title.getText() + " " + price.getText()).equals("助餐服务 25.00"));
        // The record count is taken before the tap, so the wait below notices the new grab. 李奶奶's
        // entry is then expected to be sent as pids "901".
        int before = records("grab").size();
        View row = find(main.getWindow().getDecorView(), "李奶奶");
        while (row.findViewById(R.id.btn_RobOrder) == null) row = (View) row.getParent();
        later();
        row.findViewById(R.id.btn_RobOrder).performClick();
        waitFor("grab", () -> records("grab").size() > before);
        assertEquals("901", lastRecord("grab").getString("pids"));
        waitFor("grab dialog", () -> latestDialog().isShowing());
        latestDialog().dismiss();
        row = find(main.getWindow().getDecorView(), "三号抢单服务");
        while (row.findViewById(R.id.btn_RobOrder) == null) row = (View) row.getParent();
        later();
        row.findViewById(R.id.btn_RobOrder).performClick();
        // This grab is recognised by its pids "9931" rather than by a count, because the earlier
        // grab record is already there.
        waitFor("grab", () -> "9931".equals(lastRecord("grab").getString("pids")));
        tap(main, R.id.ll_selectcarcenter);
        // Once grabbed, the entry shows on today's calendar with its address and its 07:00 start,
        // next to the seed task 助浴服务.
        waitText(main, "三号抢单服务");
        String s = screenText(main);
        assertTrue(s, s.contains("北京市朝阳区和平街2号") && s.contains("07:00") && s.contains("助浴服务"));
    }

    @Test
    public void messagesListOpensTheirLinks() {
        Activity main = worker(ARTIFICER);
        // The tab this id opens lists the message kinds. Its "系统消息提示" entry must open
        // NoticeListActivity.
        tap(main, R.id.ll_mine);
        waitText(main, "订单提示信息");
        tapText(main, "系统消息提示");
        Activity notices = next(main);
        assertEquals("NoticeListActivity", notices.getClass().getSimpleName());
    }

    @Test
    public void taskListSearchesAndCancelsStopsRatesComplains() {
        // Four orders of worker 103 at day offsets 2, 1, 0 and -1. The steps below expect 取消任务 to
        // act on the status-2 orders, 中止服务 on the status-3 order and 评价老人 on the status-4 order.
        order("39504", 2, "103", 2, "五号再取消服务");
        order("39501", 2, "103", 1, "五号取消服务");
        order("39502", 3, "103", 0, "五号中止服务");
        order("39503", 4, "103", -1, "五号评价服务");
        Activity main = worker(SOCIAL);
        tapText(main, "我的任务");
        Activity list = next(main);
        waitText(list, "五号取消服务");
        type(list, R.id.et_Search, "五号");
        ((TextView) list.findViewById(R.id.et_Search)).onEditorAction(3);
        // onEditorAction(3) fires EditorInfo.IME_ACTION_SEARCH, as the keyboard's search key
        // would. Searching for "五号" must hide the seed task 助浴服务 on the shown page and keep the
        // test's orders.
        waitFor("search", () -> !pageText(list).contains("助浴服务") && pageText(list).contains("五号中止服务"));

        // The first 取消任务 match is expected to belong to 39501. The cancel dialog takes its text
        // from et_Content, and the cancel is stored as status 6.
        tapText(list, "取消任务");
        typeIn(latestDialog(), R.id.et_Content, "临时有事");
        tap(latestDialog(), R.id.btn_ConfirmStop);
        waitFor("cancelled", () -> orderStatus("39501") == 6);
        waitFor("toast", () -> "操作成功".equals(toast()));

        tapText(list, "中止服务");
        Dialog stop = latestDialog();
        // Confirming with no reason is refused by a toast at once. The reason is picked in a
        // second dialog, copied into the stop dialog's mChooseStopReason, and stored as
        // order_stop_reason together with status 9.
        tap(stop, R.id.btn_ConfirmStop);
        assertEquals("请填写中止订单原因", toast());
        tap(stop, R.id.mChooseStopReason);
        Dialog reasons = latestDialog();
        tapText(reasons, "本人突发情况");
        tap(reasons, R.id.btn_Confirm);
        assertEquals("本人突发情况", ((TextView) stop.findViewById(R.id.mChooseStopReason)).getText().toString());
        typeIn(stop, R.id.et_Content, "老人住院");
        tap(stop, R.id.btn_ConfirmStop);
        waitFor("stopped", () -> orderStatus("39502") == 9);
        assertEquals("本人突发情况", storedOrder("39502").getString("order_stop_reason"));

        // 评价老人 opens a rating dialog for 39503. Text plus the middle choice are enough to commit,
        // and the stored order then has sw_evaluated set to 1.
        tapText(list, "评价老人");
        Dialog rate = latestDialog();
        typeIn(rate, R.id.et_Content, "配合很好");
        tap(rate, R.id.mLayout_Evaluate_Middle);
        tap(rate, R.id.btn_CommitEvaluate);
        waitFor("rated", () -> "评价成功".equals(toast()));
        assertEquals(1, storedOrder("39503").getIntValue("sw_evaluated"));
        // 中评 shows three stars and sends them.
        assertEquals("3", lastRecord("operation").getString("star_count"));

        // A later operation is not taken for a rating.
        tapText(list, "取消任务");
        // This second cancel must reach 39504, the other status-2 order, and its own toast is
        // awaited.
        typeIn(latestDialog(), R.id.et_Content, "改期");
        tap(latestDialog(), R.id.btn_ConfirmStop);
        waitFor("cancelled too", () -> orderStatus("39504") == 6);
        waitFor("its toast", () -> "操作成功".equals(toast()));

        tapText(list, "投诉");
        // 投诉 opens the complaint screen, and its intent carries opera_type "orderswcomplaint".
        Activity complaint = next(list);
        assertEquals("User_ComplaintFeedbackActivity", complaint.getClass().getSimpleName());
        assertEquals("orderswcomplaint", complaint.getIntent().getStringExtra("opera_type"));
    }

    @Test
    public void doATaskSignInStartFinishRateCancelStop() {
        // Hours of 06:00-23:59 keep the end time ahead of the present, so finishing brings up the
        // early-end question checked below.
        order("39601", 2, "103", 0, "六号服务").put("hours", "06:00-23:59");
        order("39602", 2, "103", 0, "六号取消");
        // Status 3 with sw_begin_time set makes 39603 open as already started, showing 结束服务
        // instead of 开始服务.
        order("39603", 3, "103", 0, "六号中止").put("sw_begin_time", 1);
        // These system properties set the location the app reports at sign-in. The sign dialog is
        // expected to show this address.
        System.setProperty("tencent.location.lat", "39.9219");
        System.setProperty("tencent.location.lng", "116.4436");
        System.setProperty("tencent.location.address", "北京市朝阳区幸福路8号");
        Activity main = worker(SOCIAL);
        tap(main, R.id.ll_selectcarcenter);
        tapText(main, "六号服务");
        Activity task = next(main);
        waitText(task, "开始服务");
        tap(task, R.id.btn_Sign);
        // Sign-in stores is_signin 1 on the order. The dialog that follows is confirmed before the
        // start button is tapped, and starting stores status 3.
        waitFor("signed in", () -> storedOrder("39601").getIntValue("is_signin") == 1);
        waitFor("sign dialog", () -> screenText(latestDialog()).contains("北京市朝阳区幸福路8号"));
        tap(latestDialog(), R.id.btn_Confirm);
        later();
        tap(task, R.id.btn_OperationService);
        waitFor("started", () -> orderStatus("39601") == 3);
        waitText(task, "结束服务");
        // Today is taken in the Asia/Shanghai zone, and the start and end times are expected as
        // that date plus the order's hours. For example, "06:00-23:59" gives "<today> 06:00" and
        // "<today> 23:59".
        String today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")).toString();
        assertTrue(text(task, R.id.mSignTime), text(task, R.id.mSignTime).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(today + " 06:00", text(task, R.id.mStartTime));
        assertEquals(today + " 23:59", text(task, R.id.mEndTime));
        later();
        tap(task, R.id.btn_OperationService);
        // before its end time the screen asks first
        String ask = screenText(latestDialog());
        assertTrue(ask, ask.contains("温馨提示") && ask.contains("服务尚未到结束时间，是否提前结束服务？"));
        tap(latestDialog(), R.id.btn_Confirm);
        // Confirming the early end stores status 4, and the screen then shows 服务完成.
        waitFor("finished", () -> orderStatus("39601") == 4);
        waitText(task, "服务完成");
        later();
        tap(task, R.id.btn_Evaluate);
        // The rating is committed without typing or choosing anything, and it is still accepted.
        tap(latestDialog(), R.id.btn_CommitEvaluate);
        waitFor("rated", () -> "评价成功".equals(toast()));
        assertEquals(1, storedOrder("39601").getIntValue("sw_evaluated"));

        // main still holds today's list, so each other task opens on its own screen from there.
        tapText(main, "六号取消");
        Activity cancel = next(main);
        waitText(cancel, "开始服务");
        later();
        tap(cancel, R.id.btn_CancelOrder);
        typeIn(latestDialog(), R.id.et_Content, "临时有事");
        tap(latestDialog(), R.id.btn_ConfirmStop);
        waitFor("cancelled", () -> orderStatus("39602") == 6);
        // The detail screen's cancel is stored as status 6 with operation type "orderswscancel",
        // which differs from the type the list's cancel uses.
        assertEquals("orderswscancel", lastRecord("operation").getString("opera_type"));

        tapText(main, "六号中止");
        Activity stop = next(main);
        waitText(stop, "结束服务");
        later();
        // rated first, then stopped on the same screen: the stop still shows its success dialog
        tap(stop, R.id.btn_Evaluate);
        tap(latestDialog(), R.id.btn_CommitEvaluate);
        waitFor("rated", () -> storedOrder("39603").getIntValue("sw_evaluated") == 1);
        later();
        // This stop follows a rating on the same screen. The wait below expects the success dialog
        // all the same, with status 9 stored.
        tap(stop, R.id.btn_StopService);
        typeIn(latestDialog(), R.id.et_Content, "老人不在家");
        tap(latestDialog(), R.id.btn_ConfirmStop);
        waitFor("stopped", () -> orderStatus("39603") == 9);
        waitFor("the stop's success dialog", () -> latestDialog() instanceof StopOrderDialog_Success);
        assertTrue(find(latestDialog().getWindow().getDecorView(), "服务已中止") != null);

        tapText(main, "助餐服务"); // seed order 30003, in service since the data
        Activity inService = next(main);
        waitText(inService, "结束服务");
    }

    @Test
    public void reimbursementChecksAndRecords() {
        // A copy of the first stored claim is given uid "102" and its own title and placed first.
        // The records page must leave it out, because it belongs to another worker.
        JSONArray claims = AppDriver.server().store().array("finance.reimbursements");
        JSONObject other = (JSONObject) claims.getJSONObject(0).clone();
        other.put("uid", "102");
        other.put("title", "九号他人报销");
        claims.add(0, other);
        Activity main = worker(SOCIAL);
        tapText(main, "报销申请");
        Activity claim = next(main);
        // The checks run in order: a missing amount, then 99999 over the limit, then a missing
        // image. Each step fixes only the previous complaint, so the next check is reached.
        tap(claim, R.id.btn_ConfirmReimbursement);
        assertEquals("请输入报销金额", toast());
        type(claim, R.id.et_Money, "99999");
        tap(claim, R.id.btn_ConfirmReimbursement);
        assertTrue(toast(), toast().startsWith("报销金额不能大于"));
        type(claim, R.id.et_Money, "20");
        tap(claim, R.id.btn_ConfirmReimbursement);
        assertEquals("请上传图片", toast());
        // The action bar's right button opens the claim records. The shown page must list the
        // seeded 35.00 claim, under review, with its time.
        tap(claim, R.id.commonui_actionbar_right_container);
        Activity records = next(claim);
        waitFor("records", () -> pageText(records).contains("交通费报销"));
        String s = pageText(records);
        assertTrue(s, s.contains("¥35.00") && s.contains("陪同就医打车") && s.contains("审核中") && s.contains("2024-05-02 18:00"));
        assertTrue(s, !s.contains("九号他人报销"));
    }

    @Test
    public void walletBondWithdrawCardTransferRecharge() {
        Activity main = worker(ARTIFICER);
        later();
        tap(main, R.id.btn_Detail_CapitalAccount);
        Activity account = next(main);
        // The artificer starts at 2350 here. 2350.01 is refused with 余额不足; 100 goes through,
        // leaving 2350 - 100 = 2250.0, and the bond account reaches 600.0.
        waitText(account, "2350");

        tap(account, R.id.btn_TransferEnsureMoney);
        Dialog bond = latestDialog();
        // An empty amount is refused by the dialog with a toast.
        tap(bond, R.id.btn_Confirm);
        assertEquals("请输入转入金额", toast());
        typeIn(bond, R.id.et_Money, "2350.01");
        tap(bond, R.id.btn_Confirm);
        waitFor("bond refused", () -> "余额不足".equals(toast()));
        typeIn(bond, R.id.et_Money, "100");
        tap(bond, R.id.btn_Confirm);
        waitFor("bond", () -> "转入保证金成功".equals(toast()));
        assertEquals("100", lastRecord("bail_in").getString("money"));
        waitText(account, "2250.0");
        assertEquals(600.0, AppDriver.server().store().accountByPhone(ARTIFICER).getJSONObject("profile").getDoubleValue("deposit_account_money"), 0.001);

        tap(account, R.id.btn_Withdraw);
        Activity withdraw = next(account);
        assertTrue(screenText(withdraw), screenText(withdraw).contains("可提现金额：¥2250.0"));
        tap(withdraw, R.id.btn_WithDraw);
        assertEquals("请输入提现金额", toast());
        // The withdraw screen needs a card. The card list opens from it with isFromWithDraw set, a
        // card is added there, and each screen's result is handed back by hand.
        tap(withdraw, R.id.mLayout_ChangeBankCard);
        Activity cards = next(withdraw);
        assertTrue(cards.getIntent().getBooleanExtra("isFromWithDraw", false));
        tap(cards, R.id.mLayout_AddBankCard);
        Activity add = next(cards);
        tap(add, R.id.btn_Confirm);
        assertEquals("请输入用户姓名", toast());
        type(add, R.id.et_Name, "李师傅");
        type(add, R.id.et_CardNumber, "6222000011112222");
        tap(add, R.id.btn_Confirm);
        waitFor("card added", () -> "添加银行卡成功".equals(toast()));
        // Robolectric does not pass a started activity's result back by itself, so the add-card
        // result is delivered here. The list then shows the new card masked to its last four
        // digits, 2222.
        shadowOf(cards).receiveResult(shadowOf(cards).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitText(cards, "**** **** **** 2222");
        tapText(cards, "**** **** **** 2222");
        // Tapping the card makes the card list set its result intent. Handing that intent to the
        // withdraw screen as its result selects the card.
        shadowOf(withdraw).receiveResult(shadowOf(withdraw).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        type(withdraw, R.id.et_money, "50");
        tap(withdraw, R.id.btn_WithDraw);
        waitFor("withdraw", () -> "申请提现成功".equals(toast()));
        // Withdrawing 50 is stored as a withdraw record of "50" and leaves 2250 - 50 = 2200.0.
        assertEquals("50", lastRecord("withdraw").getString("money"));
        assertEquals(2200.0, balance(ARTIFICER), 0.001);

        tap(account, R.id.btn_TransferAccounts);
        Activity transfer = next(account);
        tap(transfer, R.id.btn_TransferAccounts);
        assertEquals("请输入对方手机号", toast());
        type(transfer, R.id.et_user, "13800000001");
        type(transfer, R.id.et_money, "10");
        tap(transfer, R.id.btn_TransferAccounts);
        ((TextView) latestDialog().findViewById(R.id.pay_pwd_view)).setText("123456");
        // The password goes straight into the dialog's pay_pwd_view. Moving 10 leaves the
        // artificer 2190.0, and the receiver, shown below as 张大爷, ends at 1290.5.
        waitFor("transfer", () -> "转账成功".equals(toast()));
        assertEquals(2190.0, balance(ARTIFICER), 0.001);
        assertEquals(1290.5, balance("13800000001"), 0.001);

        // the artificer's own movements, with their sums
        tap(account, R.id.commonui_actionbar_right_container);
        // The movements page lists the three outgoings and sums them: 10 + 50 + 100 = 160.00, with
        // income 0.00.
        Activity detail = next(account);
        waitText(detail, "转账给张大爷");
        String d = screenText(detail);
        assertTrue(d, d.contains("-10.00") && d.contains("提现到银行卡（2222）") && d.contains("-50.00")
                && d.contains("转入保证金") && d.contains("-100.00") && d.contains("支出：¥ 160.00") && d.contains("收益：¥ 0.00"));

        tap(account, R.id.btn_Recharge);
        Activity recharge = next(account);
        type(recharge, R.id.et_Money, "100");
        tap(recharge, R.id.btn_Recharge);
        // The recharge is expected to stop with the unpaid-order toast rather than a success.
        waitFor("recharge", () -> "充值订单未支付：支付服务不可用".equals(toast()));
    }

    @Test
    public void bondAccountUnfreezes() {
        Activity main = worker(ARTIFICER);
        later();
        tap(main, R.id.btn_EnsureMoney);
        Activity bond = next(main);
        // The bond screen must show 500 before the unfreeze is applied for and confirmed.
        waitText(bond, "500");
        tap(bond, R.id.btn_Apply);
        tap(latestDialog(), R.id.btn_Confirm);
        waitFor("unfreeze", () -> "申请解冻成功".equals(toast()));
    }

    @Test
    public void settingsNoOrderPeriodAndLogout() {
        Activity main = worker(SOCIAL);
        ViewGroup home = main.findViewById(R.id.mRecyclerView);
        tapText(home.getChildAt(2), "设置"); // the shortcut grid (the wallet row has a 设置 label too)
        Activity setting = next(main);
        assertEquals("Worker_SettingActivity", setting.getClass().getSimpleName());
        // btn_SetTime opens the no-order period screen. Committing there without a date is refused
        // with a toast.
        tap(setting, R.id.btn_SetTime);
        Activity period = next(setting);
        tap(period, R.id.mCommit);
        assertEquals("请选择不接单日期", toast());
        tap(period, R.id.mRadioButton2);
        tap(period, R.id.mTime);
        tapText(period, "确认");
        // The date set by confirming the picker is read back from mTime, so it can be compared
        // after the screen is reopened.
        String day = text(period, R.id.mTime);
        tap(period, R.id.mCommit);
        waitFor("period", () -> "设置成功".equals(toast()));
        // The stored not_online_time must be two runs of digits joined by a hyphen.
        assertTrue(AppDriver.server().store().accountByPhone(SOCIAL).getJSONObject("profile").getString("not_online_time").matches("\\d+-\\d+"));
        // The pause lets the saved period settle before the screen is opened again, which must
        // then show the same date and mRadioButton2 checked.
        idle(500);
        tap(setting, R.id.btn_SetTime);
        period = next(setting);
        assertEquals(day, text(period, R.id.mTime));
        assertTrue(((android.widget.RadioButton) period.findViewById(R.id.mRadioButton2)).isChecked());
        tap(period, R.id.btn_Cancel);
        // btn_Cancel clears the period and toasts 取消成功.
        waitFor("cleared", () -> "取消成功".equals(toast()));
        tap(setting, R.id.btn_LoginPassword);
        assertEquals("ModifyPasswordActivity", next(setting).getClass().getSimpleName());
    }

    @Test
    public void statisticsRatingsContactsFeedback() {
        // Worker 103 gets an order completed today, one completed 40 days back, one in service,
        // and a four-star rating.
        order("39001", 11, "103", 0, "十号本月完成");
        order("39002", 11, "103", -40, "十号往月完成");
        order("39003", 3, "103", 0, "十号服务中");
        rating("103", 4, "十一号四星评价", 1715331000L);
        Activity main = worker(SOCIAL);
        tapText(main, "任务统计");
        Activity stats = next(main);
        waitFor("statistics", () -> screenText(stats).contains("陪同就医"));
        // The this-month page must list only 39001. Its row's complaint phone is empty and the
        // complaint layout is GONE.
        waitFor("this month", () -> pageText(stats).contains("十号本月完成"));
        String month = pageText(stats);
        assertTrue(month, !month.contains("十号往月完成") && !month.contains("十号服务中"));
        View statRow = row(stats.getWindow().getDecorView(), "十号本月完成");
        assertEquals("", ((TextView) statRow.findViewById(R.id.mComplaintPhone)).getText().toString());
        assertEquals(View.GONE, statRow.findViewById(R.id.mLayout_Complaint).getVisibility());
        // the other page, 累计完成, holds it (both pages stay loaded)
        waitFor("all completed", () -> screenText(stats).contains("十号往月完成"));
        assertTrue(!screenText(stats).contains("十号服务中"));

        tapText(main, "我的评价");
        Activity ratings = next(main);
        waitText(ratings, "王社工服务非常细心，老人很满意。");
        // 5, 2 and the test's 4 stars; 3 of the 5 completed orders rated
        String r = screenText(ratings);
        // 好评率 counts the 4- and 5-star ratings: 2 of 3 is 66.7%, shown as 67%. 评价率 is 3 rated of 5
        // completed, which is 60%.
        assertTrue(r, r.contains("好评率：67%") && r.contains("评价率：60%") && r.contains("2024-05-10 16:50") && r.contains("十一号四星评价"));
        // mNum shows the number of ratings, 3.
        assertEquals("3", text(ratings, R.id.mNum));
        tapText(ratings, "两星及以下一般");
        // The low-star filter must drop the four-star rating and keep the two-star seed text.
        waitFor("filtered ratings", () -> !screenText(ratings).contains("十一号四星评价"));
        assertTrue(screenText(ratings).contains("比约定时间晚到了半小时。"));
        tapText(main, "通讯录");
        Activity contacts = next(main);
        waitText(contacts, "张大爷");
        // The contact list leaves out the logged-in worker. Filtering by "李" keeps 李师傅 and drops
        // 张大爷.
        assertTrue(!screenText(contacts).contains("王社工"));
        type(contacts, R.id.filter_edit, "李");
        waitFor("filtered", () -> !screenText(contacts).contains("张大爷") && screenText(contacts).contains("李师傅"));
        tapText(main, "意见反馈");
        Activity feedback = next(main);
        tap(feedback, R.id.btn_ConfirmFeedback);
        // Empty feedback is refused with a toast. The sent text is stored as the feedback record's
        // "text".
        assertEquals("请输入您的问题描述", toast());
        type(feedback, R.id.et_content, "希望增加夜间服务");
        tap(feedback, R.id.btn_ConfirmFeedback);
        waitFor("feedback", () -> "提交反馈成功".equals(toast()));
        assertEquals("希望增加夜间服务", lastRecord("feedback").getString("text"));
    }

    @Test
    public void findPayPasswordBySmsCode() {
        Activity main = worker(SOCIAL);
        tapText(main, "找回支付密码");
        Activity find = next(main);
        tap(find, R.id.btn_SendVerifycode);
        // Sending a code without a phone is refused with a toast first.
        assertEquals("请输入注册的手机号码", toast());
        type(find, R.id.et_phone, SOCIAL);
        tap(find, R.id.btn_SendVerifycode);
        waitFor("sms", () -> "短信发送成功，请注意查收您的短信息".equals(toast()));
        // The last six digits of the phone, "000003", are typed as the code the server accepts.
        type(find, R.id.et_verifycode, SOCIAL.substring(5));
        type(find, R.id.et_password, "654321");
        type(find, R.id.et_repassword, "654320");
        tap(find, R.id.btn_NextStep);
        // Two differing passwords are refused before anything is stored. After the match, the
        // store holds the new pay password as typed.
        assertEquals("两次密码输入不一致", toast());
        type(find, R.id.et_repassword, "654321");
        tap(find, R.id.btn_NextStep);
        waitFor("changed", () -> "支付密码修改成功".equals(toast()));
        assertEquals("654321", AppDriver.server().store().accountByPhone(SOCIAL).getString("pay_password"));
    }

    @Test
    public void claimOrderExpensesAndCarUse() throws Exception {
        // Status 3 with sw_begin_time set opens 39701 already started, so the expense and car-use
        // buttons can be reached.
        order("39701", 3, "103", 0, "七号服务").put("sw_begin_time", 1);
        Activity main = worker(SOCIAL);
        tap(main, R.id.ll_selectcarcenter);
        tapText(main, "七号服务");
        Activity task = next(main);
        waitText(task, "结束服务");
        later();
        tap(task, R.id.btn_InfoWrite);
        Activity claim = next(task);
        // btn_InfoWrite opens the expense claim for this order, passing its goods id "39701" in
        // the intent.
        assertEquals("39701", claim.getIntent().getStringExtra("order_goods_id"));
        tap(claim, R.id.btn_Confirm);
        assertEquals("请上传报销图片", toast());
        // The storage and camera permissions are granted so the photo sheet can go on to the
        // gallery. The gallery pick is answered by hand with a temporary file's Uri.
        shadowOf(claim.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        tap(claim, R.id.mImage1);
        tapText(latestDialog(), "手机相册");
        java.io.File photo = java.io.File.createTempFile("receipt", ".png");
        // Writes a short byte array into a temporary .png file, which is all the picked photo
        // needs to be here.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(claim).receiveResult(shadowOf(claim).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        // The upload count is read right after the result is handed in, and the wait expects it to
        // grow once the photo is sent.
        int uploads = records("upload").size();
        waitFor("upload", () -> records("upload").size() > uploads);
        idle(500);
        type(claim, R.id.etMoney, "18");
        // With an image uploaded and an amount of 18, the claim is stored with the order's goods
        // id.
        tap(claim, R.id.btn_Confirm);
        waitFor("claimed", () -> "提交成功".equals(toast()));
        assertEquals("39701", lastRecord("reimbursement").getString("order_goods_id"));

        later();
        tap(task, R.id.btn_UsecarInfo);
        Activity car = next(task);
        tap(car, R.id.btn_Confirm);
        // The car-use screen checks for the before photo first.
        assertEquals("请上传用车前里程表图片", toast());
    }

    // ------------------------------------------------------------------ car use, pay password, profile: helpers

    /** Types digits on the screen's number keyboard (VirtualKeyboardView). */
    private static void keyIn(Activity a, String digits) {
        // Each digit key is found by its label under the keyboard view and clicked. idle then runs
        // the pending work, so a full entry such as "111111" is checked at once.
        View keyboard = a.findViewById(R.id.virtualKeyboardView);
        for (char c : digits.toCharArray()) find(keyboard, String.valueOf(c)).performClick();
        idle();
    }

    private static String payPassword() {
        // Reads the artificer's stored pay password, which the password tests compare after each
        // change.
        return AppDriver.server().store().accountByPhone(ARTIFICER).getString("pay_password");
    }

    /** Picks a photo from the gallery for the image view id of the screen, and waits for its upload. */
    private static void pickPhoto(Activity a, int id, String sheetItem) throws Exception {
        // Grants the permissions and waits out the click debounce, then taps the image and picks
        // the sheet entry; the label differs between screens. The upload count is taken before the
        // result is handed in, so the wait sees the new upload. The pause lets the screen take in
        // the uploaded path.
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

    // ------------------------------------------------------------------ car use, pay password, profile: jobs

    @Test
    public void changePayPasswordWithTheOldOne() {
        Activity main = worker(ARTIFICER);
        tapText(main, "支付密码");
        Activity choose = next(main);
        // This button leads to the old-password path.
        tap(choose, R.id.btn_RememberPassword);
        Activity old = next(choose);
        assertTrue(screenText(old).contains("请输入原支付密码"));
        keyIn(old, "111111");
        waitFor("wrong old password", () -> "支付密码错误".equals(toast()));
        // A wrong old password toasts and clears mPswEditText. Keying the seeded "123456" then
        // moves on to the new-password screen.
        assertEquals("", ((TextView) old.findViewById(R.id.mPswEditText)).getText().toString());
        keyIn(old, "123456");
        Activity set = next(old);
        assertTrue(screenText(set).contains("请设置新的支付密码"));
        keyIn(set, "246810");
        waitFor("changed", () -> "支付密码修改成功".equals(toast()));
        assertEquals("246810", payPassword());
        // Saving the new password stores it as typed and finishes the screen.
        assertTrue(set.isFinishing());
    }

    @Test
    public void findPayPasswordStepByStep() {
        Activity main = worker(ARTIFICER);
        tapText(main, "支付密码");
        Activity choose = next(main);
        tap(choose, R.id.btn_ForgetPassword);
        Activity forget = next(choose);
        androidx.recyclerview.widget.RecyclerView rows = forget.findViewById(R.id.mRecyclerView);
        later();
        // Clicks the first option row of the forget screen, after the debounce, and idles so the
        // next screen starts.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Activity one = next(forget);
        type(one, R.id.et_Phone, ARTIFICER);
        // The phone and ID number lead to the code step, which shows the phone.
        type(one, R.id.et_Number, "110101198001010011");
        tap(one, R.id.btn_NextStep);
        Activity two = next(one);
        assertTrue(screenText(two).contains(ARTIFICER));
        tap(two, R.id.btn_SendVerifycode);
        waitFor("sms", () -> "短信发送成功，请注意查收您的短信息".equals(toast()));
        // "000002", the phone's last six digits, is typed as the code.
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
        // Builds an order the same way order() does, but for worker 102, with sw_begin_time set
        // and the clone's own hours kept.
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
        Activity main = worker(ARTIFICER);
        tap(main, R.id.ll_selectcarcenter);
        tapText(main, "八号用车服务");
        Activity task = next(main);
        waitFor("task", () -> screenText(task).contains("结束服务"));
        later();
        tap(task, R.id.btn_UsecarInfo);
        Activity car = next(task);
        // The before photo plus a reading of 120 are filled in first.
        pickPhoto(car, R.id.mImage1, "手机相册");
        type(car, R.id.et_Distance1, "120");
        // a lone decimal point is no reading yet: the fare stays 0 and the screen goes on
        type(car, R.id.et_Distance2, ".");
        assertEquals("¥0.0", ((TextView) car.findViewById(R.id.mMoney)).getText().toString());
        // The readings 120 and 150.5 set the fare. Confirming is still refused while the after
        // photo is missing.
        type(car, R.id.et_Distance2, "150.5");
        tap(car, R.id.btn_Confirm);
        assertEquals("请上传用车后里程表图片", toast());
        pickPhoto(car, R.id.mImage2, "手机相册");
        // The fare is read once both photos are in. The stored claim's money must equal it without
        // the "¥".
        String money = ((TextView) car.findViewById(R.id.mMoney)).getText().toString();
        later();
        tap(car, R.id.btn_Confirm);
        waitFor("confirmed", () -> "用车信息确认成功".equals(toast()));
        JSONObject r = lastRecord("reimbursement");
        assertEquals("39801", r.getString("order_goods_id"));
        assertEquals(money, "¥" + r.getString("money"));
        JSONArray up = records("upload");
        // The two newest uploads are the before photo and then the after photo, in the order they
        // were picked, and they must be stored as img_before and img_done.
        assertEquals(up.getJSONObject(up.size() - 2).getString("path"), r.getString("img_before"));
        assertEquals(up.getJSONObject(up.size() - 1).getString("path"), r.getString("img_done"));
        assertTrue(car.isFinishing());
    }

    @Test
    public void editProfileScreenOpensFromTheHomeCard() {
        Activity main = worker(ARTIFICER);
        tapText(main, "编辑资料");
        Activity edit = next(main);
        assertEquals("Worker_EditActivity", edit.getClass().getSimpleName());
        type(edit, R.id.et_name, "李师傅");
        type(edit, R.id.et_wechat, "lishifu");
        assertTrue(screenText(edit).contains("李师傅"));
    }

    @Test
    public void certificationUploadsBothIdPhotos() throws Exception {
        Activity main = worker(ARTIFICER);
        tapText(main, "实名认证");
        Activity cert = next(main);
        assertEquals("CertificationActivity", cert.getClass().getSimpleName());
        // This screen's sheet calls the gallery "从相册选择". Both uploads are sent with type "avator".
        pickPhoto(cert, R.id.mImage1, "从相册选择");
        pickPhoto(cert, R.id.mImage2, "从相册选择");
        JSONArray up = records("upload");
        assertEquals("avator", up.getJSONObject(up.size() - 1).getString("type"));
        assertEquals("avator", up.getJSONObject(up.size() - 2).getString("type"));
        // the server's code "0" is success: no failure message is shown
        assertTrue(toast(), !"上传成功".equals(toast()));
        // The second image view has a controller once its photo has been set.
        assertTrue(((com.facebook.drawee.view.SimpleDraweeView) cert.findViewById(R.id.mImage2)).getController() != null);
    }
}
