package cn.obritor.shangshengxinghuo.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;

/**
 * banner详情: loads the "url" extra in the web view. The title bar shows the url until the page
 * reports its own title.
 */
public class BannerDetailsActivity extends LBaseActivity {
    WebView mWebView;
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_details);
        String url = getIntent().getStringExtra("url");
        titleBar.setTitle(url);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Links inside the page open in this web view, not in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleBar != null && !TextUtils.isEmpty(title)) {
                    titleBar.setTitle(title);
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first, then closes the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
