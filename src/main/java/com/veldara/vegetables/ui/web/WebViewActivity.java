package com.veldara.vegetables.ui.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.veldara.vegetables.R;
import com.veldara.vegetables.base.BaseActivity;
import com.veni.tools.widget.TitleView;
import com.veni.tools.widget.html.HTMLWebView;

/**
 * Shows the page whose address comes in the String extra "url", titled by the extra "title".
 * Links open inside the page; back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.htmlwebview_web)
    HTMLWebView htmlwebviewWeb;
    @BindView(R.id.webview_ll)
    LinearLayout webviewLl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        toolbarTitleView.setTitle(title == null ? "" : title);
        htmlwebviewWeb.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps tapped links in this view instead of handing them to a browser.
        htmlwebviewWeb.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves the page blank but keeps the title.
        if (!TextUtils.isEmpty(url)) {
            htmlwebviewWeb.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history and leaves the screen only when the page has no
        // history.
        if (htmlwebviewWeb.canGoBack()) {
            htmlwebviewWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is taken out of its container before it is destroyed.
        webviewLl.removeView(htmlwebviewWeb);
        htmlwebviewWeb.destroy();
        super.onDestroy();
    }
}
