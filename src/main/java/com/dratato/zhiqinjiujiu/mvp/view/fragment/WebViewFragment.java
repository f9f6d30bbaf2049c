/*
 * Shows the station introduction HTML from the app config in an AdvancedWebView. The HTML is read
 * once, when the view is set up, so later config changes only appear after the view is rebuilt.
 * newInstance attaches an empty arguments bundle.
 */
package com.dratato.zhiqinjiujiu.mvp.view.fragment;

import android.os.Bundle;
import android.webkit.WebChromeClient;

import butterknife.BindView;

import com.dratato.zhiqinjiujiu.R;
import com.dratato.zhiqinjiujiu.base.BaseFragment;
import com.dratato.zhiqinjiujiu.database.AppConfigManager;
import com.dratato.zhiqinjiujiu.utils.AndroidBug5497Workaround;

import im.delight.android.webview.AdvancedWebView;

public class WebViewFragment extends BaseFragment {
    public static WebViewFragment newInstance() {
        Bundle args = new Bundle();

        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.webview)
    AdvancedWebView webview;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(getActivity());
        webview.setWebChromeClient(new WebChromeClient());
        // loadHtml takes the markup string itself rather than a URL to fetch.
        webview.loadHtml(AppConfigManager.getInitedAppConfig().getStation_intro());
    }
}
