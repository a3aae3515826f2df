/*
 * Confirms the user's current phone number by SMS code before a new number is entered. The number
 * comes from the "phone" intent extra and is shown in 3-4-4 form. It also keys a stored countdown
 * end time, so reopening the screen during a countdown resumes the timer. currentType picks what
 * the single button does: 0 sends a code, 1 verifies the typed code. The text watcher, the
 * TimeCount timer and the presenter callbacks all change currentType and the button state. A
 * confirmed code goes to AccountInputNewPhoneActivity as "old_sms", and this screen finishes.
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
import android.widget.LinearLayout;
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * @description: 验证原手机号页面
 */

public class AccountCheckSmsActivity extends BaseActivity<AccountInfoPresenter> implements AccountInfoContract.View {
    @BindView(R.id.id_old_phone)
    TextView mTvPhone;
    @BindView(R.id.id_layout_sms)
    LinearLayout mLayoutSms;
    @BindView(R.id.id_sms)
    TextView mTvSms;
    @BindView(R.id.id_et_sms)
    EditText mEtSms;
    @BindView(R.id.id_tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.id_notice_complete)
    TextView mTvComplete;
    @BindView(R.id.id_edit_text1)
    View mEditView1;

    private String phone;//旧手机号

    /**
     * Set whenever a countdown starts and cleared only when a full-length code is typed; the text
     * watcher branches on whether it is null.
     */
    TimeCount timeCount;
    /**
     * Recreated on each button press; the presenter callbacks dismiss whichever dialog is current.
     */
    QMUITipDialog tipDialog;

    /**
     * 0 makes the button request a code, 1 makes it verify the typed code; onGetSmsClick switches
     * on it.
     */
    private int currentType = 0;
    /**
     * Every sendSms request from this screen passes handleType 1.
     */
    private final Integer handleType = 1;

    @Override
    protected void createView(Bundle bundle) {
        setContentView(R.layout.layout_account_check_sms);
        setHeaterTitle(getString(R.string.account_check_old_phone));
    }

    @Override
    protected void initData() {
        initEvent();
        // Builds the component with this activity as the View, which fills mPresenter before any
        // button click can reach it.
        DaggerAccountInfoComponent.builder().appComponent(appComponent).accountInfoModule(new AccountInfoModule(this)).build().inject(this);
        phone = getIntent().getStringExtra("phone");
        mTvPhone.setText(formatPhone(phone));
        mTvGetSms.setSelected(true);

        //判断发送短信时间 是否已发送
        if (!TextUtils.isEmpty(phone)) {
            // The key joins a fixed prefix with the number, so each number keeps its own end time;
            // -1 means none was saved and is never in the future.
            long longTime = SpUtil.getLong("UPDATE_OLD_PHONE_TIME" + phone, -1);
            if (longTime > System.currentTimeMillis()) {
                // Example: a saved end time 45000 ms ahead gives a 45000 ms timer ticking each
                // second, shows the code row and sets verify mode.
                long time = longTime - System.currentTimeMillis();
                timeCount = new TimeCount(time, 1000);
                timeCount.start();
                mLayoutSms.setVisibility(View.VISIBLE);
                currentType = 1;
            }
        }
    }

    private void initEvent() {
        mEtSms.addTextChangedListener(new TextWatcher() {
            // Holds the latest text only for use within afterTextChanged.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                temp = editable.toString();
                // With any text the label above the field shows and the digits use
                // Constant.number_size; when empty the label hides and the size returns to
                // hint_size.
                if (temp.length() > 0) {
                    mTvSms.setVisibility(View.VISIBLE);
                    mEtSms.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                } else {
                    mTvSms.setVisibility(View.INVISIBLE);
                    mEtSms.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size);
                }

                // timeCount is only assigned after a send or a resumed countdown, and a full code
                // cancels and clears it; with no countdown the button is left usable.
                if (temp.length() >= Constant.SMS_LENGTH) {
                    // Reaching Constant.SMS_LENGTH characters stops any countdown and switches the
                    // button to verify mode with the "complete" label.
                    if (timeCount != null) {
                        timeCount.cancel();
                        timeCount = null;
                    }
                    currentType = 1;
                    mTvComplete.setVisibility(View.VISIBLE);
                    //可点击完成进行验证
                    mTvGetSms.setText(R.string.complete);
                    mTvGetSms.setClickable(true);
                    mTvGetSms.setSelected(true);
                } else if (timeCount == null) {
                    //倒计时已取消 恢复为可重新获取验证码
                    mTvComplete.setVisibility(View.INVISIBLE);
                    // The label reverts to "get again" and the mode to sending only when verify
                    // mode was active; in send mode the label is left alone.
                    if (currentType == 1) {
                        mTvGetSms.setText(R.string.get_sms_again);
                        currentType = 0;
                    }
                } else {
                    // While a countdown is tracked and the code is short, the button stays
                    // unselected and unclickable.
                    mTvComplete.setVisibility(View.INVISIBLE);
                    mTvGetSms.setClickable(false);
                    mTvGetSms.setSelected(false);
                }
            }
        });

        //设置修改其edittext的背景颜色
        mEtSms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                //光标激活样式
                if (focused) {
                    // The underline uses the main color while focused or while text remains; only
                    // an empty, unfocused field gets the hint color.
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else if (!TextUtils.isEmpty(mEtSms.getText().toString())) {
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else {
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_hint));
                }
            }
        });
    }

    @OnClick(R.id.id_tv_get_sms)
    public void onClick(View v) {
        // Only the get-code button is bound to this handler, so there is one case.
        switch (v.getId()) {
            case R.id.id_tv_get_sms:
                onGetSmsClick();
                break;
        }
    }

    private void onGetSmsClick() {
        switch (currentType) {
            case 0://发送短信 type = 1

                // A new loading dialog is stored in tipDialog so sendSmsSuccess can dismiss it.
                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(getString(R.string.send_sms))
                        .create();
                tipDialog.show();

                // The request runs 700 ms after the dialog appears, posted through the EditText,
                // with type 0.
                mEtSms.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.sendSms(phone, handleType, 0);
                    }
                }, 700L);


                break;
            case 1://验证短信码

                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("\u9a8c\u8bc1\u4e2d...")
                        .create();
                tipDialog.show();

                // The code is read when the delayed task runs, so any edit made in the 700 ms
                // before it is what gets verified.
                mEtSms.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //调用验证接口
                        mPresenter.checkSms(mEtSms.getText().toString());
                    }
                }, 700L);


                break;
        }
    }

    @Override
    public void sendSmsSuccess(boolean isSuccess) {
        // The dialog is dismissed whatever the outcome; the null check covers a callback arriving
        // when no dialog was created.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        // On failure nothing else changes, so currentType and the button keep their previous
        // state.
        if (isSuccess) {
            ToastUtils.toastMessage(mContext, getString(R.string.send_sms_success));
            currentType = 1;
            // The persisted end time and the countdown below both come from Constant.SMS_TIME.
            SpUtil.put("UPDATE_OLD_PHONE_TIME" + phone, (System.currentTimeMillis() + Constant.SMS_TIME));//存储倒计时结束的时间
            mLayoutSms.setVisibility(View.VISIBLE);
            // Starting at the full SMS_TIME keeps this timer aligned with the stored end time that
            // a reopened screen resumes from.
            timeCount = new TimeCount(Constant.SMS_TIME, 1000);
            timeCount.start();
        }
    }

    @Override
    public void checkSmsSuccess(boolean isSuccess) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

        // On failure the screen stays open with the typed code in place.
        if (isSuccess) {
            //验证成功 下个页面
            ToastUtils.toastMessage(mContext, "\u9a8c\u8bc1\u6210\u529f");
            Intent intent = new Intent();
            intent.setClass(mContext, AccountInputNewPhoneActivity.class);
            // The code just verified is handed on under "old_sms"; finish() then removes this
            // screen.
            intent.putExtra("old_sms", mEtSms.getText().toString());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void cancellationAccount(boolean isSuccess) {

    }

    @Override
    public void checkCancellationAccount(boolean isSuccess, Integer status) {

    }

    /**
     * 接口回调
     */
    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void getCompanyPhone(String phone) {

    }

    /**
     * 倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            // onTick fires every countDownInterval ms until millisInFuture has elapsed.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows whole seconds left; integer division
            // makes 59999 ms read "59S".
            mTvGetSms.setSelected(false);
            mTvGetSms.setClickable(false);
            mTvGetSms.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // When time runs out the button is enabled again in send mode, whatever has been
            // typed; timeCount itself is left non-null.
            mTvGetSms.setText(R.string.get_sms_again);
            mTvGetSms.setClickable(true);
            mTvGetSms.setSelected(true);
            currentType = 0;
        }
    }

    /**
     * 将手机号格式设置为 3-4-4的格式
     */
    private String formatPhone(String phone) {
        // Keeps every non-space character plus whatever sits at input positions 3 and 8. When the
        // output reaches length 4 or 9, a space goes in before the last character unless that
        // character is already a space. Example: "13812345678" becomes "138 1234 5678". Input that
        // is already spaced, such as "138 1234 5678", keeps its spaces at positions 3 and 8 and
        // comes out unchanged.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            if (i == 3 || i == 8 || phone.charAt(i) != ' ') {
                stringBuilder.append(phone.charAt(i));
                if (stringBuilder.length() == 4 || stringBuilder.length() == 9) {
                    if (stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                        stringBuilder.insert(stringBuilder.length() - 1, ' ');
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
