/*
 * STAND-IN: part of the plain stand-in for the app's backend (see StandInServer). The table from
 * endpoint to handler. Most endpoints are generic: a paged list from a data file, a fixed object,
 * or an action that checks the fields the app sends, records them and answers success. Login,
 * SMS codes, the token check (-10), -40 / -60 at login and the order status changes are the only
 * rules it keeps. It models no more of the business than the screens read. Test-only code.
 */
package com.dratato.zhiqinjiujiu.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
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
        return h.handle(c);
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
        on("api/member/getsocialhomeindexmenu", c -> StandInReply.ok(copy("menus.worker_home")));
        on("api/member/getstationhomeindexmenu", c -> StandInReply.ok(copy("menus.station_home")));
        on("api/member/su_homeindex", c -> StandInReply.ok(copy("menus.supervise_home")));
        on("api/member/tt_homeindex", c -> StandInReply.ok(copy("menus.custody_home")));
        on("api/index/homeindex", c -> StandInReply.ok(copy("menus.user_home")));
        on("api/index/defaultstationinfo", this::defaultStation);

        // ---- stations
        on("api/station/stationlist", this::stationList);
        on("api/station/setunderstation", this::setUnderStation);
        on("api/station/st_devicelist", c -> page(c, store.array("stations.devices")));
        on("api/station/st_tourlist", c -> page(c, store.array("stations.cars")));
        on("api/station/bespeadlist", c -> page(c, store.array("stations.bookings")));
        on("api/station/bespeadact", c -> setFlag(c, "stations.bookings", "id", "bespad_id", "is_conduct", 1, "处理成功"));

        // ---- catalogue, workers, coupons, ordering
        on("api/service/servicelist", this::serviceList);
        on("api/member/socialworkerlist", c -> workers(c, "social_worker"));
        on("api/member/artificerlist", c -> workers(c, "artificer"));
        on("api/member/couponlist", c -> page(c, filter(store.array("finance.coupons_mine"),
                o -> uidOf(c).equals(o.getString("uid")))));
        on("api/member/getcouponlist", c -> page(c, store.array("finance.coupons_center")));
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
        on("api/order/st_orderlist", c -> orders(c, "station", "orderstatus", o -> true));
        on("api/suorder/ordersulist", c -> orders(c, "supervise", "orderstatus", o -> true));
        on("api/ttorder/tt_serviceorderlist", c -> orders(c, "custody", "orderstatus", o -> true));
        on("api/ttorder/tt_servicehistoryorderlist", c -> orders(c, "custody", "orderstatus",
                o -> c.has("uid") && c.get("uid").equals(o.getString("buyer_uid"))));
        on("api/suorder/ordersuservicerecord", c -> orders(c, "supervise_task", "filter_state",
                o -> !c.has("sw_id") || c.get("sw_id").equals(o.getString("sw_id"))));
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
        on("api/order/redpacketsend", c -> action(c, "red_packet", "发送红包成功", "order_goodsid", "money"));

        // ---- worker task pool and calendars
        on("api/order/swtaskpoolfluter", c -> StandInReply.ok(copy("services.task_pool_tabs")));
        on("api/order/swtaskpoollist", c -> page(c, filter(store.array("services.task_pool"),
                o -> !c.has("fluter") || c.get("fluter").equals("0") || c.get("fluter").equals(o.getString("fluter")))));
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
        on("api/order/swaccountfundlist", c -> fundList(c, "finance.fund_worker"));
        on("api/member/so_balancelist", c -> fundList(c, "finance.fund_user"));
        on("api/suorder/su_fundlist", c -> fundList(c, "finance.fund_supervise"));
        on("api/member/banknolist", c -> StandInReply.ok(filter(store.array("finance.bank_cards"),
                o -> uidOf(c).equals(o.getString("uid")))));
        on("api/member/addbankno", this::addBankCard);
        on("api/member/balanceoutapply", c -> action(c, "withdraw", "申请提现成功", "bank_id", "money"));
        on("api/member/balanceoutother", this::transfer);
        on("api/member/bailmoneyget", c -> action(c, "bail_in", "转入保证金成功", "money"));
        on("api/member/applyunbindbail", c -> action(c, "bail_unfreeze", "申请解冻成功"));
        on("api/station/st_incomescale", c -> StandInReply.ok(copy("finance.income_scale")));
        on("api/station/st_incomescalenum", c -> StandInReply.ok(copy("finance.order_scale")));
        on("api/member/sw_baillist", c -> page(c, filter(store.array("finance.reimbursements"),
                o -> !c.has("type") || c.get("type").equals(o.getString("type")))));
        on("api/member/sw_bailsubmit", c -> addReimbursement(c, "申请报销成功", "money", "memo", "img_voucher"));
        on("api/member/sw_bailordersubmit", c -> addReimbursement(c, "提交成功", "img_voucher", "money", "order_goods_id"));
        on("api/member/sw_bailusecarsubmit", c -> addReimbursement(c, "用车信息确认成功", "img_before", "img_done", "order_goods_id"));
        on("api/member/sw_editnotonline", this::toggleNotOnline);
        on("api/member/sw_clearnotonlinetime", this::clearNotOnline);
        on("api/member/sw_getnotonlinetime", this::setNotOnline);

        // ---- ratings
        on("api/order/swevaluatelist", this::workerEvaluations);
        on("api/suorder/orderswevalutelist", c -> page(c, filter(store.array("services.evaluations"),
                o -> (!c.has("sw_id") || c.get("sw_id").equals(o.getString("sw_id")))
                        && (!c.has("type") || c.get("type").equals("0") || c.get("type").equals(o.getString("type"))))));

        // ---- people
        on("api/station/st_servicelist", c -> StandInReply.ok(sortRows(store.array("people.elders"), "href_station")));
        on("api/member/tt_servicelist", c -> StandInReply.ok(sortRows(store.array("people.elders"), "href_custody")));
        on("api/station/st_socialworkerlist", c -> StandInReply.ok(sortRows(store.array("people.workers"), "href")));
        on("api/member/su_socialworkderlist", c -> StandInReply.ok(sortRows(store.array("people.workers"), "href")));
        on("api/member/so_friendlist", c -> StandInReply.ok(sortRows(store.array("people.friends"), "href")));
        on("api/station/st_soinfodetail", c -> detail(c, "people.elders", "uid", "uid", "101"));
        on("api/member/tt_getmemberinfo", c -> detail(c, "people.elders", "uid", "uid", "201"));
        on("api/member/su_socialworkerdetail", c -> detail(c, "people.workers", "uid", "sw_id", "103"));
        on("api/member/oldageparentlist", c -> page(c, store.array("content.oldage_parents")));
        on("api/member/addfriend", this::addFriend);
        on("api/member/so_bindzquser", c -> bindRelative(c, false));
        on("api/member/so_bindzquseredit", c -> bindRelative(c, true));
        on("api/member/so_bindzqunbind", this::unbindRelative);
        on("api/member/so_bindsoscontact", c -> bindSos(c, "关联紧急联系人成功"));
        on("api/member/so_bindsoscontactedit", c -> bindSos(c, "编辑紧急联系人成功"));
        on("api/member/so_bindsoscontactdel", this::deleteSos);

        // ---- messages
        on("api/notice/somessagecenterlist", c -> page(c, centre("user")));
        on("api/notice/swmessagecenterlist", c -> page(c, centre("worker")));
        on("api/notice/smmessagecenterlist", c -> page(c, centre("station")));
        on("api/notice/sumessagecenterlist", c -> page(c, centre("supervise")));
        on("api/notice/ttmessagecenterlist", c -> page(c, centre("custody")));
        on("api/notice/noticelist", this::notices);
        on("api/message/messagelist", c -> StandInReply.ok(copyOf(chat())));
        on("api/message/postmessage", this::postMessage);
        on("api/member/feedback_submit", c -> action(c, "feedback", "提交反馈成功", "text"));

        // ---- content pages of the user role
        on("api/ganggroup/ganggrouplist", c -> page(c, filter(store.array("content.party_services"),
                o -> !c.has("type") || c.get("type").equals("0") || c.get("type").equals(o.getString("type")))));
        on("api/ganggroup/gangactivitylist", c -> page(c, store.array("content.activities")));
        on("api/ganggroup/gangactivityevalist", c -> page(c, filter(store.array("content.activity_evaluations"),
                o -> !c.has("a_id") || c.get("a_id").equals(o.getString("a_id")))));
        on("api/ganggroup/gangactivitysign", c -> action(c, "activity_sign", "报名活动成功", "a_id"));
        on("api/ganggroup/gangactivityeva", this::activityEvaluation);
        on("api/ganggroup/provideoldlist", c -> page(c, store.array("content.pension_articles")));
        on("api/ganggroup/oldprovidearticlelist", c -> page(c, store.array("content.window_intro")));
        on("api/ganggroup/provideproductcatelist", this::productFilters);
        on("api/ganggroup/provideproductlist", c -> page(c, filter(store.array("content.products"),
                o -> matches(c, "type", o) && matches(c, "cate", o) && matches(c, "status", o))));
        on("api/oldagegoods/oldgoodslist", c -> page(c, store.array("content.products")));
        on("api/oldagegoods/oldagearticlelist", this::convenienceArticles);
        on("api/station/oldgoodsbespeak", this::bookProduct);
        on("api/station/oldbeapeadgoodslist", c -> page(c, store.array("content.product_bookings")));
        on("api/greendoctor/channellist", c -> page(c, store.array("content.green_channels")));
        on("api/greendoctor/healthclassllist", c -> page(c, store.array("content.health_lectures")));
        on("api/greendoctor/homecarellist", c -> page(c, store.array("content.home_cares")));
        on("api/greendoctor/tourlist", c -> page(c, store.array("content.tours")));
        on("api/greendoctor/doctorcatelist", c -> StandInReply.ok(copyOf(store.array("content.doctor_kinds"))));
        on("api/greendoctor/doctorlist", c -> page(c, filter(store.array("content.doctors"),
                o -> !c.has("cate_id") || c.get("cate_id").equals("0") || c.get("cate_id").equals(o.getString("cate_id")))));
        on("api/greendoctor/submitdemand", c -> action(c, "doctor_demand", "提交需求成功", "doctor_id", "desc"));
        on("api/jjproject/projectcommitlist", c -> StandInReply.ok(copy("content.project_types")));
        on("api/jjproject/projectlistcity", c -> StandInReply.ok(copyOf(store.array("content.project_cities"))));
        on("api/jjproject/oldageprojectfilter", c -> StandInReply.ok(copyOf(store.array("content.project_filters"))));
        on("api/jjproject/oldageprojectlist", c -> page(c, filter(store.array("content.projects"),
                o -> (!c.has("city_id") || c.get("city_id").equals(o.getString("city_id")))
                        && (!c.has("statues") || c.get("statues").equals("0") || c.get("statues").equals(o.getString("statues"))))));
        on("api/jjproject/addprojectapply", c -> action(c, "project_launch", "发起项目成功，我们将尽快与您联系", "apply_name", "contact_phone"));
        on("api/jjproject/applyjoinproject", c -> action(c, "project_join", "申请加入项目成功", "project_id", "contact_name", "contact_phone"));
        on("api/jjproject/projectjoinapply", c -> action(c, "merchant_apply", "申请成功", "company_name", "contact_phone", "business_content"));
        on("api/station/oldageservicelist", c -> page(c, store.array("content.oldage_services")));
        on("api/station/oldageserviceapply", c -> action(c, "oldage_apply", "申请成功", "goods_id"));
        on("api/station/monitorlist", c -> page(c, store.array("content.videos")));
        on("api/order/so_servicelist", c -> page(c, store.array("orders.demand_records")));
        on("api/order/so_stationservicelist", c -> page(c, store.array("orders.test_records")));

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

    private JSONArray centre(String role) {
        return (JSONArray) pathValue("messages.centre." + role);
    }

    private JSONArray chat() {
        return store.array("messages.chat");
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
        if (store.accountByPhone(c.get("phone")) == null) return StandInReply.fail("对方账号不存在");
        return action(c, "transfer", "转账成功", "phone", "money");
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
                JSONArray items = m.getJSONArray("items");
                String[] keys = {"fund_account_money", "zq_account_money", "deposit_account_money"};
                for (int i = 0; i < Math.min(items.size(), keys.length); i++) {
                    items.getJSONObject(i).put("num", String.format("%.2f", p.getDoubleValue(keys[i])));
                }
            }
            if ("relatives".equals(fill)) {
                JSONArray rel = a.getJSONArray("relatives");
                m.put("items", rel == null ? new JSONArray() : copyOf(rel));
            } else if ("sos".equals(fill)) {
                Object sos = a.get("sos_contact");
                if (sos != null) m.put("sosinfo", copyOf(sos));
            }
            m.remove("fill");
        }
        return StandInReply.ok(menu);
    }

    private JSONObject station(String id) {
        for (Object o : store.array("stations.stations")) {
            if (((JSONObject) o).getString("station_id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private StandInReply defaultStation(StandInCall c) {
        String sid = c.session.stationId;
        JSONObject st = station(sid);
        if (st == null) st = station("1");
        JSONObject out = (JSONObject) copyOf(st);
        out.remove("nearby");
        JSONObject home = (JSONObject) store.value("menus.user_home");
        for (String k : new String[]{"msgs", "banners", "cates", "ser_item"}) out.put(k, copyOf(home.get(k)));
        return StandInReply.ok(out);
    }

    private StandInReply stationList(StandInCall c) {
        JSONObject out = new JSONObject(true);
        JSONArray nearby = new JSONArray();
        JSONArray other = new JSONArray();
        if (c.intOr("page", 1) <= 1) {
            for (Object o : store.array("stations.stations")) {
                JSONObject s = (JSONObject) copyOf(o);
                boolean near = s.getBooleanValue("nearby");
                s.remove("nearby");
                (near ? nearby : other).add(s);
            }
        }
        out.put("nearby", nearby);
        out.put("other", other);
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

    private StandInReply serviceList(StandInCall c) {
        JSONArray all = store.array("services.categories");
        JSONArray out = filter(all, o -> !c.has("type_id") || c.get("type_id").equals(o.getString("type_id")));
        if (out.isEmpty()) out = all;
        JSONArray copy = (JSONArray) copyOf(out);
        for (Object o : copy) ((JSONObject) o).remove("type_id");
        return StandInReply.ok(copy);
    }

    private StandInReply workers(StandInCall c, String type) {
        int need = c.intOr("need_level", 0);
        return page(c, filter(store.array("people.workers"),
                o -> o.getString("type").equals(type) && o.getIntValue("level") >= need));
    }

    private StandInReply getCoupon(StandInCall c) {
        if (!c.has("coupon_id")) return StandInReply.fail("缺少参数：coupon_id");
        for (Object o : store.array("finance.coupons_center")) {
            JSONObject cp = (JSONObject) o;
            if (cp.getString("id").equals(c.get("coupon_id"))) {
                if (cp.getIntValue("is_get") == 1) return StandInReply.fail("您已领取过该优惠券");
                cp.put("is_get", 1);
                cp.put("can_get", 0);
                JSONObject mine = (JSONObject) copyOf(cp);
                mine.put("uid", uidOf(c));
                mine.put("get_time", Instant.now().getEpochSecond());
                store.array("finance.coupons_mine").add(mine);
                return StandInReply.ok("领取优惠券成功", "");
            }
        }
        return StandInReply.fail("优惠券不存在");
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

    /** lists: JSON array of chosen services (SaveServiceListModel rows or service items). */
    private StandInReply createOrder(StandInCall c) {
        if (!c.has("lists")) return StandInReply.fail("请选择服务");
        JSONArray lists;
        try {
            lists = JSON.parseArray(c.get("lists"));
        } catch (RuntimeException e) {
            return StandInReply.fail("服务清单格式错误");
        }
        JSONArray items = new JSONArray();
        for (Object o : lists) {
            JSONObject j = (JSONObject) o;
            if (j.containsKey("service_list")) items.addAll(j.getJSONArray("service_list"));
            else items.add(j);
        }
        if (items.isEmpty()) return StandInReply.fail("请选择服务");
        JSONObject acc = c.session.account;
        String orderId = store.nextId();
        for (Object o : items) {
            JSONObject it = (JSONObject) o;
            // The inventory screen sends User_ServiceListModel_Request rows (service_id, count).
            String goodsId = it.containsKey("goods_id") ? it.getString("goods_id") : it.getString("service_id");
            JSONObject svc = service(goodsId);
            if (svc == null) return StandInReply.fail("服务不存在：" + goodsId);
            JSONObject order = new JSONObject(true);
            order.put("order_id", orderId);
            order.put("order_goods_id", store.nextId());
            order.put("order_status", 1);
            order.put("buyer_uid", uidOf(c));
            order.put("sw_id", it.getString("sw_id") == null ? "" : it.getString("sw_id"));
            order.put("s_id", c.has("s_id") ? c.get("s_id") : c.session.stationId);
            order.put("goods_id", svc.getString("goods_id"));
            order.put("category_name", svc.getString("category_name"));
            order.put("service_name", svc.getString("service_name"));
            String price = it.getString("price");
            order.put("goods_money", price == null || price.isEmpty() ? svc.getString("price") : price);
            order.put("day_offset", 1);
            order.put("hours", "09:00-11:00");
            JSONArray times = it.getJSONArray("serviceTime");
            if (times != null && !times.isEmpty()) order.put("service_time_text", times.getString(0));
            order.put("duration", svc.getFloatValue("duration"));
            order.put("num", Math.max(1, it.containsKey("count") ? it.getIntValue("count") : it.getIntValue("num")));
            order.put("memo", c.get("memos"));
            JSONObject sos = acc.getJSONObject("sos_contact");
            order.put("service_address", "北京市朝阳区幸福路8号3单元201");
            order.put("lat", "39.9219");
            order.put("lng", "116.4436");
            order.put("sos_contact_name", sos == null ? "" : sos.getString("name"));
            order.put("sos_contact_phone", sos == null ? "" : sos.getString("phone"));
            order.put("contact_phone", c.session.phone());
            order.put("super_phone", "010-88880001");
            order.put("coupon_id", c.get("coupon_id"));
            store.array("orders.orders").add(0, order);
        }
        JSONObject out = new JSONObject(true);
        out.put("order_id", orderId);
        out.put("select_service_list", "[]");
        return StandInReply.ok("提交订单成功", out);
    }

    // ================================================================== orders

    private JSONObject order(String orderGoodsId) {
        for (Object o : store.array("orders.orders")) {
            if (((JSONObject) o).getString("order_goods_id").equals(orderGoodsId)) return (JSONObject) o;
        }
        return null;
    }

    private JSONObject worker(String id) {
        for (Object o : store.array("people.workers")) {
            if (((JSONObject) o).getString("uid").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private JSONObject elder(String id) {
        for (Object o : store.array("people.elders")) {
            if (((JSONObject) o).getString("uid").equals(id)) return (JSONObject) o;
        }
        return null;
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
        String status = c.get(statusParam);
        String search = c.get("search_text");
        JSONArray rows = filter(store.array("orders.orders"), o -> who.test(o)
                && (status.isEmpty() || status.equals("0") || status.equals(o.getString("order_status")))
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

    /** star: "0" good (4-5 stars), "1" bad; time: "0" today, "1" all. */
    private StandInReply superviseFilteredOrders(StandInCall c) {
        String star = c.get("star");
        String time = c.get("time");
        return orders(c, "supervise", "orderstatus", o -> {
            if (time.equals("0") && o.getIntValue("day_offset") != 0) return false;
            if (star.isEmpty()) return true;
            JSONObject eva = o.getJSONObject("eva");
            if (eva == null) return false;
            return star.equals("0") == (eva.getIntValue("star_count") >= 4);
        });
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
        v.put("begin_time", String.valueOf(epoch(d, h[0])));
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

    /** Worker_TaskListModel rows (order/swOrderServiceTaskList). */
    private StandInReply workerTaskList(StandInCall c) {
        String status = c.get("fluter_type");
        JSONArray rows = filter(store.array("orders.orders"), o -> uidOf(c).equals(o.getString("sw_id"))
                && (status.isEmpty() || status.equals("0") || status.equals(o.getString("order_status"))));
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
                o.put("order_status", 6);
                o.put("order_cancel_text", c.get("cancel_reason"));
                break;
            case "orderstop":
            case "orderswstop":
                if (status != 3 && status != 2) return StandInReply.fail("当前订单状态不能中止");
                if (!c.has("stop_reason") && !c.has("stop_text")) return StandInReply.fail("请选择中止订单原因");
                o.put("order_status", 9);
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
                o.put("order_status", 11);
                JSONObject e = (JSONObject) copyOf(eva);
                e.put("id", store.nextId());
                e.put("uid", uidOf(c));
                e.put("sw_id", o.getString("sw_id"));
                e.put("order_id", o.getString("order_id"));
                e.put("order_goods_id", o.getString("order_goods_id"));
                e.put("create_time", Instant.now().getEpochSecond());
                e.put("evaluate_tag", c.intOr("evaluate_tag", 1));
                e.put("type", e.getIntValue("star_count") >= 4 ? "1" : "2");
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
            case "ordersubsertime":
                if (!c.has("new_begintime") || !c.has("new_endtime")) return StandInReply.fail("请选择服务时间段");
                o.put("service_time_text", c.get("new_begintime") + "-" + c.get("new_endtime"));
                o.put("sw_amend_text", "已申请修改服务时间，待社工确认");
                msg = "服务时间修改成功";
                break;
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
                o.put("order_status", 2);
                if (str(o, "sw_id").isEmpty()) o.put("sw_id", "103");
                break;
            case "orderstspecifysw":
                o.put("sw_id", c.has("sw_id") ? c.get("sw_id") : "103");
                if (status == 1) o.put("order_status", 2);
                break;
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

    private StandInReply taskStep(StandInCall c, String step) {
        JSONObject o = order(c.first("order_goodsid", "order_goods_id"));
        if (o == null) return StandInReply.fail("任务不存在");
        if (!uidOf(c).equals(o.getString("sw_id"))) return StandInReply.fail("这不是您的任务");
        int status = o.getIntValue("order_status");
        long now = Instant.now().getEpochSecond();
        switch (step) {
            case "signin":
                if (status != 2 && status != 3) return StandInReply.fail("当前任务不能签到");
                o.put("is_signin", 1);
                o.put("sw_signin_time", String.valueOf(now));
                return StandInReply.ok("签到成功", "");
            case "begin":
                if (status != 2) return StandInReply.fail("当前任务不能开始");
                o.put("order_status", 3);
                o.put("sw_begin_time", (int) now);
                return StandInReply.ok("服务已开始", "");
            default:
                if (status != 3) return StandInReply.fail("当前任务不能结束");
                o.put("order_status", 4);
                o.put("sw_end_time", String.valueOf(now));
                return StandInReply.ok("服务已结束", "");
        }
    }

    private StandInReply grabOrders(StandInCall c) {
        if (!c.has("pids")) return StandInReply.fail("请选择服务项目");
        Set<String> pids = new HashSet<>(Arrays.asList(c.get("pids").split("[,，|\\s]+")));
        JSONArray pool = store.array("services.task_pool");
        int taken = 0;
        for (int i = pool.size() - 1; i >= 0; i--) {
            JSONObject p = pool.getJSONObject(i);
            JSONArray items = p.getJSONArray("items");
            for (int k = items.size() - 1; k >= 0; k--) {
                if (pids.contains(items.getJSONObject(k).getString("p_id"))) {
                    items.remove(k);
                    taken++;
                }
            }
            if (pids.contains(p.getString("p_id")) || items.isEmpty()) pool.remove(i);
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
        return o -> !str(o, "sw_id").isEmpty();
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
        out.put("reach_time", items.isEmpty() ? "" : "最早到达：" + items.getJSONObject(0).getString("begin_time"));
        out.put("items", items.toJSONString());
        return StandInReply.ok(out);
    }

    private StandInReply carCalendar(StandInCall c) {
        JSONArray items = calendarItems(c, dayOf(c.get("time")));
        JSONObject out = new JSONObject(true);
        out.put("reach_time", items.isEmpty() ? "" : "出车时间：" + items.getJSONObject(0).getString("begin_time"));
        out.put("items", items.toJSONString());
        return StandInReply.ok(out);
    }

    // ================================================================== money, ratings

    private StandInReply fundList(StandInCall c, String path) {
        JSONObject f = (JSONObject) copyOf(pathValue(path));
        String type = c.get("type");
        JSONArray rows = filter(f.getJSONArray("lists"), o -> type.isEmpty() || type.equals("0") || type.equals("all") || type.equals(o.getString("type")));
        int size = Math.max(1, c.intOr("page_size", 10));
        int from = (Math.max(1, c.intOr("page", 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) page.add(rows.get(i));
        f.put("lists", page);
        return StandInReply.ok(f);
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
        r.put("type", "1");
        r.put("title", c.has("order_goods_id") ? "订单报销-" + c.get("order_goods_id") : "报销申请");
        r.put("money", c.get("money"));
        r.put("memo", c.get("memo"));
        r.put("status", "审核中");
        r.put("statues", "审核中");
        r.put("create_time", java.time.LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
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
        p.put("not_online_time", c.get("begin_time") + "至" + c.get("end_time"));
        p.put("is_notonline", 1);
        return StandInReply.ok("设置成功", "");
    }

    private StandInReply workerEvaluations(StandInCall c) {
        JSONObject out = new JSONObject(true);
        out.put("top_info", copyOf(store.value("services.evaluation_top")));
        StandInReply rows = page(c, filter(store.array("services.evaluations"),
                o -> uidOf(c).equals(o.getString("sw_id"))
                        && (!c.has("type") || c.get("type").equals("0") || c.get("type").equals(o.getString("type")))));
        out.put("lists", rows.data);
        return StandInReply.ok(out);
    }

    // ================================================================== people

    private static JSONArray sortRows(JSONArray people, String hrefKey) {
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
        return (JSONArray) copyOf(out);
    }

    /** Station_AddServiceObjectActivity: the elder joins the station's list (user_name is the name, sos_phone the phone). */
    private StandInReply addServiceObject(StandInCall c) {
        for (String f : new String[]{"user_name", "sos_phone", "service_address"}) {
            if (!c.has(f)) return StandInReply.fail("缺少参数：" + f);
        }
        JSONObject e = new JSONObject(true);
        String uid = store.nextId();
        e.put("uid", uid);
        e.put("user_name", c.get("sos_phone"));
        e.put("true_name", c.get("user_name"));
        e.put("nick_name", c.get("user_name"));
        e.put("sex", "2".equals(c.get("sex")) ? "女" : "男");
        e.put("id_card", c.get("id_card"));
        e.put("service_address", c.get("service_address"));
        e.put("sos_phone", c.get("sos_phone"));
        e.put("href_station", "apphref://Station_ServiceObjectDeatilActivity?params_uid=" + uid);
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

    private StandInReply notices(StandInCall c) {
        String type = c.has("notice_type") ? c.get("notice_type") : "sys";
        JSONArray list = (JSONArray) pathValue("messages.notices." + type);
        return page(c, list == null ? new JSONArray() : list);
    }

    private StandInReply postMessage(StandInCall c) {
        if (!c.has("text")) return StandInReply.fail("请输入消息内容");
        JSONObject m = new JSONObject(true);
        m.put("content", c.get("text"));
        m.put("is_reply", 0);
        m.put("create_time", java.time.LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        chat().add(m);
        JSONObject reply = new JSONObject(true);
        reply.put("content", "已收到您的消息，客服会尽快回复。");
        reply.put("is_reply", 1);
        reply.put("create_time", m.getString("create_time"));
        chat().add(reply);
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

    private StandInReply bookProduct(StandInCall c) {
        if (!c.has("goods_id")) return StandInReply.fail("缺少参数：goods_id");
        JSONObject product = null;
        for (Object o : store.array("content.products")) {
            if (((JSONObject) o).getString("id").equals(c.get("goods_id"))) product = (JSONObject) o;
        }
        if (product == null) return StandInReply.fail("产品不存在");
        product.put("isbespeak", 1);
        JSONObject b = new JSONObject(true);
        b.put("id", store.nextId());
        b.put("goods_name", product.getString("goods_name"));
        b.put("pic", product.getString("pic"));
        b.put("price", product.getString("price"));
        JSONObject st = station(product.getString("s_id"));
        b.put("station_name", st == null ? "" : st.getString("station_name"));
        b.put("create_time", java.time.LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        b.put("is_conduct", 0);
        store.array("content.product_bookings").add(0, b);
        JSONObject sb = new JSONObject(true);
        sb.put("id", b.getString("id"));
        sb.put("goods_name", b.getString("goods_name"));
        sb.put("true_name", c.session.account.getJSONObject("profile").getString("nick_name"));
        sb.put("user_name", c.session.phone());
        sb.put("create_time", b.getString("create_time"));
        sb.put("is_conduct", 0);
        store.array("stations.bookings").add(0, sb);
        return StandInReply.ok("预约产品成功", "");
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
