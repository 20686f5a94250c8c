package cn.obritor.shangshengxinghuo.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.commonui.widget.titlebar.TitleBar;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.quest.Config;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

/**
 * 我要推广: asks for the member's promotion page (request 70) and shows it in the web view. The
 * title bar's right action opens the promotion records.
 */
public class WannaPromotionActivity extends LBaseActivity {
    WebView mWebView;
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanna_promotion);
        titleBar.setTitle("我要推广");
        titleBar.setRightText("推广记录");
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startPromotionRecordListActivity(that);
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        mWebView.setWebViewClient(new WebViewClient());
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.mineWantToGeneralize(that, Config.getLoginInfo().getId());
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        if (requestCode == 70) {
            // The request has no parse type, so a successful reply's data is the page address as
            // a String.
            String url = bean.status == 1 ? (String) bean.Data() : null;
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            } else {
                UIUtils.shortM(bean);
            }
        }
        super.nofityUpdate(requestCode, bean);
    }
}
