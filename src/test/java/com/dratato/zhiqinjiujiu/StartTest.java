package com.dratato.zhiqinjiujiu;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dratato.zhiqinjiujiu.mvp.view.activity.LoginActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.User_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchAgreesToPolicyAndReachesLogin() {
        Activity next = AppDriver.launchAndAgree();
        assertTrue(next instanceof LoginActivity);
    }

    @Test
    public void serviceAccountLogsInToUserMain() {
        Activity main = AppDriver.login("13800000001", "123456");
        assertTrue(main.getClass().getSimpleName(), main instanceof User_MainActivity);
    }
}
