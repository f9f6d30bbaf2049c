package com.dratato.zhiqinjiujiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.database.AppConfigPB;
import com.dratato.zhiqinjiujiu.database.UpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void loginDataIsStoredReadBackAndCleared() {
        String login = "{\"uid\":42,\"token\":\"tok-1\",\"user_name\":\"13800000001\",\"fund_account_money\":12.5,"
                + "\"is_notonline\":1,\"station_info\":\"{\\\"station_id\\\":\\\"7\\\",\\\"phone\\\":\\\"0101\\\"}\"}";
        UpdateManager.newUpdateManager().updateLocalDataBefore(login, "?s=api/login/login");

        AppConfigPB fresh = new AppConfigPB();
        fresh.init(MyApplication.mContext);
        assertEquals("42", fresh.getId());
        assertEquals("tok-1", fresh.getToken());
        assertEquals("13800000001", fresh.getPhone());
        assertEquals("7", fresh.getStation_id());
        assertEquals(1, fresh.getIs_notonline());
        assertEquals(12.5f, fresh.getFund_account_money(), 0.001f);

        AppConfigManager.getInitedAppConfig().setDataInvalid();
        AppConfigPB after = new AppConfigPB();
        after.init(MyApplication.mContext);
        assertTrue(after.isDataInvalid());
        assertEquals("", after.getToken());
    }
}
