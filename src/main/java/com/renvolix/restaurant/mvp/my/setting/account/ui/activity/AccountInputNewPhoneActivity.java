/*
 * Lets the user type a new phone number, shows it in 3-4-4 groups as they type, and requests an
 * SMS code for it. An input filter and a TextWatcher keep the field formatted. afterTextChanged
 * enables the get-code button once the digit count reaches Constant.PHONE_LENGTH. A tap reads a
 * per-number expiry from SpUtil. If that expiry is still in the future it opens
 * AccountInputSmsActivity at once; otherwise it shows a loading dialog and asks the presenter to
 * send a code after 700 ms. sendSmsSuccess stores the new expiry and opens the same screen,
 * reading the number the click handler saved in the shared phone field.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Implements the shared account-info view contract; the callbacks that have nothing to do with
 * sending a code for the new number are left empty.
 */
public class AccountInputNewPhoneActivity extends BaseActivity<AccountInfoPresenter>
        implements AccountInfoContract.View {
    @BindView(R.id.id_new_phone)
    EditText mEtNewPhone;
    @BindView(R.id.id_phone)
    TextView mTvPhone;

    /**
     * Every place in this class sets clickable and selected to the same value, so the button's
     * look always matches whether it accepts taps.
     */
    @BindView(R.id.id_tv_get_sms)
    TextView mTvGetSms;
    @BindView(R.id.id_notice_complete)
    TextView mTvComplete;
    /**
     * Underline below the input, recoloured by the focus listener.
     */
    @BindView(R.id.id_edit_text1)
    View mEditView1;
    private final int type = 1;
    /**
     * Digits-only number captured on each tap; the delayed runnable and sendSmsSuccess both read
     * it, and it is the key suffix for the stored expiry.
     */
    private String phone;
    /**
     * Code from the caller's "old_sms" extra, forwarded unchanged as "oldSms" to the code-entry
     * screen.
     */
    private String oldSms;
    /**
     * Passed as the second argument of sendSms.
     */
    private final Integer handleType=1;
    QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_account_input_phone);
    }

    @Override
    protected void initData() {
        // Injection must finish before mPresenter is used; the click handler depends on it.
        DaggerAccountInfoComponent.builder().appComponent(appComponent)
                .accountInfoModule(new AccountInfoModule(this)).build().inject(this);
        // The button starts disabled until the watcher sees a full-length number.
        mTvGetSms.setClickable(false);
        mTvGetSms.setSelected(false);
        setHeaterTitle(getString(R.string.account_input_new_phone));
        oldSms = getIntent().getStringExtra("old_sms");
        mTvPhone.setText(R.string.account_phone);
        initEvent();
    }

    private void initEvent() {
        // Returning null keeps the typed text and "" drops it. A lone space or newline is
        // rejected, and so is any input once its length plus the whole current text exceeds 13.
        // For example, with "138 1234 5678" (13 chars), one more digit gives 14 and is dropped.
        mEtNewPhone.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 11 digits plus 2 separating spaces
                boolean isLengthLimit =
                        source.length() + (TextUtils.isEmpty(dest) ? 0 : dest.length()) <= 13;
                if (!" ".equals(source.toString()) && !source.toString().contentEquals("\n") && isLengthLimit) {
                    return null;
                } else {
                    return "";
                }
            }
        }});
        mEtNewPhone.addTextChangedListener(new TextWatcher() {
            //记录输入的字节
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text has nothing to format, and this also avoids indexing into an empty
                // builder below.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                // Spaces are dropped except at positions 3 and 8, and a space is inserted before
                // the last char whenever the builder reaches length 4 or 9. For example,
                // "13812345678" becomes "138 1", then "138 1234 5", then "138 1234 5678".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText fires this watcher again; on that second pass the text is already
                // formatted, so the equality check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Places the cursor. Typing '5' after "138 1234" gives start 8 and before 0;
                    // sb.charAt(8) is the new space, so index 10 lands after the '5'. Deleting
                    // next to a space moves the cursor back one instead.
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mEtNewPhone.setText(sb.toString());
                    mEtNewPhone.setSelection(index);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Digits only, so the length check counts digits and not the group spaces.
                temp = s.toString().replace(" ", "");
                // Any digit shows the label and switches to the number font size; an empty field
                // hides the label and uses the hint size.
                if (temp.length() > 0) {
                    mTvPhone.setVisibility(View.VISIBLE);
                    mEtNewPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                } else {
                    mTvPhone.setVisibility(View.INVISIBLE);
                    mEtNewPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size);
                }
                // At Constant.PHONE_LENGTH digits or more, the completion notice shows and the
                // button is re-enabled with the get-code text; shorter input hides the notice and
                // disables the button.
                if (temp.length() >= Constant.PHONE_LENGTH) {
                    mTvComplete.setVisibility(View.VISIBLE);
                    mTvGetSms.setText(R.string.login_get_sms);
                    mTvGetSms.setClickable(true);
                    mTvGetSms.setSelected(true);
                } else {
                    mTvComplete.setVisibility(View.INVISIBLE);
                    mTvGetSms.setClickable(false);
                    mTvGetSms.setSelected(false);
                }

            }
        });

        mEtNewPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline uses the main colour while focused, and also when unfocused but
                // filled; only an empty unfocused field falls back to the hint colour.
                if (hasFocus) {
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else {
                    String newPhone = mEtNewPhone.getText().toString();
                    if (TextUtils.isEmpty(newPhone)) {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_hint));
                    } else {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                    }
                }
            }
        });
    }

    @OnClick({R.id.id_tv_get_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_get_sms:
                phone = mEtNewPhone.getText().toString().replace(" ", "");
                // The key joins a fixed prefix with the digits, so each number has its own window;
                // -1 means none is stored. An expiry still in the future means a code was sent
                // recently, so sending is skipped and the user goes straight to code entry.
                long validSTime = SpUtil.getLong("UPDATE_NEW_PHONE_TIME"+phone, -1);
                if (validSTime > 0 && validSTime > System.currentTimeMillis()) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.putExtra("phone", phone);
                    intent.putExtra("oldSms", oldSms);
                    intent.setClass(mContext, AccountInputSmsActivity.class);
                    startActivity(intent);
                } else {
                    // The loading dialog stays up until sendSmsSuccess dismisses it.
                    tipDialog = new QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord(getString(R.string.send_sms)).create();
                    tipDialog.show();
                    mEtNewPhone.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Sends the stripped number, handleType and 1; phone is read when the
                            // runnable runs, 700 ms after the tap.
                            mPresenter.sendSms(phone, handleType, 1);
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
    public void checkSmsSuccess(boolean success) {

    }

    @Override
    public void sendSmsSuccess(boolean success) {
        // Only success shows the toast, stores the expiry and moves on.
        if (tipDialog != null && tipDialog.isShowing()) {
            // The dialog is dismissed whatever the outcome, so a failed send does not leave the
            // spinner showing.
            tipDialog.dismiss();
        }
        if (success) {
            ToastUtils.toastMessage(mContext, getString(R.string.send_sms_success));
            // Stores expiry = now + Constant.SMS_TIME under the same per-number key that onClick
            // checks, which opens the skip-sending window.
            SpUtil.put("UPDATE_NEW_PHONE_TIME"+phone, System.currentTimeMillis() + Constant.SMS_TIME);
            Intent intent = new Intent();
            // These extras match the shortcut path in onClick, so the code-entry screen receives
            // the same data either way.
            intent.putExtra("type", 1);
            intent.putExtra("phone", phone);
            intent.putExtra("oldSms", oldSms);
            intent.setClass(mContext, AccountInputSmsActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void getCompanyPhone(String phone) {
        // setText also triggers the watcher, and the button is then enabled directly.
        mEtNewPhone.setText(formatPhone(phone));
        mTvGetSms.setClickable(true);
        mTvGetSms.setSelected(true);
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
            // Integer division truncates, so 59 900 ms left shows "59S" and the button stays
            // disabled while counting.
            mTvGetSms.setSelected(false);
            mTvGetSms.setClickable(false);
            mTvGetSms.setText(millisUntilFinished / 1000 + "S");
        }
    }

    /**
     * 手机号 3 4 4格式化
     */
    private String formatPhone(String phone) {
        StringBuilder sb = new StringBuilder();
        // Same rules as the watcher. Spaces already at index 3 or 8 are kept, so "138 1234 5678"
        // comes back unchanged, while "13812345678" gains the two spaces.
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
