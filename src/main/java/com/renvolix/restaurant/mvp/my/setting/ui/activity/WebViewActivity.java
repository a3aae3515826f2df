/*
 * Shows one of three text pages in a WebView, chosen by the int extra "type". initData injects the
 * presenter, reads type (default 0) and calls loadData. loadData shows the loading overlay, sets
 * the header title and asks the presenter for the page by a fixed key. The presenter answers
 * through getAgreement, which sets up the WebView and loads the address it is given. The overlay
 * is hidden in onPageFinished, and the back key steps back through web history before it leaves
 * the screen.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.setting.contract.AgreementContract;
import com.renvolix.restaurant.mvp.my.setting.di.component.DaggerAgreementComponent;
import com.renvolix.restaurant.mvp.my.setting.di.module.AgreementModule;
import com.renvolix.restaurant.mvp.my.setting.presenter.AgreementPresenter;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class WebViewActivity extends BaseActivity<AgreementPresenter> implements AgreementContract.View {

    @BindView(R.id.id_web_view)
    WebView mWebView;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    /**
     * Read once in initData; any value other than 0, 1 or 2 leaves the failed state shown.
     */
    private int type;
    public final int ABOUT_US = 0;
    public final int USER_ISSUE = 1;
    public final int USER_PRIVATE_ISSUE = 2;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_web_view);
    }

    @Override
    protected void initData() {
        DaggerAgreementComponent.builder().appComponent(appComponent).agreementModule(new AgreementModule(this)).build().inject(this);
        // A missing extra defaults to 0, so the about-us page is shown.
        type = getIntent().getIntExtra("type", 0);
        loadData();
    }

    private void loadData() {

        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);

        if (type == ABOUT_US) {
            //关于我们
            setHeaterTitle(getString(R.string.about_us));
            mPresenter.getAgreement("CJH_DES");

        } else if (type == USER_ISSUE) {
            //用户协议
            setHeaterTitle(getString(R.string.about_user));
            mPresenter.getAgreement("USER_SERVER_AGREEMENT");

        } else if (type == USER_PRIVATE_ISSUE) {
            //隐私政策
            setHeaterTitle(getString(R.string.login_issue3));
            mPresenter.getAgreement("YSXY");
        } else {
            // An unknown type never calls the presenter, so getAgreement does not run and the
            // overlay stays on the failed state.
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back in web history; the activity handles it normally only when there
        // is no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Settings and clients are applied on every call, before loadUrl, so the first load already
     * uses them. JavaScript and zoom are turned on, and SINGLE_COLUMN with overview mode lays the
     * content out in one column fitted to the screen width.
     */
    @Override
    public void getAgreement(String url) {

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置WebViewClient类
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());

        mWebView.loadUrl(url);
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's title replaces the activity's title.
            WebViewActivity.this.setTitle(title);
        }
    }

    class MyWebViewClient extends WebViewClient {

        /**
         * Every navigation is loaded inside this WebView rather than handed to another app;
         * returning true tells the WebView the request was handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("WebView", "开始访问网页");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("WebView", "访问网页结束");
            // The overlay is hidden when any page finishes, including later navigations inside the
            // view.
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }

    }

}
