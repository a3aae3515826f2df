/*
 * Shows the mall as a web page inside a lazily loaded fragment. loadData builds the page URL from
 * the MALL_IP string, the stored user token and a timestamp. onResume subscribes to EventBus and
 * reconfigures the WebView, including a JavaScript bridge named jsInAndroid that lets the page
 * open native payment, force a re-login or switch the home tab. Links on the mall's own host stay
 * in the WebView, while tel: links and other hosts go to external apps. mLoadingView goes to
 * LOADING when a load starts, GONE at full progress and LOADING_FALIED on an error.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseLazyFragment;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.mall.ui.activity.activity.MallOrderPayActivity;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MallFragment extends BaseLazyFragment {

    @BindView(R.id.id_web_view)
    WebView mWeb;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    @Override
    protected int createView() {
        return R.layout.layout_mall;
    }

    /**
     * Nothing is injected for this fragment.
     */
    @Override
    protected void inject() {

    }

    /**
     * The token is appended directly after MALL_IP, so that string must end where the token value
     * belongs. For a token "abc" the result is MALL_IP + "abc&time=<current millis>#/". The
     * changing time value, together with LOAD_NO_CACHE, asks the server for a fresh page on each
     * call.
     */
    private void loadUrl() {
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        // With no saved token the default is used and the page is still requested.
        String token = SpUtil.getString(Constant.USER_TOKEN, "");
        //新商城网址
        String url = getString(R.string.MALL_IP) + token + "&time=" + System.currentTimeMillis() + "#/";
        Log.d("sll", "loading mall url");
        mWeb.loadUrl(url);
    }

    @Override
    protected void loadData() {
        loadUrl();
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected void initView() {
        Log.d("mall_sll_test", "initView");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription stays active until onDestroy.
        EventBus.getDefault().register(this);
        // The settings, bridge and clients are applied again on every resume, not only once.
        setWebView();
        Log.d("mall_sll_test", "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives Integer values posted with the "mall_order_complete" tag. Null or negative ids are
     * ignored. For id 42 the WebView opens MALL_IP + token + "#/orderInfo/42", without the time
     * parameter.
     */
    @Subscriber(tag = "mall_order_complete")
    public void notifyDataChange(Integer orderId) {
        if (orderId != null && orderId >= 0) {
            String token = SpUtil.getString(Constant.USER_TOKEN, "");
            //新商城网址
            String url = getString(R.string.MALL_IP) + token + "#/orderInfo/" + orderId;
            mWeb.loadUrl(url);
        }
    }

    /**
     * Page script calls these methods through the jsInAndroid name. WebView invokes them on its
     * own bridge thread, not the main thread.
     */
    public class AndroidtoJs {

        @JavascriptInterface
        public void submitOrder(String orderNum) {
            Log.i("submitOrder","--submitOrder-->" + orderNum);

            Intent intent = new Intent();
            intent.setClass(mContext, MallOrderPayActivity.class);
            intent.putExtra("orderNum",orderNum);
            startActivity(intent);

        }

        @JavascriptInterface
        public void tokenInvalid() {
            Log.i("tokenInvalid","--tokenInvalid-->");

            ToastUtils.toastMessage(mContext,"请重新登录");

            SpUtil.remove(Constant.USER_TOKEN);
            SpUtil.remove(Constant.USER_TOKEN_EXPIRETIME);
            SpUtil.remove(Constant.USER_ALIAS);
            // The key is built per phone number, so only the current phone's login time is
            // removed.
            SpUtil.remove("PHONE_LOGIN_TIME" + Constant.CURRENT_USER_PHONE);
            unBindJPush();
            Intent intent = new Intent();
            intent.setClass(mContext, LoginSmsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @JavascriptInterface
        public void homePageSelect(int which){
            EventBus.getDefault().post(which, "home_tab_select");
        }
    }

    /**
     * Stops push delivery and replaces the device alias. The callback only logs, and its result
     * code is ignored.
     */
    private void unBindJPush() {
        //停止极光推送
        JPushInterface.stopPush(MyApplication.getInstance());
        //解绑极光
        JPushInterface.setAlias(MyApplication.getInstance(), "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.i("JPush", "Logout");
            }
        });
    }

    private void setWebView() {

        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持与js交互
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        // The second argument is the global name the page uses, for example
        // jsInAndroid.submitOrder(orderNum).
        mWeb.addJavascriptInterface(new AndroidtoJs(), "jsInAndroid");//设置js可以直接调用原生并设置接口别名

        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // tel: links are handed to the system with ACTION_VIEW. Returning true keeps the
                // WebView from trying to load them itself.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("sll", "no activity for tel url");
                    }
                    return true;
                }
                // Same-host links load in place, and any other URL goes to an external app. If no
                // app can handle it, the failure is only logged. True is returned in every branch,
                // so WebView never handles navigation on its own.
                if (isMallUrl(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.w("sll", "no activity for url");
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest
                    request, WebResourceError error) {
                // This overload is reported for any failed resource, not only the main page, so a
                // failed sub-resource also shows the failure state.
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            }

        });

        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Intermediate progress values are ignored, and only completion hides the loading
                // view.
                if (newProgress == 100) {
                    mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
                }
            }
        });
    }

    /**
     * Compares hosts case-insensitively. If either URL has no host, for example a mailto: link,
     * the result is false and the link leaves the WebView.
     */
    private boolean isMallUrl(String url) {
        String mallHost = Uri.parse(getString(R.string.MALL_IP)).getHost();
        String host = Uri.parse(url).getHost();
        return mallHost != null && mallHost.equalsIgnoreCase(host);
    }

    /**
     * Waiting feedback comes from mLoadingView instead, so these hooks do nothing.
     */
    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }
}
