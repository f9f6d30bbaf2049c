/*
 * Robolectric tests drive the app from login into screens every role shares: the account web page,
 * the customer-service chat and the two message lists. The account page's script bridge,
 * registered on the WebView as "android", is called by reflection exactly as the page script would
 * call it, to open app links, log out, close the page and change the avatar. Each test reaches its
 * screen through accountPage or a fresh login, moves the app on with the statically imported
 * AppDriver helpers, and checks both what is drawn and what the test server stored or serves.
 */
package com.dratato.zhiqinjiujiu.jobs;

import static com.dratato.zhiqinjiujiu.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.mvp.view.activity.LoginActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.MessageCenterActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.NoticeListActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.OnlineCustomerServiceActivity;
import com.dratato.zhiqinjiujiu.mvp.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** Content screens every role reaches. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensJobsTest {

    /** The user's account page: a web page whose script calls the app through "android". */
    private static WebViewActivity accountPage() {
        // Logs in with a fixed account, then opens the mine tab, whose header holds the settings
        // button that loads the account page.
        Activity main = login("13800000001", "123456");
        tap(main, R.id.ll_mine);
        // Runs before the settings tap so that next(main) below returns the page this tap starts
        // rather than anything started earlier.
        AccountJobsTest.forgetStarted();
        idle(1000);
        tap(main, R.id.btn_Setting);   // the account header's settings button
        WebViewActivity web = next(main);
        String loaded = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL is the failure message, so a mismatch shows what actually loaded; it must
        // name the profile page and carry a token parameter.
        assertTrue(loaded, loaded.contains("/h5/profile.html") && loaded.contains("token=standin-"));
        return web;
    }

    /**
     * Fetches the object the page registered as "android", finds its public one-String method by
     * name and invokes it, then idles so work the call posts has run. A missing method, a denied
     * access or an exception thrown inside the call all arrive as ReflectiveOperationException and
     * fail the test as AssertionError.
     */
    private static void js(WebViewActivity web, String method, String data) {
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("android");
        try {
            Method m = bridge.getClass().getMethod(method, String.class);
            // If the bridge's class is not public, invoking even a public method from this package
            // throws IllegalAccessException; this lifts that check.
            m.setAccessible(true);
            m.invoke(bridge, data);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    @Test
    public void thePageScriptOpensLinksGoesBackAndLogsOut() {
        WebViewActivity web = accountPage();
        // The apphref link names the screen to start and carries its parameters as a query, here
        // the system notice type.
        js(web, "hrefclick", "apphref://NoticeListActivity?params_type=sys");
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), link.getComponent().getClassName());
        js(web, "loginout", "");
        // Logging out starts the login screen from the web page itself.
        Activity login = next(web);
        assertTrue(login instanceof LoginActivity);
        js(web, "goback", "");
        assertTrue(web.isFinishing());
    }

    @Test
    public void thePageScriptChangesTheAvatarWithAPickedAndCroppedPhoto() throws Exception {
        WebViewActivity web = accountPage();
        // Granting storage access first keeps the flow from stopping at a permission request
        // before the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        js(web, "uploadheadimg", "");
        assertTrue(screenText(latestDialog()).contains("更换头像"));
        AccountJobsTest.tapText(latestDialog(), "手机相册");
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 50×50 JPEG is written so the crop screen gets a file it can decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(50, 50, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning the file's URI as the picker result makes the page start the crop screen with
        // that file's path.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(photo.getPath(), crop.getStringExtra("path"));
        Activity cropper = open(crop);
        tap(cropper, R.id.cut_confirm);
        // The cropper's own result intent is handed back by hand, since Robolectric does not route
        // activity results.
        shadowOf(web).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor("the upload", () -> "头像更新成功".equals(toast()));
        // the answered path serves the uploaded file
        com.alibaba.fastjson.JSONObject up = server().store().records("upload").getJSONObject(0);
        // Fetches the stored path from the local test server; the bytes served must number exactly
        // the size the upload record holds.
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + server().port() + up.getString("path")).openStream()) {
            assertEquals(up.getIntValue("size"), in.readAllBytes().length);
        }
    }

    @Test
    public void chatWithCustomerService() {
        WebViewActivity web = accountPage();
        js(web, "hrefclick", "apphref://OnlineCustomerServiceActivity");
        OnlineCustomerServiceActivity chat = next(web);
        RecyclerView list = chat.findViewById(R.id.mRecyclerView);
        // The list must have loaded before its size is taken, or the +2 and +3 checks below would
        // count the first load.
        waitFor("the messages", () -> list.getAdapter().getItemCount() > 0);
        int before = list.getAdapter().getItemCount();
        idle(1000);
        tap(chat, R.id.btn_Send);
        // An empty input only shows this prompt; nothing is sent and the list is unchanged.
        assertEquals("请输入消息内容", toast());
        idle(1000);
        type(chat, R.id.et_Content, "请问助浴服务几点到？");
        tap(chat, R.id.btn_Send);
        // the list reloads with the message and the service's automatic answer
        waitFor("the sent message", () -> list.getAdapter().getItemCount() == before + 2);
        // the account's chat with the station; what the user sent is a sent row (with the avatar), the answer a received one
        assertTrue(((com.alibaba.fastjson.JSONObject) server().store().value("messages.chats")).getJSONArray("1:101").toJSONString()
                .contains("请问助浴服务几点到？"));
        // Lets the reloaded list lay out its rows so they can be found.
        idle();
        View sent = find(list, "请问助浴服务几点到？");
        View answer = find(list, "已收到您的消息，客服会尽快回复。");
        // Only a sent row holds the avatar view beside its text; the received row's parent has
        // none.
        assertNotNull(((View) sent.getParent()).findViewById(R.id.mImage));
        assertNull(((View) answer.getParent()).findViewById(R.id.mImage));
        assertEquals("", ((android.widget.TextView) chat.findViewById(R.id.et_Content)).getText().toString());
        // polling goes on after the send: support's later answer shows without reopening the screen
        ((com.alibaba.fastjson.JSONObject) server().store().value("messages.chats")).getJSONArray("1:101")
                .add(com.alibaba.fastjson.JSON.parseObject("{\"uid\":\"\",\"content\":\"下午三点到。\",\"create_time\":\"2024-05-08 15:05\"}"));
        // The reply is appended straight to the store with an empty uid, so it counts as received;
        // n + 3 rows means polling fetched it.
        waitFor("support's later answer", () -> list.getAdapter().getItemCount() == before + 3);
    }

    @Test
    public void messageLinksOpenTheMessageCentreAndTheNoticeList() {
        // A different account from the account-page tests, landing on the main screen whose
        // message tab is opened next.
        Activity main = login("13800000007", "123456");
        tap(main, R.id.ll_messagecenter);
        AccountJobsTest.forgetStarted();
        AccountJobsTest.tapText(main, "订单提示信息");
        MessageCenterActivity centre = next(main);
        RecyclerView rows = centre.findViewById(R.id.mRecyclerView);
        waitFor("the order notices", () -> rows.getAdapter().getItemCount() > 0);
        // The message tab is still on main beneath the opened centre, so its second link is tapped
        // there.
        AccountJobsTest.tapText(main, "系统消息提示");
        NoticeListActivity notices = next(main);
        RecyclerView rows2 = notices.findViewById(R.id.mRecyclerView);
        waitFor("the system notices", () -> rows2.getAdapter().getItemCount() > 0);
    }
}
