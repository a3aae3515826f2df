/*
 * RxJava Observer for API calls that return the BaseEntity envelope. onNext sorts each reply by
 * code; a subclass implements only onHandleSuccess and may override onHandleError or
 * onHandleNoAuth. The default error path toasts msg through the application context, so it needs
 * no screen to be open.
 */
package com.renvolix.restaurant.base;

import android.content.Intent;
import android.util.Log;

import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the server's envelope: code 200 hands data to onHandleSuccess, 403 goes to
 * onHandleNoAuth, 401 (token no longer valid) clears the login and opens the login screen, and
 * everything else, a network failure included, ends in onHandleError.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    private static final String TAG = "BaseObserver";
    private static final int CODE_SUCCESS = 200;
    private static final int CODE_TOKEN_INVALID = 401;
    private static final int CODE_NO_AUTH = 403;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.getCode() == CODE_SUCCESS) {
            // data is passed as it came; a 200 reply with no data gives onHandleSuccess a null.
            onHandleSuccess(entity.getData());
        } else if (entity.getCode() == CODE_NO_AUTH) {
            onHandleNoAuth(entity.getMsg());
        } else if (entity.getCode() == CODE_TOKEN_INVALID) {
            // Example: a 401 reply removes the stored login, starts the login screen, and then
            // still calls onHandleError with the server's msg.
            toLogin();
            onHandleError(entity.getMsg());
        } else {
            onHandleError(entity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The cause is only logged; the user sees the same fixed text for a timeout, a refused
        // connection or a reply that fails to parse.
        Log.e(TAG, "request failed", e);
        onHandleError("网络连接失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onHandleSuccess(T data);

    protected void onHandleError(String msg) {
        ToastUtils.toastMessage(MyApplication.getInstance(), msg);
    }

    /**
     * 子账号无权限
     */
    protected void onHandleNoAuth(String msg) {
        onHandleError(msg);
    }

    /**
     * 登录失效：清除登录信息，回到登录页
     */
    private void toLogin() {
        // The token, its expiry time and the alias are removed; Constant.CURRENT_USER_PHONE is
        // left as it is.
        SpUtil.remove(Constant.USER_TOKEN);
        SpUtil.remove(Constant.USER_TOKEN_EXPIRETIME);
        SpUtil.remove(Constant.USER_ALIAS);
        Intent intent = new Intent(MyApplication.getInstance(), LoginSmsActivity.class);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK drops
        // the current back stack so Back cannot return to the signed-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
