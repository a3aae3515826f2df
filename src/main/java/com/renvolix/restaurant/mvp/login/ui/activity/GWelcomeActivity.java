/*
 * Decides where the app starts: it reads the stored login token and its expiry, then sends the
 * user either to the SMS login screen or on toward the home screen. Both paths first pass through
 * checkLaunchActivity, which on Android 6.0 and later asks for location and storage permissions
 * and calls launchActivity only once they are all granted. The login path ends in
 * LoginSmsActivity. The home path shows a splash ad and moves to HomeActivity when the ad fails to
 * load or is closed. The toLogin flag carries the choice from onCreate to launchActivity, and
 * canJumpImmediately ties the ad close to the activity being in the foreground.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.util.SpUtil;
import com.hubcloud.adhubsdk.AdListener;
import com.hubcloud.adhubsdk.SplashAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GWelcomeActivity extends Activity {

    private Context mContext;
    private boolean toLogin;//是否跳转到登录页 true：登录页 false： 首页或者广告页
    private SplashAd splashAd;
    private FrameLayout adsParent;
    private final static int PERMISSON_REQUESTCODE = 0;
    /**
     * When false, checkLaunchActivity skips the permission check and launches directly.
     * onRequestPermissionsResult clears it on a denial, and onActivityResult sets it again.
     */
    private boolean isNeedCheck = true;
    private String TAG = "WelcomeActivity";
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set by onResume and jumpWhenCanClick and cleared by onPause. HomeActivity opens only when an
     * ad close and a resumed state meet; see jumpWhenCanClick.
     */
    public boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_welcome);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        // A missing token or missing expiry falls through to the last branch and the login page.
        String token = SpUtil.getString(Constant.USER_TOKEN, "");
        String expiretime = SpUtil.getString(Constant.USER_TOKEN_EXPIRETIME, "");
        //有未过期的token则进入首页，否则清除登录信息后跳转登录页
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expiretime)) {
            try {
                // The expiry must be stored in exactly this pattern and is read in the device's
                // default time zone. Any other text throws ParseException and is handled like a
                // missing login.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date expireTime = simpleDateFormat.parse(expiretime);
                // An expired token clears the token, its expiry and the stored alias before the
                // login page opens.
                if (expireTime.getTime() < new Date().getTime()) {
                    SpUtil.remove(Constant.USER_TOKEN);
                    SpUtil.remove(Constant.USER_TOKEN_EXPIRETIME);
                    SpUtil.remove(Constant.USER_ALIAS);
                    toLoginActivity();
                } else {
                    toHomeActivity();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                toLoginActivity();
            }
        } else {
            toLoginActivity();
        }
    }

    private void toLoginActivity() {
        // toLogin must be set before checkLaunchActivity, because launchActivity may run
        // synchronously inside it and reads the flag.
        toLogin = true;
        checkLaunchActivity();
    }

    private void toHomeActivity() {
        // toLogin is set true only in toLoginActivity, so it is still false here when
        // launchActivity reads it during checkLaunchActivity.
        checkLaunchActivity();
        toLogin = false;
    }

    /**
     * Runtime permissions exist only from API 23, and only apps targeting 23 or higher must
     * request them. On older devices or targets, or when isNeedCheck is false, the next screen
     * opens at once.
     */
    public void checkLaunchActivity() {
        // 在支持动态权限的机器上检查动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M
                && isNeedCheck) {
            checkPermissions(needPermissions);
        } else {
            Log.d(TAG, "低版本无需申请权限");
            launchActivity();
        }
    }

    /**
     * Runs only after permissions are settled. The login branch finishes this activity, while the
     * home branch keeps it alive to host the splash ad.
     */
    public void launchActivity() {
        if (toLogin) {
            Intent smsLogin = new Intent(GWelcomeActivity.this, LoginSmsActivity.class);
            startActivity(smsLogin);
            finish();
        } else {
            initAdHub();
        }
    }

    /* 判断是否有未允许的权限 */
    private void checkPermissions(String[] permissions) {
        // An empty list means nothing needs asking, so no system dialog is shown and the launch
        // proceeds. A request's answer arrives in onRequestPermissionsResult under
        // PERMISSON_REQUESTCODE.
        List<String> needRequestPermissonList = findNeedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            Log.d(TAG, "权限全部开启无需申请");
            launchActivity();
        }
    }

    /* 获取所有需要设置的权限 */
    private List<String> findNeedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system reports that a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(this, perm)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /* 检查权限是否全部授予 */
    private boolean verifyPermissions(int[] grantResults) {
        // Any single denial makes the whole result false. An empty array returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /* 回调申请权限结果 */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // One denied permission is enough to show the settings dialog instead of launching.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                // This is set after the dialog is shown; the return from system settings sets it
                // back to true before checking again.
                isNeedCheck = false;
            } else {
                Log.d(TAG, "申请权限完成，校验未知应用");
                isNeedCheck = true;
                launchActivity();
            }
        }
    }

    /* 提示已经禁止的权限，再设置 */
    private void showMissingPermissionDialog() {
        // The dialog cannot be dismissed by touching outside it, so the user must pick a button.
        // Cancel closes this activity without opening any other screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg1);
        // 拒绝, 退出应用
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's page in system settings, where a permission denied for
                        // good can still be granted; onActivityResult checks again on the way back.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName()));
                        // Reuses the permission request code, which is the code onActivityResult
                        // matches on.
                        startActivityForResult(intent, PERMISSON_REQUESTCODE);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /* 从系统设置返回后重新检查权限 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings re-enables the check and runs the whole permission flow again,
        // which launches if everything was granted there.
        if (requestCode == PERMISSON_REQUESTCODE) {
            isNeedCheck = true;
            checkLaunchActivity();
        }
    }

    private void initAdHub() {//显示广告页面
        // The ad is drawn into the adsFl container and reports its lifecycle through the listener
        // below.
        adsParent = (FrameLayout) this.findViewById(R.id.adsFl);
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("lance", "onAdLoaded");
            }

            @Override
            public void onAdShown() {
                Log.i("lance", "onAdShown");
            }

            @Override
            public void onAdFailedToLoad(int reason) {
                Log.i("lance", "onAdFailedToLoad" + reason);
                // A load failure goes straight to HomeActivity, whatever the foreground state.
                jump();
            }

            @Override
            public void onAdClosed() {
                Log.i("lance", "onAdClosed");
                // A close goes through jumpWhenCanClick, so while the activity is paused the move
                // waits for onResume.
                jumpWhenCanClick();
            }

            @Override
            public void onAdClicked() {
                Log.i("lance", "onAdClick");
            }
        };
        splashAd = new SplashAd(mContext, adsParent, listener, "974");
        splashAd.setCloseButtonPadding(10, 20, 10, 10);
    }

    /**
     * Needs two events before leaving. If the ad closes while the activity is resumed, the flag is
     * already true from onResume, so HomeActivity opens at once. If it closes while paused, the
     * flag is false, so it is only set true; the next onResume then sees true and calls back in to
     * open HomeActivity.
     */
    private void jumpWhenCanClick() {
        Log.d("lance", "canJumpImmediately:" + canJumpImmediately);
        if (canJumpImmediately) {
            toMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    private void toMainActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("lance", "onPause:" + canJumpImmediately);
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Set after the check, so a first resume with no ad closed yet only arms the flag.
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("lance", "onPause:" + canJumpImmediately);
        // Cleared so that an ad closing while the activity is hidden is deferred instead of
        // starting HomeActivity in the background.
        canJumpImmediately = false;

    }

    /**
     * 正常跳转方法
     */
    private void jump() {
        startActivity(new Intent(mContext, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (splashAd != null) {
            // Only the home path creates splashAd, so it may be null here. It is cancelled before
            // the superclass teardown.
            splashAd.cancel();
        }
        super.onDestroy();
    }

    /**
     * 禁用返回按键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not leave the splash screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
