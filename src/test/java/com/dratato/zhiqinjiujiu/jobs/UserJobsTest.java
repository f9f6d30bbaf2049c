/*
 * Drives the user-role app end to end under Robolectric and checks both what the screens show and
 * what the fake server's store recorded. Each test logs in through AppDriver and then taps through
 * one job: the home page, station choice, the catalogue and cart, order setup and submission, the
 * order tabs, messages, the mine page or linked relatives. The device location comes from system
 * properties set before the class and set again after each test, so a test that moves the device
 * does not affect the next one. The helpers are used in a fixed order: main or home waits for the
 * home page to finish loading, row waits for a list row to bind, and result or backTo bring
 * control back to the opening screen by hand.
 */
package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.AppDriver;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_Success;
import com.dratato.zhiqinjiujiu.dialog.InviteFriendDialog;
import com.dratato.zhiqinjiujiu.mvp.model.HomePageModel_Items;
import com.dratato.zhiqinjiujiu.mvp.view.activity.*;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.user.OrderFragment_User_Item;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

/** The user role's home, ordering and order jobs, from the launcher with the service account 13800000001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class UserJobsTest {

    /**
     * Sets the coordinates and address the tests place the device at. The class setup and restore
     * both call it, so every test after the first starts from the same spot.
     */
    @BeforeClass
    public static void location() {
        System.setProperty("tencent.location.lat", "39.92");
        System.setProperty("tencent.location.lng", "116.44");
        System.setProperty("tencent.location.address", "北京市朝阳区幸福路");
    }

    /**
     * System properties last for the whole JVM, not one test. Without resetting them here, the
     * coordinates set in chooseStationFromListSetDefaultAndChooseCity would carry over, and later
     * tests would start next to the other station.
     */
    @After
    public void restore() {
        location();
    }

    /**
     * Logs in with the shared account and returns only when the home page is ready. The wait needs
     * two things: the homeindex request has been made, and no loading dialog is showing. Checking
     * only that the dialog is absent could pass before loading has even started.
     */
    private static User_MainActivity main() {
        Activity a = login("13800000001", "123456");
        // Fails at once if the account lands on some screen other than the user's home.
        assertTrue(a instanceof User_MainActivity);
        // The home page loads its station, then its items behind a loading dialog; the jobs start
        // once that dialog has closed, so that it comes in no job's way.
        waitFor("home page", () -> server().requestLog().stream().anyMatch(r -> r.contains("homeindex"))
                && showing(com.dratato.zhiqinjiujiu.widget.RLoadingDialog.class) == null);
        return (User_MainActivity) a;
    }

    /**
     * On top of main(), waits until the station button names the stored station. Order-tab tests
     * call main() directly because they don't depend on the station.
     */
    private static User_MainActivity home() {
        User_MainActivity main = main();
        waitFor("station", () -> text(main, R.id.btn_ChooseStation).getText().toString().contains("幸福"));
        return main;
    }

    /**
     * Returns the TextView itself rather than its text, so that waitFor conditions read the live
     * text each time they are checked.
     */
    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Reads a row's text for one assertion. The cast fails if the id is not a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Turns the wheels of a ServiceTimeDialog to a time, as a user does, and confirms it. */
    private static void pick(Dialog wheels, LocalDateTime t) {
        // Each pair is a wheel id and the index to select. The year index counts from the current
        // year, months and days count from zero, the hour index is the hour itself, and minutes
        // step by half hours. Example: 15:00 on the 7th of May this year gives indexes 0, 4, 6,
        // 15, 0. With 08:30 the minute index is 30/30 = 1. Integer division rounds any time that
        // is not on a half hour down to the half hour before it.
        int[][] turns = {{R.id.mYear, t.getYear() - LocalDate.now().getYear()}, {R.id.mMonth, t.getMonthValue() - 1},
                {R.id.mDay, t.getDayOfMonth() - 1}, {R.id.mHour, t.getHour()}, {R.id.mMinute, t.getMinute() / 30}};
        for (int[] turn : turns) {
            ((com.dratato.zhiqinjiujiu.wheelview.widget.WheelView<?>) wheels.findViewById(turn[0])).setSelection(turn[1]);
        }
        // Confirms only after every wheel is set, so the dialog hands back the complete time.
        tap(wheels, R.id.btn_Confirm);
    }

    /** Picks the begin and end on a ChooseServiceTimeDialog and confirms the range. */
    private static void pickRange(Dialog time, LocalDateTime begin, LocalDateTime end) {
        // Each tap opens a new wheel dialog, and latestDialog picks it up. pick confirms and
        // closes that dialog, so the range dialog is the newest again before the second tap.
        tap(time, R.id.mStartTime);
        pick(latestDialog(), begin);
        tap(time, R.id.mEndTime);
        pick(latestDialog(), end);
        tap(time, R.id.btn_Confirm);
    }

    /** Waits for a RecyclerView to hold rows and returns the view of row i. */
    private static View row(RecyclerView rv, int i) {
        // The holder is null while the row is not laid out, and also for rows outside the visible
        // area. The tall screen in the class @Config gives room for the rows the tests reach.
        // Checking the adapter first also covers lists whose adapter is set later.
        waitFor("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i
                && rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Hands the result a screen set back to the screen that opened it for a result. */
    private static void result(Activity parent, Activity child) {
        // The child has already set its result through its own button. Finishing it and then
        // passing its original intent, result code and data to receiveResult delivers the result
        // to the parent. idle then runs the parent's handling of that result before the caller
        // asserts.
        child.finish();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Orders tab, the tab of the given status, and the row of the order. */
    private static View order(User_MainActivity main, String status, String orderGoodsId) {
        // Switches to the orders tab and takes the page for the status code given, such as "2" or
        // "6". The loop below scans every adapter position but checks only holders that are bound.
        // A one-element array carries the match out of the lambda, because the lambda cannot
        // assign a local variable. If several rows match, the last one wins.
        tap(main, R.id.ll_serviceorder);
        RecyclerView rv = page(main, OrderFragment_User_Item.class, status).findViewById(R.id.mRecyclerView);
        View[] hit = new View[1];
        waitFor("order " + orderGoodsId, () -> {
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                TextView no = h == null ? null : h.itemView.findViewById(R.id.mOrderNumber);
                if (no != null && no.getText().toString().contains("服务单号：" + orderGoodsId)) hit[0] = h.itemView;
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    @Test
    public void homeShowsDefaultStationNoticesCategoriesAndServices() {
        User_MainActivity main = home();
        RecyclerView home = main.findViewById(R.id.mRecyclerView);
        // Waiting for the fourth row makes sure the notice, category and section rows are all
        // bound before the screen text is read.
        row(home, 3);
        String screen = screenText(main);
        assertTrue(screen, screen.contains("幸福驿站：5月助浴服务8折优惠中"));
        assertTrue(screen, screen.contains("居家服务"));
        assertTrue(screen, screen.contains("明星社工"));
        // A category opens the screen its href names.
        RecyclerView grid = row(home, 2).findViewById(R.id.mRecyclerView);
        // Row 2 of the home list holds the category grid. Its first cell, here 居家服务, opens the
        // service list with type 11 in its map.
        row(grid, 0).performClick();
        User_ServiceListActivity list = next(main);
        assertTrue(list.getIntent().getStringExtra("map").contains("params_typeid=11"));
    }

    @Test
    public void chooseStationFromListSetDefaultAndChooseCity() {
        // Beside 阳光驿站, 13 km from the user's own station: the home still opens on the stored one.
        System.setProperty("tencent.location.lat", "39.9580");
        System.setProperty("tencent.location.lng", "116.2990");
        User_MainActivity main = home();
        tap(main, R.id.btn_ChooseStation);
        User_StationListActivity stations = next(main);
        // The flag shows the list was opened to pick a station and hand it back, not only to
        // browse.
        assertTrue(stations.getIntent().getBooleanExtra("isResultOk", false));
        // Nearest first: 阳光 nearby, then the others by distance.
        RecyclerView nearby = stations.findViewById(R.id.mRecyclerView_Nearby);
        RecyclerView other = stations.findViewById(R.id.mRecyclerView);
        // Fetching the second row of the other list first means both lists have loaded before
        // their counts and texts are read.
        View far = row(other, 1);
        // Only the station 0.1 km away counts as nearby. The others follow in order of distance:
        // 7.7 km, then 13.0 km.
        assertEquals(1, nearby.getAdapter().getItemCount());
        assertEquals("至亲久久·阳光驿站", text(row(nearby, 0), R.id.mName));
        assertEquals("距离0.1km", text(row(nearby, 0), R.id.mDistance));
        assertEquals("至亲久久·长青驿站", text(row(other, 0), R.id.mName));
        assertEquals("距离7.7km", text(row(other, 0), R.id.mDistance));
        assertEquals("距离13.0km", text(far, R.id.mDistance));
        // Choosing it hands it back to the home page, which loads that station's home.
        row(nearby, 0).performClick();
        // The tap on the nearby row has set the result. result() delivers it, and the home button
        // then shows the new station.
        result(main, stations);
        assertEquals("至亲久久·阳光驿站", text(main, R.id.btn_ChooseStation).getText().toString());
        waitFor("阳光驿站's notice", () -> screenText(main).contains("阳光驿站：周末康复理疗照常开放"));
        row((RecyclerView) main.findViewById(R.id.mRecyclerView), 3);
        // Once the new station's list has bound, neither the old station's notice nor its 明星社工
        // section is left on the screen.
        assertFalse(screenText(main).contains("幸福驿站：5月助浴服务8折优惠中") || screenText(main).contains("明星社工"));
        // Its catalogue holds the services it offers: no 陪同就医.
        row(row((RecyclerView) main.findViewById(R.id.mRecyclerView), 2).findViewById(R.id.mRecyclerView), 0).performClick();
        // This list comes from the new station's catalogue. 陪同就医 is missing because that station
        // does not offer it.
        User_ServiceListActivity offered = next(main);
        shows(offered, "助餐服务");
        assertFalse(screenText(offered).contains("陪同就医"));
        // 长青驿站 set as the default is where the app opens next time.
        tap(main, R.id.btn_ChooseStation);
        stations = next(main);
        // Row 0 of the other list is 长青驿站, as the earlier assertion showed, so its set-default
        // button makes it the account's default.
        row((RecyclerView) stations.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.btn_SetDefault).performClick();
        toastIs("设置常属驿站成功");
        // The city picker opens from the list.
        tap(stations, R.id.btn_ChooseCity);
        assertTrue(next(stations) instanceof ChooseCityListActivity);
        // A fresh launch opens on the server-side default rather than on the station chosen in
        // this session, even though the device is still beside 阳光驿站.
        launch();
        Activity again = nextScreen();
        waitFor("the default station", () -> text(again, R.id.btn_ChooseStation).getText().toString().equals("至亲久久·长青驿站"));
    }

    /**
     * Checks that the detail screen's map extra carries the html_text stored for the first seeded
     * station. The station-service button then passes type_id 2.
     */
    @Test
    public void currentStationDetailFromTheHomeNotice() {
        User_MainActivity main = home();
        RecyclerView home = main.findViewById(R.id.mRecyclerView);
        row(home, 3);
        com.sunfusheng.marqueeview.MarqueeView marquee = row(home, 0).findViewById(R.id.marqueeView);
        // Row 0 of the home list holds the scrolling notice. Tapping its text opens the current
        // station's detail.
        tapText(marquee, "幸福驿站：5月助浴服务8折优惠中");
        User_CurStationDetailActivity detail = next(main);
        assertTrue(screenText(detail).contains("当前至亲驿站"));
        assertTrue(detail.getIntent().getStringExtra("map").endsWith("params_html=" + server().store().array("stations.stations")
                .getJSONObject(0).getString("html_text")));
        tap(detail, R.id.btn_StationService);
        Activity services = next(detail);
        assertEquals("2", services.getIntent().getStringExtra("type_id"));
    }

    /** Home, 居家服务, and the service list with its first category shown. */
    private static User_ServiceListActivity catalogue(User_MainActivity main) {
        RecyclerView home = main.findViewById(R.id.mRecyclerView);
        row(home, 3);
        row(row(home, 2).findViewById(R.id.mRecyclerView), 0).performClick();
        User_ServiceListActivity list = next(main);
        row(list.findViewById(R.id.mRecyclerView_Right), 2);
        return list;
    }

    /**
     * idle lets the click finish, whether it adds to the cart or shows a refusal toast, before the
     * caller reads the count, total or toast.
     */
    private static void addToCart(User_ServiceListActivity list, int i) {
        row(list.findViewById(R.id.mRecyclerView_Right), i).findViewById(R.id.mLayout_AddToShoppingCar).performClick();
        idle();
    }

    /**
     * The service list refuses to continue with an empty cart and refuses a service the station
     * has not opened. Adding row 0 makes the count 1 and the total ¥80.0. The inventory screen
     * receives type 11 and a list of one service.
     */
    @Test
    public void catalogueFillsTheCartAndSettles() {
        User_MainActivity main = home();
        User_ServiceListActivity list = catalogue(main);
        String screen = screenText(list);
        assertTrue(screen, screen.contains("生活照料") && screen.contains("助浴服务"));
        tap(list, R.id.btn_CommitDemand);
        assertEquals("请选择服务", toast());
        addToCart(list, 2);
        // Row 2 is 陪同就医. The toast shows it cannot be added to the cart.
        assertEquals("您还没有开通陪同就医服务，暂时不能选择，如有疑问可联系客服", toast());
        addToCart(list, 0);
        waitFor("cart count", () -> "1".contentEquals(text(list, R.id.mNum).getText()));
        assertEquals("¥80.0", text(list, R.id.mMoney).getText().toString());
        tap(list, R.id.btn_CommitDemand);
        User_ServiceInventoryListActivity inventory = next(list);
        assertEquals("11", inventory.getIntent().getStringExtra("type_id"));
        assertEquals(1, ((List<?>) inventory.getIntent().getSerializableExtra("list")).size());
        assertTrue(screenText(inventory).contains("助浴服务"));
    }

    /**
     * Covers the whole setup of one order, then checks the stored order field by field, the used
     * coupon and the balance after payment.
     */
    @Test
    public void configureLevelWorkerRemarkAndSubmitTheOrder() {
        User_MainActivity main = home();
        User_ServiceListActivity list = catalogue(main);
        addToCart(list, 0);
        waitFor("cart count", () -> "1".contentEquals(text(list, R.id.mNum).getText()));
        tap(list, R.id.btn_CommitDemand);
        User_ServiceInventoryListActivity inv = next(list);
        RecyclerView rows = inv.findViewById(R.id.mRecyclerView);
        // Level and price: the four-star level costs 100, two services 200.
        row(rows, 0).findViewById(R.id.mLayout_ChooseServicePrice).performClick();
        idle();
        Dialog price = latestDialog();
        // Row 1 of the level dialog is the four-star level at 100. The add button then doubles the
        // count, and the total goes from ¥100.0 to ¥200.0.
        row(price.findViewById(R.id.mRecyclerView), 1).performClick();
        tap(price, R.id.btn_Confirm);
        assertEquals("¥100.0", text(inv, R.id.mAllPrice).getText().toString());
        row(rows, 0).findViewById(R.id.mLayout_Add).performClick();
        idle();
        assertEquals("¥200.0", text(inv, R.id.mAllPrice).getText().toString());
        // Worker of that level.
        row(rows, 0).findViewById(R.id.btn_ChooseWorker).performClick();
        idle();
        User_ChooseWorkerActivity workers = next(inv);
        // The worker list is limited to the level picked above, passed as the string 4.
        assertEquals("4", workers.getIntent().getStringExtra("need_level"));
        row(workers.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.btn_Choose).performClick();
        result(inv, workers);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.mLayout_Worker).getVisibility());
        // Service time: confirming without a start time gives the dialog's message; then the day
        // after tomorrow, 15:00-17:00.
        row(rows, 0).findViewById(R.id.mLayout_ChooseServiceTime).performClick();
        idle();
        Dialog time = latestDialog();
        // Confirming before any start is picked shows the dialog's message and leaves the dialog
        // open for pickRange.
        tap(time, R.id.btn_Confirm);
        assertEquals("请选择开始时间", toast());
        // Two days ahead at 15:00 gives wheel indexes of hour 15 and minute 0. The stored order is
        // later checked for day offset 2 and hours 15:00-17:00.
        LocalDateTime begin = LocalDate.now().plusDays(2).atTime(15, 0);
        pickRange(time, begin, begin.plusHours(2));
        // Remark.
        tap(inv, R.id.btn_Remark);
        User_ServiceRemarkActivity remark = next(inv);
        type(remark, R.id.et_content, "请带上防滑垫");
        tap(remark, R.id.btn_ConfirmCommit);
        result(inv, remark);
        assertEquals("请带上防滑垫", text(inv, R.id.btn_Remark).getText().toString());
        // Coupons for the total: 阳光驿站's 满100减20 is reached by 200 but is another station's;
        // the 9折 one applies.
        tap(inv, R.id.mLayout_ChooseCoupon);
        User_ChooseCouponActivity coupons = next(inv);
        assertEquals("200.0", coupons.getIntent().getStringExtra("total_price"));
        RecyclerView cs = coupons.findViewById(R.id.mRecyclerView);
        // Row 1 is the 9折 coupon and its checkbox starts with empty text. Row 2 is 满100减20, which
        // the 200 total reaches, but it is refused as another station's coupon. 200 × 0.9 gives
        // the ¥180.0 total.
        assertEquals("", ((TextView) row(cs, 1).findViewById(R.id.mCheckBox)).getText().toString());
        row(cs, 2).findViewById(R.id.mCheckBox).performClick();
        assertEquals("不是该驿站优惠券", toast());
        row(cs, 1).findViewById(R.id.mCheckBox).performClick();
        tap(coupons, R.id.btn_Confirm);
        result(inv, coupons);
        assertEquals("¥180.0", text(inv, R.id.mAllPrice).getText().toString());
        // Submit.
        server().store().array("stations.stations").getJSONObject(0).put("phone", "010-66660001");
        int before = server().store().array("orders.orders").size();
        tap(inv, R.id.btn_Confirm);
        Activity done = next(inv);
        assertTrue(done instanceof User_ServiceInventoryCommitActivity);
        assertEquals("提交订单成功", toast());
        JSONArray orders = server().store().array("orders.orders");
        assertEquals(before + 1, orders.size());
        // The new order is checked at index 0, so the store puts new orders at the front.
        // goods_money keeps 200.00, the price before the coupon.
        JSONObject made = orders.getJSONObject(0);
        assertEquals("助浴服务", made.getString("service_name"));
        assertFalse(made.getString("sw_id").isEmpty());
        assertEquals("请带上防滑垫", made.getString("memo"));
        assertEquals("200.00", made.getString("goods_money"));
        assertEquals(2, made.getIntValue("day_offset"));
        assertEquals("15:00-17:00", made.getString("hours"));
        assertEquals("010-66660001", made.getString("super_phone"));   // the station's phone
        // The chosen coupon, index 1 in the account's coupons, is marked as no longer usable.
        assertEquals(0, server().store().array("finance.coupons_mine").getJSONObject(1).getIntValue("can_use"));
        // The 180 after the coupon is paid from the balance of 1280.50.
        assertEquals(1100.5, server().store().accountByPhone("13800000001").getJSONObject("profile").getDoubleValue("fund_account_money"), 0.001);
    }

    /**
     * The second home category opens a station service whose time dialog offers bookable days and
     * hour slots instead of wheels.
     */
    @Test
    public void stationServiceTimeFromItsBookableDays() {
        User_MainActivity main = home();
        RecyclerView home = main.findViewById(R.id.mRecyclerView);
        row(home, 3);
        row(row(home, 2).findViewById(R.id.mRecyclerView), 1).performClick();
        User_ServiceListActivity list = next(main);
        row(list.findViewById(R.id.mRecyclerView_Right), 0);
        addToCart(list, 0);
        waitFor("cart count", () -> "1".contentEquals(text(list, R.id.mNum).getText()));
        tap(list, R.id.btn_CommitDemand);
        User_ServiceInventoryListActivity inv = next(list);
        // The first bookable day is tomorrow, its first slot the station's opening hour.
        row(inv.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mLayout_ChooseServiceTime).performClick();
        idle();
        Dialog time = latestDialog();
        android.view.ViewGroup root = time.findViewById(R.id.mRootView);
        tap(time, R.id.mStartTime);
        // The picker that tapping the start field opens is taken as the root's last child. Its 确定,
        // tapped without moving anything, accepts the first entry: tomorrow for the day,
        // 09:00-10:00 for the slot.
        tapText(root.getChildAt(root.getChildCount() - 1), "确定");
        assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) time.findViewById(R.id.mStartTime)).getText().toString());
        tap(time, R.id.mEndTime);
        tapText(root.getChildAt(root.getChildCount() - 1), "确定");
        assertEquals("09:00:00-10:00:00", ((TextView) time.findViewById(R.id.mEndTime)).getText().toString());
        tap(time, R.id.btn_Confirm);
        tap(inv, R.id.btn_Confirm);
        assertTrue(next(inv) instanceof User_ServiceInventoryCommitActivity);
        // The slot shown as 09:00:00-10:00:00 is stored without seconds, and it makes a one-hour
        // duration.
        JSONObject made = server().store().array("orders.orders").getJSONObject(0);
        assertEquals("康复理疗", made.getString("service_name"));
        assertEquals(1, made.getIntValue("day_offset"));
        assertEquals("09:00-10:00", made.getString("hours"));
        assertEquals("1", made.getString("duration")); // shown as 1小时, as the seed's orders
        tap(main, R.id.ll_mine);
        // The same order also appears in the mine page's booking record, under its order_goods_id.
        shows(go(main, "预约检测记录"), "预约编号：" + made.getString("order_goods_id"));
    }

    /**
     * Checks the tab labels and one row in status 2. It then checks that a row with no worker
     * never keeps the red-envelope button from an earlier binding.
     */
    @Test
    public void orderListShowsTabsAndRowsByStatus() {
        User_MainActivity main = main();
        View row = order(main, "2", "30002");
        String text = screenText(main);
        assertTrue(text, text.contains("全部") && text.contains("待服务") && text.contains("已取消"));
        assertNotNull(find(row, "修改服务时间"));
        assertTrue(((TextView) row.findViewById(R.id.mTitle)).getText().toString().contains(storedOrder("30002").getString("service_name")));
        // no worker yet: no red envelope, also on a row that showed 30005's (status 11) before
        View none = order(main, "0", "30001");
        RecyclerView rv = (RecyclerView) none.getParent();
        RecyclerView.ViewHolder h = rv.getChildViewHolder(none);
        int own = h.getAdapterPosition();
        // Rebinds the same holder to positions 0, 1 and onward until it shows 30005, an order in
        // status 11 whose row has the red-envelope button. It then binds the holder back to 30001.
        // The button must be GONE, so binding has to reset its visibility rather than keep what
        // the earlier row set.
        for (int i = 0; !((TextView) none.findViewById(R.id.mOrderNumber)).getText().toString().contains("30005"); i++) {
            rv.getAdapter().bindViewHolder(h, i);
        }
        rv.getAdapter().bindViewHolder(h, own);
        assertEquals(View.GONE, none.findViewById(R.id.mlayout_SendRedEnvelopes).getVisibility());
    }

    @Test
    public void cancelAnOrderWithAReason() {
        User_MainActivity main = main();
        // Status 1 holds 30001. The cancel dialog checks that a reason is given before it sends
        // anything.
        tapText(order(main, "1", "30001"), "取消订单");
        Dialog d = latestDialog();
        tap(d, R.id.btn_ConfirmStop);
        assertEquals("请输入取消订单原因", toast());
        ((TextView) d.findViewById(R.id.et_Content)).setText("家人已安排");
        tap(d, R.id.btn_ConfirmStop);
        waitFor("cancel", () -> "操作成功".equals(toast()));
        // Status 6 is the cancelled state. The row then shows under the tab with that code, along
        // with its reason.
        assertEquals(6, storedOrder("30001").getIntValue("order_status"));
        View row = order(main, "6", "30001");
        assertEquals("取消原因：家人已安排", ((TextView) row.findViewById(R.id.mReason)).getText().toString());
    }

    /**
     * The apply screen first refuses a confirm with no new period. A new period three days ahead,
     * 08:30-10:30, is then stored as day offset 3. After a pull to refresh, the order row and the
     * next apply screen both show it.
     */
    @Test
    public void requestAChangeOfServiceTime() {
        User_MainActivity main = main();
        tapText(order(main, "2", "30002"), "修改服务时间");
        User_ApplyModifyServiceTimeActivity apply = next(main);
        assertEquals("30002", apply.getIntent().getStringExtra("order_goodsid"));
        row(apply.findViewById(R.id.mRecyclerView), 0);
        tap(apply, R.id.btn_Confirm);
        assertEquals("没有修改服务时间段", toast());
        // Three days on, 08:30-10:30: the order's time becomes it, as the next change screen shows.
        row(apply.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.mLayout_ChooseServiceTime).performClick();
        idle();
        LocalDateTime begin = LocalDate.now().plusDays(3).atTime(8, 30);
        // 08:30 sets the minute wheel to index 30 / 30 = 1.
        pickRange(latestDialog(), begin, begin.plusHours(2));
        tap(apply, R.id.btn_Confirm);
        waitFor("the change", () -> "服务时间修改成功".equals(toast()));
        assertEquals(3, storedOrder("30002").getIntValue("day_offset"));
        // The row tells of the change until the worker answers it.
        pull(page(main, OrderFragment_User_Item.class, "2").findViewById(R.id.mSwipeContainer));
        waitFor("the amend text", () -> {
            TextView amend = order(main, "2", "30002").findViewById(R.id.mReason);
            return amend.isShown() && amend.getText().toString().contains(begin.toLocalDate() + " 08:30-10:30");
        });
        later();
        tapText(order(main, "2", "30002"), "修改服务时间");
        User_ApplyModifyServiceTimeActivity again = nextScreen();
        shows(again, begin.toLocalDate() + " 08:30-10:30");
    }

    /**
     * The stop dialog needs a reason picked from its list, and it also takes free text. Row 1 of
     * the list is stored as order_stop_reason and the typed text as order_stop_text. The status
     * becomes 9.
     */
    @Test
    public void stopAServiceWithAReason() {
        User_MainActivity main = main();
        tapText(order(main, "3", "30003"), "中止服务");
        Dialog d = latestDialog();
        tap(d, R.id.btn_ConfirmStop);
        assertEquals("请选择中止订单原因", toast());
        tap(d, R.id.mChooseStopReason);
        Dialog reasons = latestDialog();
        row(reasons.findViewById(R.id.mRecyclerView), 1).performClick();
        tap(reasons, R.id.btn_Confirm);
        ((TextView) d.findViewById(R.id.et_Content)).setText("老人住院");
        tap(d, R.id.btn_ConfirmStop);
        waitFor("stop", () -> "操作成功".equals(toast()));
        JSONObject o = storedOrder("30003");
        assertEquals(9, o.getIntValue("order_status"));
        assertEquals("服务时间冲突", o.getString("order_stop_reason"));
        assertEquals("老人住院", o.getString("order_stop_text"));
    }

    /**
     * Rates the status-4 order and then pays the red envelope the success dialog offers. Afterward
     * it checks the stored rating, the envelope record, the worker's balance and the user's
     * balance.
     */
    @Test
    public void rateTheWorkerThenSendARedEnvelope() {
        User_MainActivity main = main();
        tapText(order(main, "4", "30004"), "评价超人");
        Dialog d = latestDialog();
        // 好评 is stored as five stars. The tags are joined with a vertical bar, the ticked first
        // tag before 准时到达. Anonymous is stored as is_secret 1.
        tap(d, R.id.mLayout_Evaluate_Good);
        // the first tag starts ticked; a second one joins it
        tapText(d.findViewById(R.id.mFlowLayout), "准时到达");
        ((TextView) d.findViewById(R.id.et_Content)).setText("非常耐心");
        ((android.widget.CheckBox) d.findViewById(R.id.btn_Anonymous)).setChecked(true);
        tap(d, R.id.btn_CommitEvaluate);
        waitFor("success dialog", () -> showing(EvaluateDialog_Success.class) != null);
        JSONObject eva = storedOrder("30004").getJSONObject("eva");
        assertEquals(5, eva.getIntValue("star_count"));
        assertEquals("非常耐心", eva.getString("content"));
        assertEquals("服务热情|准时到达", eva.getString("tags"));
        assertEquals(1, eva.getIntValue("is_secret"));
        // The success dialog offers the red envelope for this order.
        tap(showing(EvaluateDialog_Success.class), R.id.btn_SendRedBug);
        User_SendRedEnvelopesActivity red = next(main);
        tap(red, R.id.btn_Confirm);
        assertEquals("请输入红包金额", toast());
        // more than the balance of 1280.50: refused, the password is asked again
        type(red, R.id.et_Money, "1280.51");
        idle(600);
        tap(red, R.id.btn_Confirm);
        ((TextView) latestDialog().findViewById(R.id.pay_pwd_view)).setText("123456");
        waitFor("refused", () -> "余额不足".equals(toast()));
        // No confirm tap follows the new amount. The password dialog filled next is the one that
        // is showing again after the refusal.
        type(red, R.id.et_Money, "20");
        ((TextView) latestDialog().findViewById(R.id.pay_pwd_view)).setText("123456");
        waitFor("red envelope", () -> "发送红包成功".equals(toast()));
        JSONArray sent = server().store().records("red_packet");
        // The envelope is checked as the last record, so new records are added at the end.
        assertEquals("30004", sent.getJSONObject(sent.size() - 1).getString("order_goodsid"));
        assertEquals("20", sent.getJSONObject(sent.size() - 1).getString("money"));
        // the user's balance pays it, the order's worker (王社工, 1860.00) receives it
        assertEquals(1880.0, server().store().accountByUid("103").getJSONObject("profile").getDoubleValue("fund_account_money"), 0.001);
        tap(main, R.id.ll_mine);
        waitFor("the balance", () -> screenText(main).contains("1260.50"));
    }

    /**
     * The complaint screen refuses empty text and closes itself once the complaint has been sent.
     */
    @Test
    public void complainAboutAnOrder() {
        User_MainActivity main = main();
        tapText(order(main, "11", "30005"), "投诉反馈");
        User_ComplaintFeedbackActivity complaint = next(main);
        tap(complaint, R.id.btn_Confirm);
        assertEquals("请填写相关投诉反馈信息", toast());
        type(complaint, R.id.et_Content, "社工迟到半小时");
        idle(1100);
        tap(complaint, R.id.btn_Confirm);
        waitFor("complaint", () -> "投诉反馈成功".equals(toast()));
        assertTrue(complaint.isFinishing());
    }

    /**
     * Checks a cancelled order, 30006 in status 6: its row shows the reason, and its detail shows
     * the stored amount and opens the apply-modify screen with that order's id.
     */
    @Test
    public void orderDetailFromTheOrderRow() {
        User_MainActivity main = main();
        View row = order(main, "6", "30006");
        assertEquals("取消原因：时间有变", ((TextView) row.findViewById(R.id.mReason)).getText().toString());
        tapText(row, "订单详情");
        User_ServiceOrderDetailActivity detail = next(main);
        waitFor("detail", () -> text(detail, R.id.mOrderNumber).getText().toString().contains("30006"));
        assertTrue(text(detail, R.id.mAllPrice).getText().toString().contains(storedOrder("30006").getString("goods_money")));
        tap(detail, R.id.btn_ApplyModifyServiceTime);
        assertEquals("30006", next(detail).getIntent().getStringExtra("order_goodsid"));
    }

    // ------------------------------------------------------------------ messages, mine page, relatives: helpers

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

    /**
     * Reads the account's relatives from the store on every call, so each assertion sees edits
     * made since the last one.
     */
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

    // ------------------------------------------------------------------ messages, mine page, relatives: jobs

    @Test
    @Config(qualifiers = "w400dp-h3000dp")
    public void readMessages() {
        // Reads the three message sources: order notices, system notices and the chat. Order
        // notices list only the user's own orders, and tapping one opens that order's detail. The
        // taller screen in this @Config lets every row lay out.
        Activity main = login("13800000001", "123456");
        tap(main, R.id.ll_messagecenter);
        // The latest order notice is of the user's newest order.
        shows(main, "订单提示信息", "您的助浴服务待审核（服务单号30001）", "系统消息提示", "至亲久久App新版本上线", "在线客服",
                "好的，您可以在首页“生活照料”中选择助浴服务下单。");   // the latest message of the account's chat
        assertFalse(screenText(main).contains("昨天"));
        Activity notices = go(main, "系统消息提示");
        assertTrue(notices instanceof NoticeListActivity);
        // The system entry opens the notice list through an apphref with type sys.
        assertEquals("apphref://NoticeListActivity?params_type=sys", notices.getIntent().getStringExtra("map"));
        Activity orders = go(main, "订单提示信息");
        assertTrue(orders instanceof MessageCenterActivity);
        // One notice per order of the user's own (not 李奶奶's 30012); a notice opens the user's order detail.
        shows(orders, "您的助浴服务已由王社工接单（服务单号30002）", "您的家电清洗已中止（服务单号30007）");
        assertFalse(screenText(orders).contains("30012"));
        User_ServiceOrderDetailActivity detail = go(orders, "您的助浴服务已由王社工接单（服务单号30002）");
        waitFor("the order", () -> ((TextView) detail.findViewById(R.id.mOrderNumber)).getText().toString().contains("30002"));
    }

    /**
     * Checks the mine page's profile and balances, the rating block for a user with no ratings,
     * and the screen each menu entry opens. The 新增 screen gets no item. The 编辑 screen gets
     * relative 501.
     */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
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
        // AppDriver.row is written out because this class's own row(RecyclerView, int) hides the
        // statically imported method of the same name. The menu is then scrolled to its last row
        // so that the station entry is bound before it is tapped.
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) AppDriver.row(main.getWindow().getDecorView(), "常用服务").getParent();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(go(main, "选择常属驿站") instanceof User_StationListActivity);
        assertFalse(screenText(main).contains("我的反馈"));
    }

    /**
     * Links a relative, who is added after the existing one with relation id 4, and checks the
     * page once it returns. It then edits the first relative, changing only the name, so the count
     * stays at two.
     */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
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
        // The link screen has finished. backTo makes the mine page refresh so the new relative
        // appears.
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
    @Config(qualifiers = "w400dp-h3000dp")
    public void linkAccountChecksEachFieldAndTheServerRefusesAWrongCode() {
        LinkAccountActivity link = go(mine(), "新增");
        tap(link, R.id.btn_SendVerifycode);
        assertEquals("请输入关联账户登录电话", toast());
        type(link, R.id.et_phone, "12345");
        tap(link, R.id.btn_SendVerifycode);
        toastIs("手机号格式错误");
        // Clears the phone so the loop starts with every field empty, apart from the name typed in
        // later steps.
        type(link, R.id.et_phone, "");
        // Each step fills one more field, named in its second entry, before tapping next, and
        // expects the toast in its first. The first step fills nothing and gets the missing-name
        // message. The last types 000000 and gets the wrong-code message.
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

    /**
     * After the screen is brought back, the message list still holds three entries. Reloading from
     * the first page replaces the entries instead of adding a second copy, which would make six.
     */
    @Test
    @Config(qualifiers = "w400dp-h3000dp")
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
