/*
 * Checks how UrlParse turns an app link into a screen class and a parameter map, and that
 * Common.openActivity starts that screen carrying the whole link. A known screen name resolves to
 * its class and can be opened. Function links, web links and an empty string resolve to null. An
 * unknown screen name throws ClassNotFoundException.
 */
package com.dratato.zhiqinjiujiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dratato.zhiqinjiujiu.mvp.view.activity.LoginActivity;
import com.dratato.zhiqinjiujiu.utils.Common;
import com.dratato.zhiqinjiujiu.utils.UrlParse;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Server links: apphref://<ActivityName>?params.. names a screen, which Common.openActivity opens
 * with the link in extra "map".
 */
@RunWith(RobolectricTestRunner.class)
public class UrlParseTest {

    @Test
    public void appLinkNamesAScreenInTheActivityPackage() throws Exception {
        // The screen name sits between the scheme and the '?'; the map must hold exactly the two
        // query pairs, with their keys kept whole.
        String href = "apphref://LoginActivity?params_type=order&p_title=abc";
        assertEquals(LoginActivity.class, UrlParse.getJumpClass(href));
        Map<String, String> params = UrlParse.getUrlParams(href);
        assertEquals("order", params.get("params_type"));
        assertEquals("abc", params.get("p_title"));
        assertEquals(2, params.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the started class and the "map" extra are asserted; the numeric and string
        // arguments after the link are not checked here.
        Common.openActivity(activity, UrlParse.getJumpClass(href), href, 0, 0, 0, "");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(href, started.getStringExtra("map"));
    }

    @Test
    public void functionLinksAndWebLinksOpenNoScreen() throws Exception {
        // Unlike the unknown screen name below, these three inputs give null instead of throwing.
        assertNull(UrlParse.getJumpClass("apphref://functionCurrentPage?params_funcName=addfriendApply"));
        assertNull(UrlParse.getJumpClass("https://example.com/page?x=1"));
        assertNull(UrlParse.getJumpClass(""));
    }

    @Test(expected = ClassNotFoundException.class)
    public void unknownScreenIsReported() throws Exception {
        UrlParse.getJumpClass("apphref://NoSuchActivity?params_x=1");
    }
}
