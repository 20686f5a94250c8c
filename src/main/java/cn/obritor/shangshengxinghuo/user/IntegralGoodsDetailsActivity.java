/*
 * Shows one points-shop product: its detail page in a WebView, a cart icon with a count badge, and
 * buttons to buy now or add to the cart. onCreate sets up the WebView and requests the product
 * details. The details response stores the product, updates the badge and, until a page load has
 * finished, loads the page URL. Adding to the cart re-requests the details so the badge count
 * refreshes, and buying stores a one-item list in the session before opening order confirmation.
 * The WebView client shows the loading dialog while a page loads and sets isLoaded once it
 * finishes.
 */
package cn.obritor.shangshengxinghuo.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obritor.commonui.widget.base.LBaseActivity;
import cn.obritor.shangshengxinghuo.R;
import cn.obritor.shangshengxinghuo.common.StartIntent;
import cn.obritor.shangshengxinghuo.common.quest.BaseQuestStart;
import cn.obritor.shangshengxinghuo.common.util.Tool;
import cn.obritor.shangshengxinghuo.user.mode.IntegralHomeBean;

import com.sunrun.sunrunframwork.bean.BaseBean;
import com.sunrun.sunrunframwork.http.utils.JsonDeal;
import com.sunrun.sunrunframwork.uiutils.UIUtils;

import java.util.ArrayList;

import q.rorbin.badgeview.QBadgeView;

/**
 * @description 积分商品详情
 */

public class IntegralGoodsDetailsActivity extends LBaseActivity {
    /**
     * Product id from the launching intent. It is sent with the details and add-to-cart requests
     * and written onto each loaded product.
     */
    String product_id;

    @BindView(R.id.iv_shop_car)
    ImageView mIvShopCar;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_add_shop_car)
    TextView mTvAddShopCar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Null until the details response succeeds, so the buy button does nothing before then.
     */
    IntegralHomeBean.ListBean goodsInfo;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        product_id = getIntent().getStringExtra("product_id");
        setUpWebView();
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.ProductDetails(that, product_id);

        // shopCarNumber is still 0 here, so this creates the badge early and the details response
        // updates it later.
        setBadgeNumber(mIvShopCar, shopCarNumber);
    }

    @OnClick({R.id.iv_shop_car, R.id.tv_buy, R.id.tv_add_shop_car})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                StartIntent.startIntegralShopcarActivity(that);
                break;
            case R.id.tv_buy:
                if (goodsInfo != null) {
                    dialog = Tool.showGoodsDetailsDialog(that, goodsInfo, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<IntegralHomeBean.ListBean> tList = new ArrayList<IntegralHomeBean.ListBean>();
                            tList.add(goodsInfo);
                            // The order confirmation screen is given its items through the session
                            // under "shop_list" as JSON, here a list holding just this product.
                            getSession().put("shop_list", JsonDeal.object2Json(tList));
                            StartIntent.startIntegralConfirmOrderActivity(that, false);
                            dialog.cancel();
                        }
                    });
                }
                break;
            case R.id.tv_add_shop_car:
                UIUtils.showLoadDialog(that, "提交中...");
                BaseQuestStart.addShopCar(that, product_id, "1");
                break;
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // Add-to-cart result: the message is always shown, and on success the details are
            // fetched again to pick up the new cart count.
            case 99:
                UIUtils.shortM(bean);
                if (bean.status == 1) {
                    BaseQuestStart.ProductDetails(that, product_id);
                }
                break;
            case 104:
                if (bean.status == 1) {
                    IntegralHomeBean.ListBean info = (IntegralHomeBean.ListBean) bean.Data();
                    goodsInfo = info;
                    // The id is overwritten with the requested product_id, so the item later
                    // stored in shop_list carries the id this screen was opened with.
                    goodsInfo.setId(product_id);
                    shopCarNumber = info.getCart_num();
                    // Refreshes after add-to-cart reuse this branch, so the URL is loaded only
                    // until a page load has finished, which keeps each refresh from reloading the
                    // WebView.
                    if (!isLoaded) {
                        mWebView.loadUrl(info.getUrl());
                    }
                    setBadgeNumber(mIvShopCar, shopCarNumber);
                } else {
                    // A failed details load closes the screen, since there is nothing to show or
                    // buy without it.
                    UIUtils.shortM(bean);
                    finish();
                }
                break;
        }

        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Caches the badge in the view's tag, so repeated calls reuse one badge for the view instead
     * of binding a new one. Any other tag value on the view is replaced.
     */
    public static void setBadgeNumber(View tagView, int number) {
        QBadgeView qBadgeView;
        if (tagView.getTag() instanceof QBadgeView) {
            qBadgeView = (QBadgeView) tagView.getTag();
        } else {
            qBadgeView = new QBadgeView(tagView.getContext());
            qBadgeView.setExactMode(false)
                    .bindTarget(tagView)
                    .setShowShadow(false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setGravityOffset(-2, -2, true)
                    .setBadgePadding(3, true)
                    .setBadgeTextSize(5, true);
            tagView.setTag(qBadgeView);
        }
        qBadgeView.setBadgeNumber(number);
    }

    private int shopCarNumber = 0;

    private void setUpWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Images stay blocked until onPageFinished unblocks them, so the page text can appear
        // first.
        mWebView.getSettings().setBlockNetworkImage(true);//设置webview先不加载图片
        mWebView.setWebViewClient(webViewClient);
        mWebView.requestFocus(View.FOCUS_DOWN);


        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(that).setTitle(R.string.app_name)
                        .setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b.setCancelable(false);
                b.create();
                b.show();
                // Returning true tells the WebView the alert was handled here, so it shows no
                // dialog of its own.
                return true;
            }
        });
    }

    /**
     * Set only by onPageFinished, and decides whether a details response still loads the URL.
     */
    boolean isLoaded = false;

    private WebViewClientBase webViewClient = new WebViewClientBase();

    private class WebViewClientBase extends WebViewClient {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            UIUtils.showLoadDialog(that, "加载中...");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Guards against the callback arriving after the view field has been cleared.
            if (mWebView != null) {
                mWebView.getSettings().setBlockNetworkImage(false);
                UIUtils.cancelLoadDialog();
                isLoaded = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors can also be reported for sub-resources such as images or scripts, and any of
            // them dismisses the loading dialog.
            super.onReceivedError(view, request, error);
            UIUtils.cancelLoadDialog();
        }
    }
}
