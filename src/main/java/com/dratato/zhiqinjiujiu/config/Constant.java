/*
 * Collects the fixed values the app shares: server paths to append to BASE_URL, storage keys,
 * broadcast action names, local storage folders, network timeouts and text-length limits. Every
 * field is static and final except LIST_COUNT, which is mutable state shared by any code that
 * touches it. The paths come in three forms: most start with "?s=api/", some with "?s=/api/", and
 * AD_IMAGE has no "?s=" part at all, so joining a path to BASE_URL gives differently shaped URLs.
 * String literals and final primitives are compile-time constants, so Java copies them into the
 * code that reads them and reading them does not initialize this class. STORE_PATH and VEDIO_PATH
 * are computed during class initialization, and STORE_PATH calls MyApplication.mContext, so that
 * context must be set before anything first reads STORE_PATH, VEDIO_PATH or LIST_COUNT.
 */
package com.dratato.zhiqinjiujiu.config;

import android.os.Environment;

import com.dratato.zhiqinjiujiu.MyApplication;

/**
 * Description: 常量类
 */
public class Constant {

    //登录时默认参数
    public static final String CONFIG = "?s=api/Fragment/appconfig";


    public static final String EXITLOGIN ="?s=api/login/loginout";

    //服务器地址
    public static final String BASE_URL = "http://server.example/index.php/";

    //一页的数量
    public static final int PSIZE = 10;

    //各个模块存放数据量的静态变量
    public static int LIST_COUNT = 0;


    //微信的APP_ID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //本地存储路径
    public static final String STORE_PATH = Environment.getExternalStorageDirectory() + "/Android/data/" + MyApplication.mContext.getPackageName() + "/ZhiQin/";

    /**
     * Built once at class initialization from the external storage root plus a fixed folder name,
     * so it does not follow later changes to that root. Unlike STORE_PATH it does not sit under
     * the package-specific Android/data folder. It ends in "/" so a file name can be appended
     * directly.
     */
    public static final String VEDIO_PATH = Environment.getExternalStorageDirectory() + "/至亲久久/";

    //最大缓存大小
    public static final long MAX_CACHE_SIZE_INBYTES = 50 * 1024 * 1024;

    //okhttp缓存文件所在文件夹
    public static final String OKHTTP_CACHE_DIR = "okhttp_cache_dir";

    //===================================================== save =====================================================//



    public static final String DEVICE_TOKEN ="device_token";

    /**
     * A storage key, not an endpoint, so it has no "?s=" prefix. Only the key text is fixed here;
     * the value saved under it is not held in this class.
     */
    public static final String ISCLICKTOTODAY_WORKER ="isclicktotoday_worker";

    /**
     * Renaming this text means a flag saved under the old text is no longer found under the new
     * key, so it would read as not set.
     */
    public static final String AGREE_REGISTER_AGREEMENT= "agree_register_agreement";//是否同意注册协议

    //============================================================= 祗亲消息通知中心 ===================================================
    public static final String MESSAGECENTER_USER = "?s=api/notice/soMessageCenterlist";//用户消息通知中心
    /**
     * The message-center paths for the different roles differ only in the two letters before
     * "MessageCenterlist" (so, sm, tt, su, sw). Picking the wrong constant asks the server for
     * another role's list without any error here.
     */
    public static final String MESSAGECENTER_STATION = "?s=api/notice/smMessageCenterlist";//站点消息通知中心
    /**
     * Same notice controller and shape as the lines around it; only the role prefix changes.
     */
    public static final String MESSAGECENTER_CUSTODY= "?s=api/notice/ttMessageCenterlist";//托管人员消息通知中心
    /**
     * Supervisor variant of the role-prefixed message-center path.
     */
    public static final String MESSAGECENTER_SUPERVISE="?s=api/notice/suMessageCenterlist";//督导消息通知中心
    /**
     * Worker variant; a new role would need its own constant in this same pattern.
     */
    public static final String MESSAGECENTER_WORKER="?s=api/notice/swMessageCenterlist";//社会渠道人员消息通知中心

    //============================================================= 用户端 ===================================================

    //获取验证码
    public static final String GETVERFIFYCODE = "?s=api/Fragment/sendSmsCode";

    //注册信息
    public static final String REGISTER = "?s=api/login/register";

    //修改密码
    public static final String MODIFYPASSWORD = "?s=api/login/findpassword";

    //修改支付密码
    public static final String MODIFYPAYPASSWORD = "?s=api/login/findpaypassword";

    //登录
    public static final String LOGIN = "?s=api/login/login";

    //快捷登录
    public static final String LOGIN_FAST = "?s=api/login/fastlogin";

    //首页
    public static final String USER_HOMEPAGE = "?s=api/index/homeindex";

    //上传文件
    public static final String uploadFile = "?s=api/upload/uploadFile";

    //我的 页面
    public static final String USER_MINE = "?s=api/member/getUserCenterMenu";

    //设置默认机构
    public static final String USER_SETDEFAULT_STATION = "?s=api/station/setunderStation";

    //通过定位获取默认养老院
    public static final String USER_GETDEFAULTSTATION = "?s=api/index/defaultStationInfo";

    //获取机构列表
    public static final String USER_GETSTATIONLIST = "?s=api/station/stationList";

    //获取服务项目列表
    public static final String USER_SERVICE_LIST = "?s=api/service/serviceList";

    //获取医生种类列表
    public static final String USER_DOCTORKINDLIST = "?s=api/greendoctor/doctorcatelist";

    //获取老人可选的医生列表
    public static final String USER_DOCTORLIST = "?s=api/greendoctor/doctorlist";

    //获取绿色通道服务商列表
    public static final String USER_GREEN_MEDICAL_CHANNEL = "?s=api/greendoctor/channellist";

    //健康讲座列表
    public static final String USER_HEALTHLECTURE_LIST = "?s=api/greendoctor/healthclassllist";

    //居家护理列表
    public static final String USER_HOMECARE_LIST = "?s=api/greendoctor/homecarellist";

    //上门巡诊服务商
    public static final String USER_VISITLIST = "?s=api/greendoctor/tourlist";

    //提交需求
    public static final String USER_COMMIT = "?s=api/greendoctor/submitdemand";

    //便利老人产品列表
    public static final String USER_CONVENIENCEFOROLDPEOPLEPRODUCTLIST = "?s=api/oldagegoods/oldgoodslist";

    //便利老人服务列表
    public static final String USER_CONVENIENCEFOROLDPEOPLESERVICELIST = "?s=api/oldagegoods/oldagearticleList";

    //产品预约接口
    public static final String APPOINTMENT_PRODUCT = "?s=/api/station/oldgoodsbespeak";


    //订单状态筛选
    public static final String USER_GETORDERSTATUS = "?s=api/order/orderFluterList";

    //预约产品列表
    public static final String USER_OLDBEAPEADGOODSLIST = "?s=api/station/oldBeapeadGoodsList";

    //公益 养老文章列表
    public static final String USER_OLDPROVIDEARTICLELIST = "?s=api/ganggroup/oldprovideArticleList";


    //物品服务产品分类
    public static final String USER_PROVIDEPRODUCTKIND = "?s=api/ganggroup/provideProductCatelist";

    //物品服务产品列表
    public static final String USER_PROVIDEPRODUCTLIST = "?s=api/ganggroup/provideProductlist";


    //选择工作人员列表
    public static final String USER_CHOOSE_WORKERLIST = "?s=api/member/socialworkerlist";

    //选择匠人列表
    public static final String USER_CHOOSE_QIAOJIANGLIST = "?s=api/member/artificerList";

    //选择优惠券列表
    public static final String USER_CHOOSECOUPON_LIST = "?s=api/member/couponlist";


    //创建订单 接口
    public static final String USER_CREATE_ORDER = "?s=api/order/createOrder";

    //支付
    public static final String PAY = "?s=api/pay/createchargeorder";

    //获取优惠券中心优惠券列表
    public static final String USER_GETCOUPONCENTER_LIST = "?s=api/member/getcouponlist";

    /**
     * Differs from USER_GETCOUPONCENTER_LIST only by case and the "list" suffix ("getCoupon"
     * versus "getcouponlist"), so copy the text exactly when editing either one.
     */
    public static final String USER_GETCOUPON = "?s=api/member/getCoupon";

    //申请解冻保证金
    public static final String APPLYTHAWBONDMONEY = "?s=api/member/applyunbindbail";

    /**
     * Shares the "balanceOut" stem with BALANCE_WITHDRAW below; the suffix ("Other" versus
     * "Apply") is all that separates a transfer request from a withdrawal request.
     */
    public static final String BALANCE_TRANSFER_ACCOUNTS = "?s=api/member/balanceOutOther";//余额转账

    //转账保证金
    public static final String TRANSFER_ENSUREMONEY = "?s=api/member/bailMoneyGet";

    /**
     * Withdrawal request path, the partner of BALANCE_TRANSFER_ACCOUNTS under api/member.
     */
    public static final String BALANCE_WITHDRAW = "?s=api/member/balanceOutApply";//余额提现

    //用户资金明细
    public static final String USER_CAPITALDETAIL = "?s=/api/member/so_balanceList";

    //资金明细筛选类型
    public static final String USER_CAPITALDETAIL_KIND = "?s=/api/member/so_balanceflutter";

    //广告接口
    public static final String AD_IMAGE = "index/getPricture";

    //验证支付密码
    public static final String AUTHBUYPASSWORD = "?s=api/member/authbuypassword";

    //添加绑定银行卡
    public static final String ADDBANKCARD = "?s=api/member/addBankNo";

    //获取银行卡列表
    public static final String BANKCARDLIST = "?s=api/member/bankNoList";

    //意见反馈提交
    public static final String FEEDBACK = "?s=api/member/feedback_submit";

    //个人中心的消息页面
    public static final String MESSGELIST = "?s=api/message/messagelist";

    //首页的公告列表
    public static final String NOTICELIST = "?s=api/notice/noticelist";

    //获取个人中心信息
    public static final String GET_USERINFO = "?s=api/member/getMemberInfo";

    //完善个人信息
    public static final String PERFECT_MEMBERINFO = "?s=api/member/updatememberinfo";

    //订单首页
    public static final String USER_ORDERLIST = "?s=api/order/orderlist";

    //订单详情接口
    public static final String USER_ORDERDETAIL = "?s=api/order/orderGoodsDetail";

    //订单操作
    public static final String USER_OPERATION_SERVICEORDER = "?s=api/order/orderOperation";

    //现金券 红包 发送接口（用于退款 赔偿）
    public static final String USER_REDPACKETSEND = "?s=api/order/redPacketSend";

    //养老专栏列表
    public static final String PENSION_COLUMN_LIST = "?s=/api/ganggroup/provideOldlist";

    //党群服务列表
    public static final String PARTY_MASS_SERVICE_LIST = "?s=/api/ganggroup/ganggroupList";

    //党群活动列表
    public static final String PARTY_MASS_ACTIVITY_LIST = "?s=/api/ganggroup/gangActivityList";

    //活动报名
    public static final String REGISTER_ACTIVITY = "?s=/api/ganggroup/gangActivitySign";

    //活动评价
    public static final String EVALUATE_ACTIVITY = "?s=/api/ganggroup/gangActivityEva";

    //查看活动评价列表
    public static final String LOOK_EVALUATION_LIST = "?s=/api/ganggroup/gangActivityEvaList";

    //用户享受项目类型供选择
    public static final String USER_EMBRACEAGEDPROJECTTYPELIST = "?s=api/jjproject/projectcommitlist";

    //用户申请享受位于XX市的项目
    public static final String USER_EMBRACEAGEDPROJECTLIST = "?s=api/jjproject/oldageProjectList";

    //用户申请开通城市列表
    public static final String USER_EMBRACEAGED_CITYLIST = "?s=api/jjproject/projectListCity";

    //用户发起享受养老金项目
    public static final String USER_LAUNCHEMBRACEAGEDPROJECT = "?s=api/jjproject/addProjectApply";

    //用户享受项目按状态筛选列表
    public static final String USER_EMBRACEAGEDPROJECTLIST_STATUSTYPE = "?s=api/jjproject/oldageProjectFilter";

    //商户合作申请
    public static final String USER_MERCHANTCOOPERATIONAPPLICATION = "?s=api/jjproject/projectjoinapply";

    //养老院 提交服务老人的申请
    public static final String OLDMAN_APPLYJOINPROJECT = "?s=api/jjproject/applyJoinProject";

    //养老院 提交服务项目的申请
    public static final String OLDMAN_SERVICEPROJECT_APPLY = "?s=api/station/oldageServiceApply";

    //养老院 接受服务老人执行条件项目的列表
    public static final String OLDMAN_SERVICEPROJECTLIST = "?s=api/station/oldageServiceList";

    //养老院 服务老人列表
    public static final String OLDMAN_SERVICELIST = "?s=api/member/oldageParentlist";

    //养老院 服务老人的生活资料 列表
    public static final String OLDMAN_LIVEINFOLIST = "?s=api/member/lifeExcelList";

    //养老院 老人生活视频
    public static final String OLDMAN_LIVEVIDEO = "?s=api/station/monitorList";


    //============================================================= 祗亲端 ===================================================

    //养老院 商品服务列表
    public static final String STATION = "?s=api/station/goodsServicelist";

    //养老院 订单列表
    public static final String STATION_ORDER_LIST = "?s=api/order/st_orderlist";

    //养老院 订单筛选
    public static final String STATION_ORDERFILTER = "?s=api/order/st_orderlistFluter";

    //养老院 老人社工预约日历
    public static final String STATION_SERVICE_APPOINTMENT_CALENDAR = "?s=api/station/st_stationOrderList";

    //养老院 养老院车辆日历
    public static final String STATION_SERVICE_CAR_CALENDAR = "?s=api/station/st_tourCarCalendar";

    //养老院 服务车辆列表
    public static final String STATION_SERVICECAR_LIST = "?s=api/station/st_tourList";


    //养老院 订单数量比例分析
    public static final String PROPORTIONALANALYSIS_ORDER = "?s=/api/station/st_incomeScalenum";

    //养老院 收入比例分析
    public static final String PROPORTIONALANALYSIS_INCOME= "?s=/api/station/st_incomeScale";

    //养老院 日历每月状态
    public static final String STATION_SERVICE_CALENDAR_MONTH = "?s=api/station/swMonthStatus";

    //养老院 添加用户服务对象
    public static final String STATION_ADDSERVICEOBJECT = "?s=/api/station/st_addobject";

    //养老院 养老院设施统计列表
    public static final String STATION_FACILITIESSTATISTICS_LIST = "?s=api/station/st_deviceList";

    //养老院 服务对象详情
    public static final String STATION_SERVICEOBJECT_DETAIL = "?s=api/station/st_soinfodetail";

    //养老院 服务社工列表
    public static final String STATION_WORKER_LIST = "?s=api/station/st_socialWorkerList";

    //养老院 服务对象列表
    public static final String STATION_SERVICEOBJECT_LIST = "?s=api/station/st_serviceList";

    //养老院 预约产品列表
    public static final String STATION_APPOINTMENTPRODUCTLIST = "?s=api/station/bespeadList";

    //养老院 预约产品处理
    public static final String STATION_APPOINTMENTPRODUCT_DEAL = "?s=api/station/bespeadAct";

    //养老院 首页
    public static final String STATION_HOMEPAGE = "?s=api/member/getStationHomeIndexMenu";

    //养老院 订单操作
    public static final String STATION_OPERATION_SERVICEORDER= "?s=api/order/st_orderOperation";



    //社工 首页
    public static final String WORKER_HOMEPAGE = "?s=api/member/getSocialHomeIndexMenu";

    //社工 任务池列表
    public static final String WORKER_TASKPOOL = "?s=api/order/swTaskPoolList";

    //社工 我的好友列表
    public static final String WORKER_MYFRIENDS = "?s=/api/member/so_friendList";

    //社工 申请报销提交
    public static final String WORKER_REIMBURSEMENT  = "?s=/api/member/sw_bailsubmit";

    //社工 报销金额默认数据
    public static final String WORKER_REIMBURSEMENTINFO  = "?s=/api/member/sw_bailorderSubmit";

    //社工 用车信息提交
    public static final String WORKER_COMMITUSECARINFO  = "?s=/api/member/sw_bailusecarsubmit";

    //社工 获取小休时间
    public static final String WORKER_GETNOTONLINETIME  = "?s=api/member/sw_getnotonlinetime";

    /**
     * Forms a set with WORKER_GETNOTONLINETIME and WORKER_ORDERTIME_SET: get, clear and edit the
     * worker's not-online time, all under api/member with the "sw_" prefix.
     */
    public static final String WORKER_CANCEL_GETORDERTIME = "?s=api/member/sw_clearnotonlinetime";//取消 休假设置

    //社工 设置不在线时间
    public static final String WORKER_ORDERTIME_SET = "?s=api/member/sw_editnotonline";

    //社工 报销记录列表
    public static final String WORKER_REIMBURSEMENT_RECORD  = "?s=/api/member/sw_baillist";


    //社工 抢单接口
    public static final String WORKER_ROBORDER = "?s=api/order/swcommitAddOrder";

    //社工 订单任务
    public static final String WORKER_TASTLIST = "?s=api/order/swOrderList";

    //社工 任务池状态筛选
    public static final String WORKER_GETORDERSTATUS = "?s=api/order/swTaskPoolFluter";

    //社工 订单状态筛选
    public static final String WORKER_SERVICE_ORDER_FILTER= "?s=api/order/sworderFluterList";

    //社工 订单详情
    public static final String WORKER_TASKINFO = "?s=api/order/swOrderTaskDetail";

    //社工 订单签到
    public static final String WORKER_TASKINFO_SIGN = "?s=api/order/swOrderSignIn";

    //社工 订单开始
    public static final String WORKER_TASKINFO_START = "?s=api/order/swOrderBegin";

    //社工 订单结束
    public static final String WORKER_TASKINFO_END = "?s=api/order/swOrderEnd";

    //社工 对任务池订单操作删除接口
    public static final String WORKER_OPERATION_TASKLIST = "?s=api/order/swOrderOperation";

    //社工 任务列表
    public static final String WORKER_SERVICETASTLIST = "?s=api/order/swOrderServiceTaskList";

    //社工 日程表 今日
    public static final String WORKER_SERVICE_CALENDAR_TODAY = "?s=api/order/getSWTodayServices";

    //社工 日程表 每月状态
    public static final String WORKER_SERVICE_CALENDAR_MONTH = "?s=api/service/swMonthStatus";

    //社工 获取社工资金列表
    public static final String WORKER_CAPITALDETAIL = "?s=api/order/swAccountFundList";

    //社工 资金明细筛选类型
    public static final String WORKER_CAPITALDETAIL_KIND = "?s=/api/order/swAccountFlutter";

    //社工 评价  被评价列表
    public static final String WORKER_EVALUATIONLIST = "?s=api/order/SWEvaluateList";

    //==========================================================督导  ====================================================
    public static final String SUPERVISE_WORKERMEMBER_LIST = "?s=api/member/su_socialWorkderList";
    /**
     * Supervisor paths use the "su_" prefix under api/member, while the order paths use a separate
     * Suorder/suorder controller.
     */
    public static final String SUPERVISE_WORKER_DETAIL = "?s=api/member/su_socialWorkerDetail";//查看社工详情

    /**
     * Home page path for the supervisor role, parallel to STATION_HOMEPAGE and WORKER_HOMEPAGE.
     */
    public static final String SUPERVISE_HOMEPAGE = "?s=api/member/su_homeindex";//督导首页
    /**
     * Uses "Suorder" with a capital S while SUPERVISE_ALLORDER_FILTER uses "suorder"; both are
     * kept exactly as written.
     */
    public static final String SUPERVISE_ALLORDER_LIST = "?s=api/Suorder/su_orderfilterlist";//督导首页  服务
    /**
     * Supplies the filter types for the list at SUPERVISE_ALLORDER_LIST, following the list/filter
     * pairing seen for station and worker orders.
     */
    public static final String SUPERVISE_ALLORDER_FILTER = "?s=api/suorder/su_orderListFilter";//督导筛选类型
    /**
     * Calendar data for the supervisor, under the capitalised Suorder controller.
     */
    public static final String SUPERVISE_SERVICE_CALENDAR = "?s=api/Suorder/orderSUCalendarData";//服务日历
    /**
     * Statistics path in the same controller as the calendar above.
     */
    public static final String SUPERVISE_SERVICETASK_STATISTICS = "?s=api/Suorder/orderSUServiceRecord";//服务任务统计

    /**
     * Lists evaluations of workers as seen by the supervisor; the worker's own view uses
     * WORKER_EVALUATIONLIST.
     */
    public static final String SUPERVISE_EVALUATIONLIST = "?s=api/Suorder/orderSWevaluteList";//评价列表
    /**
     * Supervisor fund list, the counterpart of USER_CAPITALDETAIL and WORKER_CAPITALDETAIL for the
     * other roles.
     */
    public static final String SUPERVISE_CAPITALDETAIL = "?s=api/suorder/su_fundList";
    /**
     * Task list for the supervisor; its filter types come from SUPERVISE_SERVICEORDER_FILTER.
     */
    public static final String SUPERVISE_SERVICEORDER_LIST = "?s=api/suorder/orderSuList";//任务列表
    /**
     * Despite sharing the comment of the line above, this path returns filter options
     * ("FluterList") rather than the task list itself.
     */
    public static final String SUPERVISE_SERVICEORDER_FILTER = "?s=api/suorder/orderSUFluterList";//任务列表

    //==========================================================托管员  ====================================================
    public static final String CUSTODY_HOMEPAGE = "?s=api/member/tt_homeindex";//托管员  首页
    /**
     * Custody paths under api/member use the "tt_" prefix, matching the role prefix in
     * MESSAGECENTER_CUSTODY.
     */
    public static final String CUSTODY_MEMBERLIST = "?s=api/member/tt_servicelist";//托管人员服务的用户列表
    /**
     * Fetches member info through the custody-specific "tt_" path rather than GET_USERINFO.
     */
    public static final String CUSTODY_SERVICE_OBJECT = "?s=api/member/tt_getMemberInfo";

    /**
     * Custody order paths live under a separate ttorder controller: the list here, its filter
     * below, then the history list.
     */
    public static final String CUSTODY_SERVICEORDER_LIST = "?s=api/ttorder/tt_serviceOrderList";
    /**
     * Filter options for CUSTODY_SERVICEORDER_LIST, using the same "FluterList" naming as the
     * other roles' filters.
     */
    public static final String CUSTODY_SERVICEORDER_FILTER = "?s=api/ttorder/orderTTFluterList";
    /**
     * Past orders, kept separate from the current order list above.
     */
    public static final String CUSTODY_SERVICE_HISTORY = "?s=api/ttorder/tt_serviceHistoryOrderList";

    /**
     * Written in the "?s=/api/" form with a slash after "?s=", unlike most paths in this class.
     */
    public static final String SENDMESSAGE = "?s=/api/message/postMessage";//发送消息
    /**
     * Also uses the "?s=/api/" form; the friend lists it relates to are WORKER_MYFRIENDS and
     * USER_FREINDSLIST.
     */
    public static final String INVITEFRIEND = "?s=/api/member/addfriend";//添加好友
    //==========================================================用戶  ====================================================
    public static final String UPDATESERVICEOBJECT = "updateserviceobject";//登录完成后在刷新“服务对象”数据

    /**
     * User-side paths use the "so_" prefix, matching MESSAGECENTER_USER.
     */
    public static final String USER_SERVICEOBJECT_DEMANDTABLE = "?s=api/order/so_serviceList";//服务对象需求表
    /**
     * Order-controller list of appointment records, beside the demand table above.
     */
    public static final String USER_APPOINTMENTTESTRECORDSLIST = "?s=api/order/so_stationServiceList";//预约记录列表
    /**
     * Same controller and action as WORKER_MYFRIENDS; the only textual difference is the slash
     * after "?s=" ("?s=api/..." here, "?s=/api/..." there).
     */
    public static final String USER_FREINDSLIST = "?s=api/member/so_friendList";//好友列表

    /**
     * First of a bind, edit and unbind set for relative accounts, all "so_bindzq..." paths under
     * api/member.
     */
    public static final String USER_RELATIVE_ACCOUNT = "?s=api/member/so_bindzquser";//绑定亲属账号
    /**
     * Edit step of the relative-account set; it shares the "so_bindzquser" stem with the bind
     * path.
     */
    public static final String USER_RELATIVE_ACCOUNT_EDIT = "?s=api/member/so_bindzquseredit";//编辑亲属账号
    /**
     * Unbind step of the same set; note "UnBind" is mixed case in the path.
     */
    public static final String USER_UNBIND_ACCOUNT = "?s=api/member/so_bindzqUnBind";//解除绑定账号

    /**
     * Emergency-contact paths mirror the relative-account set above: bind, edit, then delete.
     */
    public static final String USER_BIND_EMERGENCYCONTACT = "?s=api/member/so_bindSosContact";//绑定紧急联系人
    /**
     * Edit path formed by adding "edit" to the bind path.
     */
    public static final String USER_EMERGENCYCONTACT_EDIT = "?s=api/member/so_bindSosContactedit";//编辑紧急联系人
    /**
     * Removal uses the "del" suffix, not "UnBind" as in USER_UNBIND_ACCOUNT.
     */
    public static final String USER_UNBIND_EMERGENCYCONTACT = "?s=api/member/so_bindSosContactdel";//解除紧急联系人

    //广播
    public static final String NOTIFY_SERVICELIST = "notify_servicelist";
    /**
     * Broadcast action names are plain strings, not endpoints; a sender and a receiver match only
     * when both use the identical text, spelling included.
     */
    public static final String REGRESH_SERVICELIST = "regresh_servicelist";
    /**
     * Another broadcast action string, for the default worker selection list.
     */
    public static final String SELECT_SERVICE_LIST = "select_service_list";//默认社工选择列表

    //连接、读、写超时时间
    public static final long CONNECT_TIME_OUT = 15;
    /**
     * The timeouts are bare numbers and carry no unit here; the unit is supplied wherever they are
     * applied. Reads are allowed 20 against 15 for connecting.
     */
    public static final long READ_TIME_OUT = 20;
    /**
     * Write timeout, equal to the read timeout.
     */
    public static final long WRITE_TIME_OUT = 20;

//备注字数限制
    public static final int WORDNUM_SERVICEREMARK =200;//服务时长备注
    /**
     * Feedback may run to 400 characters, twice the 200 allowed by WORDNUM_SERVICEREMARK.
     */
    public static final int WORDNUM_FEEDBACK =400;//意见反馈字数限制

}
