/*
 * Shows a web page in an AdvancedWebView under a title, taking both from intent extras with fixed
 * fallbacks, and can open LoginActivity when the user presses back.
 */
package com.dratato.zhiqinjiujiu.mvp.view.activity;

import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.HeadActivity_YiZhan;
import com.dratato.zhiqinjiujiu.utils.Common;

import im.delight.android.webview.AdvancedWebView;

public class Station_WebViewActivity extends HeadActivity_YiZhan {


    @BindView(R.id.webview)
    AdvancedWebView webview;

    /**
     * Defaults used when the intent has no title or url extra, or an empty one.
     */
    private String title = "标题";
    private String url = "https://www.baidu.com";
    private boolean isJumpHome = false;


    @Override
    protected void initBundleData() {
        if (!Common.empty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        }
        mActionBar.setTitle(title);

        if (!Common.empty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }

        isJumpHome = getIntent().getBooleanExtra("isJumpHome", false);
        // The page is loaded here rather than in init, so webview must already be bound when
        // initBundleData runs.
        webview.loadUrl(url);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onBackPressed() {
        // When isJumpHome is set, LoginActivity is opened and super.onBackPressed still runs
        // afterwards.
        if (isJumpHome) {
            Common.openActivity(this, LoginActivity.class, null, R.anim.push_right_in, R.anim.push_left_out);
        }
        super.onBackPressed();
    }
}
