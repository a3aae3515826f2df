/*
 * Shows a mall order's detail page inside a WebView. initData reads the integer orderId extra and
 * builds the page URL from the MALL_IP string resource, the stored user token and an orderInfo
 * route. It then configures the WebView and loads that URL, while the loading view follows
 * progress and errors. The inner AndroidtoJs class exposes JavaScript-callable methods, one of
 * which opens MallOrderPayActivity with an order id.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.mall.entity.MallOrderPayEntity;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.view.MyAlertDialog;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * desc: 商城订单详情界面
 */
public class MallOrderDetailActivity extends BaseActivity {

    @BindView(R.id.id_web_view)
    WebView mWeb;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    private Integer orderId;

    private MallOrderPayEntity mOrderEntity;

    private MyAlertDialog myDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected void createView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.layout_mall);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to -1. The check below treats -1 as no order: the loading view
        // is hidden and no page is loaded.
        orderId = getIntent().getIntExtra("orderId", -1);
        if (orderId < 0) {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            return;
        }
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        String token = SpUtil.getString(Constant.USER_TOKEN, "");
        // For example, with orderId 12 the URL is the MALL_IP value, then the token, then
        // #/orderInfo/12. The orderInfo route therefore sits in the URL fragment after the token.
        String url = getString(R.string.MALL_IP) + token + "#/orderInfo/" + orderId;
        // The logged URL leaves out the token and contains only the base address and the route.
        Log.d("mall_url_test", "mall_url=" + getString(R.string.MALL_IP) + "#/orderInfo/" + orderId);
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);// 启用js
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不启用缓存
        settings.setBuiltInZoomControls(true);//启用内置缩放
        settings.setUseWideViewPort(true);//支持viewport
        settings.setSupportZoom(true);//支持缩放
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // Returning true after calling loadUrl keeps every followed link inside this same WebView
        // instead of handing it to another app.
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Any reported resource error switches the loading view to its failed state.
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            }
        });
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a progress value of exactly 100 hides the loading view. Intermediate values
                // leave it showing.
                if (newProgress == 100) {
                    mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                }
            }
        });
        mWeb.loadUrl(url);
    }

    public class AndroidtoJs {

        /**
         * 提交订单
         */
        @JavascriptInterface
        public void submitOrder(String orderId) {
            Log.i("stf", "--toTwoPage-->" + orderId);
            Intent intent = new Intent();
            intent.setClass(mContext, MallOrderPayActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void onSumResult(int result) {
            Log.i("stf", "---result->" + result);
        }

        /**
         * JS调用android的方法
         */
        @JavascriptInterface
        public String getAppVersionName() {
            return "1.1";
        }
    }

}
