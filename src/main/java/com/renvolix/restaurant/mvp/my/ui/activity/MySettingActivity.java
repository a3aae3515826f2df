/*
 * Shows the settings screen and routes taps on its rows. The account, sub-account and about rows
 * each open their own screen through an explicit Intent, while the logout row opens a two-button
 * confirmation dialog. Confirming removes the stored login token, its expiry, the push alias and
 * the phone login-time entry, detaches push messaging through unBindJPush, and then starts the SMS
 * login screen in a fresh task. Cancelling only closes the dialog.
 */
package com.renvolix.restaurant.mvp.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.ui.activity.AccountManagerActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.AboutActivity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountManagerActivity;
import com.renvolix.restaurant.util.SpUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.Set;

public class MySettingActivity extends BaseActivity {
    /**
     * Clicks on all four rows arrive in onClick, including the two rows that have no field here.
     */
    @BindView(R.id.id_layout_about_us)
    RelativeLayout mLayout_about_us;
    @BindView(R.id.id_layout_login_out)
    RelativeLayout mLayout_login_out;

    @Override
    protected void initData() {

    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_setting);
        setHeaterTitle(getString(R.string.my_setting));
    }

    /**
     * One handler serves four row ids; the switch on the view id picks the destination, and any id
     * not listed falls to default and does nothing.
     */
    @OnClick({ R.id.id_layout_account,R.id.id_layout_sub_account, R.id.id_layout_about_us, R.id.id_layout_login_out })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_layout_account: { //账号管理
                Intent intent = new Intent();
                intent.setClass(mContext, AccountManagerActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.id_layout_sub_account: {  //子账号管理
                Intent intent = new Intent();
                intent.setClass(mContext, SubAccountManagerActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.id_layout_about_us: {  //关于我们
                Intent intent = new Intent();
                intent.setClass(mContext, AboutActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.id_layout_login_out: {   //退出登录
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("")
                        .setMessage("确定要退出登录吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Session keys are removed and push is detached before the login
                                // screen is launched; the last key is built by appending
                                // Constant.CURRENT_USER_PHONE to a fixed prefix, so it matches
                                // only the entry stored under that same phone.
                                Intent intent = new Intent();
                                dialog.dismiss();
                                SpUtil.remove(Constant.USER_TOKEN);
                                SpUtil.remove(Constant.USER_TOKEN_EXPIRETIME);
                                SpUtil.remove(Constant.USER_ALIAS);
                                SpUtil.remove("PHONE_LOGIN_TIME"+ Constant.CURRENT_USER_PHONE);
                                unBindJPush();
                                intent.setClass(mContext, LoginSmsActivity.class);
                                // NEW_TASK together with CLEAR_TASK finishes every activity in the
                                // current task, this one included, so Back from the login screen
                                // cannot return to the signed-in screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Stops the push service first and then sets the alias to an empty string; the callback only
     * writes a log line and ignores responseCode, alias and tags.
     */
    private void unBindJPush(){
        JPushInterface.stopPush(MyApplication.getInstance()); // 停止推送服务
        JPushInterface.setAlias(MyApplication.getInstance(), "", new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                Log.i("JPush", "Logout");
            }
        });
    }
}
