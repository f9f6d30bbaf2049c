/*
 * Copies selected server responses into stored preferences. newUpdateManager hands out one shared
 * instance, creating it on the first call, and refreshes the static config reference on every
 * call. updateLocalDataBefore picks a branch by exact comparison of the request path. Login,
 * fast-login, register and member-info responses are parsed into a UserInfoModel whose fields are
 * written one key at a time. The app-config response is stored whole under "config", and any other
 * path writes nothing.
 */
package com.dratato.zhiqinjiujiu.database;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratato.zhiqinjiujiu.mvp.model.UserInfoModel;
import com.dratato.zhiqinjiujiu.utils.Common;

public class UpdateManager {

    /**
     * Reassigned from AppConfigManager on every newUpdateManager call, so it holds whatever config
     * instance is current at that moment.
     */
    private static AppConfigPB appConfig = null;

    private static UpdateManager curUpdateManager = null;

    /**
     * Creates the instance only when none exists yet; every later call returns that same object.
     */
    public static UpdateManager newUpdateManager() {
        if (curUpdateManager == null) {
            curUpdateManager = new UpdateManager();
        }
        appConfig = AppConfigManager.getInitedAppConfig();
        return curUpdateManager;
    }

    /**
     * data is the raw response body and api the request path; matching is exact and
     * case-sensitive, and a null api throws NullPointerException from equals before any branch
     * runs.
     */
    public void updateLocalDataBefore(String data, String api) {
        if (api.equals("?s=api/login/login") || api.equals("?s=api/member/getMemberInfo") || api.equals("?s=api/login/fastlogin")
                || api.equals("?s=api/login/register")) {
            // Parsing sits outside the try, so a failure here reaches the caller instead of being
            // printed and swallowed.
            UserInfoModel userinfoModel = JSON.parseObject(data, UserInfoModel.class);

            try {
                // Writes run in sequence; an exception part way stops all later keys, leaving
                // earlier keys updated and later ones holding their previous values.
                AppConfigManager.getInitedAppConfig().updatePrefer("id", userinfoModel.getUid());
                AppConfigManager.getInitedAppConfig().updatePrefer("token", userinfoModel.getToken());
                AppConfigManager.getInitedAppConfig().updatePrefer("nicname", userinfoModel.getNick_name());
                AppConfigManager.getInitedAppConfig().updatePrefer("username", userinfoModel.getUser_name());
                AppConfigManager.getInitedAppConfig().updatePrefer("phone", userinfoModel.getUser_name());
                AppConfigManager.getInitedAppConfig().updatePrefer("sex", userinfoModel.getSex());
                AppConfigManager.getInitedAppConfig().updatePrefer("id_card", userinfoModel.getId_card());
                AppConfigManager.getInitedAppConfig().updatePrefer("id_card_name", userinfoModel.getId_card_name());
                AppConfigManager.getInitedAppConfig().updatePrefer("user_headimg", userinfoModel.getUser_headimg());
                AppConfigManager.getInitedAppConfig().updatePrefer("zq_id", userinfoModel.getZq_id());
                // This top-level value is written first on purpose: the su_info block below may
                // overwrite cur_gid, so the nested group_id wins when present.
                AppConfigManager.getInitedAppConfig().updatePrefer("cur_gid", userinfoModel.getCur_gid());
                AppConfigManager.getInitedAppConfig().updatePrefer("cur_sid", userinfoModel.getCur_sid());
                AppConfigManager.getInitedAppConfig().updatePrefer("cur_ttid", userinfoModel.getCur_ttid());//队长Id
                AppConfigManager.getInitedAppConfig().updatePrefer("tt_info", userinfoModel.getTt_info());//队长信息
                AppConfigManager.getInitedAppConfig().updatePrefer("fund_account_money", userinfoModel.getFund_account_money());//账户基金余额
                AppConfigManager.getInitedAppConfig().updatePrefer("zq_account_money", userinfoModel.getZq_account_money());
                AppConfigManager.getInitedAppConfig().updatePrefer("deposit_account_money", userinfoModel.getDeposit_account_money());//账户余额
                AppConfigManager.getInitedAppConfig().updatePrefer("unit_money", userinfoModel.getBail_unit_money());
                // May be replaced below by station_info's station_id; for example s_id "12" with
                // station_info {"station_id":"30"} leaves "30" stored.
                AppConfigManager.getInitedAppConfig().updatePrefer("station_id", userinfoModel.getS_id());//工位id
                AppConfigManager.getInitedAppConfig().updatePrefer("is_notonline", userinfoModel.getIs_notonline());//是否可离线接单0代表不可;1代表可
                AppConfigManager.getInitedAppConfig().updatePrefer("not_online_time", userinfoModel.getNot_online_time());//离线接单时长
                AppConfigManager.getInitedAppConfig().updatePrefer("bail_money", userinfoModel.getBail_money());//保证金
                // su_info arrives as a JSON string and is only parsed when Common.empty does not
                // flag it; text that is not a JSON object throws, jumps to the catch and skips
                // every write after this point.
                if (!Common.empty(userinfoModel.getSu_info())) {
                    JSONObject suinfo = JSON.parseObject(userinfoModel.getSu_info());
                    if (suinfo.containsKey("group_id")) {
                        // Example: cur_gid "3" from the model and su_info {"group_id":"7"} leaves
                        // "7" stored.
                        AppConfigManager.getInitedAppConfig().updatePrefer("cur_gid", suinfo.getString("group_id"));//服务团Id
                    }
                }
                if (!Common.empty(userinfoModel.getStation_info())) {
                    JSONObject station_info = JSON.parseObject(userinfoModel.getStation_info());
                    if (station_info.containsKey("station_id")) {
                        AppConfigManager.getInitedAppConfig().updatePrefer("station_id", station_info.getString("station_id"));//接单设备
                    }
                    if (station_info.containsKey("phone")) {
                        // station_phone is only written when the key exists, so an older value
                        // survives a response whose station_info lacks a phone.
                        AppConfigManager.getInitedAppConfig().updatePrefer("station_phone", station_info.getString("phone"));//技术联系电话
                    }
                }
                // The raw station_info string is stored after its parsed fields, whether or not it
                // was empty.
                AppConfigManager.getInitedAppConfig().updatePrefer("station_info", userinfoModel.getStation_info());//接单设备
            } catch (Exception e) {
                // The exception is only printed; the caller gets no signal that some keys were not
                // saved.
                e.printStackTrace();
            }
        } else if (api.equals("?s=api/Fragment/appconfig")) {
            try {
                // The response text is stored unchanged, not parsed.
                AppConfigManager.getInitedAppConfig().updatePrefer("config", data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void updateLocalDataAfter(org.json.JSONObject data, Context activity) {
    }


}
