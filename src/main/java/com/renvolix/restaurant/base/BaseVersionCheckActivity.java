package com.renvolix.restaurant.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.renvolix.restaurant.download.DownloadTask;

/**
 * A screen that checks for a new version: the subclass starts downloadTask, and when the download
 * reports success it calls checkIsAndroidO, which installs the apk, first asking for the
 * "install unknown apps" permission on Android 8 and later.
 */
public abstract class BaseVersionCheckActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Only needs to differ from the other request codes this activity uses.
     */
    private static final int REQUEST_CODE_INSTALL_PACKAGES = 10010;
    protected DownloadTask downloadTask;

    /**
     * 判断是否是8.0系统，是的话需要获取此权限，判断开没开，没开的话处理未知应用来源权限问题，否则直接安装
     */
    protected void checkIsAndroidO() {
        // Every registered screen receives the download message; only the one that downloaded
        // has a task.
        if (downloadTask == null) {
            return;
        }
        // canRequestPackageInstalls exists only from Android 8. The version test comes first, so
        // older systems never call it and install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !getPackageManager().canRequestPackageInstalls()) {
            Uri packageUri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            // The install continues in onActivityResult, and only if the user has granted the
            // permission.
            startActivityForResult(intent, REQUEST_CODE_INSTALL_PACKAGES);
        } else {
            downloadTask.installApk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used. The permission is checked again instead, and if it is still
        // denied nothing is installed.
        if (requestCode == REQUEST_CODE_INSTALL_PACKAGES && downloadTask != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            downloadTask.installApk();
        }
    }
}
