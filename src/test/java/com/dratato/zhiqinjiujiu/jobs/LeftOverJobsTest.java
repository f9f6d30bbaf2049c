/*
 * Runs further role jobs through the AppDriver helpers on a 400x3000 dp screen: the coupon centre,
 * the shop window's filter chips, a worker's logout from settings, a supervisor rating and
 * stopping orders, and a custodian viewing a rating. Each test logs in through main(), which also
 * drops the screens the main screen starts on its own, so the next intent read is the one a tap
 * caused. Navigation goes by tapping visible text, and results are checked through opened screens,
 * toasts, dialog views and orders read back with storedOrder.
 */
package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.AppDriver;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.dialog.EvaluateDialog_Success;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.model.yizhan.ServiceOrderListModel;
import com.dratato.zhiqinjiujiu.mvp.view.activity.*;
import com.dratato.zhiqinjiujiu.mvp.view.fragment.supersive.OrderFragment_Supervise_Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** More cases of the coupon centre, the window's filter chips, the worker's logout, the supervisor's ratings and the custodian's order ratings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LeftOverJobsTest {

    // ------------------------------------------------------------------ helpers

    private static Activity main(String phone) {
        // Sets the location system properties before login, then idles 800 ms and drains the
        // intents the main screen started.
        System.setProperty("tencent.location.lat", "39.92");
        System.setProperty("tencent.location.lng", "116.44");
        Activity main = login(phone, "123456");
        idle(800);
        drain();
        return main;
    }

    /** Drops what the main screens start on their own (permission requests). */
    private static void drain() {
        // Each call removes one intent, so the loop ends once the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // nothing
        }
    }

    /** Taps the nearest clickable view holding the text, after the app's double-tap guards. */
    private static void tapText(View root, String text) {
        // Waits 1100 ms before every tap, so taps in a row within one test are more than a second
        // apart.
        idle(1100);
        AppDriver.tapText(root, text);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Taps a text and returns the screen the app opens. */
    private static <T extends Activity> T go(Activity from, String text) {
        tapText(root(from), text);
        return next(from);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void useACouponFromTheCouponCentreOpensTheMainScreen() {
        Activity main = main("13800000001");
        // The marquee must hold two notices; showing the second one puts its text on screen so it
        // can be tapped.
        waitFor("home notices", () -> main.findViewById(R.id.marqueeView) != null
                && ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildCount() == 2);
        ((android.widget.ViewFlipper) main.findViewById(R.id.marqueeView)).setDisplayedChild(1);
        Activity centre = go(main, "新人专享优惠券已发放");
        User_ChooseCouponActivity mine = go(centre, "我的优惠券");
        // The button label repeats across coupons, so the tap is limited to the view row returns
        // for this coupon name.
        tapText(row(root(mine), "助浴服务满50减10"), "去使用 >");
        assertTrue(next(mine) instanceof User_MainActivity);
        // Using a coupon opens the main screen and finishes the coupon list.
        assertTrue(mine.isFinishing());
    }

    @Test
    public void aFilterChipReloadsTheProductsWithIt() {
        Activity main = main("13800000001");
        Activity window = go(main, "为老窗口");
        // The products are the mRecyclerView beside the chip lists, reached through the type
        // chips' parent.
        View products = ((View) window.findViewById(R.id.mRecyclerViewKind3).getParent()).findViewById(R.id.mRecyclerView);
        waitFor("the products", () -> find(products, "防滑拐杖") != null && find(products, "智能血压计") != null);
        tapText(window.findViewById(R.id.mRecyclerViewKind3), "智能设备");
        // The chips combine: the type chip removes one product, adding the category chip removes
        // the other, and clearing the type brings back the category's two products without the
        // type-filtered one.
        waitFor("type 2 only", () -> find(products, "防滑拐杖") == null);
        assertNotNull(find(products, "智能血压计"));
        tapText(window.findViewById(R.id.mRecyclerViewKind1), "出行");
        waitFor("type 2 and cate 1: none", () -> find(products, "智能血压计") == null);
        tapText(window.findViewById(R.id.mRecyclerViewKind3), "全部类型");
        waitFor("cate 1", () -> find(products, "折叠轮椅") != null && find(products, "防滑拐杖") != null);
        assertNull(find(products, "智能血压计"));
    }

    @Test
    public void logOutFromTheWorkerSettings() {
        Activity main = main("13800000002");
        waitFor("home menu", () -> screenText(main).contains("常用功能"));
        ViewGroup home = main.findViewById(R.id.mRecyclerView);
        tapText(home.getChildAt(2), "设置"); // the shortcut grid (the wallet row has a 设置 label too)
        Activity setting = next(main);
        assertTrue(setting instanceof Worker_SettingActivity);
        // The role change logs the worker out: back to login with the token cleared and the phone
        // kept.
        Activity login = go(setting, "角色变更");
        assertTrue(login instanceof LoginActivity);
        assertEquals("", AppConfigManager.getInitedAppConfig().getToken());
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void supervisorRatesThenStopsForTheCustomer() {
        Activity main = main("13800000007");
        tap(main, R.id.ll_serviceorder);
        tapText(row(root(main), "30004"), "代为评价");
        Dialog d = latestDialog();
        // good (5 stars) with the first tag ticked is how the dialog opens
        ((TextView) d.findViewById(R.id.et_Content)).setText("代老人评价：很满意");
        tap(d, R.id.btn_CommitEvaluate);
        waitFor("success dialog", () -> showing(EvaluateDialog_Success.class) != null);
        // The stored order carries the rating the dialog sent: the typed content, the default tag
        // and five stars.
        JSONObject eva = storedOrder("30004").getJSONObject("eva");
        assertEquals("代老人评价：很满意", eva.getString("content"));
        assertEquals("服务热情", eva.getString("tags"));
        assertEquals(5, eva.getIntValue("star_count"));

        // The red envelope button starts the send screen with the rated order as the "item" extra.
        tap(showing(EvaluateDialog_Success.class), R.id.btn_SendRedBug);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(User_SendRedEnvelopesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("30004", ((ServiceOrderListModel) started.getSerializableExtra("item")).getOrder_goods_id());

        // A later operation on the same tab is not taken for a rating: it shows "操作成功".
        idle(1100);
        // The stop dialog needs a reason: confirming first gives a toast, then row 1 of the
        // reasons list is chosen.
        tapText(row(root(main), "30003"), "中止服务");
        Dialog stop = latestDialog();
        tap(stop, R.id.btn_ConfirmStop);
        assertEquals("请选择中止订单原因", toast());
        tap(stop, R.id.mChooseStopReason);
        Dialog reasons = latestDialog();
        // idle lets the reasons list lay out before the row's view holder is looked up.
        idle();
        ((androidx.recyclerview.widget.RecyclerView) reasons.findViewById(R.id.mRecyclerView))
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(reasons, R.id.btn_Confirm);
        ((EditText) stop.findViewById(R.id.et_Content)).setText("老人住院");
        tap(stop, R.id.btn_ConfirmStop);
        waitFor("操作成功", () -> "操作成功".equals(toast()));
        JSONObject o = storedOrder("30003");
        // The stored order has status 9 with the chosen reason and the typed text, and the row
        // then loses its stop button.
        assertEquals(9, o.getIntValue("order_status"));
        assertEquals("服务时间冲突", o.getString("order_stop_reason"));
        assertEquals("老人住院", o.getString("order_stop_text"));
        waitFor("30003 stopped", () -> find(row(root(main), "30003"), "中止服务") == null);
    }

    @Test
    public void supervisorRatesFromTheTabOfOrdersToRate() {
        Activity main = main("13800000007");
        tap(main, R.id.ll_serviceorder);
        // The row is looked up only in the page returned for that tab's fragment, so the tab's
        // reload can be watched.
        View toRate = page(main, OrderFragment_Supervise_Item.class, "4");
        tapText(row(toRate, "30004"), "代为评价");
        // Choosing the middle rating before committing.
        tap(latestDialog(), R.id.mLayout_Evaluate_Middle);
        tap(latestDialog(), R.id.btn_CommitEvaluate);
        waitFor("success dialog", () -> showing(EvaluateDialog_Success.class) != null);
        // 中评 shows three stars and sends them.
        assertEquals(3, storedOrder("30004").getJSONObject("eva").getIntValue("star_count"));
        // the reload takes the rated order off this tab; the red envelope is still for it
        waitFor("30004 off the tab", () -> find(toRate, "30004") == null);
        tap(showing(EvaluateDialog_Success.class), R.id.btn_SendRedBug);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("30004", ((ServiceOrderListModel) started.getSerializableExtra("item")).getOrder_goods_id());
    }

    @Test
    public void custodianViewsAFinishedOrdersRating() {
        Activity main = main("13800000008");
        tap(main, R.id.ll_serviceorder);
        tapText(row(root(main), "30005"), "查看评价");
        Dialog rating = latestDialog();
        assertTrue(rating.isShowing());
        // The rating dialog shows the stars as characters, the tags joined by a comma and the
        // content text.
        assertEquals("★★★★★", ((TextView) rating.findViewById(R.id.mStar)).getText().toString());
        assertEquals("服务热情,专业细心", ((TextView) rating.findViewById(R.id.mTags)).getText().toString());
        assertEquals("王社工服务非常细心，老人很满意。", ((TextView) rating.findViewById(R.id.mContent)).getText().toString());
    }
}
