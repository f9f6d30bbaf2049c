/*
 * Robolectric tests that run the supervisor and custodian roles end to end through AppDriver. Each
 * test may first edit the fake server's store, for example by copying an order or elder to another
 * station or moving the account to another station, and then logs in through main(). It then taps
 * through screens and checks screen text, toasts, started intents and what the store recorded. The
 * looper is paused, so nothing posted or answered runs until idle, waitFor or a driver call
 * advances it. The helpers keep no state of their own; the only thing shared is the server store,
 * and tests change it before logging in so the first screen load already reflects it.
 */
package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.find;
import static com.dratato.zhiqinjiujiu.AppDriver.idle;
import static com.dratato.zhiqinjiujiu.AppDriver.latestDialog;
import static com.dratato.zhiqinjiujiu.AppDriver.login;
import static com.dratato.zhiqinjiujiu.AppDriver.next;
import static com.dratato.zhiqinjiujiu.AppDriver.pull;
import static com.dratato.zhiqinjiujiu.AppDriver.row;
import static com.dratato.zhiqinjiujiu.AppDriver.screenText;
import static com.dratato.zhiqinjiujiu.AppDriver.server;
import static com.dratato.zhiqinjiujiu.AppDriver.storedOrder;
import static com.dratato.zhiqinjiujiu.AppDriver.tap;
import static com.dratato.zhiqinjiujiu.AppDriver.tapText;
import static com.dratato.zhiqinjiujiu.AppDriver.toast;
import static com.dratato.zhiqinjiujiu.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Custody_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.Supervise_MainActivity;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive.ServiceTaskListFragment_Supervise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** Jobs of the supervisor (account 13800000007) and the custodian (13800000008). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h3000dp")
public class SuperviseCustodyJobsTest {

    /**
     * Login phones of the two roles; main() logs both in with the same password.
     */
    private static final String SUPERVISE = "13800000007";
    private static final String CUSTODY = "13800000008";

    // ------------------------------------------------------------------ helpers

    /** Logs in and drops the permission request the main screen starts. */
    private static Activity main(String phone) {
        // The idle lets the main screen's start-up loading and its permission request run.
        // Draining only afterwards leaves later next() and getNextStartedActivity calls with only
        // the screens the test itself opens.
        Activity main = login(phone, "123456");
        idle(800);
        drain();
        return main;
    }

    /**
     * Pops started intents one by one until the queue returns null, so the loop always ends once
     * the queue is empty.
     */
    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screens ask for permissions when they start
        }
    }

    /**
     * The decor view is the window's root, so text searches also cover the action bar and the
     * page's own layout.
     */
    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps a text on a screen and returns the screen the app opens. */
    private static <T extends Activity> T open(Activity from, String text) {
        // next(from) takes the screen this tap started. The caller's target type T is not checked
        // here, so a wrong type fails with a ClassCastException where the result is assigned.
        tapText(screen(from), text);
        T next = next(from);
        idle(500);
        return next;
    }

    private static void await(Activity a, String text) {
        // waitFor keeps advancing the app until the whole window's text holds the given text; the
        // first argument only names what is awaited.
        waitFor(text, () -> screenText(a).contains(text));
    }

    private static String text(Activity a, int id) {
        // Fails with ClassCastException if the id is not a TextView, and with NullPointerException
        // if it is not in this screen's layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the end date an analysis offers first (today) and waits for its total. */
    private static void untilToday(Activity analysis, int totalView, String total) {
        // Tapping 确认 without moving the picker keeps the date it opens on. The wait then compares
        // the total view's whole text exactly, so the format must match too (for example "+
        // ¥505.0").
        tap(analysis, R.id.mLayout_EndTime);
        tapText(screen(analysis), "确认");
        waitFor("the total " + total, () -> text(analysis, totalView).equals(total));
    }

    /** Taps a day of the shown month on the screen's calendar (a week row under the weekday row). */
    private static void tapDay(Activity a, java.time.LocalDate day) {
        View grid = ((ViewGroup) a.findViewById(R.id.miui10Calendar)).getChildAt(0);
        java.time.LocalDate first = day.withDayOfMonth(1);
        // Counts cells in Sunday-first weeks: getValue() is 1 for Monday through 7 for Sunday, and
        // % 7 turns Sunday into 0. Example: if the 1st is a Wednesday (3) and the day is the 15th,
        // cell = 3 + 14 = 17, which is column 17 % 7 = 3 and week row 17 / 7 = 2.
        int cell = first.getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float dp = a.getResources().getDisplayMetrics().density;
        float x = grid.getWidth() / 7f * (cell % 7 + 0.5f);
        // Takes 32dp as the weekday row and 48dp as each week row, and aims at the middle of the
        // cell. In the example, y = 32dp + 48dp × 2.5 = 152dp and x = width / 7 × 3.5.
        float y = 32 * dp + 48 * dp * (cell / 7 + 0.5f);
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap. They go straight to the grid
        // rather than through the window, so views laid over the calendar cannot take them.
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A copy of an order under another number, booked at 长青驿站: no list or count of 幸福驿站 holds it. */
    private static void bookedElsewhere(String orderGoodsId, String copy) {
        // The copy differs from its source only in number and station. Any list or counter that
        // shows it is therefore not keeping to the account's station.
        JSONObject o = (JSONObject) storedOrder(orderGoodsId).clone();
        o.put("order_goods_id", copy);
        o.put("s_id", "3");
        // Inserted at index 0, so a list that took only the first stored orders would still meet
        // the copy.
        server().store().array("orders.orders").add(0, o);
    }

    /** An elder of 阳光驿站, who is no one's at 幸福驿站. */
    private static void elderElsewhere() {
        // Clones the first stored elder and gives it a new uid, name and station; it is appended
        // to the end of the store.
        JSONObject e = (JSONObject) server().store().array("people.elders").getJSONObject(0).clone();
        e.put("uid", "299");
        e.put("true_name", "孙奶奶");
        e.put("s_id", "2");
        server().store().array("people.elders").add(e);
    }

    /** The account's station becomes another. */
    private static void moveTo(String phone, String sid) {
        // get() throws NoSuchElementException if no account has that phone.
        JSONObject account = server().store().accounts().stream().map(a -> (JSONObject) a)
                .filter(a -> phone.equals(a.getString("phone"))).findFirst().get();
        // Replaces the whole station list with this one station. Call it before main() so the
        // login and first load already see the new station.
        account.put("stations", new com.alibaba.fastjson.JSONArray(java.util.Arrays.asList(sid)));
    }

    /** The view of the service-history tab made for an order status. */
    private static View tab(Activity history, String status) {
        // Returns the first fragment whose "status" argument matches. Its view may still be null
        // if the tab has not been created, and a missing tab fails at once, unlike tasks(), which
        // returns an empty view.
        for (Fragment f : ((FragmentActivity) history).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && status.equals(f.getArguments().getString("status"))) return f.getView();
        }
        throw new AssertionError("no tab for status " + status);
    }

    // ------------------------------------------------------------------ supervisor

    @Test
    public void supervisorDashboardShowsCountersAndStation() {
        // The copy at another station must not raise any counter of this one.
        bookedElsewhere("30005", "39005");
        Activity main = main(SUPERVISE);
        assertTrue(main instanceof Supervise_MainActivity);
        String text = screenText(main);
        assertTrue(text, text.contains("服务概况") && text.contains("全部好评") && text.contains("今日差评") && text.contains("至亲久久·幸福驿站") && text.contains("导航"));
        // The view whose id names yesterday is labelled 全部差评 and counts 1 before the rating below;
        // the count beside it is 2.
        assertEquals("全部差评", text(main, R.id.mYestodayBadEvaluationOrder));
        assertEquals("1", text(main, R.id.mTitle_YestodayBadEvaluationOrder));
        assertEquals("2", text(main, R.id.mTitle_YestodayOrder));
        // A bad rating given for the customer counts as soon as the dashboard reloads.
        tap(main, R.id.ll_serviceorder);
        tapText(row(screen(main), "30004"), "代为评价");
        Dialog rate = latestDialog();
        tap(rate, R.id.mLayout_Evaluate_Bad);
        tap(rate, R.id.btn_CommitEvaluate);
        // Once the store marks 30004 with status 11, the rating has reached the server, and only
        // then is the dashboard reloaded.
        waitFor("the rating", () -> storedOrder("30004").getIntValue("order_status") == 11);
        tap(main, R.id.ll_home);
        pull(main, "服务概况");
        waitFor("two bad ratings", () -> "2".equals(text(main, R.id.mTitle_YestodayBadEvaluationOrder)));
        // The count in mTitle_BadEvaluationOrder stays 0 while the 全部差评 count goes from 1 to 2.
        assertEquals("0", text(main, R.id.mTitle_BadEvaluationOrder));
        // The map navigation: no map app on this device.
        tapText(screen(main), "导航");
        // Robolectric's package manager lists no map app, so the app answers with a toast instead
        // of starting one.
        assertEquals("手机上没有安装地图软件", toast());
    }

    @Test
    public void supervisorCounterOpensFilteredOrderList() {
        bookedElsewhere("30005", "39005");
        Activity main = main(SUPERVISE);
        Activity list = open(main, "全部好评");
        // The counter passes its filter as string extras: time "1" and star "0".
        assertEquals("1", list.getIntent().getStringExtra("time"));
        assertEquals("0", list.getIntent().getStringExtra("star"));
        await(list, "30005");
        String text = screenText(list);
        // The filtered list holds 30005 and 30011, leaves out 30001, and leaves out the copy 39005
        // booked at another station.
        assertTrue(text, text.contains("全部订单") && text.contains("好评") && text.contains("30011")
                && !text.contains("30001") && !text.contains("39005"));
    }

    @Test
    public void supervisorOrdersByStatusAndOperationsForTheCustomer() {
        // The copy of 30001 at another station must stay out of the supervisor's order list.
        bookedElsewhere("30001", "39001");
        Activity main = main(SUPERVISE);
        tap(main, R.id.ll_serviceorder);
        await(main, "30001");
        String text = screenText(main);
        assertTrue(text, text.contains("待审核") && text.contains("代为评价") && text.contains("投诉反馈") && !text.contains("39001"));

        // Cancel: an empty reason is refused, a reason cancels the order.
        tapText(row(screen(main), "30001"), "取消订单");
        Dialog dialog = latestDialog();
        tap(dialog, R.id.btn_ConfirmStop);
        // A confirm with an empty reason only gives a toast and leaves the dialog open, so the
        // same dialog is reused below.
        assertEquals("请输入取消订单原因", toast());
        ((EditText) dialog.findViewById(R.id.et_Content)).setText("老人临时住院");
        tap(dialog, R.id.btn_ConfirmStop);
        waitFor("操作成功", () -> "操作成功".equals(toast()));
        // The row's status changes only after the list reloads from the server, so this polls
        // instead of checking once.
        waitFor("30001 cancelled", () -> find(row(screen(main), "30001"), "已取消") != null);

        // Complain: opens the complaint screen for the order.
        tapText(row(screen(main), "30003"), "投诉反馈");
        // The complaint screen is read from the application's started-activity queue, which
        // drain() emptied after login.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The regex strips everything up to the last dot, leaving the bare class name.
        assertEquals("User_ComplaintFeedbackActivity", started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("30003", started.getStringExtra("order_goods_id"));

        // A row opens the order's detail, loaded from the server.
        row(screen(main), "30005").performClick();
        Activity detail = next(main);
        waitFor("the detail of 30005", () -> text(detail, R.id.mOrderNumber).contains("30005"));
    }

    @Test
    public void supervisorMessagesOpenTheirLinks() {
        Activity main = main(SUPERVISE);
        tap(main, R.id.ll_messagecenter);
        await(main, "张大爷的助浴服务待审核（服务单号30001）");
        assertTrue(screenText(main).contains("督导工作周报提醒"));
        Activity centre = open(main, "订单提示信息");
        // Message rows pass their link as the "map" extra, which carries the message type as a
        // query parameter.
        assertEquals("apphref://MessageCenterActivity?params_type=order", centre.getIntent().getStringExtra("map"));
    }

    @Test
    public void supervisorMinePageShowsAccountAndOpensPasswordAndLogout() {
        Activity main = main(SUPERVISE);
        tap(main, R.id.ll_mine);
        await(main, "吴督导");
        assertTrue(screenText(main).contains("ZQ000107"));
        // open() taps the entry by its text; only the class of the screen it starts is checked.
        assertEquals("ModifyPasswordActivity", open(main, "修改密码").getClass().getSimpleName());
        assertEquals("LoginActivity", open(main, "切换角色").getClass().getSimpleName());
    }

    @Test
    public void supervisorWorkerDetailWithRatingsCalendarAndTasks() {
        // a three-star rating of the test's own: good (三星及以上), as the list's filter means it
        com.alibaba.fastjson.JSONArray all = server().store().array("services.evaluations");
        // Cloned from the first stored rating and put first in the store with three stars, so it
        // lands on the first page and counts as good under 三星及以上.
        com.alibaba.fastjson.JSONObject three = (com.alibaba.fastjson.JSONObject) all.getJSONObject(0).clone();
        three.put("id", "7601");
        three.put("star_count", 3);
        three.put("content", "六号三星评价");
        all.add(0, three);
        Activity main = main(SUPERVISE);
        // One of the worker's tasks is cancelled: it goes under 异常.
        tap(main, R.id.ll_serviceorder);
        tapText(row(screen(main), "30012"), "取消订单");
        Dialog cancel = latestDialog();
        ((EditText) cancel.findViewById(R.id.et_Content)).setText("社工请假");
        tap(cancel, R.id.btn_ConfirmStop);
        // Status 6 is what the store holds for the cancelled order; the detail below counts it as
        // an exception task.
        waitFor("30012 cancelled", () -> storedOrder("30012").getIntValue("order_status") == 6);
        tap(main, R.id.ll_home);
        Activity detail = open(main, "王社工详情");
        await(detail, "王社工");
        String text = screenText(detail);
        // 5, 2 and 3 stars of 王社工's 3 completed orders
        assertTrue(text, text.contains("好评率：67%") && text.contains("评价率：100%") && text.contains("ZQ000103"));
        // completed this month: counted from the orders, as the worker's own home counts them
        java.time.LocalDate here = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"));
        // Counts orders of worker 103 with status 4 or 11 whose date (today plus day_offset) falls
        // in this calendar month; only the month is compared, not the year.
        long month = server().store().array("orders.orders").stream().map(o -> (JSONObject) o)
                .filter(o -> "103".equals(o.getString("sw_id")) && (o.getIntValue("order_status") == 4 || o.getIntValue("order_status") == 11)
                        && here.plusDays(o.getIntValue("day_offset")).getMonth() == here.getMonth()).count();
        assertEquals(String.valueOf(month), text(detail, R.id.mNum_Completed_CurMonth));

        // more ratings than a page holds: the last come with the next page
        for (int i = 0; i < 10; i++) {
            JSONObject late = (JSONObject) three.clone();
            late.put("id", "761" + i);
            late.put("star_count", 2);
            late.put("content", "第" + i + "条补充评价");
            all.add(late);
        }
        Activity ratings = open(detail, "更多");
        await(ratings, "王社工服务非常细心");
        androidx.recyclerview.widget.RecyclerView rows = ratings.findViewById(R.id.mRecyclerView);
        waitFor("the next page", () -> {
            // Each poll scrolls to the last row so the list asks for its next page; the wait ends
            // when the tenth copy appears.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return screenText(ratings).contains("第9条补充评价");
        });
        assertTrue(screenText(ratings).contains("服务单号：30005"));
        tapText(screen(ratings), "三星及以上好评");
        // The good filter hides the text of a low rating and keeps the three-star one added above.
        waitFor("good ratings", () -> !screenText(ratings).contains("比约定时间晚到了半小时。"));
        assertTrue(screenText(ratings).contains("六号三星评价"));
        // None of them has no star: that filter's empty list shows the no-data view.
        tapText(ratings.findViewById(R.id.mFlowLayout), "零星差评");
        await(ratings, "暂无数据");

        Activity calendar = open(detail, "服务日历");
        await(calendar, "助浴服务");
        assertTrue(screenText(calendar).contains("14:00"));
        // Another day of this month shows that day's task, and the task opens with its link.
        java.time.LocalDate today = java.time.LocalDate.now();
        // Yesterday, or tomorrow on the 1st, so the day stays in the month the calendar shows.
        java.time.LocalDate day = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        JSONObject task = (JSONObject) server().store().array("orders.orders").getJSONObject(1).clone();
        task.put("order_goods_id", "39661");
        task.put("service_name", "陪诊复查");
        // The offset is counted from today in Asia/Shanghai, as the month count above uses it.
        task.put("day_offset", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai")), day));
        // The task is stored after the calendar has loaded, so it can only appear if tapping the
        // day fetches that day from the server again.
        server().store().array("orders.orders").add(task);
        tapDay(calendar, day);
        await(calendar, "陪诊复查");
        tapText(row(screen(calendar), "陪诊复查"), "陪诊复查");
        // The task row passes its link in the "map" extra, and the link carries the order number.
        assertTrue(next(calendar).getIntent().getStringExtra("map").contains("params_ordergoodsid=39661"));

        Activity tasks = open(detail, "任务列表");
        await(tasks, "30002");
        assertTrue(screenText(tasks).contains("服务任务统计"));
        // Each tab shows what its title names: 待完成 to serve or in service, 已完成 served.
        waitFor("the tabs", () -> find(tasks(tasks, "1"), "30003") != null && find(tasks(tasks, "2"), "30005") != null);
        assertTrue(find(tasks(tasks, "1"), "30005") == null && find(tasks(tasks, "1"), "30012") == null);
        assertTrue(find(tasks(tasks, "2"), "30013") != null && find(tasks(tasks, "2"), "30002") == null);

        // The exception tasks are this worker's, not the supervisor's own.
        tap(detail, R.id.mLayout_ExceptionTask);
        Activity exceptions = next(detail);
        // The exception list gets the worker's sw_id from the detail screen, not the logged-in
        // supervisor's.
        assertEquals("103", exceptions.getIntent().getStringExtra("sw_id"));
        waitFor("the cancelled task", () -> find(tasks(exceptions, "3"), "30012") != null);
        assertTrue(find(tasks(exceptions, "3"), "30002") == null);
    }

    /** The page of the task list's tab with that filter_state, once it is made. */
    private static View tasks(Activity list, String state) {
        // Matches by both class and "status" argument, and assumes every
        // ServiceTaskListFragment_Supervise has arguments.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceTaskListFragment_Supervise && state.equals(f.getArguments().getString("status")) && f.getView() != null) {
                return f.getView();
            }
        }
        // An empty, detached view is returned when the page is missing, so callers can poll it
        // with find().
        return new View(list);
    }

    @Test
    public void supervisorWorkerList() {
        Activity main = main(SUPERVISE);
        Activity list = open(main, "社工列表");
        await(list, "王丽");
        assertTrue(screenText(list).contains("李建国"));
        // After a search the worker found still opens.
        ((EditText) list.findViewById(R.id.filter_edit)).setText("李");
        waitFor("the search", () -> !screenText(list).contains("王丽"));
        // The worker's screen gets the worker as params_swid in its "map" link.
        assertTrue(open(list, "李建国").getIntent().getStringExtra("map").contains("params_swid=102"));
    }

    @Test
    public void aSupervisorOfAnotherStationSeesItsOwn() {
        // The move comes before login so the dashboard's first load already belongs to the new
        // station.
        moveTo(SUPERVISE, "3");
        Activity main = main(SUPERVISE);
        await(main, "至亲久久·长青驿站");
        String text = screenText(main);
        // Every part of the dashboard, including the address, worker count and worker entries,
        // must come from the new station, with nothing left from 幸福驿站.
        assertTrue(text, text.contains("北京市西城区长青胡同5号") && text.contains("2人") && !text.contains("幸福驿站")
                && text.contains("陈社工详情") && !text.contains("王社工"));
        Activity list = open(main, "社工列表");
        await(list, "陈静");
        assertTrue(!screenText(list).contains("王丽"));
    }

    @Test
    public void supervisorAnalysesCapitalDetailAndResume() {
        Activity main = main(SUPERVISE);
        Activity fund = open(main, "资金明细");
        await(fund, "督导服务费-4月");
        assertTrue(screenText(fund).contains("收益：¥ 3200.00"));
        // A short first page is the last: no load-more stays behind it.
        idle();
        assertTrue(!screenText(fund).contains("正在加载中..."));
        // The last 7 days to the end of today: the orders, but the cancelled and the stopped.
        Activity income = open(main, "收入分析");
        // The income total and the order count are checked only after untilToday has picked today
        // as the end date.
        untilToday(income, R.id.mMoney, "+ ¥505.0");
        assertTrue(screenText(income).contains("415.0"));
        Activity orders = open(main, "订单分析");
        // The order count is compared as text, so it must read exactly "6".
        untilToday(orders, R.id.mOrderNumber, "6");
        assertTrue(screenText(orders).contains("家政维修"));
        Activity resume = open(main, "工作履历");
        assertTrue(screenText(resume).contains("工作履历"));
    }

    // ------------------------------------------------------------------ custodian

    @Test
    public void custodianDashboard() {
        // Copies at other stations must not change the counts: the to-do number and the elder
        // count (3人) come from this station only.
        bookedElsewhere("30001", "39001");
        elderElsewhere();
        Activity main = main(CUSTODY);
        assertTrue(main instanceof Custody_MainActivity);
        String text = screenText(main);
        assertTrue(text, text.contains("托管服务") && text.contains("今日待处理 2") && text.contains("常用功能")
                && text.contains("至亲久久·幸福驿站") && text.contains("3人") && text.contains("张大爷的档案"));
        // Approving an order leaves one to handle.
        tap(main, R.id.ll_serviceorder);
        await(main, "30001");
        // page(main) is the tab now shown, so the row is looked up only there.
        tapText(row(page(main), "30001"), "审核通过");
        // Status 2 in the store means approved, which leaves one order for today's to-do count
        // after the pull.
        waitFor("30001 approved", () -> storedOrder("30001").getIntValue("order_status") == 2);
        tap(main, R.id.ll_home);
        pull(main, "常用功能");
        await(main, "今日待处理 1");
    }

    @Test
    public void aCustodianOfAStationWithNoElderHasNoElderRows() {
        moveTo(CUSTODY, "2");
        Activity main = main(CUSTODY);
        await(main, "至亲久久·阳光驿站");
        String text = screenText(main);
        // The station has no elders, so no elder row appears and no text starting with {elder is
        // left unfilled.
        assertTrue(text, text.contains("0人") && !text.contains("的档案") && !text.contains("{elder"));
    }

    @Test
    public void custodianServiceOrdersApproveAssignAndSearch() {
        bookedElsewhere("30001", "39001");
        Activity main = main(CUSTODY);
        tap(main, R.id.ll_serviceorder);
        await(main, "30001");
        // The copy booked at another station must stay out of the custodian's list.
        assertTrue(!screenText(main).contains("39001"));
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.mViewPager);
        pager.setCurrentItem(1); // 待审核
        waitFor("30001 to approve", () -> find(page(main), "30001") != null);
        // Approve and assign: each order leaves 待审核 when the list reloads from the server.
        tapText(row(page(main), "30001"), "审核通过");
        waitFor("操作成功", () -> "操作成功".equals(toast()));
        // Each action is only done once the row leaves this tab after the reload; the assign step
        // needs no dialog.
        waitFor("30001 approved", () -> find(page(main), "30001") == null);
        tapText(row(page(main), "30014"), "指派社工");
        waitFor("30014 assigned", () -> find(page(main), "30014") == null);
        pager.setCurrentItem(0); // 全部
        idle();
        // Back on the full list, the approved order shows with status 待服务.
        waitFor("30001 to serve", () -> find(row(page(main), "30001"), "待服务") != null);

        EditText search = main.findViewById(R.id.et_Search);
        search.setText("康复理疗");
        // Sends the keyboard's search action to the field, as pressing search on the keyboard
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search", () -> find(page(main), "30001") == null);
        assertTrue(find(page(main), "30014") != null);
    }

    /** The page of the order tabs now shown. */
    private static View page(Activity main) {
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.mViewPager);
        // Asks the adapter for the fragment at the pager's current position and returns its view,
        // which may be null until it is created.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @Test
    public void custodianMessages() {
        Activity main = main(CUSTODY);
        tap(main, R.id.ll_messagecenter);
        await(main, "张大爷的助浴服务待审核（服务单号30001）");
        Activity notices = open(main, "系统消息提示");
        // The system-message entry passes its link in the "map" extra with type sys.
        assertEquals("apphref://NoticeListActivity?params_type=sys", notices.getIntent().getStringExtra("map"));
    }

    @Test
    public void custodianMinePage() {
        Activity main = main(CUSTODY);
        tap(main, R.id.ll_mine);
        // 切换角色 appears only once the Mine tab has been drawn, so it is the signal that the tab is
        // ready.
        await(main, "切换角色");
        assertEquals("ModifyPasswordActivity", open(main, "修改密码").getClass().getSimpleName());
    }

    @Test
    public void custodianMembersDetailAndServiceHistory() {
        elderElsewhere();
        Activity main = main(CUSTODY);
        Activity members = open(main, "服务对象");
        await(members, "王大爷");
        // The elder added at another station must not be listed.
        assertTrue(!screenText(members).contains("孙奶奶"));
        // After a search the elder found still opens.
        ((EditText) members.findViewById(R.id.filter_edit)).setText("李");
        waitFor("the search", () -> !screenText(members).contains("王大爷"));
        Activity detail = open(members, "李奶奶");
        await(detail, "至亲号");
        // mScore is compared as plain text.
        assertEquals("3", ((TextView) detail.findViewById(R.id.mScore)).getText().toString());
        Activity history = open(detail, "服务订单");
        assertTrue(screenText(history).contains("服务历史记录"));
        // Each tab lists her orders of the status its title names (待服务, 服务中, 已完成), no one else's.
        waitFor("her orders", () -> find(tab(history, "2"), "30012") != null && find(tab(history, "11"), "30011") != null);
        // Besides each tab holding her orders, orders of other statuses and of other elders must
        // stay out.
        assertTrue(find(tab(history, "2"), "30014") == null && find(tab(history, "2"), "30002") == null);
        assertTrue(find(tab(history, "3"), "30015") == null && find(tab(history, "11"), "30005") == null);
    }

    @Test
    public void custodianOrderAnalysisAndFeedback() {
        Activity main = main(CUSTODY);
        Activity analysis = open(main, "订单分析");
        untilToday(analysis, R.id.mOrderNumber, "6");
        assertTrue(screenText(analysis).contains("生活照料"));
        Activity feedback = open(main, "意见反馈");
        tap(feedback, R.id.btn_ConfirmFeedback);
        // An empty description is refused with a toast before anything is sent.
        assertEquals("请输入您的问题描述", toast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多一些上门体检");
        idle(500);
        // The tap by the button's text must lead to the success screen, and the server stores the
        // text as the first feedback record.
        assertEquals("Station_FeedBackActivity_Success", open(feedback, "提交反馈").getClass().getSimpleName());
        assertEquals("希望多一些上门体检", server().store().records("feedback").getJSONObject(0).getString("text"));
    }
}
