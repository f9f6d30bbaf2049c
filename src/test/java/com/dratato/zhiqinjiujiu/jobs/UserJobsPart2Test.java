/*
 * Robolectric tests of the user role, all run as account 13800000001. Each test logs in through
 * user(), reaches a feature from User_MainActivity with the AppDriver helpers go, tap, type and
 * shows, and checks toasts, screen text, intent extras and what the fake server recorded. user()
 * sets the device location through system properties before every login. Tests depend on seeded
 * store data, for example items of another station that must stay hidden, and some edit the store
 * before logging in.
 */
package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.view.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user role's relatives, coupons, content and feedback jobs, each from the app's start through User_MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class UserJobsPart2Test {

    // ------------------------------------------------------------------ helpers

    private static Activity user() {
        // System properties last for the whole JVM, so the coordinates are set again at every
        // login; otherwise the Shanghai location set in embraceAgedProjects would carry into later
        // tests.
        System.setProperty("tencent.location.lat", "39.92");
        System.setProperty("tencent.location.lng", "116.44");
        Activity main = login("13800000001", "123456");
        // Fails at once if the login leads to a screen other than the user's main screen.
        assertTrue(main instanceof User_MainActivity);
        return main;
    }

    private static Activity mine() {
        Activity main = user();
        // Switches to the Mine tab.
        tap(main, R.id.ll_mine);
        return main;
    }

    private static JSONArray records(String name) {
        // The records the fake server kept under that name.
        return server().store().records(name);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void unlinkRelativeAccount() {
        Activity main = mine();
        // The relative must be shown before unlinking, so the later wait for its disappearance is
        // meaningful.
        shows(main, "张小明");
        tapText(main, "解除关联");
        tap(latestDialog(), R.id.btn_Confirm);
        // The relative leaves the screen only after the server confirms, so the check polls.
        toastIs("关联至亲账户取消成功");
        waitFor("the relative gone", () -> !screenText(main).contains("张小明"));
    }

    @Test
    public void addAndEditEmergencyContact() {
        // Without a stored emergency contact the Mine page offers 新增 instead of 编辑 for that row.
        server().store().accountByPhone("13800000001").remove("sos_contact");
        Activity main = mine();
        // The tap is limited to the emergency-contact row so a 新增 of another row is not hit.
        tapText(row(main.getWindow().getDecorView(), "紧急联系人"), "新增");
        Activity add = next(main);
        type(add, R.id.et_name, "张小红");
        tap(add, R.id.btn_ConfirmLink);
        // Each confirm reports the first missing field, in the order name, relationship, phone and
        // address, then the SMS code.
        assertEquals("选择与老人关系", toast());
        tap(add, R.id.mChooseRelationship);
        tapText(latestDialog(), "女儿");
        type(add, R.id.et_phone, "13900000002");
        type(add, R.id.et_Address, "幸福路8号");
        tap(add, R.id.btn_ConfirmLink);
        assertEquals("请输入短信动态码", toast());
        tap(add, R.id.btn_SendVerifycode);
        // The code can only be typed once the server has sent it, shown by the toast.
        waitFor("the code to be sent", () -> "短信发送成功，请注意查收您的短信息".equals(toast()));
        type(add, R.id.et_verifycode, "000002");
        tap(add, R.id.btn_ConfirmLink);
        toastIs("关联紧急联系人成功");
        // The store holds the contact as an object under sos_contact, with the relationship chosen
        // in the dialog.
        assertEquals("女儿", server().store().accountByPhone("13800000001").getJSONObject("sos_contact").getString("relation_name"));
        pull(main, "紧急联系人");
        shows(main, "张小红");
        // The 编辑 button sits beside mLayout_Emergency in its parent, so the search starts from
        // that parent.
        tapText((View) main.findViewById(R.id.mLayout_Emergency).getParent(), "编辑");
        Activity sos = next(main);
        assertTrue(sos instanceof User_LinkEmergencyContactActivity);
        assertEquals("张小红", ((TextView) sos.findViewById(R.id.et_name)).getText().toString());
        // Editing asks for the code again, and an empty address is refused before the change is
        // saved.
        type(sos, R.id.et_verifycode, "000002");
        type(sos, R.id.et_Address, "");
        tap(sos, R.id.btn_ConfirmLink);
        assertEquals("请输入联系地址", toast());
        type(sos, R.id.et_Address, "幸福路9号");
        tap(sos, R.id.btn_ConfirmLink);
        toastIs("关联紧急联系人编辑成功");
        assertEquals("幸福路9号", server().store().accountByPhone("13800000001").getJSONObject("sos_contact").getString("address"));
    }

    @Test
    public void inviteFriend() {
        Activity main = mine();
        tapText(main, "邀请好友");
        Dialog d = latestDialog();
        tap(d, R.id.btn_InviteFriends);
        assertEquals("请输入手机号", toast());
        ((TextView) d.findViewById(R.id.et_Phone)).setText("123");
        tap(d, R.id.btn_InviteFriends);
        assertEquals("手机号格式错误", toast());
        ((TextView) d.findViewById(R.id.et_Phone)).setText("13900000077");
        tap(d, R.id.btn_InviteFriends);
        toastIs("邀请信息已发送成功，请等待。。。");
        assertEquals("13900000077", records("friend_invite").getJSONObject(0).getString("phone"));
    }

    @Test
    public void completeElderProfile() {
        Activity main = mine();
        PerfectInfoActivity info = go(main, "完善老人信息");
        tap(info, R.id.btn_NextStep);
        // The profile is checked field by field: name, then relationship, then the emergency
        // contact's phone.
        assertEquals("请输入老人姓名", toast());
        type(info, R.id.et_name, "张大爷");
        tap(info, R.id.btn_NextStep);
        assertEquals("选择与老人关系", toast());
        tap(info, R.id.mChooseRelationship);
        tapText(latestDialog(), "儿子");
        type(info, R.id.et_phone, "13900000001");
        // Only the referrer field's hint is checked, not its text.
        assertEquals("推荐人", ((TextView) info.findViewById(R.id.et_recommandperson)).getHint().toString());
        type(info, R.id.et_recommandperson, "王社工");
        type(info, R.id.et_emergentname, "张小红");
        tap(info, R.id.btn_NextStep);
        assertEquals("请输入紧急联系人电话", toast());
        type(info, R.id.et_et_emergentphone, "13900000002");
        tap(info, R.id.btn_NextStep);
        // The referrer and the contact phone end up in the account itself, not in a separate
        // record.
        waitFor("the profile saved", () -> "王社工".equals(server().store().accountByPhone("13800000001").getString("referrer")));
        assertEquals("13900000001", server().store().accountByPhone("13800000001").getString("contact_phone"));
    }

    @Test
    public void coupons() {
        Activity main = user();
        // The marquee must hold both notices before the second one can be shown and tapped by its
        // text.
        waitFor("home notices", () -> main.findViewById(R.id.marqueeView) != null
                && ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildCount() == 2);
        ((android.widget.ViewFlipper) main.findViewById(R.id.marqueeView)).setDisplayedChild(1);
        User_GetCouponCenterActivity centre = go(main, "新人专享优惠券已发放");
        shows(centre, "新人专享满30减15");
        // 13800000009 holds 新人专享 too; for this account it is still to be taken, then taken.
        tapText(centre, "立即领取");
        toastIs("领取优惠券成功");
        shows(centre, "已领取");
        User_ChooseCouponActivity mineList = go(centre, "我的优惠券");
        shows(mineList, "助浴服务满50减10", "新人专享满30减15");

        tap(main, R.id.ll_mine);
        User_MyCouponListActivity my = go(main, "我的优惠券");
        Activity invalid = go(my, "查看无效券");
        assertTrue(invalid instanceof User_InvalidCouponListActivity);
        // With no invalid coupons, only the end-of-list text shows.
        shows(invalid, "没有更多无效券了");
    }

    @Test
    public void greenMedicalChannel() {
        Activity main = user();
        User_GreenMedicalChannelActivity hub = go(main, "绿色通道");
        assertTrue(go(go(hub, "就医通道"), "朝阳医院绿色通道") instanceof WebViewActivity);
        // Each pair is a hub entry and an item in its list; the item opens a WebViewActivity whose
        // "title" extra is the item's name.
        String[][] lists = {{"健康讲座", "高血压的日常管理"}, {"居家护理", "居家护理套餐"}, {"上门巡诊", "家庭医生上门巡诊"}};
        for (String[] l : lists) {
            Activity page = go(go(hub, l[0]), l[1]);
            assertTrue(page instanceof WebViewActivity);
            assertEquals(l[1], page.getIntent().getStringExtra("title"));
        }
        User_HomeDoctorActivity doctors = go(hub, "家庭医生");
        Activity doctor = go(doctors, "王医生");
        tap(doctor, R.id.btnCommit);
        Dialog d = latestDialog();
        tap(d, R.id.btnCommit);
        // An empty need is refused; the text typed next is stored under desc in the first
        // doctor_demand record.
        assertEquals("请输入你的需求", toast());
        ((TextView) d.findViewById(R.id.etContent)).setText("每周上门量血压");
        tap(d, R.id.btnCommit);
        toastIs("提交需求成功");
        assertEquals("每周上门量血压", records("doctor_demand").getJSONObject(0).getString("desc"));
        // The same remark dialog on the home-care page submits and cancels too.
        View careIcon = (View) find(main.getWindow().getDecorView(), "居家护理").getParent();
        careIcon.findViewById(R.id.mImage1).performClick();
        Activity care = next(main);
        assertTrue(care instanceof User_HomeCareDetailsActivity);
        tap(care, R.id.btnCommit);
        Dialog remark = latestDialog();
        ((TextView) remark.findViewById(R.id.etContent)).setText("每周两次换药");
        tap(remark, R.id.btnCommit);
        // A submit and a cancel each close their dialog.
        assertFalse(remark.isShowing());
        tap(care, R.id.btnCommit);
        Dialog again = latestDialog();
        tap(again, R.id.btnCancel);
        assertFalse(again.isShowing());
    }

    @Test
    public void partyMassServiceArticles() {
        Activity main = user();
        User_PartyMassServiceActivity party = go(main, "党群服务");
        // Only the seeded article of another station is checked for absence.
        assertFalse(screenText(party).contains("长青党员帮扶小组"));   // another station's
        Activity page = go(party, "社区党群服务中心");
        assertTrue(page instanceof WebViewActivity);
        assertEquals("社区党群服务中心", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void coConstructionActivities() {
        Activity main = user();
        Activity list = go(main, "共建活动");
        User_PartyMassCoConstructionActivityDetailsActivity detail = go(list, "重阳节敬老联欢会");
        assertFalse(screenText(list).contains("长青书法兴趣班"));   // another station's
        tap(detail, R.id.btn_RegisterActivity);
        tap(latestDialog(), R.id.btn_Confirm);
        toastIs("报名活动成功");
        // Exactly one sign-up record exists after the confirm.
        assertEquals(1, records("activity_sign").size());

        Activity show = go(detail, "活动展示");
        assertEquals("活动展示", show.getIntent().getStringExtra("title"));

        // The action bar's right button opens the rating screen.
        tap(detail, R.id.commonui_actionbar_right_container);
        User_EvaluateActivityActivity rate = next(detail);
        tap(rate, R.id.btn_Confirm);
        assertEquals("请输入评价内容", toast());
        // An empty rating is refused; more than a second passes before the next confirm tap.
        idle(1100);
        type(rate, R.id.et_Content, "节目很精彩");
        tap(rate, R.id.btn_Confirm);
        toastIs("评价提交成功");

        idle(1100);
        tap(detail, R.id.btn_LookEvaluation);
        shows(next(detail), "节目很精彩");
    }

    @Test
    public void pensionColumn() {
        Activity main = user();
        Activity column = go(main, "养老专栏");
        Activity page = go(column, "老年人防跌倒指南");
        assertFalse(screenText(column).contains("长青驿站养老政策问答"));   // another station's
        assertEquals("老年人防跌倒指南", page.getIntent().getStringExtra("title"));
    }

    @Test
    public void windowForAged() {
        Activity main = user();
        User_WindowForAgedActivity window = go(main, "为老窗口");
        shows(window, "防滑拐杖", "智能血压计", "折叠轮椅");
        assertFalse(screenText(window).contains("\n预约\n"));   // no row books here: 便民服务 does
        assertFalse(screenText(window).contains("智能手环"));   // another station's
        assertFalse(screenText(window).contains("长青驿站为老服务窗口"));
        Activity intro = go(window, "为老服务窗口简介");
        assertEquals("为老服务窗口简介", intro.getIntent().getStringExtra("title"));
    }

    @Test
    public void convenienceForElderly() {
        Activity main = user();
        User_ConvenienceForOldPeopleListActivity conv = go(main, "便民服务");
        tapText(conv, "预约");
        assertFalse(screenText(conv).contains("智能手环"));   // another station's
        tap(latestDialog(), R.id.btn_Confirm);
        toastIs("预约产品成功");
        // The booking is stored with the user's station id, s_id "1".
        assertEquals("1", server().store().array("stations.bookings").getJSONObject(0).getString("s_id"));   // 幸福驿站's 产品预约
        Activity bookings = go(conv, "预约产品");
        assertTrue(bookings instanceof User_AppointmentProductListActivity);
        shows(bookings, "智能血压计", "待处理");
        // Bookings of other accounts are not listed.
        assertFalse(screenText(bookings).contains("防滑拐杖"));   // 13800000009's booking
        // The refresh must bring in the banner that shows the guide article.
        pull(conv, "便民服务指南");   // the refreshed list's new banner shows its articles too
        shows(conv, "便民服务指南");
        tapText(conv, "便民服务指南");
        Activity article = next(conv);
        assertEquals("便民服务指南", article.getIntent().getStringExtra("title"));
    }

    @Test
    public void embraceAgedProjects() {
        Activity main = user();
        User_EmbraceAgedDetailActivity detail = go(main, "至亲项目");
        tap(detail, R.id.commonui_actionbar_right_container);
        Dialog launch = latestDialog();
        tap(launch, R.id.btn_ConfirmLaunch);
        // The launch dialog first asks for a name.
        assertEquals("请输入您的称呼", toast());
        ((TextView) launch.findViewById(R.id.et_Nmae)).setText("张大爷");
        ((TextView) launch.findViewById(R.id.et_Phone)).setText("13800000001");
        tap(launch, R.id.btn_ConfirmLaunch);
        toastIs("发起项目成功，我们将尽快与您联系");

        tap(detail, R.id.btn_Embraceaged_Project);
        Activity types = next(detail);
        User_EmbraceAgedProjectListActivity projects = go(types, "居家养老项目");
        User_EmbraceAgedProjectDetailsActivity project = go(projects, "朝阳区居家养老互助项目");
        tap(project, R.id.btn_Apply);
        Dialog join = latestDialog();
        ((TextView) join.findViewById(R.id.et_Name)).setText("张大爷");
        ((TextView) join.findViewById(R.id.et_Phone)).setText("13800000001");
        tap(join, R.id.btn_Confirm);
        toastIs("申请加入项目成功，我们将尽快与您联系");
        // 海淀区医养结合试点 takes no applications: the server refuses to join it.
        User_EmbraceAgedProjectDetailsActivity closed = go(projects, "海淀区医养结合试点");
        tap(closed, R.id.btn_Apply);
        join = latestDialog();
        ((TextView) join.findViewById(R.id.et_Name)).setText("张大爷");
        ((TextView) join.findViewById(R.id.et_Phone)).setText("13800000001");
        tap(join, R.id.btn_Confirm);
        // The refused application adds no record, so the count stays at the one earlier join.
        toastIs("该项目暂不接受申请");
        assertEquals(1, records("project_join").size());
        // In Shanghai the local city is 上海市, which has no projects yet.
        System.setProperty("tencent.location.lat", "31.2397");
        System.setProperty("tencent.location.lng", "121.4998");
        tap(detail, R.id.btn_Embraceaged_Project);
        Activity shanghai = next(detail);
        // Counts logged requests whose path contains projectlistcity, ignoring case. The first
        // opening made one request and this opening makes the second, so the list must wait for
        // it.
        waitFor("the cities", () -> server().requestLog().stream().filter(r -> r.toLowerCase().contains("projectlistcity")).count() == 2);
        idle();
        User_EmbraceAgedProjectListActivity none = go(shanghai, "居家养老项目");
        // The city label follows the new location.
        assertEquals("上海市", ((TextView) none.findViewById(R.id.mCity)).getText().toString());
        shows(none, "暂无相关项目");

        tap(detail, R.id.btn_MerchantCooperationApplication);
        Activity merchant = next(detail);
        tap(merchant, R.id.btn_CommitApply);
        // Company name is the first field checked; more than a second passes before the next
        // submit tap.
        assertEquals("请输入公司名称", toast());
        type(merchant, R.id.et_CompanyName, "康乐养老用品公司");
        type(merchant, R.id.et_Phone, "010-88880002");
        type(merchant, R.id.et_Content, "适老化改造");
        idle(1100);
        tap(merchant, R.id.btn_CommitApply);
        toastIs("申请成功");
        // The company name is stored in the first merchant_apply record.
        assertEquals("康乐养老用品公司", records("merchant_apply").getJSONObject(0).getString("company_name"));
    }

    @Test
    public void careTransferService() {
        Activity main = user();
        User_OldManDetailActivity detail = go(main, "托老服务");
        User_OldManServiceProjectListActivity list = go(detail, "老人服务项目");
        tapText(list, "申请");
        assertFalse(screenText(list).contains("长青日间照料"));   // another station's
        tap(latestDialog(), R.id.btn_Confirm);
        // A granted application opens the success screen and adds one oldage_apply record.
        assertTrue(next(list) instanceof User_ApplyService_Success);
        assertEquals(1, records("oldage_apply").size());
        // 短期全托 is full: the server refuses the application.
        tapText(row(list.getWindow().getDecorView(), "短期全托"), "申请");
        tap(latestDialog(), R.id.btn_Confirm);
        // The refused application leaves the record count at 1.
        toastIs("该服务名额已满");
        assertEquals(1, records("oldage_apply").size());

        shows(detail, "张大爷");
        // the worker's photo, not their phone, is what the row loads
        String photo = ((com.facebook.drawee.view.SimpleDraweeView) detail.findViewById(R.id.mImage_Worker)).getController().toString();
        assertTrue(photo, photo.contains("avatar_103.png"));
        assertFalse(screenText(detail).contains("刘奶奶"));   // in 13800000009's care
        tap(detail, R.id.btn_LiveVideo);
        // The video list opens only after the agreement dialog is accepted.
        tap(latestDialog(), R.id.btn_Agree);
        User_OldManVideoListActivity videos = next(detail);
        Activity video = go(videos, "驿站活动室实时画面");
        assertFalse(screenText(videos).contains("长青驿站大厅实时画面"));   // another station's
        assertTrue(video instanceof WebViewActivity);
    }

    @Test
    public void workerProfile() {
        Activity main = user();
        tap(main, R.id.ll_mine);
        User_WorkerDetailActivity worker = go(main, "社工主页");
        tap(worker, R.id.btn_SignUp_OffLine);
        Activity stations = next(worker);
        assertTrue(stations instanceof User_StationListActivity);
        // The extra defaults to true here, so the check passes only if the screen was started with
        // false explicitly.
        assertFalse(stations.getIntent().getBooleanExtra("isResultOk", true));
    }

    @Test
    public void recordsStarWorkersFriends() {
        Activity main = mine();
        shows(go(main, "需求表记录"), "助浴服务");
        // The account's own orders: its home services; it has booked no station service.
        shows(go(main, "预约检测记录"), "暂无数据");
        User_MyFriendsListActivity friends = go(main, "我的好友");
        shows(friends, "王社工");
        tap(main, R.id.ll_home);
        Activity stars = go(main, "明星社工");
        assertTrue(stars instanceof User_StarWorkerActivity);
        // One row (with its call button) per social worker of the station (not 长青驿站's).
        long workers = server().store().array("people.workers").stream().map(w -> (com.alibaba.fastjson.JSONObject) w)
                .filter(w -> "social_worker".equals(w.getString("type")) && "至亲久久·幸福驿站".equals(w.getString("station_name"))).count();
        // A limit of -1 keeps empty trailing pieces, so the piece count minus one is the number of
        // call buttons. For example, "a拨打电话b拨打电话" splits into 3 pieces, which gives 2.
        waitFor("a row per worker", () -> screenText(stars).split("拨打电话", -1).length - 1 == workers);
        // the second row's button calls that worker
        shadowOf(stars.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        ((RecyclerView) stars.findViewById(R.id.mRecyclerView)).getChildAt(1).findViewById(R.id.btn_CallPhone).performClick();
        // The second row's call button starts an intent whose data is the tel: URI of that
        // worker's phone.
        assertEquals("tel:13800000004", shadowOf(stars).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedback() {
        Activity main = mine();
        User_FeedBackActivity feedback = go(main, "意见反馈");
        tap(feedback, R.id.btn_ConfirmFeedback);
        // An empty description is refused before anything is sent.
        assertEquals("请输入您的问题描述", toast());
        type(feedback, R.id.et_content, "希望增加助餐时段");
        tap(feedback, R.id.btn_ConfirmFeedback);
        toastIs("提交反馈成功");
        assertEquals("希望增加助餐时段", records("feedback").getJSONObject(0).getString("text"));
        Activity success = go(main, "反馈结果");
        assertTrue(success instanceof User_FeedBackActivity_Success);
        // Both follow-up entries are opened from the Mine page of the main screen, not from the
        // feedback screen.
        shows(go(main, "反馈记录"), "反馈");
    }
}
