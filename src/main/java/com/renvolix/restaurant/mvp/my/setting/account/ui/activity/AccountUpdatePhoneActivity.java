/*
 * Shows the signed-in phone number with options to change it or to close the account, acting as
 * the view for AccountInfoPresenter. Each resume asks the presenter for the number, and
 * getCompanyPhone writes it into mTvPhone. Closing the account takes two requests:
 * checkCancellationAccount chooses which popup appears, and only its success case offers a confirm
 * button that leads to cancellationAccount. Both requests share the tipDialog field, which is
 * shown before the call and dismissed in the matching callback. A successful close clears the
 * stored session keys, stops push and replaces the task with the SMS login screen.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.mvp.login.ui.activity.LoginSmsActivity;
import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;
import com.renvolix.restaurant.mvp.my.setting.account.di.component.DaggerAccountInfoComponent;
import com.renvolix.restaurant.mvp.my.setting.account.di.module.AccountInfoModule;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;
import com.renvolix.restaurant.mvp.my.setting.account.status.CancellationStatusHelper;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.view.ConfirmPopupWindow;
import com.renvolix.restaurant.view.TipPopupWindow;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Set;

public class AccountUpdatePhoneActivity extends BaseActivity<AccountInfoPresenter> implements AccountInfoContract.View {

    @BindView(R.id.id_layout_phone)
    RelativeLayout mPhoneLayout;
    @BindView(R.id.id_phone)
    TextView mTvPhone;
    @BindView(R.id.id_update_phone)
    RelativeLayout mUpdatePhoneLayout;
    /**
     * parentView is a separate, unattached inflation of the screen layout, used only as the anchor
     * passed to the confirm popup.
     */
    private View parentView;
    private ConfirmPopupWindow confirmPopupWindow;
    /**
     * One field holds whichever loading dialog is current, and the result callbacks dismiss it if
     * it is still showing.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_account_manager_phone);
        setHeaterTitle(getString(R.string.account_phone));
    }

    @Override
    protected void initData() {
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_account_manager_phone, null);
        // Injection sets mPresenter, so this must run before onResume, which calls the presenter.
        DaggerAccountInfoComponent.builder().appComponent(appComponent)
                .accountInfoModule(new AccountInfoModule(this)).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just once, refreshes the shown number after returning from
        // AccountCheckSmsActivity.
        mPresenter.getCompanyPhone();
    }

    @OnClick({R.id.id_cancellation_account, R.id.id_update_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_cancellation_account:
                checkCancellation();
                break;
            case R.id.id_update_phone:
                // mTvPhone stays empty until getCompanyPhone has filled it, so the change flow is
                // stopped with a toast instead of opening the next screen with no number.
                if(TextUtils.isEmpty(mTvPhone.getText().toString())){
                    ToastUtils.toastMessage(mContext,"未获取到您的手机号码，请稍后再试!");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, AccountCheckSmsActivity.class);
                intent.putExtra("phone",mTvPhone.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * 注销账号
     */
    private void checkCancellation() {
        tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在检测").create();
        tipDialog.show();
        // The presenter call starts 700 ms after the loading dialog appears, so the dialog stays
        // visible for at least that long.
        mPhoneLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.checkCancellationAccount();
            }
        }, 700);

    }

    /**
     * 显示无法注销的警告dialog
     */
    private void showWbPopupWindow() {
        // The sure-click handler is empty, so this popup only informs the user and offers no way
        // to go on with closing the account.
        TipPopupWindow tipPopupWindow = new TipPopupWindow(mContext,
                R.layout.layout_shouye, new TipPopupWindow.OnSureClick() {
            @Override
            public void sureClick() {

            }
        });
        tipPopupWindow.setTips(getString(R.string.notice),
                getString(R.string.cancellation_account_notice));
        tipPopupWindow.setTitleColor(R.color.text_cs);
        tipPopupWindow.showPopupWindowCenter();
    }

    /**
     * 正常注销账号
     */
    private void showCancellationPopupWindow() {
        // Only confirming here sends the actual closing request, again after a 700 ms loading
        // delay, and its result arrives in cancellationAccount.
        confirmPopupWindow = new ConfirmPopupWindow(mContext, new ConfirmPopupWindow.onItemClick() {
            @Override
            public void onSureClick() {
                tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在注销").create();
                tipDialog.show();
                mPhoneLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.cancellationAccount();
                    }
                }, 700);
            }
        });
        confirmPopupWindow.setContent(getString(R.string.cancellation_account),
                getString(R.string.cancellation_account_notice1));
        confirmPopupWindow.setRightButton(getString(R.string.sure), R.drawable.dialog_bg_right_cs);
        confirmPopupWindow.setTitleColor(R.color.text_cs);
        confirmPopupWindow.showPopupWindow(parentView);
    }

    /**
     * 显示无法注销的提示
     */
    private void showCompanyPopupWindow() {
        TipPopupWindow tipPopupWindow = new TipPopupWindow(mContext,
                R.layout.layout_shouye, new TipPopupWindow.OnSureClick() {
            @Override
            public void sureClick() {

            }
        });
        tipPopupWindow.setTips(getString(R.string.notice),
                getString(R.string.cancellation_account_notice2));
        tipPopupWindow.setTitleColor(R.color.text_cs);
        tipPopupWindow.showPopupWindowCenter();
    }

    @Override
    public void checkCancellationAccount(boolean isSuccess, Integer type) {
        // The dialog is dismissed before isSuccess is checked, so a failed check still clears the
        // loading state.
        if(tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        if(isSuccess){
            // type is unboxed for the switch, so it must be non-null when isSuccess is true. A
            // value matching none of the three CancellationStatusHelper constants shows no popup,
            // and a failure shows nothing at all.
            switch (type){
                case CancellationStatusHelper.CANCELLATION_WB:
                    showWbPopupWindow();
                    break;
                case CancellationStatusHelper.CANCELLATION_SUCCESS:
                    showCancellationPopupWindow();
                    break;
                case CancellationStatusHelper.CANCELLATION_COMPANY:
                    showCompanyPopupWindow();
                    break;
            }
        }
    }

    @Override
    public void cancellationAccount(boolean isSuccess) {
        if(tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
        if(isSuccess){
            ToastUtils.toastMessage(mContext, getString(R.string.cancellation_success));
            //清除会话信息
            SpUtil.remove(Constant.USER_TOKEN);
            SpUtil.remove(Constant.USER_TOKEN_EXPIRETIME);
            SpUtil.remove(Constant.USER_ALIAS);//极光推送别名
            // The login-time key is built per phone by appending Constant.CURRENT_USER_PHONE to
            // the prefix PHONE_LOGIN_TIME, so only the current user's entry is dropped.
            SpUtil.remove("PHONE_LOGIN_TIME"+Constant.CURRENT_USER_PHONE);

            //退出登录后取消别名
            unBindJPush();
            //跳转登录页
            Intent intent = new Intent();
            intent.setClass(mContext, LoginSmsActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task, this one
            // included, so Back cannot return to the closed account's screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Not used by this screen; the SMS callbacks of the shared contract are left empty.
     */
    @Override
    public void checkSmsSuccess(boolean isSuccess) {

    }

    /**
     * Push is stopped first and the alias is reset afterwards; the callback only logs, whatever
     * result code it receives.
     */
    private void unBindJPush() {
        //注销后停止推送
        JPushInterface.stopPush(MyApplication.getInstance());
        //注销后取消别名
        JPushInterface.setAlias(MyApplication.getInstance(), "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.i("JPush", "Logout");
            }
        });
    }

    @Override
    public void getCompanyPhone(String phone) {
        mTvPhone.setText(phone);
    }

    @Override
    public void sendSmsSuccess(boolean isSuccess) {

    }

    /**
     * Left empty; loading on this screen is shown through tipDialog.
     */
    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }
}
