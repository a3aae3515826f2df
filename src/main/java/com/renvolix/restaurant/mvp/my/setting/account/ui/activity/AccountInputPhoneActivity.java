/*
 * Verifies the account's current phone before changing it. It asks the presenter for the company
 * phone, shows it in 3-4-4 groups in a field the user cannot edit, and requests an SMS code for
 * it. A tap reuses a still-valid code window stored in SpUtil, or shows a loading dialog and sends
 * the code after 700 ms. sendSmsSuccess stores the expiry and opens AccountInputSmsActivity with
 * type 0. There is no TextWatcher here, so only getCompanyPhone and TimeCount.onFinish enable the
 * button.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;
import com.renvolix.restaurant.mvp.my.setting.account.di.component.DaggerAccountInfoComponent;
import com.renvolix.restaurant.mvp.my.setting.account.di.module.AccountInfoModule;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class AccountInputPhoneActivity extends BaseActivity<AccountInfoPresenter>
        implements AccountInfoContract.View {
    @BindView(R.id.id_new_phone)
    EditText mEtNewPhone;
    @BindView(R.id.id_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.id_notice_complete)
    TextView mTvComplete;
    /**
     * Underline, set to the main colour once the number arrives.
     */
    @BindView(R.id.id_edit_text1)
    View mDivider;
    private final int type = 0;
    /**
     * Digits-only number saved on tap and read by the delayed runnable and sendSmsSuccess.
     */
    private String phone;
    /**
     * Passed as the second argument of sendSms; the new-phone screen passes 1 instead.
     */
    private final Integer handleType=0;
    QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_account_input_phone);
    }

    @Override
    protected void initData() {
        DaggerAccountInfoComponent.builder().appComponent(appComponent)
                .accountInfoModule(new AccountInfoModule(this)).build().inject(this);
        // The button stays disabled until getCompanyPhone fills the field.
        mTvGetSms.setClickable(false);
        mTvGetSms.setSelected(false);
        setHeaterTitle(getString(R.string.check_phone));
        mTvPhone.setText(R.string.account_phone);
        mTvPhone.setVisibility(View.VISIBLE);
        // The number shown later is the one passed back through getCompanyPhone.
        mPresenter.getCompanyPhone();
        Utils.changeEditViewFocusable(mEtNewPhone, false);
    }

    @OnClick({R.id.id_tv_get_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_get_sms:
                phone = mEtNewPhone.getText().toString().replace(" ", "");
                //短信有效时间
                long validSTime = SpUtil.getLong("UPDATE_NEW_PASSWORD_TIME"+phone, -1);
                if (validSTime > 0 && validSTime > System.currentTimeMillis()) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 0);
                    intent.putExtra("phone", phone);
                    intent.setClass(mContext, AccountInputSmsActivity.class);
                    startActivity(intent);
                } else {
                    // The dialog stays up until sendSmsSuccess dismisses it.
                    tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord(getString(R.string.send_sms)).create();
                    tipDialog.show();
                    mTvPhone.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // phone is read when this runs, 700 ms after the tap.
                            mPresenter.sendSms(phone, handleType, 0);
                        }
                    }, 700);
                }
                break;
            default:
        }
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void sendSmsSuccess(boolean success) {
        // The dialog is dismissed on success and on failure alike.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (success) {
            ToastUtils.toastMessage(mContext, getString(R.string.send_sms_success));
            // Expiry = now + Constant.SMS_TIME, checked by onClick on the next tap for this
            // number.
            SpUtil.put("UPDATE_NEW_PASSWORD_TIME"+phone, System.currentTimeMillis() + Constant.SMS_TIME);

            Intent intent = new Intent();
            // No oldSms extra is sent here, unlike the new-phone screen.
            intent.putExtra("type", 0);
            intent.putExtra("phone", phone);
            intent.setClass(mContext, AccountInputSmsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void checkSmsSuccess(boolean success) {

    }

    @Override
    public void getCompanyPhone(String phone) {

        // Formats into 3-4-4 groups before display; for example, "13812345678" becomes "138 1234
        // 5678".
        mEtNewPhone.setText(formatPhone(phone));
        mTvGetSms.setClickable(true);
        mTvGetSms.setSelected(true);
        mDivider.setBackgroundColor(getResources().getColor(R.color.text_main));
    }

    @Override
    public void checkCancellationAccount(boolean data, Integer status) {

    }

    @Override
    public void cancellationAccount(boolean data) {

    }

    /**
     * 格式化的倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mTvGetSms.setText(R.string.get_sms_again);
            mTvGetSms.setClickable(true);
            mTvGetSms.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            mTvGetSms.setSelected(false);
            mTvGetSms.setClickable(false);
            // Integer division truncates, so 1 500 ms left shows "1S".
            mTvGetSms.setText(millisUntilFinished / 1000 + "S");
        }
    }

    /**
     * 手机号 3 4 4格式化
     */
    private String formatPhone(String phone) {
        StringBuilder sb = new StringBuilder();
        // Spaces already at index 3 or 8 are kept and any others are dropped, so already formatted
        // input comes back unchanged.
        for (int i = 0; i < phone.length(); i++) {
            if (i != 3 && i != 8 && phone.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(phone.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9)) {
                    char c = sb.charAt(sb.length() - 1);
                    if (c != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        return sb.toString();
    }
}
