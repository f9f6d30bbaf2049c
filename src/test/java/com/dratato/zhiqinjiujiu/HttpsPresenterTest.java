/*
 * Runs HttpsPresenter end to end against a MockWebServer, with a screen whose showResult records
 * each code, data and url in arrival order. setUp publishes the server's /index.php/ URL as the
 * zhiqinjiujiu.base_url system property, and every path check expects requests to arrive under it.
 * Each test queues replies with reply() or answers them by path with a Dispatcher. Then request()
 * sends the request, drains the main looper, takes the recorded request and decodes its form body.
 * tearDown clears the property and the scheduler hook, so no test leaks into the next.
 */
package com.dratato.zhiqinjiujiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.mvp.presenter.HttpsPresenter;
import com.dratato.zhiqinjiujiu.mvp.view.iface.IBaseView;
import com.dratato.zhiqinjiujiu.utils.SPUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * HttpsPresenter as the screens use it, against a local server that stands in for the backend.
 * The io scheduler runs in place so each request has been answered when request() returns; the
 * reply still reaches the view through the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpsPresenterTest {

    /** A screen: an RxAppCompatActivity that is its own IBaseView. */
    public static class ScreenActivity extends RxAppCompatActivity implements IBaseView {
        final List<String[]> results = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is already in place when AppCompat sets up
            // its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void showResult(String code, String data, String url) {
            // Each entry is {code, data, url}, so tests read index 0, 1 and 2 of results.get(n),
            // where n is the order of delivery.
            results.add(new String[]{code, data, url});
        }
    }

    private MockWebServer server;
    private ScreenActivity screen;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The trailing slash matters: the path check expects "/index.php/" plus the url, e.g.
        // "/index.php/?s=api/login/login".
        System.setProperty("zhiqinjiujiu.base_url", server.url("/index.php/").toString());
        // Trampoline runs the io work on the calling thread, so the HTTP exchange is complete when
        // presenter.request returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // setup() drives the activity through create, start and resume, so it is a live screen
        // that toasts and dialogs can use.
        screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        System.clearProperty("zhiqinjiujiu.base_url");
        server.shutdown();
    }

    private void reply(String code, String message, String data) {
        // code and message are quoted here but data goes in raw, so callers pass JSON: "[]", an
        // object, or "\"\"" for an empty string.
        server.enqueue(new MockResponse().setBody("{\"code\":\"" + code + "\",\"message\":\"" + message + "\",\"data\":" + data + "}"));
    }

    private Map<String, String> request(HttpsPresenter presenter, String url, Map<String, String> params) throws Exception {
        presenter.request(params, url, false);
        // The reply only reaches showResult once the main looper is idled; this must happen before
        // the assertions on screen.results.
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest blocks until a request is recorded; with trampoline it is already there.
        RecordedRequest recorded = server.takeRequest();
        assertEquals("/index.php/" + url, recorded.getPath());
        Map<String, String> form = new HashMap<>();
        // Assumes a non-empty body in which every pair has an '='. Splitting with limit 2 keeps
        // any '=' inside a value, and "token=" yields an empty string.
        for (String pair : recorded.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }

    @Test
    public void successReachesViewAndLoginTokenIsSentAfterwards() throws Exception {
        // These feed the second request's form, which must carry apptype "service" and UDID
        // "udid-1".
        AppConfigManager.getInitedAppConfig().updatePrefer("logintype", "service");
        SPUtil.putString("device_token", "udid-1");
        HttpsPresenter presenter = new HttpsPresenter(screen, screen);

        reply("0", "ok", "{\"uid\":7,\"token\":\"tok-1\",\"logintype\":\"service\"}");
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000001");
        Map<String, String> form = request(presenter, "?s=api/login/login", params);
        assertEquals("13800000001", form.get("phone"));
        // Before any login reply has been handled, the token field is sent, but empty.
        assertEquals("", form.get("token"));
        assertEquals(1, screen.results.size());
        assertEquals("0", screen.results.get(0)[0]);
        assertEquals("tok-1", JSON.parseObject(screen.results.get(0)[1]).getString("token"));
        assertEquals("?s=api/login/login", screen.results.get(0)[2]);

        // the login reply was stored, so the next request carries its token
        reply("0", "ok", "[]");
        form = request(presenter, "?s=api/member/couponlist", new HashMap<String, String>());
        assertEquals("tok-1", form.get("token"));
        assertEquals("service", form.get("apptype"));
        assertEquals("android", form.get("isfrom"));
        assertEquals("udid-1", form.get("UDID"));
        assertEquals("", form.get("Sign"));
        // Only the presence of AppVersion is checked, since its value is not fixed by this test.
        assertTrue(form.containsKey("AppVersion"));
        assertEquals("[]", screen.results.get(1)[1]);
    }

    @Test
    public void errorCodeReachesViewWithToast() throws Exception {
        reply("1", "余额不足", "\"\"");
        request(new HttpsPresenter(screen, screen), "?s=api/member/balanceOut", new HashMap<String, String>());
        assertEquals(1, screen.results.size());
        assertEquals("1", screen.results.get(0)[0]);
        // On an error code the view receives the message text as data.
        assertEquals("余额不足", screen.results.get(0)[1]);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRequestFinishingFirstDoesNotCancelAnotherStillRunning() throws Exception {
        // Undoes the trampoline from setUp; tearDown's reset is still harmless.
        RxJavaPlugins.reset();   // real io threads, so the two requests overlap
        // A dispatcher answers by path rather than by queue order. homeindex is delayed 500 ms so
        // couponlist finishes first.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse ok = new MockResponse().setBody("{\"code\":\"0\",\"message\":\"ok\",\"data\":[]}");
                return request.getPath().contains("homeindex") ? ok.setBodyDelay(500, TimeUnit.MILLISECONDS) : ok;
            }
        });
        HttpsPresenter presenter = new HttpsPresenter(screen, screen);
        presenter.request(new HashMap<String, String>(), "?s=api/member/couponlist", true);
        presenter.request(new HashMap<String, String>(), "?s=api/index/homeindex", true);
        long end = System.currentTimeMillis() + 5000;
        // Idling delivers finished replies on the main looper, and the sleep leaves the io threads
        // time to work. It gives up after 5 s.
        while (screen.results.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If finishing couponlist had cancelled homeindex, only one result would arrive and get(1)
        // would throw.
        assertEquals("0", screen.results.get(1)[0]);
        assertEquals("?s=api/index/homeindex", screen.results.get(1)[2]);
    }

    @Test
    public void loggedInElsewhereShowsTheOfflineDialogOnce() throws Exception {
        HttpsPresenter presenter = new HttpsPresenter(screen, screen);
        // One -10 reply is queued for each of the two requests below.
        reply("-10", "下线", "\"\"");
        reply("-10", "下线", "\"\"");
        request(presenter, "?s=api/member/getUserCenterMenu", new HashMap<String, String>());
        request(presenter, "?s=api/index/homeindex", new HashMap<String, String>());
        // Two -10 replies still give a single dialog, and neither reaches showResult.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(screen.results.isEmpty());
    }
}
