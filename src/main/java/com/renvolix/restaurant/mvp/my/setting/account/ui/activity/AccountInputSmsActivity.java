/*
 * Lets the user type an SMS verification code and submits it through the injected
 * AccountInfoPresenter. For type 0 it sends a plain code check; for any other type it sends a
 * phone-update request that also carries the new phone and an earlier code from the intent.
 * initData wires the text and focus listeners, injects the presenter and reads the intent extras.
 * If a saved deadline for this phone has not yet passed, it resumes a countdown on the get-code
 * label. Typing a full-length code stops that countdown and turns the label into a clickable
 * complete button. A click shows a loading dialog and submits after a short delay, and
 * checkSmsSuccess or sendSmsSuccess closes the dialog and, on success, opens the next screen.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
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
import com.renvolix.restaurant.mvp.my.setting.account.entity.UpdatePhoneEntity;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.simple.eventbus.EventBus;

public class AccountInputSmsActivity extends BaseActivity<AccountInfoPresenter> implements AccountInfoContract.View {
    @BindView(R.id.id_tv_sms)
    TextView mTvSms;
    @BindView(R.id.id_et_sms)
    EditText mEtSms;
    @BindView(R.id.id_tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.id_notice_complete)
    TextView mTvComplete;
    @BindView(R.id.id_edit_text1)
    View mEditView1;
    /**
     * Countdown that drives the label on mTvGetSms; it stays null unless a saved deadline was
     * still in the future when initData ran.
     */
    TimeCount timeCount;
    private String phone;
    private int type;
    private String oldSms;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_account_input_sms);
        setHeaterTitle(getString(R.string.account_input_sms));
    }

    @Override
    protected void initData() {
        initEvent();
        DaggerAccountInfoComponent.builder()
                .appComponent(appComponent)
                .accountInfoModule(new AccountInfoModule(this))
                .build()
                .inject(this);

        mTvGetSms.setClickable(false);
        mTvGetSms.setSelected(false);
        // Both extras may be absent; oldSms is read only on the phone-update path in checkSMS, and
        // phone gates the saved-deadline lookup below.
        oldSms = getIntent().getStringExtra("oldSms");
        phone = getIntent().getStringExtra("phone");

        // type picks both the preference key for the saved deadline and the request sent in
        // checkSMS; a missing extra defaults to 0.
        type = getIntent().getIntExtra("type", 0);
        long timeout = -1;
        // The timeout stays -1 when phone is empty or type is neither 0 nor 1, so the check below
        // starts no countdown.
        if (!TextUtils.isEmpty(phone)) {
            if (type == 0) {
                // Deadlines are stored per phone number as absolute epoch milliseconds, with a
                // separate key for each type.
                timeout = SpUtil.getLong("UPDATE_NEW_PASSWORD_TIME" + phone, -1);
            } else if (type == 1) {
                timeout = SpUtil.getLong("UPDATE_NEW_PHONE_TIME" + phone, -1);
            }
        }
        // Only the remaining time is resumed: a saved deadline 45000 ms ahead gives a timeout of
        // 45000 and a timer that ticks once per second. A deadline already passed, or -1, leaves
        // timeCount null.
        if (timeout > System.currentTimeMillis()) {
            timeout = timeout - System.currentTimeMillis();
            timeCount = new TimeCount(timeout, 1000);
            timeCount.start();
        }
    }

    /**
     * Registers the listeners that keep the small label, text size, complete notice and submit
     * label in step with the code field.
     */
    private void initEvent() {
        mEtSms.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                temp = s.toString();
                // Empty and non-empty input switch between the hint and number text sizes from
                // Constant, and hide or show the small label above the field.
                if (temp.length() > 0) {
                    mTvSms.setVisibility(View.VISIBLE);
                    mEtSms.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                } else {
                    mTvSms.setVisibility(View.INVISIBLE);
                    mEtSms.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size);
                }
                // Once the code reaches Constant.SMS_LENGTH the countdown is cancelled first;
                // otherwise its next onTick would overwrite the complete text and make the label
                // unclickable again.
                if (temp.length() >= Constant.SMS_LENGTH) {
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                    mTvComplete.setVisibility(View.VISIBLE);
                    mTvGetSms.setText(R.string.complete);
                    mTvGetSms.setClickable(true);
                    mTvGetSms.setSelected(true);
                } else {
                    // Below the required length the label is disabled again, and its text is left
                    // as it was.
                    mTvComplete.setVisibility(View.INVISIBLE);
                    mTvGetSms.setClickable(false);
                    mTvGetSms.setSelected(false);
                }
            }
        });
        // The underline view takes the main color while the field has focus. On losing focus it
        // falls back to the hint color only if the field is empty.
        mEtSms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else {
                    if (TextUtils.isEmpty(mEtSms.getText().toString())) {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_hint));
                    } else {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                    }
                }
            }
        });

    }

    /**
     * Only the get-code label is bound here, and it is clickable only after a full-length code is
     * typed or the countdown finishes.
     */
    @OnClick({R.id.id_tv_get_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_get_sms:
                checkSMS();
                break;
            default:
                break;
        }
    }

    QMUITipDialog tipDialog;

    /**
     * Each call builds and shows a new loading dialog stored in tipDialog, which the result
     * callbacks dismiss.
     */
    private void checkSMS() {
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("验证中...")
                .create();
        tipDialog.show();
        // The request goes out 700 ms later and reads the field at that moment, so any text edited
        // during the delay is what gets sent.
        mEtSms.postDelayed(new Runnable() {
            @Override
            public void run() {
                // type 0 sends just the typed code. Any other type builds an UpdatePhoneEntity
                // from the new phone, the earlier code from the intent and the typed code, which
                // Utils converts to a request body.
                if (type == 0)
                    mPresenter.checkSms(mEtSms.getText().toString());
                else {
                    UpdatePhoneEntity entity = new UpdatePhoneEntity();
                    entity.setNewPhone(phone);
                    entity.setOldSms(oldSms);
                    entity.setNewSms(mEtSms.getText().toString());
                    mPresenter.disinfectionPhone(Utils.entityToRequestBody(entity));
                }
            }
        }, 700);

    }


    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    /**
     * Dismisses the loading dialog if it is still showing. On success it posts an empty string
     * under the rest_info_update tag on the default EventBus and opens AccountUpdatePhoneActivity;
     * failure only closes the dialog.
     */
    @Override
    public void sendSmsSuccess(boolean success) {
        if (tipDialog != null)
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        if (success) {
            EventBus.getDefault().post("", "rest_info_update");
            Intent intent = new Intent();
            intent.setClass(mContext, AccountUpdatePhoneActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void getCompanyPhone(String phone) {

    }

    /**
     * On success opens AccountResetPwdActivity with the typed code as the sms extra, which that
     * screen passes to the presenter along with the new password.
     */
    @Override
    public void checkSmsSuccess(boolean success) {
        if (tipDialog != null)
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        if (success) {
            Intent intent = new Intent();
            intent.setClass(mContext, AccountResetPwdActivity.class);
            intent.putExtra("sms", mEtSms.getText().toString());
            startActivity(intent);
        }

    }

    @Override
    public void cancellationAccount(boolean success) {

    }

    @Override
    public void checkCancellationAccount(boolean success, Integer num) {

    }

    /**
     * Inner class so it can update mTvGetSms directly. Each tick shows the remaining whole seconds
     * and keeps the label disabled, and onFinish re-enables it with the complete text.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);// 总时长,计时的时间间隔

        }

        @Override
        public void onFinish() {
            mTvGetSms.setText(R.string.complete);
            mTvGetSms.setClickable(true);
            mTvGetSms.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetSms.setSelected(false);
            mTvGetSms.setClickable(false);
            // Integer division truncates, so 44999 ms remaining shows as 44S.
            mTvGetSms.setText(millisUntilFinished / 1000 + "S");  //设置倒计时时间
        }
    }
}
