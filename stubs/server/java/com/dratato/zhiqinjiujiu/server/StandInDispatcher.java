/*
 * STAND-IN: part of the plain stand-in for the app's backend (see StandInServer). The table from
 * endpoint to handler. Each answer is computed from the request and the store: the lists filter
 * the stored records by the caller and the fields sent, the counters and sums count them by the
 * same rules as the lists they open, and the actions check what they are sent against the store
 * and change it (orders and their statuses, money between accounts, ratings, messages), so what one
 * screen changes shows on the others. Login, SMS codes, the token check (-10) and -40 / -60 at login
 * are kept as the app reads them. It models no more of the business than the screens read.
 * Test-only code.
 */
package com.dratato.zhiqinjiujiu.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

/** Endpoint -> handler table of the stand-in backend. */
final class StandInDispatcher {

    interface Handler {
        StandInReply handle(StandInCall c);
    }

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Endpoints answered without a token (everything else without a valid one gets -10). */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "api/fragment/appconfig", "api/fragment/sendsmscode", "api/login/login", "api/login/fastlogin",
            "api/login/register", "api/login/findpassword", "api/login/findpaypassword", "api/login/loginout",
            "index/getpricture"));

    /**
     * Lists whose screens show their no-data view only for empty data (Supervise_EvaluationListActivity,
     * User_EmbraceAgedProjectListActivity): an empty list is answered as empty data, not [].
     */
    private static final Set<String> EMPTY_AS_NO_DATA = new HashSet<>(Arrays.asList(
            "api/suorder/orderswevalutelist", "api/jjproject/oldageprojectlist"));

    private final StandInStore store;
    private final Map<String, Handler> table = new HashMap<>();

    StandInDispatcher(StandInStore store) {
        this.store = store;
        build();
    }

    StandInStore store() {
        return store;
    }

    StandInReply dispatch(StandInCall c) {
        Handler h = table.get(c.endpoint);
        if (h == null) return StandInReply.error("404", "接口不存在：" + c.endpoint);
        if (!PUBLIC.contains(c.endpoint)) {
            c.session = store.session(c.get("token"));
            if (c.session == null && !allowedWithoutToken(c)) {
                if (c.endpoint.equals("api/upload/uploadfile")) return StandInReply.error("2", "登录已失效，请重新登录");
                return StandInReply.error("-10", "您的账号在其他设备登录，请重新登录");
            }
        }
        StandInReply r = h.handle(c);
        if (EMPTY_AS_NO_DATA.contains(c.endpoint) && r.data instanceof JSONArray && ((JSONArray) r.data).isEmpty()) {
            return StandInReply.ok(r.message, "");
        }
        return r;
    }

    /** After register (no token yet) the new account may complete its profile. */
    private boolean allowedWithoutToken(StandInCall c) {
        return c.endpoint.equals("api/member/updatememberinfo") && !store.pendingRegistration.isEmpty();
    }

    private void on(String endpoint, Handler h) {
        table.put(endpoint.toLowerCase(), h);
    }

    // ================================================================== the table

    private void build() {
        // ---- start, accounts
        on("api/fragment/appconfig", c -> StandInReply.ok(copy("config.appconfig")));
        on("index/getpricture", c -> StandInReply.ok(copy("config.ad")));
        on("api/fragment/sendsmscode", this::sendSmsCode);
        on("api/login/login", this::login);
        on("api/login/fastlogin", this::fastlogin);
        on("api/login/register", this::register);
        on("api/login/findpassword", c -> findPassword(c, "password", "密码修改成功"));
        on("api/login/findpaypassword", c -> findPassword(c, "pay_password", "支付密码修改成功"));
        on("api/login/loginout", c -> StandInReply.ok("退出成功", ""));
        on("api/member/getmemberinfo", c -> StandInReply.ok(userInfo(c.session)));
        on("api/member/updatememberinfo", this::updateMemberInfo);

        // ---- menus and home pages
        on("api/member/getusercentermenu", this::userCentre);
        on("api/member/getsocialhomeindexmenu", this::workerHome);
        on("api/member/getstationhomeindexmenu", this::stationHome);
        on("api/member/su_homeindex", this::superviseHome);
        on("api/member/tt_homeindex", this::custodyHome);
        on("api/index/homeindex", this::homeIndex);
        on("api/index/defaultstationinfo", this::defaultStation);

        // ---- stations
        on("api/station/stationlist", this::stationList);
        on("api/station/setunderstation", this::setUnderStation);
        on("api/station/st_devicelist", c -> page(c, filter(store.array("stations.devices"), atStation(c))));
        on("api/station/st_tourlist", c -> page(c, filter(store.array("stations.cars"), atStation(c))));
        on("api/station/bespeadlist", c -> page(c, filter(store.array("stations.bookings"), atStation(c))));
        on("api/station/bespeadact", this::handleBooking);

        // ---- catalogue, workers, coupons, ordering
        on("api/service/servicelist", this::serviceList);
        on("api/member/socialworkerlist", c -> workers(c, "social_worker"));
        on("api/member/artificerlist", c -> workers(c, "artificer"));
        on("api/member/couponlist", this::couponList);
        on("api/member/getcouponlist", this::couponCentre);
        on("api/member/getcoupon", this::getCoupon);
        on("api/order/createorder", this::createOrder);

        // ---- order lists (tabs, rows with operations)
        on("api/order/orderfluterlist", c -> StandInReply.ok(copy("orders.tabs.user")));
        on("api/order/st_orderlistfluter", c -> StandInReply.ok(copy("orders.tabs.station")));
        on("api/order/sworderfluterlist", c -> StandInReply.ok(copy("orders.tabs.worker")));
        on("api/suorder/ordersufluterlist", c -> StandInReply.ok(copy("orders.tabs.supervise")));
        on("api/ttorder/orderttfluterlist", c -> StandInReply.ok(copy("orders.tabs.custody")));
        on("api/suorder/su_orderlistfilter", this::superviseFilters);
        on("api/order/orderlist", c -> orders(c, "user", "orderstatus", o -> uidOf(c).equals(o.getString("buyer_uid"))));
        on("api/order/sworderlist", c -> orders(c, "worker", "orderstatus", o -> uidOf(c).equals(o.getString("sw_id"))));
        on("api/order/st_orderlist", c -> orders(c, "station", "orderstatus", atStation(c)));
        on("api/suorder/ordersulist", c -> orders(c, "supervise", "orderstatus", atStation(c)));
        on("api/ttorder/tt_serviceorderlist", c -> orders(c, "custody", "orderstatus", atStation(c)));
        on("api/ttorder/tt_servicehistoryorderlist", c -> orders(c, "custody", "orderstatus",
                o -> c.has("uid") && c.get("uid").equals(o.getString("buyer_uid"))));
        on("api/suorder/ordersuservicerecord", c -> orders(c, "supervise_task", o -> taskState(c, o)
                && (!c.has("sw_id") || c.get("sw_id").equals(o.getString("sw_id")))));
        on("api/suorder/su_orderfilterlist", this::superviseFilteredOrders);
        on("api/order/ordergoodsdetail", this::orderDetail);
        on("api/order/swordertaskdetail", this::taskDetail);
        on("api/order/sworderservicetasklist", this::workerTaskList);

        // ---- order actions
        on("api/order/orderoperation", this::orderOperation);
        on("api/order/st_orderoperation", this::orderOperation);
        on("api/order/sworderoperation", this::orderOperation);
        on("api/order/swordersignin", c -> taskStep(c, "signin"));
        on("api/order/sworderbegin", c -> taskStep(c, "begin"));
        on("api/order/sworderend", c -> taskStep(c, "end"));
        on("api/member/authbuypassword", this::authPayPassword);
        on("api/order/redpacketsend", this::redPacket);

        // ---- worker task pool and calendars
        on("api/order/swtaskpoolfluter", c -> StandInReply.ok(copy("services.task_pool_tabs")));
        on("api/order/swtaskpoollist", c -> page(c, filter(store.array("services.task_pool"), atStation(c).and(
                o -> !c.has("fluter") || c.get("fluter").equals("0") || c.get("fluter").equals(o.getString("fluter"))))));
        on("api/order/swcommitaddorder", this::grabOrders);
        on("api/order/getswtodayservices", c -> StandInReply.ok(calendarItems(c, dayOf(c.get("time")))));
        on("api/service/swmonthstatus", this::monthStatus);
        on("api/station/swmonthstatus", this::monthStatus);
        on("api/station/st_stationorderlist", this::stationCalendar);
        on("api/station/st_tourcarcalendar", this::carCalendar);
        on("api/suorder/ordersucalendardata", c -> StandInReply.ok(calendarItems(c, dayOf(c.get("time")))));

        // ---- money
        on("api/order/swaccountflutter", c -> StandInReply.ok(copy("finance.fund_filters")));
        on("api/member/so_balanceflutter", c -> StandInReply.ok(copy("finance.fund_filters")));
        on("api/order/swaccountfundlist", this::fundList);
        on("api/member/so_balancelist", this::fundList);
        on("api/suorder/su_fundlist", this::fundList);
        on("api/member/banknolist", c -> StandInReply.ok(filter(store.array("finance.bank_cards"),
                o -> uidOf(c).equals(o.getString("uid")))));
        on("api/member/addbankno", this::addBankCard);
        on("api/member/balanceoutapply", this::withdraw);
        on("api/member/balanceoutother", this::transfer);
        on("api/member/bailmoneyget", this::bailIn);
        on("api/member/applyunbindbail", c -> action(c, "bail_unfreeze", "申请解冻成功"));
        on("api/station/st_incomescale", c -> incomeScale(c, true));
        on("api/station/st_incomescalenum", c -> incomeScale(c, false));
        on("api/member/sw_baillist", c -> page(c, filter(store.array("finance.reimbursements"),
                o -> uidOf(c).equals(o.getString("uid")) && (!c.has("type") || c.get("type").equals(o.getString("type"))))));
        on("api/member/sw_bailsubmit", c -> addReimbursement(c, "申请报销成功", "money", "memo", "img_voucher"));
        on("api/member/sw_bailordersubmit", c -> addReimbursement(c, "提交成功", "img_voucher", "money", "order_goods_id"));
        on("api/member/sw_bailusecarsubmit", c -> addReimbursement(c, "用车信息确认成功", "img_before", "img_done", "order_goods_id"));
        on("api/member/sw_editnotonline", this::toggleNotOnline);
        on("api/member/sw_clearnotonlinetime", this::clearNotOnline);
        on("api/member/sw_getnotonlinetime", this::setNotOnline);

        // ---- ratings
        on("api/order/swevaluatelist", this::workerEvaluations);
        on("api/suorder/orderswevalutelist", c -> page(c, byRatingType(c, filter(store.array("services.evaluations"),
                o -> !c.has("sw_id") || c.get("sw_id").equals(o.getString("sw_id"))))));

        // ---- people
        on("api/station/st_servicelist", c -> StandInReply.ok(sortRows(filter(store.array("people.elders"), atStation(c)), "href_station")));
        on("api/member/tt_servicelist", c -> StandInReply.ok(sortRows(filter(store.array("people.elders"), atStation(c)), "href_custody")));
        on("api/station/st_socialworkerlist", c -> StandInReply.ok(sortRows(workersAt(sidOf(c)), "href")));
        on("api/member/su_socialworkderlist", c -> StandInReply.ok(sortRows(workersAt(sidOf(c)), "href")));
        on("api/member/so_friendlist", c -> StandInReply.ok(sortRows(filter(store.array("people.friends"),
                o -> uidOf(c).equals(o.getString("of")) && !uidOf(c).equals(o.getString("uid"))), "href")));
        on("api/station/st_soinfodetail", c -> detail(c, "people.elders", "uid", "uid", "101"));
        on("api/member/tt_getmemberinfo", c -> detail(c, "people.elders", "uid", "uid", "201"));
        on("api/member/su_socialworkerdetail", this::workerDetail);
        on("api/member/oldageparentlist", c -> page(c, filter(store.array("content.oldage_parents"),
                o -> uidOf(c).equals(o.getString("of")))));
        on("api/member/addfriend", this::addFriend);
        on("api/member/so_bindzquser", c -> bindRelative(c, false));
        on("api/member/so_bindzquseredit", c -> bindRelative(c, true));
        on("api/member/so_bindzqunbind", this::unbindRelative);
        on("api/member/so_bindsoscontact", c -> bindSos(c, "关联紧急联系人成功"));
        on("api/member/so_bindsoscontactedit", c -> bindSos(c, "编辑紧急联系人成功"));
        on("api/member/so_bindsoscontactdel", this::deleteSos);

        // ---- messages
        on("api/notice/somessagecenterlist", c -> page(c, centre(c, "user")));
        on("api/notice/swmessagecenterlist", c -> page(c, centre(c, "worker")));
        on("api/notice/smmessagecenterlist", c -> page(c, centre(c, "station")));
        on("api/notice/sumessagecenterlist", c -> page(c, centre(c, "supervise")));
        on("api/notice/ttmessagecenterlist", c -> page(c, centre(c, "custody")));
        on("api/notice/noticelist", this::noticeList);
        on("api/message/messagelist", this::messageList);
        on("api/message/postmessage", this::postMessage);
        on("api/member/feedback_submit", c -> action(c, "feedback", "提交反馈成功", "text"));

        // ---- content pages of the user role
        on("api/ganggroup/ganggrouplist", c -> page(c, filter(store.array("content.party_services"),
                atStation(c).and(o -> !c.has("type") || c.get("type").equals("0") || c.get("type").equals(o.getString("type"))))));
        on("api/ganggroup/gangactivitylist", c -> page(c, filter(store.array("content.activities"), atStation(c))));
        on("api/ganggroup/gangactivityevalist", c -> page(c, filter(store.array("content.activity_evaluations"),
                o -> !c.has("a_id") || c.get("a_id").equals(o.getString("a_id")))));
        on("api/ganggroup/gangactivitysign", c -> action(c, "activity_sign", "报名活动成功", "a_id"));
        on("api/ganggroup/gangactivityeva", this::activityEvaluation);
        on("api/ganggroup/provideoldlist", c -> page(c, filter(store.array("content.pension_articles"), atStation(c))));
        on("api/ganggroup/oldprovidearticlelist", c -> page(c, filter(store.array("content.window_intro"), atStation(c))));
        on("api/ganggroup/provideproductcatelist", this::productFilters);
        on("api/ganggroup/provideproductlist", c -> page(c, each(filter(store.array("content.products"),
                atStation(c).and(o -> matches(c, "type", o) && matches(c, "cate", o) && matches(c, "status", o))),
                o -> o.put("isbespeak", 0))));   // the window books nothing: its rows show no 预约
        on("api/oldagegoods/oldgoodslist", c -> page(c, filter(store.array("content.products"), atStation(c))));
        on("api/oldagegoods/oldagearticlelist", this::convenienceArticles);
        on("api/station/oldgoodsbespeak", this::bookProduct);
        on("api/station/oldbeapeadgoodslist", c -> page(c, each(filter(store.array("content.product_bookings"),
                o -> uidOf(c).equals(o.getString("uid"))), o -> o.put("is_conduct", o.getIntValue("is_conduct") == 1 ? "已处理" : "待处理"))));
        on("api/greendoctor/channellist", c -> page(c, store.array("content.green_channels")));
        on("api/greendoctor/healthclassllist", c -> page(c, store.array("content.health_lectures")));
        on("api/greendoctor/homecarellist", c -> page(c, store.array("content.home_cares")));
        on("api/greendoctor/tourlist", c -> page(c, store.array("content.tours")));
        on("api/greendoctor/doctorcatelist", c -> StandInReply.ok(copyOf(store.array("content.doctor_kinds"))));
        on("api/greendoctor/doctorlist", c -> page(c, filter(store.array("content.doctors"),
                o -> !c.has("cate_id") || c.get("cate_id").equals("0") || c.get("cate_id").equals(o.getString("cate_id")))));
        on("api/greendoctor/submitdemand", c -> action(c, "doctor_demand", "提交需求成功", "doctor_id", "desc"));
        on("api/jjproject/projectcommitlist", c -> StandInReply.ok(copy("content.project_types")));
        on("api/jjproject/projectlistcity", this::projectCities);
        on("api/jjproject/oldageprojectfilter", c -> StandInReply.ok(copyOf(store.array("content.project_filters"))));
        on("api/jjproject/oldageprojectlist", c -> page(c, filter(store.array("content.projects"),
                o -> (!c.has("city_id") || c.get("city_id").equals(o.getString("city_id")))
                        && (!c.has("statues") || c.get("statues").equals("0") || c.get("statues").equals(o.getString("statues"))))));
        on("api/jjproject/addprojectapply", c -> action(c, "project_launch", "发起项目成功，我们将尽快与您联系", "apply_name", "contact_phone"));
        on("api/jjproject/applyjoinproject", this::joinProject);
        on("api/jjproject/projectjoinapply", c -> action(c, "merchant_apply", "申请成功", "company_name", "contact_phone", "business_content"));
        on("api/station/oldageservicelist", c -> page(c, filter(store.array("content.oldage_services"), atStation(c))));
        on("api/station/oldageserviceapply", this::applyOldAgeService);
        on("api/station/monitorlist", c -> page(c, filter(store.array("content.videos"), atStation(c))));
        on("api/order/so_servicelist", c -> page(c, serviceRecords(c, false)));
        on("api/order/so_stationservicelist", c -> page(c, serviceRecords(c, true)));

        // ---- defined in Constant but requested by no screen: plain answers
        on("api/station/st_addobject", this::addServiceObject);
        on("api/pay/createchargeorder", c -> action(c, "charge", "下单成功"));
        on("api/station/goodsservicelist", c -> page(c, store.array("content.oldage_services")));
        on("api/member/lifeexcellist", c -> page(c, new JSONArray()));

        // ---- upload
        on("api/upload/uploadfile", this::upload);
    }

    // ================================================================== helpers

    /** A copy of the value at "file.a.b". */
    private Object copy(String path) {
        return StandInStore.copy(pathValue(path));
    }

    /** "file.a.b" -> the nested value. */
    private Object pathValue(String path) {
        String[] parts = path.split("\\.");
        Object o;
        synchronized (store) {
            o = store.file(parts[0]);
        }
        for (int i = 1; i < parts.length && o != null; i++) {
            o = ((JSONObject) o).get(parts[i]);
        }
        return o;
    }

    private static Object copyOf(Object o) {
        return StandInStore.copy(o);
    }

    /** A record of a data list ("file.key") whose field key holds id, or null. */
    private JSONObject byId(String list, String key, String id) {
        for (Object o : store.array(list)) {
            if (id.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    /** The account's online chat with the station the request names (else the session's): one per account and station. */
    private JSONArray chat(StandInCall c) {
        String key = sidOf(c) + ":" + uidOf(c);
        synchronized (store) {
            JSONObject chats = store.file("messages").getJSONObject("chats");
            JSONArray a = chats.getJSONArray(key);
            if (a == null) {
                a = new JSONArray();
                chats.put(key, a);
            }
            return a;
        }
    }

    private static String uidOf(StandInCall c) {
        return c.session == null ? "" : c.session.uid();
    }

    private static boolean matches(StandInCall c, String key, JSONObject o) {
        return !c.has(key) || c.get(key).equals("0") || c.get(key).equals(o.getString(key));
    }

    private static JSONArray filter(JSONArray a, Predicate<JSONObject> p) {
        JSONArray out = new JSONArray();
        if (a == null) return out;
        for (Object o : a) {
            if (o instanceof JSONObject && p.test((JSONObject) o)) out.add(o);
        }
        return out;
    }

    /** Copies of a list's rows, each changed by f. */
    private static JSONArray each(JSONArray a, Consumer<JSONObject> f) {
        JSONArray out = (JSONArray) copyOf(a);
        for (Object o : out) f.accept((JSONObject) o);
        return out;
    }

    /** A page of a list: page (1-based) and page_size (default 10) as the app sends them. */
    private StandInReply page(StandInCall c, JSONArray all) {
        if (all == null) all = new JSONArray();
        int size = Math.max(1, c.intOr("page_size", 10));
        int page = Math.max(1, c.intOr("page", 1));
        int from = (page - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return StandInReply.ok(copyOf(out));
    }

    /** Generic action: the named fields must be present; what was sent is recorded. */
    private StandInReply action(StandInCall c, String record, String message, String... required) {
        for (String f : required) {
            if (!c.has(f)) return StandInReply.fail("缺少参数：" + f);
        }
        JSONObject r = new JSONObject(true);
        r.put("uid", uidOf(c));
        for (Map.Entry<String, String> e : c.fields.entrySet()) {
            if (!e.getKey().equals("token")) r.put(e.getKey(), e.getValue());
        }
        store.record(record, r);
        return StandInReply.ok(message, "");
    }

    private StandInReply setFlag(StandInCall c, String list, String idKey, String param, String flag, Object value, String msg) {
        if (!c.has(param)) return StandInReply.fail("缺少参数：" + param);
        for (Object o : store.array(list)) {
            JSONObject j = (JSONObject) o;
            if (c.get(param).equals(j.getString(idKey))) {
                j.put(flag, value);
                return StandInReply.ok(msg, "");
            }
        }
        return StandInReply.fail("记录不存在");
    }

    // ================================================================== accounts

    private static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    private StandInReply sendSmsCode(StandInCall c) {
        String phone = c.get("phone");
        if (!phoneOk(phone)) return StandInReply.fail("手机号格式错误");
        String type = c.get("type");
        boolean known = store.accountByPhone(phone) != null;
        if ((type.equals("fastlogin") || type.equals("findpass") || type.equals("findpaypass")) && !known) {
            return StandInReply.fail("该手机号未注册");
        }
        if (type.equals("register") && known) return StandInReply.fail("该手机号已注册");
        store.sendSms(phone);
        return StandInReply.ok("短信发送成功", "");
    }

    private StandInReply login(StandInCall c) {
        String phone = c.get("phone");
        if (phone.isEmpty()) return StandInReply.fail("请输入手机号");
        JSONObject account = store.accountByPhone(phone);
        if (account == null) return StandInReply.fail("该手机号未注册");
        boolean passwordOk = c.has("password") && c.get("password").equals(account.getString("password"));
        boolean smsOk = c.has("sms_code") && store.smsMatches(phone, c.get("sms_code"));
        if (!passwordOk && !smsOk) {
            return StandInReply.fail(c.has("password") ? "账号或密码错误" : "短信动态码错误");
        }
        return chooseAndOpen(c, account);
    }

    private StandInReply fastlogin(StandInCall c) {
        String phone = c.get("phone");
        if (!phoneOk(phone)) return StandInReply.fail("手机号格式错误");
        JSONObject account = store.accountByPhone(phone);
        if (account == null) return StandInReply.fail("该手机号未注册");
        if (!store.smsMatches(phone, c.get("sms_code"))) return StandInReply.fail("短信动态码错误");
        return chooseAndOpen(c, account);
    }

    /**
     * Several roles and no login_type: -40 with the roles. Several stations and no s_id: -60 with
     * the stations. Otherwise a session and the UserInfoModel (with token and logintype).
     */
    private StandInReply chooseAndOpen(StandInCall c, JSONObject account) {
        JSONArray roles = account.getJSONArray("roles");
        String role;
        if (c.has("login_type")) {
            role = c.get("login_type");
            if (!roles.contains(role)) return StandInReply.fail("该账号没有此身份");
        } else if (roles.size() > 1) {
            JSONArray choices = new JSONArray();
            JSONObject names = store.file("accounts").getJSONObject("role_names");
            for (Object r : roles) {
                JSONObject n = names.getJSONObject((String) r);
                JSONObject m = new JSONObject(true);
                m.put("type", r);
                m.put("roles_name", n.getString("roles_name"));
                m.put("b_color", n.getString("b_color"));
                m.put("t_color", n.getString("t_color"));
                choices.add(m);
            }
            return new StandInReply("-40", choices.toJSONString(), choices);
        } else {
            role = roles.getString(0);
        }
        JSONArray stations = account.getJSONArray("stations");
        String sid;
        if (c.has("s_id")) {
            sid = c.get("s_id");
            if (!stations.contains(sid)) return StandInReply.fail("该账号不属于此驿站");
        } else if (stations.size() > 1) {
            JSONArray choices = new JSONArray();
            for (Object s : stations) {
                JSONObject st = station((String) s);
                JSONObject m = new JSONObject(true);
                m.put("type", s);
                m.put("roles_name", st == null ? "驿站" + s : st.getString("station_name"));
                m.put("b_color", "E3F2FD");
                m.put("t_color", "1976D2");
                choices.add(m);
            }
            return new StandInReply("-60", choices.toJSONString(), choices);
        } else {
            sid = stations.getString(0);
        }
        StandInStore.Session s = store.openSession(account, role, sid);
        return StandInReply.ok("登录成功", userInfo(s));
    }

    /** UserInfoModel of a session (login, fastlogin, getMemberInfo). */
    private JSONObject userInfo(StandInStore.Session s) {
        JSONObject p = s.account.getJSONObject("profile");
        JSONObject u = new JSONObject(true);
        u.putAll((JSONObject) copyOf(p));
        u.put("uid", Integer.parseInt(s.uid()));
        u.put("token", s.token);
        u.put("logintype", s.role);
        u.put("s_id", s.stationId);
        u.put("cur_sid", s.stationId);
        JSONObject st = station(s.stationId);
        JSONObject si = new JSONObject(true);
        si.put("station_id", s.stationId);
        si.put("phone", st == null ? "" : st.getString("phone"));
        si.put("station_name", st == null ? "" : st.getString("station_name"));
        u.put("station_info", si.toJSONString());
        String gid = s.account.getString("group_id");
        u.put("su_info", gid == null || gid.isEmpty() ? "" : "{\"group_id\":\"" + gid + "\"}");
        return u;
    }

    private StandInReply register(StandInCall c) {
        String phone = c.get("phone");
        if (!phoneOk(phone)) return StandInReply.fail("手机号格式错误");
        if (store.accountByPhone(phone) != null) return StandInReply.fail("该手机号已注册");
        if (!store.smsMatches(phone, c.get("sms_code"))) return StandInReply.fail("短信动态码错误");
        if (c.get("password").length() < 6) return StandInReply.fail("密码不能少于6位");
        JSONObject a = new JSONObject(true);
        a.put("phone", phone);
        a.put("password", c.get("password"));
        a.put("pay_password", "123456");
        a.put("uid", store.nextId());
        a.put("roles", new JSONArray(Arrays.<Object>asList("service")));
        a.put("stations", new JSONArray(Arrays.<Object>asList("1")));
        JSONObject p = new JSONObject(true);
        p.put("user_name", phone);
        p.put("nick_name", "新用户" + phone.substring(7));
        p.put("user_tel", phone);
        p.put("sex", "0");
        p.put("user_headimg", "");
        p.put("zq_id", "ZQ" + a.getString("uid"));
        p.put("fund_account_money", 0);
        p.put("zq_account_money", 0);
        p.put("deposit_account_money", 0);
        a.put("profile", p);
        a.put("relatives", new JSONArray());
        store.accounts().add(a);
        store.pendingRegistration = phone;
        // Like a login: the new user is signed in as "service" and gets its UserInfoModel.
        return StandInReply.ok("注册成功", userInfo(store.openSession(a, "service", "1")));
    }

    private StandInReply findPassword(StandInCall c, String key, String message) {
        String phone = c.get("phone");
        JSONObject a = store.accountByPhone(phone);
        if (a == null) return StandInReply.fail("该手机号未注册");
        // A pay password may also be changed with the current one (Worker_ModifyPayPasswordActivity_RememberPassword).
        boolean byOld = key.equals("pay_password") && c.has("pass") && c.get("pass").equals(a.getString("pay_password"));
        if (!byOld && !store.smsMatches(phone, c.get("sms_code"))) return StandInReply.fail("短信动态码错误");
        if (c.get("new_password").length() < 6) return StandInReply.fail("密码不能少于6位");
        a.put(key, c.get("new_password"));
        if (key.equals("password")) store.closeSessions(phone);
        return StandInReply.ok(message, "");
    }

    private StandInReply updateMemberInfo(StandInCall c) {
        if (!c.has("username")) return StandInReply.fail("请输入老人姓名");
        if (!c.has("contact_phone")) return StandInReply.fail("请输入老人联系电话");
        JSONObject a = c.session != null ? c.session.account : store.accountByPhone(store.pendingRegistration);
        if (a == null) return StandInReply.error("-10", "请重新登录");
        JSONObject p = a.getJSONObject("profile");
        p.put("nick_name", c.get("username"));
        p.put("sex", c.get("sex"));
        a.put("birthday", c.get("birthday"));
        a.put("referrer", c.get("referrer"));
        a.put("contact_phone", c.get("contact_phone"));
        JSONObject sos = new JSONObject(true);
        sos.put("id", store.nextId());
        sos.put("name", c.get("ex_name"));
        sos.put("relation_id", c.get("relation_id"));
        sos.put("relation_name", relationName(c.get("relation_id")));
        sos.put("phone", c.get("ex_phone"));
        sos.put("address", "");
        if (c.has("ex_name")) a.put("sos_contact", sos);
        store.pendingRegistration = "";
        return StandInReply.ok("保存成功", "");
    }

    private StandInReply authPayPassword(StandInCall c) {
        if (!c.has("pass")) return StandInReply.fail("请输入支付密码");
        if (!c.get("pass").equals(c.session.account.getString("pay_password"))) return StandInReply.fail("支付密码错误");
        return StandInReply.ok("验证成功", "");
    }

    private StandInReply transfer(StandInCall c) {
        if (!c.has("phone") || !c.has("money")) return StandInReply.fail("请输入对方手机号和转账金额");
        if (!c.get("pass").equals(c.session.account.getString("pay_password"))) return StandInReply.fail("支付密码错误");
        JSONObject to = store.accountByPhone(c.get("phone"));
        if (to == null) return StandInReply.fail("对方账号不存在");
        if (to == c.session.account) return StandInReply.fail("不能转账给自己");
        BigDecimal m = amount(c);
        if (m == null) return StandInReply.fail("请输入正确的转账金额");
        StandInReply failed = move(c.session.account, "fund_account_money", to, "fund_account_money", m,
                "转账给" + nickName(to), "转账来自" + nickName(c.session.account));
        return failed != null ? failed : action(c, "transfer", "转账成功", "phone", "money");
    }

    // ================================================================== menus, stations

    private StandInReply userCentre(StandInCall c) {
        JSONArray menu = (JSONArray) copyOf(store.value("menus.user_center"));
        JSONObject a = c.session.account;
        JSONObject p = a.getJSONObject("profile");
        for (Object o : menu) {
            JSONObject m = (JSONObject) o;
            String fill = m.getString("fill");
            if (m.getIntValue("type") == 12) {
                m.put("nick_name", p.getString("nick_name"));
                m.put("user_headimg", p.getString("user_headimg"));
                wallet(m.getJSONArray("items"), p);
            }
            if (m.getIntValue("type") == 7) {
                JSONObject t = ratingSummary(uidOf(c));
                JSONObject info = new JSONObject(true);
                info.put("score", averageStars(ratingsOf(uidOf(c))));
                info.put("sub_item", JSON.toJSONString(Arrays.asList(t.getString("goods_evalute") + "%", t.getString("evalute_pro") + "%")));
                m.put("items_info", info);
                m.put("b_item", Arrays.asList(t.getString("next_levelcount"), String.valueOf(Math.min(5, t.getIntValue("current_level") + 1))));
            }
            if ("relatives".equals(fill)) {
                JSONArray rel = a.getJSONArray("relatives");
                m.put("items", rel == null ? new JSONArray() : copyOf(rel));
            } else if ("sos".equals(fill)) {
                Object sos = a.get("sos_contact");
                m.put("sosinfo", sos == null ? "" : copyOf(sos));
            }
            m.remove("fill");
        }
        return StandInReply.ok(menu);
    }

    /**
     * A dashboard menu with its counters: each {name} in its texts becomes the count of what the
     * list it names shows, counted by that list's own rule, or a field of a person (firstOf).
     */
    private StandInReply dashboard(String menu, Map<String, ?> fields) {
        String json = JSON.toJSONString(store.value(menu));
        for (Map.Entry<String, ?> e : fields.entrySet()) json = json.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        JSONArray rows = (JSONArray) JSON.parse(json, com.alibaba.fastjson.parser.Feature.OrderedField);
        // a row whose href is still a {name.field} is of a person the station has none of
        rows.removeIf(o -> str((JSONObject) o, "href").startsWith("{"));
        return StandInReply.ok(rows);
    }

    /** The first of people as a dashboard's {name.field}s (and {name.stars}, its level); none when people is empty. */
    private static void firstOf(Map<String, Object> fields, String name, JSONArray people) {
        if (people.isEmpty()) return;
        for (Map.Entry<String, Object> e : people.getJSONObject(0).entrySet()) fields.put(name + "." + e.getKey(), e.getValue());
        fields.put(name + ".stars", stars(people.getJSONObject(0)));
    }

    /** A person's level as its stars, e.g. 四星. */
    private static String stars(JSONObject p) {
        return "零一二三四五".charAt(p.getIntValue("level")) + "星";
    }

    private int countOrders(Predicate<JSONObject> p) {
        return filter(store.array("orders.orders"), p).size();
    }

    /** The sent station's orders (st_orderlist) by its tabs, its elders, workers and today's calendar, under its name. */
    private StandInReply stationHome(StandInCall c) {
        Map<String, Integer> n = new HashMap<>();
        Predicate<JSONObject> here = atStation(c);
        n.put("elders", filter(store.array("people.elders"), here).size());
        n.put("workers", workersAt(sidOf(c)).size());
        n.put("orders", countOrders(here));
        n.put("orders_1", countOrders(here.and(status("1"))));
        n.put("orders_3", countOrders(here.and(status("3"))));
        n.put("today", calendarItems(c, today()).size());
        StandInReply r = dashboard("menus.station_home", n);
        JSONObject st = station(sidOf(c));
        for (Object o : (JSONArray) r.data) {
            JSONObject card = ((JSONObject) o).getJSONObject("station");
            if (card != null && st != null) {
                card.put("s_name", st.getString("station_name"));
                card.put("s_add", st.getString("address") + st.getString("detail_add"));
            }
        }
        return r;
    }

    /**
     * The sent station's counts: the tiles open su_orderfilterlist with star / time: 今日好评 0/0,
     * 全部好评 0/1, 今日差评 1/0, 全部差评 1/1.
     */
    private StandInReply superviseHome(StandInCall c) {
        Map<String, Object> n = new HashMap<>();
        Predicate<JSONObject> here = atStation(c);
        n.put("good_today", countOrders(superviseFilter("0", "0").and(here)));
        n.put("good_all", countOrders(superviseFilter("0", "1").and(here)));
        n.put("bad_today", countOrders(superviseFilter("1", "0").and(here)));
        n.put("bad_all", countOrders(superviseFilter("1", "1").and(here)));
        JSONArray workers = workersAt(sidOf(c));
        n.put("workers", workers.size());
        firstOf(n, "worker", workers);
        return stationCard(c, dashboard("menus.supervise_home", n));
    }

    /** The sent station's elders (tt_servicelist) and orders to handle (tt_serviceorderlist's 待审核 tab). */
    private StandInReply custodyHome(StandInCall c) {
        Map<String, Object> n = new HashMap<>();
        Predicate<JSONObject> here = atStation(c);
        JSONArray elders = filter(store.array("people.elders"), here);
        n.put("elders", elders.size());
        firstOf(n, "elder", elders);
        n.put("orders_1", countOrders(here.and(status("1"))));
        return stationCard(c, dashboard("menus.custody_home", n));
    }

    /** A dashboard's station card (type 15): the sent station's name, address and position. */
    private StandInReply stationCard(StandInCall c, StandInReply r) {
        JSONObject st = station(sidOf(c));
        for (Object o : (JSONArray) r.data) {
            JSONObject card = (JSONObject) o;
            if (card.getIntValue("type") != 15 || st == null) continue;
            String address = st.getString("address") + st.getString("detail_add");
            card.put("title", st.getString("station_name"));
            card.put("sub", address);
            JSONObject nav = card.getJSONObject("r_item");
            nav.put("lat", st.getString("lat"));
            nav.put("lng", st.getString("lng"));
            nav.put("address", address);
        }
        return r;
    }

    private JSONObject station(String id) {
        return byId("stations.stations", "station_id", id);
    }

    /** The station a call is for: the s_id it sends, else the session's. */
    private static String sidOf(StandInCall c) {
        return c.has("s_id") ? c.get("s_id") : c.session.stationId;
    }

    /** Rows of the call's station (their s_id). */
    private static Predicate<JSONObject> atStation(StandInCall c) {
        String sid = sidOf(c);
        return o -> sid.equals(o.getString("s_id"));
    }

    /** Workers of a station (their station_name). */
    private Predicate<JSONObject> workerAt(String sid) {
        JSONObject st = station(sid);
        return w -> st != null && st.getString("station_name").equals(w.getString("station_name"));
    }

    /** The workers of a station. */
    private JSONArray workersAt(String sid) {
        return filter(store.array("people.workers"), workerAt(sid));
    }

    /** Stations this near the sent position (km) are listed as nearby. */
    private static final double NEARBY_KM = 5;

    /** Great-circle distance in km between two positions given in degrees. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** A station as the station screens read it (User_StationListModel_Item), without its home's notices and banners. */
    private static JSONObject stationRow(JSONObject st) {
        JSONObject s = (JSONObject) copyOf(st);
        s.remove("notices");
        s.remove("banners");
        s.remove("goods_ids");
        return s;
    }

    /** The user's station: the one station/setunderStation stored for the account. */
    private StandInReply defaultStation(StandInCall c) {
        JSONArray mine = c.session.account.getJSONArray("stations");
        JSONObject st = mine == null || mine.isEmpty() ? null : station(mine.getString(0));
        if (st == null) return StandInReply.fail("请选择常属驿站");
        return StandInReply.ok(stationRow(st));
    }

    /** The home of the station asked for (s_id): its notices and banners, then the service categories and blocks (明星社工: its workers). */
    private StandInReply homeIndex(StandInCall c) {
        JSONObject st = station(c.get("s_id"));
        if (st == null) return StandInReply.fail("驿站不存在");
        JSONObject out = (JSONObject) copy("menus.user_home");
        JSONArray msgs = (JSONArray) copyOf(st.getJSONArray("notices"));
        for (Object o : msgs) {
            JSONObject m = (JSONObject) o;
            if (str(m, "href").isEmpty()) m.put("href", "apphref://User_CurStationDetailActivity?params_html=" + st.getString("html_text"));
        }
        out.put("msgs", msgs);
        out.put("banners", copyOf(st.getJSONArray("banners")));
        JSONArray stars = new JSONArray();
        for (Object o : workersAt(c.get("s_id"))) {
            JSONObject w = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("pic", w.getString("user_headimg"));
            item.put("category_name", w.getString("nick_name") + " · " + stars(w));
            item.put("href", w.getString("href_user"));
            stars.add(item);
        }
        // a station with no worker has no 明星社工 block
        if (stars.isEmpty()) out.getJSONArray("ser_item").remove(0);
        else out.getJSONArray("ser_item").getJSONObject(0).put("items", stars);
        return StandInReply.ok(out);
    }

    /** Every station with its distance from the sent lat/lng, nearest first: the nearby ones, then a page of the others. */
    private StandInReply stationList(StandInCall c) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(c.get("lat"));
            lng = Double.parseDouble(c.get("lng"));
        } catch (NumberFormatException e) {
            return StandInReply.fail("定位失败，请重新定位");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.array("stations.stations")) {
            JSONObject s = stationRow((JSONObject) o);
            s.put("km", km(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng")));
            rows.add(s);
        }
        rows.sort(Comparator.comparingDouble(s -> s.getDoubleValue("km")));
        JSONArray nearby = new JSONArray();
        JSONArray other = new JSONArray();
        for (JSONObject s : rows) {
            double d = (Double) s.remove("km");
            s.put("distance", String.format(Locale.ROOT, "%.1fkm", d));
            (d <= NEARBY_KM ? nearby : other).add(s);
        }
        JSONObject out = new JSONObject(true);
        out.put("nearby", nearby);
        out.put("other", page(c, other).data);
        return StandInReply.ok(out);
    }

    private StandInReply setUnderStation(StandInCall c) {
        if (!c.has("s_id")) return StandInReply.fail("缺少参数：s_id");
        if (station(c.get("s_id")) == null) return StandInReply.fail("驿站不存在");
        JSONArray st = new JSONArray();
        st.add(c.get("s_id"));
        c.session.account.put("stations", st);
        store.record("station_set", JSON.parseObject("{\"uid\":\"" + uidOf(c) + "\",\"s_id\":\"" + c.get("s_id") + "\"}"));
        return StandInReply.ok("设置常属驿站成功", "");
    }

    // ================================================================== catalogue and ordering

    /** The catalogue of the type asked for (type_id), with the services the station asked for (s_id) offers. */
    private StandInReply serviceList(StandInCall c) {
        JSONObject st = station(sidOf(c));
        JSONArray offered = st == null ? new JSONArray() : st.getJSONArray("goods_ids");
        JSONArray all = store.array("services.categories");
        JSONArray out = filter(all, o -> !c.has("type_id") || c.get("type_id").equals(o.getString("type_id")));
        if (out.isEmpty()) out = all;
        JSONArray copy = (JSONArray) copyOf(out);
        for (Object o : copy) {
            ((JSONObject) o).remove("type_id");
            ((JSONObject) o).getJSONArray("service_list").removeIf(x -> !offered.contains(((JSONObject) x).getString("goods_id")));
            for (Object x : ((JSONObject) o).getJSONArray("service_list")) {
                ((JSONObject) x).put("time_range", timeRange((JSONObject) x));
            }
        }
        return StandInReply.ok(copy);
    }

    /** Days ahead a service can be booked for (ChooseServiceTimeDialog_Station's dates). */
    private static final int BOOKABLE_DAYS = 7;
    private static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    /**
     * A service's time_range as ChooseServiceTimeDialog_Station parses it: year -> month -> day
     * (from tomorrow, BOOKABLE_DAYS days) -> the slots of the service's duration within its daily
     * hours (stored "09:00-17:00"), each "HH:mm:ss-HH:mm:ss".
     */
    private static String timeRange(JSONObject svc) {
        String[] open = str(svc, "time_range").split("-");
        if (open.length != 2) return "[]";
        LocalTime to = LocalTime.parse(open[1].trim());
        long minutes = Math.max(30, Math.round(svc.getDoubleValue("duration") * 60));
        JSONArray slots = new JSONArray();
        for (LocalTime t = LocalTime.parse(open[0].trim()); !t.plusMinutes(minutes).isAfter(to) && t.plusMinutes(minutes).isAfter(t);
             t = t.plusMinutes(minutes)) {
            JSONObject slot = new JSONObject(true);
            slot.put("range", t.format(HMS) + "-" + t.plusMinutes(minutes).format(HMS));
            slots.add(slot);
        }
        JSONArray years = new JSONArray();
        if (slots.isEmpty()) return years.toJSONString();
        JSONObject year = null;
        JSONObject month = null;
        for (int i = 1; i <= BOOKABLE_DAYS; i++) {
            LocalDate d = today().plusDays(i);
            if (year == null || !year.getString("year").equals(String.valueOf(d.getYear()))) {
                year = new JSONObject(true);
                year.put("year", String.valueOf(d.getYear()));
                year.put("yeardata", new JSONArray());
                years.add(year);
                month = null;
            }
            if (month == null || !month.getString("month").equals(String.format("%02d", d.getMonthValue()))) {
                month = new JSONObject(true);
                month.put("month", String.format("%02d", d.getMonthValue()));
                month.put("monthdata", new JSONArray());
                year.getJSONArray("yeardata").add(month);
            }
            JSONObject day = new JSONObject(true);
            day.put("day", String.format("%02d", d.getDayOfMonth()));
            day.put("daydata", copyOf(slots));
            month.getJSONArray("monthdata").add(day);
        }
        return years.toJSONString();
    }

    private StandInReply workers(StandInCall c, String type) {
        int need = c.intOr("need_level", 0);
        return page(c, filter(store.array("people.workers"),
                workerAt(sidOf(c)).and(o -> o.getString("type").equals(type) && o.getIntValue("level") >= need)));
    }

    /** The account's coupons; can_buy_use tells whether each fits the order total sent (total_price). */
    private StandInReply couponList(StandInCall c) {
        JSONArray mine = (JSONArray) copyOf(filter(store.array("finance.coupons_mine"), o -> uidOf(c).equals(o.getString("uid"))));
        for (Object o : mine) ((JSONObject) o).put("can_buy_use", fits((JSONObject) o, c.get("total_price")) ? 1 : 0);
        return page(c, mine);
    }

    /** A coupon not yet used fits a total (any, when none is given) a full_less one's full_money reaches. */
    private static boolean fits(JSONObject coupon, String total) {
        if (coupon.getIntValue("can_use") != 1) return false;
        if (total.isEmpty() || !"full_less".equals(coupon.getString("coup_type"))) return true;
        try {
            return Double.parseDouble(total) >= coupon.getDoubleValue("full_money");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The account's own coupon of an id (a centre coupon it took keeps the centre's id), or null. */
    private JSONObject ownCoupon(StandInCall c, String id) {
        JSONArray own = filter(store.array("finance.coupons_mine"), o -> uidOf(c).equals(o.getString("uid")) && id.equals(o.getString("id")));
        return own.isEmpty() ? null : own.getJSONObject(0);
    }

    /** The coupon centre; is_get tells whether the account has taken each. */
    private StandInReply couponCentre(StandInCall c) {
        JSONArray centre = (JSONArray) copyOf(store.array("finance.coupons_center"));
        for (Object o : centre) ((JSONObject) o).put("is_get", ownCoupon(c, ((JSONObject) o).getString("id")) == null ? 0 : 1);
        return page(c, centre);
    }

    private StandInReply getCoupon(StandInCall c) {
        if (!c.has("coupon_id")) return StandInReply.fail("缺少参数：coupon_id");
        JSONObject cp = byId("finance.coupons_center", "id", c.get("coupon_id"));
        if (cp == null) return StandInReply.fail("优惠券不存在");
        if (ownCoupon(c, cp.getString("id")) != null) return StandInReply.fail("您已领取过该优惠券");
        JSONObject mine = (JSONObject) copyOf(cp);
        mine.put("is_get", 1);
        mine.put("can_get", 0);
        mine.put("uid", uidOf(c));
        mine.put("get_time", Instant.now().getEpochSecond());
        store.array("finance.coupons_mine").add(mine);
        return StandInReply.ok("领取优惠券成功", "");
    }

    private JSONObject service(String goodsId) {
        for (Object cat : store.array("services.categories")) {
            for (Object s : ((JSONObject) cat).getJSONArray("service_list")) {
                if (((JSONObject) s).getString("goods_id").equals(goodsId)) {
                    JSONObject r = (JSONObject) copyOf(s);
                    r.put("category_name", ((JSONObject) cat).getString("category_name"));
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * lists: the User_ServiceListModel_Request rows the inventory screen sends (service_id, count,
     * sw_id, sw_level, reg_time "begin-end|begin-end" in Unix seconds). Each row becomes an order
     * priced by the service's price_level of sw_level, times count, at its first time slot, served at
     * the buyer's stored address; a coupon_id other than "0" must be the account's, fit the total and
     * is then used. The total after the coupon is paid from the buyer's balance.
     */
    private StandInReply createOrder(StandInCall c) {
        JSONArray items;
        try {
            items = JSON.parseArray(c.get("lists"));
        } catch (RuntimeException e) {
            return StandInReply.fail("服务清单格式错误");
        }
        if (items == null || items.isEmpty()) return StandInReply.fail("请选择服务");
        JSONObject acc = c.session.account;
        JSONObject sos = acc.getJSONObject("sos_contact");
        JSONObject home = elder(uidOf(c));
        if (home == null) home = new JSONObject();
        JSONObject st = station(sidOf(c));
        String orderId = store.nextId();
        List<JSONObject> made = new ArrayList<>();
        double total = 0;
        for (Object o : items) {
            JSONObject it = (JSONObject) o;
            JSONObject svc = service(it.getString("service_id"));
            if (svc == null) return StandInReply.fail("服务不存在：" + it.getString("service_id"));
            JSONObject level = null;
            for (Object p : svc.getJSONArray("price_level")) {
                if (((JSONObject) p).getIntValue("level") == it.getIntValue("sw_level")) level = (JSONObject) p;
            }
            if (level == null) return StandInReply.fail("请选择" + svc.getString("service_name") + "的服务星级");
            int count = Math.max(1, it.getIntValue("count"));
            double money = level.getDoubleValue("price") * count;
            total += money;
            JSONObject order = new JSONObject(true);
            String[] slot = str(it, "reg_time").split("\\|")[0].split("-");
            String wrong = slot.length == 2 ? setTime(order, slot[0], slot[1]) : "请选择" + svc.getString("service_name") + "的服务时间";
            if (wrong != null) return StandInReply.fail(wrong);
            order.put("order_id", orderId);
            order.put("order_goods_id", store.nextId());
            setStatus(order, 1);
            order.put("buyer_uid", uidOf(c));
            order.put("sw_id", str(it, "sw_id"));
            order.put("s_id", sidOf(c));
            order.put("goods_id", svc.getString("goods_id"));
            order.put("category_name", svc.getString("category_name"));
            order.put("service_name", svc.getString("service_name"));
            order.put("goods_money", String.format(Locale.ROOT, "%.2f", money));
            order.put("duration", svc.get("duration"));
            order.put("num", count);
            order.put("memo", c.get("memos"));
            order.put("service_address", str(home, "service_address"));
            order.put("lat", str(home, "lat"));
            order.put("lng", str(home, "lng"));
            order.put("sos_contact_name", sos == null ? "" : sos.getString("name"));
            order.put("sos_contact_phone", sos == null ? "" : sos.getString("phone"));
            order.put("contact_phone", str(acc, "contact_phone").isEmpty() ? c.session.phone() : acc.getString("contact_phone"));
            order.put("super_phone", st == null ? "" : st.getString("phone"));
            order.put("coupon_id", c.get("coupon_id"));
            made.add(order);
        }
        JSONObject coupon = null;
        if (c.has("coupon_id") && !c.get("coupon_id").equals("0")) {
            coupon = ownCoupon(c, c.get("coupon_id"));
            if (coupon == null || !fits(coupon, String.valueOf(total))) {
                return StandInReply.fail("该优惠券不满足使用条件");
            }
            if (!str(coupon, "s_id").isEmpty() && !coupon.getString("s_id").equals(made.get(0).getString("s_id"))) {
                return StandInReply.fail("不是该驿站优惠券");
            }
        }
        BigDecimal pay = BigDecimal.valueOf(total);
        if (coupon != null) pay = "rebate".equals(coupon.getString("coup_type"))
                ? pay.multiply(coupon.getBigDecimal("rate")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                : pay.subtract(coupon.getBigDecimal("less_money"));
        StandInReply failed = pay.signum() > 0 ? move(acc, "fund_account_money", null, null, pay, "服务订单-" + orderId, null) : null;
        if (failed != null) return failed;
        for (JSONObject order : made) store.array("orders.orders").add(0, order);
        if (coupon != null) {
            coupon.put("can_use", 0);
            coupon.put("use_time", Instant.now().getEpochSecond());
            coupon.put("order_id", orderId);
        }
        JSONObject out = new JSONObject(true);
        out.put("order_id", orderId);
        out.put("select_service_list", "[]");
        return StandInReply.ok("提交订单成功", out);
    }

    // ================================================================== orders

    /**
     * The user's 需求表记录 (home services) or 预约检测记录 (station services, the catalogue's type_id 2):
     * the account's own orders, newest first, with their service time as reg_time; a station
     * service's row has its station (and its position, for the navigation).
     */
    private JSONArray serviceRecords(StandInCall c, boolean atStation) {
        JSONArray out = new JSONArray();
        for (Object x : store.array("orders.orders")) {
            JSONObject o = (JSONObject) x;
            JSONObject cat = byId("services.categories", "category_name", o.getString("category_name"));
            if (!uidOf(c).equals(o.getString("buyer_uid")) || atStation != (cat != null && "2".equals(cat.getString("type_id")))) continue;
            JSONObject r = new JSONObject(true);
            for (String k : new String[]{"order_goods_id", "category_name", "service_name", "goods_money"}) r.put(k, o.getString(k));
            r.put("statues", ((JSONObject) pathValue("orders.status_names")).getString(o.getString("order_status")));
            r.put("reg_time", serviceTime(o));
            JSONObject st = station(o.getString("s_id"));
            if (!atStation) {
                r.put("service_address", o.getString("service_address"));
            } else if (st != null) {
                r.put("station_info", stationRow(st));
                r.put("lat", st.getString("lat"));
                r.put("lng", st.getString("lng"));
            }
            out.add(r);
        }
        return out;
    }

    /** Sets an order's status; the order notice of that status is made now. */
    private void setStatus(JSONObject o, int status) {
        o.put("order_status", status);
        o.put("notice_time_" + status, now());
    }

    private JSONObject order(String orderGoodsId) {
        return byId("orders.orders", "order_goods_id", orderGoodsId);
    }

    private JSONObject worker(String id) {
        return byId("people.workers", "uid", id);
    }

    private JSONObject elder(String id) {
        return byId("people.elders", "uid", id);
    }

    private static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    private static LocalDate orderDay(JSONObject o) {
        return today().plusDays(o.getIntValue("day_offset"));
    }

    private static long epoch(LocalDate d, String hhmm) {
        String[] p = hhmm.trim().split(":");
        return d.atTime(Integer.parseInt(p[0]), Integer.parseInt(p[1])).atZone(ZONE).toEpochSecond();
    }

    private static String[] hours(JSONObject o) {
        String h = o.getString("hours");
        if (h == null || !h.contains("-")) h = "09:00-11:00";
        return h.split("-");
    }

    private static String serviceTime(JSONObject o) {
        String t = o.getString("service_time_text");
        return t != null && !t.isEmpty() ? t : orderDay(o).format(DAY) + " " + o.getString("hours");
    }

    /**
     * Sets an order's day and hours from a begin and end in Unix seconds (as the time dialogs give
     * them); the refusal's text when they can't be an order's time, else null.
     */
    private static String setTime(JSONObject o, String begin, String end) {
        ZonedDateTime from;
        ZonedDateTime to;
        try {
            from = Instant.ofEpochSecond(Long.parseLong(begin.trim())).atZone(ZONE);
            to = Instant.ofEpochSecond(Long.parseLong(end.trim())).atZone(ZONE);
        } catch (NumberFormatException e) {
            return "请选择服务时间段";
        }
        if (!to.isAfter(from)) return "结束时间不能早于开始时间";
        if (!from.toInstant().isAfter(Instant.now())) return "开始时间不能早于当前时间";
        if (!to.toLocalDate().equals(from.toLocalDate())) return "服务时间不能跨天";
        o.put("day_offset", ChronoUnit.DAYS.between(today(), from.toLocalDate()));
        o.put("hours", from.format(HM) + "-" + to.format(HM));
        o.remove("service_time_text");
        return null;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String taskHref(String screen, JSONObject o) {
        return "apphref://" + screen + "?params_ordergoodsid=" + o.getString("order_goods_id")
                + "&params_orderid=" + o.getString("order_id");
    }

    /** The buttons a role gets for an order's status, with their hrefs. */
    private JSONArray operations(JSONObject o, String role) {
        JSONArray out = new JSONArray();
        JSONObject byStatus = (JSONObject) pathValue("orders.operations." + role);
        JSONArray ops = byStatus == null ? null : byStatus.getJSONArray(String.valueOf(o.getIntValue("order_status")));
        if (ops == null) return out;
        for (Object x : ops) {
            JSONObject op = (JSONObject) copyOf(x);
            if (op.containsKey("screen")) {
                op.put("href", taskHref(op.getString("screen"), o));
                op.put("opera_type", "");
                op.remove("screen");
            } else {
                JSONObject param = new JSONObject(true);
                param.put("opera_type", op.getString("opera_type"));
                param.put("order_id", o.getString("order_id"));
                param.put("order_goods_id", o.getString("order_goods_id"));
                op.put("href", "apphref://functionCurrentPage?params_funcparameter=" + enc(param.toJSONString()));
                // The type travels in the href with the ids: a bare opera_type (read first by the
                // supervisor's list) would be sent without them.
                op.remove("opera_type");
            }
            out.add(op);
        }
        return out;
    }

    private static String personJson(String name, String pic, String phone) {
        JSONObject j = new JSONObject(true);
        j.put("name", name);
        j.put("pic", pic);
        j.put("phone", phone);
        return j.toJSONString();
    }

    /** ServiceOrderListModel of a stored order, as a role sees it. */
    private JSONObject orderView(JSONObject o, String role) {
        JSONObject v = new JSONObject(true);
        int status = o.getIntValue("order_status");
        v.put("order_id", o.getString("order_id"));
        v.put("order_goods_id", o.getString("order_goods_id"));
        v.put("order_status", status);
        v.put("statues", ((JSONObject) pathValue("orders.status_names")).getString(String.valueOf(status)));
        v.put("category_name", o.getString("category_name"));
        v.put("service_name", o.getString("service_name"));
        v.put("service_address", o.getString("service_address"));
        v.put("sos_contact_name", o.getString("sos_contact_name"));
        v.put("sos_contact_phone", o.getString("sos_contact_phone"));
        v.put("goods_money", o.getString("goods_money"));
        v.put("super_phone", o.getString("super_phone"));
        v.put("service_time", serviceTime(o));
        JSONArray st = new JSONArray();
        st.add(serviceTime(o));
        v.put("serviceTime", st);
        v.put("sw_id", o.getString("sw_id"));
        JSONObject w = worker(o.getString("sw_id"));
        v.put("sw_info", w == null ? "" : personJson(w.getString("nick_name"), w.getString("user_headimg"), w.getString("user_tel")));
        JSONObject buyer = elder(o.getString("buyer_uid"));
        String bName = buyer == null ? "用户" + o.getString("buyer_uid") : buyer.getString("true_name");
        String bPic = buyer == null ? "" : buyer.getString("user_headimg");
        String bPhone = buyer == null ? o.getString("contact_phone") : buyer.getString("user_name");
        v.put("service_info", personJson(bName, bPic, bPhone));
        JSONObject bi = new JSONObject(true);
        bi.put("title", bName);
        bi.put("name", bName);
        bi.put("user_name", bName);
        bi.put("pic", bPic);
        bi.put("phone", bPhone);
        bi.put("href", "");
        v.put("buyer_info", bi);
        v.put("sw_amend_text", str(o, "sw_amend_text"));
        v.put("order_cancel_text", str(o, "order_cancel_text"));
        v.put("order_stop_reason", str(o, "order_stop_reason"));
        v.put("order_stop_text", str(o, "order_stop_text"));
        JSONObject eva = o.getJSONObject("eva");
        v.put("eva_info", eva == null ? "" : eva.toJSONString());
        JSONObject est = o.getJSONObject("estimate");
        v.put("estimate_info", est == null ? "" : est.toJSONString());
        String rowScreen = ((JSONObject) pathValue("orders.row_href")).getString(role.startsWith("supervise") ? "supervise" : role);
        v.put("href", rowScreen == null ? "" : taskHref(rowScreen, o));
        v.put("operation", operations(o, role));
        String[] h = hours(o);
        v.put("begin_time", epoch(orderDay(o), h[0]));
        v.put("end_time", epoch(orderDay(o), h[1]));
        return v;
    }

    private static String str(JSONObject o, String k) {
        String s = o.getString(k);
        return s == null ? "" : s;
    }

    private StandInReply orders(StandInCall c, String role, String statusParam, Predicate<JSONObject> who) {
        return orders(c, role, who.and(status(c.get(statusParam))));
    }

    /** The order lists' status filter (their tabs' values): "" or "0" every order, else that status code. */
    private static Predicate<JSONObject> status(String status) {
        return o -> status.isEmpty() || status.equals("0") || status.equals(o.getString("order_status"));
    }

    /**
     * Suorder/orderSUServiceRecord: Supervise_ServiceTaskListActivity's tab i sends filter_state i+1
     * for its title (待完成, 已完成, 异常); orders.task_states names each one's statuses.
     */
    private boolean taskState(StandInCall c, JSONObject o) {
        JSONArray states = ((JSONObject) pathValue("orders.task_states")).getJSONArray(c.get("filter_state"));
        return states == null || states.contains(o.getIntValue("order_status"));
    }

    /** An order list's rows: the orders that pass, narrowed by search_text, as the role sees them. */
    private StandInReply orders(StandInCall c, String role, Predicate<JSONObject> which) {
        String search = c.get("search_text");
        JSONArray rows = filter(store.array("orders.orders"), o -> which.test(o)
                && (search.isEmpty() || (o.getString("service_name") + o.getString("order_goods_id")
                + o.getString("service_address")).contains(search)));
        JSONArray views = new JSONArray();
        for (Object o : rows) views.add(orderView((JSONObject) o, role));
        return page(c, views);
    }

    private StandInReply superviseFilters(StandInCall c) {
        JSONObject f = (JSONObject) pathValue("orders.supervise_filters");
        JSONObject out = new JSONObject(true);
        out.put("star_filter", f.getJSONArray("star_filter").toJSONString());
        out.put("time_filter", f.getJSONArray("time_filter").toJSONString());
        return StandInReply.ok(out);
    }

    private StandInReply superviseFilteredOrders(StandInCall c) {
        return orders(c, "supervise", "orderstatus", superviseFilter(c.get("star"), c.get("time")).and(atStation(c)));
    }

    /** su_orderfilterlist's orders (the supervisor's dashboard counts them): star "0" good (3 stars or more, rating type 1), "1" bad; time "0" today, "1" all. */
    private static Predicate<JSONObject> superviseFilter(String star, String time) {
        return o -> {
            if (time.equals("0") && o.getIntValue("day_offset") != 0) return false;
            if (star.isEmpty()) return true;
            JSONObject eva = o.getJSONObject("eva");
            if (eva == null) return false;
            return star.equals("0") == ratingType(eva.getIntValue("star_count")).equals("1");
        };
    }

    private StandInReply orderDetail(StandInCall c) {
        JSONObject o = order(c.first("order_goodsid", "order_goods_id"));
        if (o == null) return StandInReply.fail("订单不存在");
        JSONObject v = orderView(o, "user");
        JSONObject w = worker(o.getString("sw_id"));
        v.put("sw_level", w == null ? 0 : w.getIntValue("level"));
        v.put("old_time", serviceTime(o));
        v.put("num", Math.max(1, o.getIntValue("num")));
        v.put("duration", o.getFloatValue("duration"));
        return StandInReply.ok(v);
    }

    private StandInReply taskDetail(StandInCall c) {
        JSONObject o = order(c.first("order_goodsid", "order_goods_id"));
        if (o == null) return StandInReply.fail("任务不存在");
        String[] h = hours(o);
        LocalDate d = orderDay(o);
        JSONObject v = new JSONObject(true);
        v.put("order_id", o.getString("order_id"));
        v.put("order_goods_id", o.getString("order_goods_id"));
        v.put("service_name", o.getString("service_name"));
        v.put("category_name", o.getString("category_name"));
        v.put("service_address", o.getString("service_address"));
        v.put("service_lat", o.getString("lat"));
        v.put("service_lng", o.getString("lng"));
        v.put("contact_phone", o.getString("contact_phone"));
        v.put("sos_phone", o.getString("sos_contact_phone"));
        String st = str(o, "service_time_text");
        v.put("service_time", st.isEmpty() ? d.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " " + o.getString("hours") : st);
        v.put("begin_time", d.format(DAY) + " " + h[0]);
        v.put("end_time", epoch(d, h[1]));
        v.put("end_time_string", d.format(DAY) + " " + h[1]);
        v.put("is_signin", o.getIntValue("is_signin"));
        v.put("order_status", o.getIntValue("order_status"));
        v.put("sw_begin_time", o.getIntValue("sw_begin_time"));
        v.put("sw_end_time", str(o, "sw_end_time"));
        v.put("sw_signin_time", str(o, "sw_signin_time"));
        v.put("sw_id", o.getString("sw_id"));
        v.put("buyer_id", o.getString("buyer_uid"));
        v.put("tip_text", str(o, "tip_text"));
        v.put("serviceteachhref", "apphref://WebViewActivity?p_html={host}/h5/teach_" + o.getString("order_goods_id") + ".html");
        return StandInReply.ok(v);
    }

    /** Worker_TaskListModel rows (order/swOrderServiceTaskList): fluter_type 0 completed this month, 1 all completed. */
    private StandInReply workerTaskList(StandInCall c) {
        JSONArray rows = completedOrders(uidOf(c), !c.get("fluter_type").equals("1"));
        JSONArray out = new JSONArray();
        for (Object x : rows) {
            JSONObject o = (JSONObject) x;
            JSONObject v = orderView(o, "worker");
            JSONObject t = new JSONObject(true);
            for (String k : new String[]{"operation", "begin_time", "end_time", "goods_money", "order_goods_id", "service_name",
                    "order_id", "service_address", "sos_contact_name", "sos_contact_phone", "statues", "service_time"}) {
                t.put(k, v.get(k));
            }
            t.put("buyer_id", o.getString("buyer_uid"));
            JSONObject b = v.getJSONObject("buyer_info");
            JSONObject mem = new JSONObject(true);
            mem.put("user_headimg", b.getString("pic"));
            mem.put("nick_name", b.getString("name"));
            mem.put("user_name", b.getString("phone"));
            t.put("mem_info", mem.toJSONString());
            out.add(t);
        }
        return page(c, out);
    }

    /**
     * The order actions of every role (order/orderOperation, st_orderOperation, swOrderOperation):
     * each opera_type needs its fields, changes the order's status as the list then shows it, and
     * is recorded under "operation".
     */
    private StandInReply orderOperation(StandInCall c) {
        String type = c.get("opera_type");
        if (type.isEmpty()) return StandInReply.fail("缺少参数：opera_type");
        JSONObject o = order(c.first("order_goods_id", "order_goodsid"));
        if (o == null) return StandInReply.fail("订单不存在");
        int status = o.getIntValue("order_status");
        String msg = "操作成功";
        switch (type) {
            case "ordercancel":
            case "orderswcancel":
            case "orderswscancel":
                if (status > 2) return StandInReply.fail("当前订单状态不能取消");
                if (!c.has("cancel_reason")) return StandInReply.fail("请选择取消原因");
                setStatus(o, 6);
                o.put("order_cancel_text", c.get("cancel_reason"));
                break;
            case "orderstop":
            case "orderswstop":
                if (status != 3 && status != 2) return StandInReply.fail("当前订单状态不能中止");
                if (!c.has("stop_reason") && !c.has("stop_text")) return StandInReply.fail("请选择中止订单原因");
                setStatus(o, 9);
                o.put("order_stop_reason", c.get("stop_reason"));
                o.put("order_stop_text", c.get("stop_text"));
                break;
            case "orderevaluate": {
                if (status != 4) return StandInReply.fail("当前订单不能评价");
                if (!c.has("star_count")) return StandInReply.fail("请选择评价星级");
                JSONObject eva = new JSONObject(true);
                eva.put("star_count", c.intOr("star_count", 5));
                eva.put("content", c.get("evalute_text"));
                eva.put("tags", c.get("tags_content"));
                eva.put("is_secret", c.intOr("is_secret", 0));
                eva.put("nick_name", c.session.account.getJSONObject("profile").getString("nick_name"));
                o.put("eva", eva);
                setStatus(o, 11);
                JSONObject e = (JSONObject) copyOf(eva);
                e.put("id", store.nextId());
                e.put("uid", uidOf(c));
                e.put("sw_id", o.getString("sw_id"));
                e.put("order_id", o.getString("order_id"));
                e.put("order_goods_id", o.getString("order_goods_id"));
                e.put("create_time", Instant.now().getEpochSecond());
                e.put("evaluate_tag", c.intOr("evaluate_tag", 1));
                e.put("type", ratingType(e.getIntValue("star_count")));
                e.put("pic", "");
                store.array("services.evaluations").add(0, e);
                msg = "评价成功";
                break;
            }
            case "orderswevaluate":
                if (!c.has("star_count")) return StandInReply.fail("请选择评价星级");
                o.put("sw_evaluated", 1);
                msg = "评价成功";
                break;
            case "ordersubsertime": {
                if (!uidOf(c).equals(o.getString("buyer_uid"))) return StandInReply.fail("这不是您的订单");
                if (status != 1 && status != 2) return StandInReply.fail("当前订单状态不能修改服务时间");
                if (!c.has("new_begintime") || !c.has("new_endtime")) return StandInReply.fail("请选择服务时间段");
                String wrong = setTime(o, c.get("new_begintime"), c.get("new_endtime"));
                if (wrong != null) return StandInReply.fail(wrong);
                o.put("sw_amend_text", "用户申请修改服务时间为" + serviceTime(o) + "，待社工确认");
                msg = "服务时间修改成功";
                break;
            }
            case "ordercomplaintsub":
            case "orderswcomplaint":
                if (!c.has("content") && type.equals("ordercomplaintsub")) return StandInReply.fail("请填写相关投诉反馈信息");
                msg = "投诉反馈成功";
                break;
            case "orderswpassapply":
            case "orderswrejectapply":
                o.put("sw_amend_text", type.equals("orderswpassapply") ? "社工已同意修改服务时间" : "社工已拒绝修改服务时间");
                break;
            case "orderstpass":
                if (status != 1) return StandInReply.fail("订单已审核");
                if (str(o, "sw_id").isEmpty()) o.put("sw_id", freeWorker(o));
                if (str(o, "sw_id").isEmpty()) return StandInReply.fail("驿站暂无可指派的社工");
                setStatus(o, 2);
                break;
            case "orderstspecifysw": {
                String sw = c.has("sw_id") ? c.get("sw_id") : freeWorker(o);
                if (sw.isEmpty()) return StandInReply.fail("驿站暂无可指派的社工");
                o.put("sw_id", sw);
                if (status == 1) setStatus(o, 2);
                break;
            }
            case "orderstserviceteach":
                if (!c.has("service_idea")) return StandInReply.fail("请输入服务指导");
                o.put("tip_text", c.get("service_idea"));
                break;
            case "orderstdetail":
                break;
            default:
                return StandInReply.fail("不支持的操作：" + type);
        }
        JSONObject r = new JSONObject(true);
        r.put("uid", uidOf(c));
        r.put("endpoint", c.endpoint);
        r.putAll(c.fields);
        r.remove("token");
        store.record("operation", r);
        if (type.contains("complaint")) store.record("complaint", r);
        return StandInReply.ok(msg, "");
    }

    /** The social worker of the order's station with the fewest orders to serve (待服务 / 服务中) now, else "". */
    private String freeWorker(JSONObject o) {
        Predicate<JSONObject> at = workerAt(o.getString("s_id"));
        String best = "";
        int fewest = Integer.MAX_VALUE;
        for (Object x : store.array("people.workers")) {
            JSONObject w = (JSONObject) x;
            if (!w.getString("type").equals("social_worker") || !at.test(w)) continue;
            int open = countOrders(p -> w.getString("uid").equals(p.getString("sw_id"))
                    && (p.getIntValue("order_status") == 2 || p.getIntValue("order_status") == 3));
            if (open < fewest) {
                fewest = open;
                best = w.getString("uid");
            }
        }
        return best;
    }

    private StandInReply taskStep(StandInCall c, String step) {
        JSONObject o = order(c.first("order_goodsid", "order_goods_id"));
        if (o == null) return StandInReply.fail("任务不存在");
        if (!uidOf(c).equals(o.getString("sw_id"))) return StandInReply.fail("这不是您的任务");
        int status = o.getIntValue("order_status");
        switch (step) {
            case "signin":
                if (status != 2 && status != 3) return StandInReply.fail("当前任务不能签到");
                o.put("is_signin", 1);
                o.put("sw_signin_time", now());
                return StandInReply.ok("签到成功", "");
            case "begin":
                if (status != 2) return StandInReply.fail("当前任务不能开始");
                setStatus(o, 3);
                o.put("sw_begin_time", (int) Instant.now().getEpochSecond());
                return StandInReply.ok("服务已开始", "");
            default:
                if (status != 3) return StandInReply.fail("当前任务不能结束");
                setStatus(o, 4);
                o.put("sw_end_time", now());
                return StandInReply.ok("服务已结束", "");
        }
    }

    /**
     * The order a grabbed pool item becomes: the caller's, to serve (status 2) on the day and hours
     * its reg_time names (今天 / 明天 / 后天 HH:mm-HH:mm), for the entry's elder at its address.
     */
    private JSONObject grabbedOrder(StandInCall c, JSONObject entry, JSONObject item, String orderId) {
        JSONObject svc = service(item.getString("goods_id"));
        JSONObject buyer = elder(entry.getString("buyer_uid"));
        String[] when = item.getString("reg_time").trim().split("\\s+");
        String sid = sidOf(c);
        JSONObject st = station(sid);
        JSONObject o = new JSONObject(true);
        o.put("order_id", orderId);
        o.put("order_goods_id", store.nextId());
        setStatus(o, 2);
        o.put("buyer_uid", entry.getString("buyer_uid"));
        o.put("sw_id", uidOf(c));
        o.put("s_id", sid);
        o.put("goods_id", item.getString("goods_id"));
        o.put("category_name", svc == null ? "" : svc.getString("category_name"));
        o.put("service_name", item.getString("service_name"));
        o.put("goods_money", item.getString("price"));
        o.put("day_offset", Math.max(0, Arrays.asList("今天", "明天", "后天").indexOf(when[0])));
        o.put("hours", when.length > 1 ? when[1] : "09:00-11:00");
        o.put("duration", svc == null ? 1 : svc.get("duration"));
        o.put("num", 1);
        o.put("service_address", entry.getString("address"));
        o.put("lat", entry.getString("lat"));
        o.put("lng", entry.getString("lng"));
        o.put("sos_contact_name", "");
        o.put("sos_contact_phone", buyer == null ? "" : buyer.getString("sos_phone"));
        o.put("contact_phone", buyer == null ? "" : buyer.getString("user_name"));
        o.put("super_phone", st == null ? "" : st.getString("phone"));
        return o;
    }

    private StandInReply grabOrders(StandInCall c) {
        if (!c.has("pids")) return StandInReply.fail("请选择服务项目");
        Set<String> pids = new HashSet<>(Arrays.asList(c.get("pids").split("[,，|\\s]+")));
        JSONArray pool = store.array("services.task_pool");
        int taken = 0;
        for (int i = pool.size() - 1; i >= 0; i--) {
            JSONObject p = pool.getJSONObject(i);
            JSONArray items = p.getJSONArray("items");
            String orderId = null;
            for (int k = items.size() - 1; k >= 0; k--) {
                if (pids.contains(items.getJSONObject(k).getString("p_id"))) {
                    if (orderId == null) orderId = store.nextId();
                    store.array("orders.orders").add(0, grabbedOrder(c, p, items.getJSONObject(k), orderId));
                    items.remove(k);
                    taken++;
                }
            }
            if (pids.contains(p.getString("p_id")) || items.isEmpty()) {
                pool.remove(i);
            } else if (orderId != null) {
                // what is left of the package: its names and total
                List<String> names = new ArrayList<>();
                BigDecimal total = BigDecimal.ZERO;
                for (Object x : items) {
                    names.add(((JSONObject) x).getString("service_name"));
                    total = total.add(new BigDecimal(((JSONObject) x).getString("price")));
                }
                p.put("service_names", String.join("、", names));
                p.put("total_price", money(total));
            }
        }
        if (taken == 0) return StandInReply.fail("该订单已被抢");
        store.record("grab", JSON.parseObject("{\"uid\":\"" + uidOf(c) + "\",\"pids\":\"" + c.get("pids") + "\"}"));
        return StandInReply.ok("抢单成功", "");
    }

    // ================================================================== calendars

    /** A day from the app's time field: Unix seconds or milliseconds; today when absent. */
    static LocalDate dayOf(String time) {
        try {
            long t = Long.parseLong(time.trim());
            if (t > 100_000_000_000L) t /= 1000;
            return Instant.ofEpochSecond(t).atZone(ZONE).toLocalDate();
        } catch (RuntimeException e) {
            return LocalDate.now(ZONE);
        }
    }

    private Predicate<JSONObject> calendarWho(StandInCall c) {
        String sw = c.get("sw_id");
        String role = c.session.role;
        if (!sw.isEmpty()) return o -> sw.equals(o.getString("sw_id"));
        if (role.equals("artificer") || role.equals("social_worker") || role.equals("inspector")) {
            return o -> uidOf(c).equals(o.getString("sw_id"));
        }
        Predicate<JSONObject> assigned = o -> !str(o, "sw_id").isEmpty();
        return roleOf(role).equals("station") ? assigned.and(atStation(c)) : assigned;
    }

    /** Worker_ServiceCalendarModel rows of a day. */
    private JSONArray calendarItems(StandInCall c, LocalDate day) {
        Predicate<JSONObject> who = calendarWho(c);
        JSONArray out = new JSONArray();
        for (Object x : store.array("orders.orders")) {
            JSONObject o = (JSONObject) x;
            int s = o.getIntValue("order_status");
            if (!who.test(o) || !orderDay(o).equals(day) || s < 2 || (s > 4 && s != 11)) continue;
            String[] h = hours(o);
            JSONObject v = new JSONObject(true);
            v.put("service_name", o.getString("service_name"));
            v.put("address", o.getString("service_address"));
            v.put("begin_time", h[0]);
            v.put("end_time", epoch(orderDay(o), h[1]) * 1000);
            v.put("time", o.getString("hours"));
            v.put("hours", o.getString("duration") + "小时");
            v.put("count", "1");
            v.put("order_id", o.getString("order_id"));
            v.put("order_goods_id", o.getString("order_goods_id"));
            v.put("sw_amend_text", str(o, "sw_amend_text"));
            v.put("href", taskHref("Worker_TaskInfoActivity", o));
            out.add(v);
        }
        return out;
    }

    /** One "0"/"1" per day of the month of time: "1" where the account has a task. */
    private StandInReply monthStatus(StandInCall c) {
        LocalDate first = dayOf(c.get("time")).withDayOfMonth(1);
        JSONArray out = new JSONArray();
        for (int d = 0; d < first.lengthOfMonth(); d++) {
            out.add(calendarItems(c, first.plusDays(d)).isEmpty() ? "0" : "1");
        }
        return StandInReply.ok(out);
    }

    private StandInReply stationCalendar(StandInCall c) {
        JSONArray items = calendarItems(c, dayOf(c.get("time")));
        JSONObject out = new JSONObject(true);
        out.put("total_count", String.valueOf(items.size()));
        out.put("reach_time", items.isEmpty() ? "" : "最早到达：" + earliest(items));
        out.put("items", items.toJSONString());
        return StandInReply.ok(out);
    }

    /** The earliest begin_time (HH:mm) of a day's calendar items. */
    private static String earliest(JSONArray items) {
        String first = items.getJSONObject(0).getString("begin_time");
        for (Object o : items) {
            String t = ((JSONObject) o).getString("begin_time");
            if (epoch(today(), t) < epoch(today(), first)) first = t;
        }
        return first;
    }

    private StandInReply carCalendar(StandInCall c) {
        JSONArray items = calendarItems(c, dayOf(c.get("time")));
        JSONObject out = new JSONObject(true);
        out.put("reach_time", items.isEmpty() ? "" : "出车时间：" + earliest(items));
        out.put("items", items.toJSONString());
        return StandInReply.ok(out);
    }

    // ================================================================== money, ratings

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Now, in the form the screens show times (yyyy-MM-dd HH:mm). */
    private static String now() {
        return LocalDateTime.now(ZONE).format(MINUTE);
    }

    private static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The amount sent as money: a positive number of at most two decimals, else null. */
    private static BigDecimal amount(StandInCall c) {
        try {
            BigDecimal m = new BigDecimal(c.get("money"));
            return m.signum() > 0 && m.stripTrailingZeros().scale() <= 2 ? m : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String nickName(JSONObject account) {
        return account.getJSONObject("profile").getString("nick_name");
    }

    /** A row of the account's own fund details (type 1 income, 2 expense), newest first. */
    private void fund(JSONObject account, String title, BigDecimal signed) {
        JSONObject r = new JSONObject(true);
        r.put("uid", account.getString("uid"));
        r.put("title", title);
        r.put("money", (signed.signum() > 0 ? "+" : "-") + money(signed.abs()));
        r.put("create_time", now());
        r.put("type", signed.signum() > 0 ? "1" : "2");
        store.array("finance.funds").add(0, r);
    }

    /**
     * The one rule for money: m leaves the payer's field (no more than it holds) and reaches the
     * payee's field (none: it leaves the platform, a withdrawal); the payer's balance gets a fund row
     * and so does the payee's when payeeTitle is given. Null when done, else the failure.
     */
    private StandInReply move(JSONObject payer, String from, JSONObject payee, String to, BigDecimal m,
                              String payerTitle, String payeeTitle) {
        synchronized (store) {
            JSONObject p = payer.getJSONObject("profile");
            BigDecimal has = p.getBigDecimal(from) == null ? BigDecimal.ZERO : p.getBigDecimal(from);
            if (has.compareTo(m) < 0) return StandInReply.fail("余额不足");
            p.put(from, has.subtract(m));
            fund(payer, payerTitle, m.negate());
            if (payee != null) {
                JSONObject q = payee.getJSONObject("profile");
                q.put(to, (q.getBigDecimal(to) == null ? BigDecimal.ZERO : q.getBigDecimal(to)).add(m));
                if (payeeTitle != null) fund(payee, payeeTitle, m);
            }
            return null;
        }
    }

    /** The wallet items of a menu (balance, 至亲币, bond) from the account's fields. */
    private static void wallet(JSONArray items, JSONObject profile) {
        String[] keys = {"fund_account_money", "zq_account_money", "deposit_account_money"};
        for (int i = 0; i < Math.min(items.size(), keys.length); i++) {
            items.getJSONObject(i).put("num", String.format("%.2f", profile.getDoubleValue(keys[i])));
        }
    }

    private StandInReply bailIn(StandInCall c) {
        BigDecimal m = amount(c);
        if (m == null) return StandInReply.fail("请输入正确的转入金额");
        JSONObject a = c.session.account;
        StandInReply failed = move(a, "fund_account_money", a, "deposit_account_money", m, "转入保证金", null);
        return failed != null ? failed : action(c, "bail_in", "转入保证金成功", "money");
    }

    private StandInReply withdraw(StandInCall c) {
        BigDecimal m = amount(c);
        if (m == null) return StandInReply.fail("请输入正确的提现金额");
        JSONObject card = byId("finance.bank_cards", "id", c.get("bank_id"));
        if (card == null || !uidOf(c).equals(card.getString("uid"))) return StandInReply.fail("请选择提现银行卡");
        StandInReply failed = move(c.session.account, "fund_account_money", null, null, m,
                "提现到" + card.getString("bank_name") + "（" + card.getString("bank_no").substring(card.getString("bank_no").length() - 4) + "）", null);
        return failed != null ? failed : action(c, "withdraw", "申请提现成功", "bank_id", "money");
    }

    /** The user's red envelope for an order goes from the user's balance to the order's worker. */
    private StandInReply redPacket(StandInCall c) {
        JSONObject o = order(c.first("order_goodsid", "order_goods_id"));
        if (o == null) return StandInReply.fail("订单不存在");
        BigDecimal m = amount(c);
        if (m == null) return StandInReply.fail("请输入正确的红包金额");
        JSONObject w = store.accountByUid(str(o, "sw_id"));
        if (w == null) return StandInReply.fail("该订单没有服务人员");
        StandInReply failed = move(c.session.account, "fund_account_money", w, "fund_account_money", m,
                "服务红包-" + nickName(w), "红包-" + nickName(c.session.account));
        return failed != null ? failed : action(c, "red_packet", "发送红包成功", "order_goodsid", "money");
    }

    /** The account's own fund details: type 1 / 2 / all, time 0 all, 1 today, 2 last week, 3 this month; the sums of the period. */
    private StandInReply fundList(StandInCall c) {
        String type = c.get("type");
        int time = c.intOr("time", 0);
        JSONArray rows = filter(store.array("finance.funds"),
                o -> uidOf(c).equals(o.getString("uid")) && inPeriod(o.getString("create_time"), time));
        BigDecimal in = BigDecimal.ZERO;
        BigDecimal out = BigDecimal.ZERO;
        for (Object x : rows) {
            BigDecimal m = new BigDecimal(((JSONObject) x).getString("money"));
            if (m.signum() > 0) in = in.add(m);
            else out = out.subtract(m);
        }
        JSONObject f = new JSONObject(true);
        f.put("income_money", money(in));
        f.put("out_money", money(out));
        f.put("lists", page(c, filter(rows, o -> type.isEmpty() || type.equals("0") || type.equals("all")
                || type.equals(o.getString("type")))).data);
        return StandInReply.ok(f);
    }

    /**
     * st_incomeScale / st_incomeScalenum: per service category, the money and the number of the
     * station's orders whose service begins within begin_time..end_time (Unix seconds, as the
     * analysis screens send them); cancelled and stopped orders bring nothing. total_income is the
     * money, or for st_incomeScalenum the number of orders.
     */
    private StandInReply incomeScale(StandInCall c, boolean money) {
        long from = c.longOr("begin_time", Long.MIN_VALUE);
        long to = c.longOr("end_time", Long.MAX_VALUE);
        String[] colors = {"FF8F00", "1976D2", "388E3C", "7B1FA2", "D32F2F", "0097A7"};
        JSONArray cats = store.array("services.categories");
        JSONArray items = new JSONArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        int count = 0;
        for (int i = 0; i < cats.size(); i++) {
            String name = cats.getJSONObject(i).getString("category_name");
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            int n = 0;
            for (Object x : store.array("orders.orders")) {
                JSONObject o = (JSONObject) x;
                int s = o.getIntValue("order_status");
                long t = epoch(orderDay(o), hours(o)[0]);
                if (!name.equals(o.getString("category_name")) || s == 6 || s == 9 || t < from || t > to
                        || c.has("s_id") && !c.get("s_id").equals(o.getString("s_id"))) continue;
                sum = sum.add(new java.math.BigDecimal(str(o, "goods_money").isEmpty() ? "0" : o.getString("goods_money")));
                n++;
            }
            JSONObject item = new JSONObject(true);
            item.put("title", name);
            item.put("money", sum.doubleValue());
            item.put("count", n);
            item.put("bg_color", colors[i % colors.length]);
            items.add(item);
            total = total.add(sum);
            count += n;
        }
        JSONObject out = new JSONObject(true);
        out.put("total_income", money ? total.doubleValue() : count);
        out.put("income_item", items);
        return StandInReply.ok(out);
    }

    private static boolean inPeriod(String createTime, int time) {
        LocalDate d = LocalDate.parse(createTime.substring(0, 10));
        LocalDate today = today();
        switch (time) {
            case 1:
                return d.equals(today);
            case 2:
                LocalDate monday = today.with(DayOfWeek.MONDAY).minusWeeks(1);
                return !d.isBefore(monday) && d.isBefore(monday.plusWeeks(1));
            case 3:
                return d.withDayOfMonth(1).equals(today.withDayOfMonth(1));
            default:
                return true;
        }
    }

    private StandInReply addBankCard(StandInCall c) {
        if (!c.has("true_name")) return StandInReply.fail("请输入用户姓名");
        String no = c.get("bank_no").replace(" ", "");
        if (!no.matches("\\d{12,19}")) return StandInReply.fail("请输入正确的银行卡号");
        JSONObject card = new JSONObject(true);
        card.put("id", store.nextId());
        card.put("bank_name", "银行卡");
        card.put("bank_no", no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4));
        card.put("true_name", c.get("true_name"));
        card.put("uid", uidOf(c));
        store.array("finance.bank_cards").add(card);
        return StandInReply.ok("添加银行卡成功", "");
    }

    private StandInReply addReimbursement(StandInCall c, String msg, String... required) {
        for (String f : required) {
            if (!c.has(f)) return StandInReply.fail("缺少参数：" + f);
        }
        JSONObject r = new JSONObject(true);
        r.put("id", store.nextId());
        r.put("uid", uidOf(c));
        r.put("type", "1");
        r.put("title", c.has("order_goods_id") ? "订单报销-" + c.get("order_goods_id") : "报销申请");
        r.put("money", c.get("money"));
        r.put("memo", c.get("memo"));
        r.put("status", "审核中");
        r.put("statues", "审核中");
        r.put("create_time", now());
        r.put("img_voucher", c.first("img_voucher", "img_before"));
        store.array("finance.reimbursements").add(0, r);
        return action(c, "reimbursement", msg, required);
    }

    private StandInReply toggleNotOnline(StandInCall c) {
        JSONObject p = c.session.account.getJSONObject("profile");
        p.put("is_notonline", p.getIntValue("is_notonline") == 1 ? 0 : 1);
        return StandInReply.ok("设置成功", "");
    }

    private StandInReply clearNotOnline(StandInCall c) {
        JSONObject p = c.session.account.getJSONObject("profile");
        p.put("not_online_time", "");
        p.put("is_notonline", 0);
        return StandInReply.ok("取消成功", "");
    }

    private StandInReply setNotOnline(StandInCall c) {
        if (!c.has("begin_time") || !c.has("end_time")) return StandInReply.fail("请选择不接单日期");
        JSONObject p = c.session.account.getJSONObject("profile");
        p.put("not_online_time", c.get("begin_time") + "-" + c.get("end_time"));
        p.put("is_notonline", 1);
        return StandInReply.ok("设置成功", "");
    }

    /** A rating's type, as the rating lists' filters mean it: 1 three stars or more, 2 one or two, 3 none. */
    private static String ratingType(int stars) {
        return stars >= 3 ? "1" : stars > 0 ? "2" : "3";
    }

    /** The ratings of the request's type (absent or 0: all). */
    private static JSONArray byRatingType(StandInCall c, JSONArray ratings) {
        String type = c.get("type");
        return filter(ratings, o -> type.isEmpty() || type.equals("0") || type.equals(ratingType(o.getIntValue("star_count"))));
    }

    /** The ratings users gave the worker (or whoever uid is: none for a user). */
    private JSONArray ratingsOf(String uid) {
        return filter(store.array("services.evaluations"), o -> uid.equals(o.getString("sw_id")));
    }

    /** The mean of the ratings' stars, to one decimal (0 without ratings). */
    private static double averageStars(JSONArray ratings) {
        int sum = 0;
        for (Object o : ratings) sum += ((JSONObject) o).getIntValue("star_count");
        return ratings.isEmpty() ? 0 : Math.round(sum * 10.0 / ratings.size()) / 10.0;
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : (int) Math.round(part * 100.0 / whole);
    }

    /** Whether the worker's service of the order is completed (待评价 or 已完成). */
    private static boolean completed(JSONObject o) {
        int s = o.getIntValue("order_status");
        return s == 4 || s == 11;
    }

    /** The worker's completed orders, of all time or of this month's service days. */
    private JSONArray completedOrders(String swId, boolean thisMonth) {
        return filter(store.array("orders.orders"), o -> swId.equals(o.getString("sw_id")) && completed(o)
                && (!thisMonth || orderDay(o).withDayOfMonth(1).equals(today().withDayOfMonth(1))));
    }

    /**
     * The rating summary of a worker (SWEvaluateList top_info; the same numbers on the homes and
     * the worker detail): ratings, their rounded mean, the share of good ones (type 1), the share
     * of completed orders rated, the worker's level and the five-star ratings still needed for the
     * mean to round up to the next level.
     */
    private JSONObject ratingSummary(String swId) {
        JSONArray ratings = ratingsOf(swId);
        int sum = 0;
        int good = 0;
        for (Object o : ratings) {
            int stars = ((JSONObject) o).getIntValue("star_count");
            sum += stars;
            if (ratingType(stars).equals("1")) good++;
        }
        int done = completedOrders(swId, false).size();
        JSONObject w = worker(swId);
        int level = w == null ? 0 : w.getIntValue("level");
        double target = level + 0.5;
        JSONObject t = new JSONObject(true);
        t.put("total_evalute", String.valueOf(ratings.size()));
        t.put("current_level", level);
        t.put("next_levelcount", level >= 5 ? 0 : Math.max(1, (int) Math.ceil((target * ratings.size() - sum) / (5 - target))));
        t.put("avg_star", (int) Math.round(averageStars(ratings)));
        t.put("goods_evalute", String.valueOf(percent(good, ratings.size())));
        t.put("evalute_pro", String.valueOf(percent(Math.min(ratings.size(), done), done)));
        return t;
    }

    /** Worker_EvaluationListModel: the summary and a page of the caller's ratings of the type, dated and tagged as the list shows them. */
    private StandInReply workerEvaluations(StandInCall c) {
        JSONObject out = new JSONObject(true);
        out.put("top_info", ratingSummary(uidOf(c)));
        JSONArray rows = new JSONArray();
        for (Object x : byRatingType(c, ratingsOf(uidOf(c)))) {
            JSONObject r = (JSONObject) copyOf(x);
            r.put("create_time", Instant.ofEpochSecond(r.getLongValue("create_time")).atZone(ZONE).format(MINUTE));
            String tags = str(r, "tags");
            r.put("tags", tags.isEmpty() ? new JSONArray() : new JSONArray(Arrays.<Object>asList((Object[]) tags.split("\\|"))));
            rows.add(r);
        }
        out.put("lists", page(c, rows).data);
        return StandInReply.ok(out);
    }

    /** The worker's home (getSocialHomeIndexMenu): name, star, task counters and wallet from the account and the store. */
    private StandInReply workerHome(StandInCall c) {
        JSONArray menu = (JSONArray) copy("menus.worker_home");
        JSONObject p = c.session.account.getJSONObject("profile");
        String uid = uidOf(c);
        for (Object o : menu) {
            JSONObject m = (JSONObject) o;
            JSONArray items = m.getJSONArray("items");
            if (m.getIntValue("type") == 9) {
                JSONObject sw = m.getJSONObject("sw_info");
                sw.put("name", p.getString("nick_name"));
                sw.put("user_img", p.getString("user_headimg"));
                sw.put("star", averageStars(ratingsOf(uid)));
                int[] counts = {completedOrders(uid, false).size(), completedOrders(uid, true).size(),
                        filter(store.array("orders.orders"), x -> uid.equals(x.getString("sw_id")) && x.getIntValue("order_status") == 3).size()};
                for (int i = 0; i < Math.min(items.size(), counts.length); i++) items.getJSONObject(i).put("num", String.valueOf(counts[i]));
            } else if (m.getIntValue("type") == 12) {
                wallet(items, p);
            }
        }
        return StandInReply.ok(menu);
    }

    /** The supervisor's worker detail, its rating numbers and completed count by the rules of the worker's own screens. */
    private StandInReply workerDetail(StandInCall c) {
        StandInReply r = detail(c, "people.workers", "uid", "sw_id", "103");
        if (!(r.data instanceof JSONObject)) return r;
        JSONObject d = (JSONObject) r.data;
        JSONObject t = ratingSummary(d.getString("uid"));
        d.put("avg_number", t.getIntValue("avg_star"));
        d.put("evalution_star", t.getIntValue("avg_star"));
        d.put("goods_evalution", t.getString("goods_evalute"));
        d.put("evalution_pr", t.getString("evalute_pro"));
        d.put("end_order_num", String.valueOf(completedOrders(d.getString("uid"), false).size()));
        d.put("willend_order_num", String.valueOf(completedOrders(d.getString("uid"), true).size()));
        return r;
    }

    // ================================================================== people

    /** SortModel rows; the contact lists show their empty text for an empty data, so no row answers "". */
    private static Object sortRows(JSONArray people, String hrefKey) {
        JSONArray out = new JSONArray();
        for (Object x : people) {
            JSONObject p = (JSONObject) x;
            JSONObject r = new JSONObject(true);
            r.put("uid", p.getString("uid"));
            r.put("user_name", p.getString("user_name"));
            r.put("true_name", p.getString("true_name"));
            r.put("href", p.getString(hrefKey) == null ? "" : p.getString(hrefKey));
            out.add(r);
        }
        return out.isEmpty() ? "" : copyOf(out);
    }

    /** Station_AddServiceObjectActivity: the elder joins the sent station's list (user_name is the name, sos_phone the phone). */
    private StandInReply addServiceObject(StandInCall c) {
        for (String f : new String[]{"user_name", "sos_phone", "service_address"}) {
            if (!c.has(f)) return StandInReply.fail("缺少参数：" + f);
        }
        JSONObject e = new JSONObject(true);
        String uid = store.nextId();
        e.put("uid", uid);
        e.put("s_id", sidOf(c));
        e.put("user_name", c.get("sos_phone"));
        e.put("true_name", c.get("user_name"));
        e.put("nick_name", c.get("user_name"));
        e.put("sex", "2".equals(c.get("sex")) ? "女" : "男");
        e.put("id_card", c.get("id_card"));
        e.put("service_address", c.get("service_address"));
        e.put("sos_phone", c.get("sos_phone"));
        e.put("user_headimg", "");
        e.put("zq_id", "ZQ" + String.format(Locale.ROOT, "%06d", Long.parseLong(uid)));
        e.put("create_time", today().toString());
        e.put("healthhref", "apphref://Station_HealthRecordsActivity?params_uid=" + uid);
        e.put("historyorderhref", "apphref://Custody_ServiceHistoryListActivity?params_uid=" + uid + "&params_sid=" + sidOf(c));
        e.put("href_station", "apphref://Station_ServiceObjectDeatilActivity?params_uid=" + uid);
        e.put("href_custody", "apphref://Custody_ServiceObjectDetailActivity?params_uid=" + uid);
        store.array("people.elders").add(e);
        return action(c, "service_object_add", "添加成功");
    }

    private StandInReply detail(StandInCall c, String list, String idKey, String param, String fallback) {
        String id = c.has(param) ? c.get(param) : fallback;
        for (Object o : store.array(list)) {
            if (((JSONObject) o).getString(idKey).equals(id)) return StandInReply.ok(copyOf(o));
        }
        return StandInReply.fail("记录不存在");
    }

    private StandInReply addFriend(StandInCall c) {
        String phone = c.get("phone");
        if (!phoneOk(phone)) return StandInReply.fail("手机号格式错误");
        if (phone.equals(c.session.phone())) return StandInReply.fail("不能邀请自己");
        return action(c, "friend_invite", "邀请信息已发送成功，请等待。。。", "phone");
    }

    private String relationName(String id) {
        JSONArray rs = (JSONArray) pathValue("config.appconfig.relation_ship");
        for (Object o : rs) {
            if (((JSONObject) o).getString("id").equals(id)) return ((JSONObject) o).getString("name");
        }
        return "";
    }

    private StandInReply bindRelative(StandInCall c, boolean edit) {
        if (!c.has("contact_name")) return StandInReply.fail("请输入称呼");
        if (!c.has("relation_id")) return StandInReply.fail("选择与老人关系");
        if (!phoneOk(c.get("phone"))) return StandInReply.fail("请输入该联系人的电话");
        if (!store.smsMatches(c.get("phone"), c.get("smscode"))) return StandInReply.fail("短信动态码错误");
        JSONArray rel = c.session.account.getJSONArray("relatives");
        if (rel == null) {
            rel = new JSONArray();
            c.session.account.put("relatives", rel);
        }
        JSONObject r = null;
        if (edit) {
            for (Object o : rel) {
                if (((JSONObject) o).getString("id").equals(c.get("bind_id"))) r = (JSONObject) o;
            }
            if (r == null) return StandInReply.fail("关联账户不存在");
        } else {
            r = new JSONObject(true);
            r.put("id", store.nextId());
            rel.add(r);
        }
        r.put("name", c.get("contact_name"));
        r.put("title", c.get("contact_name"));
        r.put("relation_id", c.get("relation_id"));
        r.put("relate", relationName(c.get("relation_id")));
        r.put("sub", relationName(c.get("relation_id")));
        r.put("phone", c.get("phone"));
        return StandInReply.ok(edit ? "修改成功" : "关联至亲账户成功", "");
    }

    private StandInReply unbindRelative(StandInCall c) {
        JSONArray rel = c.session.account.getJSONArray("relatives");
        if (rel != null) {
            for (int i = 0; i < rel.size(); i++) {
                if (rel.getJSONObject(i).getString("id").equals(c.get("bind_id"))) {
                    rel.remove(i);
                    return StandInReply.ok("关联至亲账户取消成功", "");
                }
            }
        }
        return StandInReply.fail("关联账户不存在");
    }

    private StandInReply bindSos(StandInCall c, String msg) {
        if (!c.has("contact_name")) return StandInReply.fail("请输入称呼");
        if (!c.has("relation_id")) return StandInReply.fail("选择与老人关系");
        if (!c.has("phone")) return StandInReply.fail("请输入紧急联系人电话");
        if (!store.smsMatches(c.get("phone"), c.get("smscode"))) return StandInReply.fail("短信动态码错误");
        if (!c.has("address")) return StandInReply.fail("请输入联系地址");
        JSONObject sos = new JSONObject(true);
        sos.put("id", c.has("bind_id") ? c.get("bind_id") : store.nextId());
        sos.put("name", c.get("contact_name"));
        sos.put("relation_id", c.get("relation_id"));
        sos.put("relation_name", relationName(c.get("relation_id")));
        sos.put("phone", c.get("phone"));
        sos.put("address", c.get("address"));
        c.session.account.put("sos_contact", sos);
        return StandInReply.ok(msg, "");
    }

    private StandInReply deleteSos(StandInCall c) {
        c.session.account.put("sos_contact", null);
        return StandInReply.ok("解除成功", "");
    }

    // ================================================================== messages, content

    /** Each role's order list endpoint, whose rows are what its order notices tell of. */
    private static final Map<String, String> ORDER_LISTS = new HashMap<>();

    static {
        ORDER_LISTS.put("user", "api/order/orderlist");
        ORDER_LISTS.put("worker", "api/order/sworderlist");
        ORDER_LISTS.put("station", "api/order/st_orderlist");
        ORDER_LISTS.put("supervise", "api/suorder/ordersulist");
        ORDER_LISTS.put("custody", "api/ttorder/tt_serviceorderlist");
    }

    /** The role (as the message centres name them) of a login type. */
    private static String roleOf(String loginType) {
        switch (loginType) {
            case "service":
                return "user";
            case "station_master":
            case "station_steward":
                return "station";
            case "supervise":
                return "supervise";
            case "tutelage":
                return "custody";
            default:
                return "worker";
        }
    }

    /** The rows of the account's own order list (so the same rule as that list), of a status or all ("0"). */
    private JSONArray listedOrders(StandInCall c, String status) {
        StandInCall q = new StandInCall(ORDER_LISTS.get(roleOf(c.session.role)));
        q.session = c.session;
        q.fields.put("orderstatus", status);
        q.fields.put("page_size", String.valueOf(Integer.MAX_VALUE));
        Object rows = table.get(q.endpoint).handle(q).data;
        return rows instanceof JSONArray ? (JSONArray) rows : new JSONArray();
    }

    /** What the account has read: keys of the notices a notice list has shown it. */
    private static JSONArray readNotices(StandInCall c) {
        JSONArray read = c.session.account.getJSONArray("read_notices");
        if (read == null) {
            read = new JSONArray();
            c.session.account.put("read_notices", read);
        }
        return read;
    }

    /**
     * The notices of a type for the account, newest first, each with is_read: for "order" one per
     * order of its order list, in the words messages.order_notices gives its status (the row opens
     * the screen the list's row opens), dated when the order took that status (a seed order's when
     * first listed); else the stored notices of that type, for every role or the account's. Each
     * row's type is the kind's name in the role's message centre.
     */
    private JSONArray notices(StandInCall c, String type) {
        JSONArray out = new JSONArray();
        if (type.equals("order")) {
            JSONObject words = (JSONObject) pathValue("messages.order_notices");
            for (Object x : listedOrders(c, "0")) {
                JSONObject r = (JSONObject) x;
                JSONObject w = words.getJSONObject(r.getString("order_status"));
                if (w == null) continue;
                String worker = str(r, "sw_info").isEmpty() ? "" : JSON.parseObject(r.getString("sw_info")).getString("name");
                String buyer = c.session.role.equals("service") ? "您" : r.getJSONObject("buyer_info").getString("name");
                JSONObject n = new JSONObject(true);
                n.put("key", r.getString("order_goods_id") + ":" + r.getString("order_status"));
                n.put("title", w.getString("title"));
                n.put("content", w.getString("content").replace("{buyer}", buyer).replace("{worker}", worker)
                        .replace("{service}", r.getString("service_name")).replace("{no}", r.getString("order_goods_id")));
                JSONObject o = order(r.getString("order_goods_id"));
                String made = o.getString("notice_time_" + r.getString("order_status"));
                if (made == null) o.put("notice_time_" + r.getString("order_status"), made = now());
                n.put("create_time", made);
                n.put("time", made.substring(5, 10));
                n.put("href", r.getString("href"));
                out.add(n);
            }
        } else {
            JSONArray stored = (JSONArray) pathValue("messages.notices." + type);
            for (Object x : stored == null ? new JSONArray() : stored) {
                JSONObject n = (JSONObject) copyOf(x);
                String role = (String) n.remove("role");
                if (role != null && !role.equals(roleOf(c.session.role))) continue;
                n.put("key", type + ":" + n.getString("title"));
                out.add(n);
            }
        }
        String kind = type;
        for (Object e : (JSONArray) pathValue("messages.centre." + roleOf(c.session.role))) {
            if (type.equals(((JSONObject) e).getString("type"))) kind = ((JSONObject) e).getString("title");
        }
        JSONArray read = readNotices(c);
        for (Object x : out) {
            ((JSONObject) x).put("type", kind);
            ((JSONObject) x).put("is_read", read.contains(((JSONObject) x).getString("key")) ? 1 : 0);
        }
        return out;
    }

    /** notice/noticelist: a page of the account's notices of notice_type; what it shows is read from then on. */
    private StandInReply noticeList(StandInCall c) {
        StandInReply r = page(c, notices(c, c.has("notice_type") ? c.get("notice_type") : "sys"));
        JSONArray read = readNotices(c);
        for (Object x : (JSONArray) r.data) {
            String key = (String) ((JSONObject) x).remove("key");
            if (!read.contains(key)) read.add(key);
        }
        return r;
    }

    /**
     * A role's message centre: its order and sys entries show their latest notice and how many are
     * unread; the station's order entry counts its orders waiting for approval, as its 待审核 tab does;
     * the online customer service entry shows the latest message of the account's chat.
     */
    private JSONArray centre(StandInCall c, String role) {
        JSONArray entries = (JSONArray) copy("messages.centre." + role);
        for (Object x : entries) {
            JSONObject e = (JSONObject) x;
            String type = e.getString("type");
            if (type.equals("kf")) {
                JSONArray chat = chat(c);
                JSONObject latest = chat.isEmpty() ? new JSONObject() : chat.getJSONObject(chat.size() - 1);
                String sent = str(latest, "create_time");
                e.put("sub", chat.isEmpty() ? "暂无消息" : latest.getString("content"));
                e.put("content", e.getString("sub"));
                e.put("create_time", sent);
                e.put("time", sent.isEmpty() ? "" : sent.substring(5, 10));
            }
            if (!type.equals("order") && !type.equals("sys")) continue;
            JSONArray ns = notices(c, type);
            int unread = 0;
            for (Object n : ns) unread += ((JSONObject) n).getIntValue("is_read") == 1 ? 0 : 1;
            JSONObject latest = ns.isEmpty() ? new JSONObject() : ns.getJSONObject(0);
            String sub = ns.isEmpty() ? "暂无消息" : latest.getString("content");
            if (type.equals("order") && role.equals("station")) sub = "有" + listedOrders(c, "1").size() + "个订单待审核";
            e.put("sub", sub);
            e.put("content", sub);
            e.put("time", str(latest, "time"));
            e.put("create_time", str(latest, "create_time"));
            e.put("unread", String.valueOf(unread));
            e.put("is_read", unread == 0 ? 1 : 0);
        }
        return entries;
    }

    /** The account's chat: what it sent (its uid) is_reply no, the service's answers yes. */
    private StandInReply messageList(StandInCall c) {
        JSONArray out = (JSONArray) copyOf(chat(c));
        for (Object o : out) ((JSONObject) o).put("is_reply", uidOf(c).equals(((JSONObject) o).remove("uid")) ? "no" : "yes");
        return StandInReply.ok(out);
    }

    /** A message from the account (its uid the sender) and the service's answer (no uid). */
    private StandInReply postMessage(StandInCall c) {
        if (!c.has("text")) return StandInReply.fail("请输入消息内容");
        JSONObject m = new JSONObject(true);
        m.put("uid", uidOf(c));
        m.put("content", c.get("text"));
        m.put("create_time", now());
        chat(c).add(m);
        JSONObject reply = new JSONObject(true);
        reply.put("uid", "");
        reply.put("content", "已收到您的消息，客服会尽快回复。");
        reply.put("create_time", m.getString("create_time"));
        chat(c).add(reply);
        return StandInReply.ok("发送成功", "");
    }

    private StandInReply activityEvaluation(StandInCall c) {
        if (!c.has("eva_text")) return StandInReply.fail("请输入评价内容");
        if (!c.has("a_id")) return StandInReply.fail("缺少参数：a_id");
        JSONObject e = new JSONObject(true);
        e.put("id", store.nextId());
        e.put("a_id", c.get("a_id"));
        e.put("s_id", c.get("s_id"));
        String name = c.session.account.getJSONObject("profile").getString("nick_name");
        e.put("title", name);
        e.put("article_title", name);
        e.put("eva_text", c.get("eva_text"));
        e.put("create_time", today().format(DAY));
        e.put("pic", c.session.account.getJSONObject("profile").getString("user_headimg"));
        store.array("content.activity_evaluations").add(0, e);
        return StandInReply.ok("评价提交成功", "");
    }

    private StandInReply productFilters(StandInCall c) {
        JSONObject f = (JSONObject) pathValue("content.product_filters");
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"type", "cate", "status"}) out.put(k, f.getJSONArray(k).toJSONString());
        return StandInReply.ok(out);
    }

    private StandInReply convenienceArticles(StandInCall c) {
        JSONObject a = (JSONObject) pathValue("content.convenience_articles");
        JSONObject out = new JSONObject(true);
        out.put("list", page(c, a.getJSONArray("list")).data);
        out.put("banners", c.intOr("page", 1) <= 1 ? copyOf(a.getJSONArray("banners")) : new JSONArray());
        return StandInReply.ok(out);
    }

    /** The project cities; the one nearest the sent lat/lng is the local one (is_local "1"). */
    private StandInReply projectCities(StandInCall c) {
        JSONArray cities = (JSONArray) copyOf(store.array("content.project_cities"));
        JSONObject local = null;
        try {
            double lat = Double.parseDouble(c.get("lat"));
            double lng = Double.parseDouble(c.get("lng"));
            for (Object o : cities) {
                JSONObject city = (JSONObject) o;
                if (local == null || km(lat, lng, city.getDoubleValue("lat"), city.getDoubleValue("lng"))
                        < km(lat, lng, local.getDoubleValue("lat"), local.getDoubleValue("lng"))) local = city;
            }
        } catch (NumberFormatException e) {
            local = null;
        }
        for (Object o : cities) {
            JSONObject city = (JSONObject) o;
            city.put("is_local", city == local ? "1" : "0");
            city.remove("lat");
            city.remove("lng");
        }
        return StandInReply.ok(cities);
    }

    /** Joining a project: only one that takes applications (can_apply 1). */
    private StandInReply joinProject(StandInCall c) {
        JSONObject p = byId("content.projects", "id", c.get("project_id"));
        if (p == null) return StandInReply.fail("项目不存在");
        if (p.getIntValue("can_apply") != 1) return StandInReply.fail("该项目暂不接受申请");
        return action(c, "project_join", "申请加入项目成功", "project_id", "contact_name", "contact_phone");
    }

    /** Applying for a care-transfer service: not for one that is full (is_full) or over (is_over). */
    private StandInReply applyOldAgeService(StandInCall c) {
        JSONObject s = byId("content.oldage_services", "goods_id", c.get("goods_id"));
        if (s == null) return StandInReply.fail("服务不存在");
        if (s.getIntValue("is_full") == 1) return StandInReply.fail("该服务名额已满");
        if (s.getIntValue("is_over") == 1) return StandInReply.fail("该服务已结束");
        return action(c, "oldage_apply", "申请成功", "goods_id");
    }

    private StandInReply bookProduct(StandInCall c) {
        if (!c.has("goods_id")) return StandInReply.fail("缺少参数：goods_id");
        JSONObject product = byId("content.products", "id", c.get("goods_id"));
        if (product == null) return StandInReply.fail("产品不存在");
        product.put("isbespeak", 1);
        JSONObject b = new JSONObject(true);
        b.put("id", store.nextId());
        b.put("uid", uidOf(c));
        b.put("goods_name", product.getString("goods_name"));
        b.put("pic", product.getString("pic"));
        b.put("price", product.getString("price"));
        JSONObject st = station(product.getString("s_id"));
        b.put("station_name", st == null ? "" : st.getString("station_name"));
        b.put("create_time", now());
        b.put("is_conduct", 0);
        store.array("content.product_bookings").add(0, b);
        JSONObject sb = new JSONObject(true);
        sb.put("id", b.getString("id"));
        sb.put("s_id", product.getString("s_id"));
        sb.put("goods_name", b.getString("goods_name"));
        sb.put("true_name", c.session.account.getJSONObject("profile").getString("nick_name"));
        sb.put("user_name", c.session.phone());
        sb.put("create_time", b.getString("create_time"));
        sb.put("is_conduct", 0);
        store.array("stations.bookings").add(0, sb);
        return StandInReply.ok("预约产品成功", "");
    }

    /** 处理 at the station: its booking, and the booker's row of the same id in 预约产品. */
    private StandInReply handleBooking(StandInCall c) {
        StandInReply r = setFlag(c, "stations.bookings", "id", "bespad_id", "is_conduct", 1, "处理成功");
        JSONObject mine = byId("content.product_bookings", "id", c.get("bespad_id"));
        if (mine != null && "0".equals(r.code)) mine.put("is_conduct", 1);
        return r;
    }

    /** Multipart upload: each file part "file" is kept; data {src, path} of the first. */
    private StandInReply upload(StandInCall c) {
        if (c.files.isEmpty()) return StandInReply.fail("请选择要上传的文件");
        JSONArray srcs = new JSONArray();
        for (StandInCall.Upload u : c.files) {
            String name = store.nextId() + "_" + u.filename;
            srcs.add("{host}/static/upload/" + name);
            JSONObject r = new JSONObject(true);
            r.put("uid", uidOf(c));
            r.put("type", c.get("type"));
            r.put("filename", u.filename);
            r.put("size", u.content.length);
            r.put("path", "/uploads/" + name);
            store.record("upload", r);
            store.upload(name, u.content);
        }
        JSONObject out = new JSONObject(true);
        out.put("src", srcs.getString(0));
        out.put("path", "/uploads/" + srcs.getString(0).substring(srcs.getString(0).lastIndexOf('/') + 1));
        out.put("srcs", srcs);
        if (c.get("type").equals("avator") && c.session != null) {
            c.session.account.getJSONObject("profile").put("user_headimg", srcs.getString(0));
        }
        return StandInReply.ok("上传成功", out);
    }
}
