/*
 * Collects a new password and submits it, together with the SMS code from the intent, through the
 * injected AccountInfoPresenter. A text watcher strips spaces as they are typed and enables the
 * complete button once six or more characters are present. The click then validates with
 * Utils.checkPassword, shows a loading dialog and sends the request after a short delay.
 * checkSmsSuccess closes the dialog and, on success, shows a toast, opens AccountManagerActivity
 * and finishes this screen.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.setting.account.contract.AccountInfoContract;
import com.renvolix.restaurant.mvp.my.setting.account.di.component.DaggerAccountInfoComponent;
import com.renvolix.restaurant.mvp.my.setting.account.di.module.AccountInfoModule;
import com.renvolix.restaurant.mvp.my.setting.account.presenter.AccountInfoPresenter;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class AccountResetPwdActivity extends BaseActivity<AccountInfoPresenter> implements AccountInfoContract.View {
    @BindView(R.id.id_edit_text1)
    View mEditView1;
    @BindView(R.id.id_new_pwd)
    EditText mEtPwd;
    @BindView(R.id.id_tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.id_complete)
    TextView mTvComplete;
    @BindView(R.id.id_notice)
    TextView mTvNotice;
    @BindView(R.id.id_notice_complete)
    TextView mTvCompleteNotice;
    /**
     * sms is the verification code passed in by the previous screen, and pwd holds the password
     * text taken at the last click.
     */
    private String sms;
    private String pwd;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_account_reset_pwd);
        setHeaterTitle(getString(R.string.reset_pwd));
    }

    @Override
    protected void initData() {
        initEvent();
        DaggerAccountInfoComponent.builder()
                .appComponent(appComponent)
                .accountInfoModule(new AccountInfoModule(this))
                .build()
                .inject(this);

        // The button starts disabled, and only the text watcher turns it on.
        mTvComplete.setClickable(false);
        mTvComplete.setSelected(false);
        // May be null if the extra is missing; it is passed to the presenter without a check.
        sms = getIntent().getStringExtra("sms");
    }

    private void initEvent() {
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    // Spaces are removed and the cleaned text is written back; for example, "ab c"
                    // becomes "abc" with the cursor moved to position 3.
                    if (text.contains(" ")) {
                        text = text.replace(" ", "");
                        mEtPwd.setText(text);
                        mEtPwd.setSelection(text.length());
                        // setText fires afterTextChanged again with the cleaned text, and that
                        // nested call updates the labels, so this pass stops here rather than work
                        // on the stale value.
                        return;
                    }
                }
                // With any input the hint notice hides and the field label shows; with no input
                // the reverse happens.
                if (text.length() > 0) {
                    mTvNotice.setVisibility(View.INVISIBLE);
                    mTvPwd.setVisibility(View.VISIBLE);
                } else {
                    mTvNotice.setVisibility(View.VISIBLE);
                    mTvPwd.setVisibility(View.INVISIBLE);
                }
                // Six characters is only the threshold for enabling the button;
                // Utils.checkPassword applies its own rule on click.
                if (text.length() >= 6) {
                    mTvComplete.setClickable(true);
                    mTvComplete.setSelected(true);
                    mTvCompleteNotice.setVisibility(View.VISIBLE);
                } else {
                    mTvComplete.setClickable(false);
                    mTvComplete.setSelected(false);
                    mTvCompleteNotice.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The underline color follows focus, and it stays in the main color after focus is lost
        // unless the field is empty.
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else {
                    if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_hint));
                    } else {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                    }
                }
            }
        });

    }

    @OnClick({R.id.id_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_complete:
                // pwd holds the text at click time, but the delayed request below reads the field
                // again when it runs.
                pwd = mEtPwd.getText().toString();
                // A failed check shows the new_pwd_notice toast and sends nothing, and it returns
                // before any dialog is created.
                if (!Utils.checkPassword(pwd)) {
                    ToastUtils.toastMessage(mContext, getString(R.string.new_pwd_notice));
                    return;
                }
                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在修改...")
                        .create();
                tipDialog.show();
                // After 700 ms the presenter receives the code from the intent and the password as
                // it stands at that moment.
                mEtPwd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.disinfectionPassword(sms, mEtPwd.getText().toString());
                    }
                }, 700);
                break;
            default:
                break;
        }
    }

    /**
     * Shared by onClick and checkSmsSuccess, and replaced on every submit.
     */
    QMUITipDialog tipDialog;

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void sendSmsSuccess(boolean success) {

    }

    @Override
    public void getCompanyPhone(String phone) {

    }

    /**
     * The only View callback that does work here. A false result just closes the dialog, leaving
     * the form in place so the user can try again.
     */
    @Override
    public void checkSmsSuccess(boolean success) {
        if (tipDialog != null)
            if (tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        if (success) {
            ToastUtils.toastMessage(mContext, getString(R.string.success_update));
            Intent intent = new Intent();
            intent.setClass(mContext, AccountManagerActivity.class);
            startActivity(intent);
            // finish removes this screen, so back navigation from the manager screen does not
            // return to the password form.
            finish();
        }
    }

    @Override
    public void cancellationAccount(boolean success) {

    }

    @Override
    public void checkCancellationAccount(boolean success, Integer num) {

    }
}
