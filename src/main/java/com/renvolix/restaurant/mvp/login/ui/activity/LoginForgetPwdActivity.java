/*
 * Forgot-password entry screen. The user types a phone number, which is shown in a 3-4-4 layout
 * while typing, and taps get-SMS so the presenter sends a code of type 2. onClick strips the
 * spaces into phone and calls the presenter after a 700 ms loading tip. The LoginContract.View
 * callbacks sendSmsSuccess or onError then close that tip. A per-phone saved time blocks a second
 * request within Constant.SMS_TIME and sends the user straight to LoginInputSmsActivity. The
 * presenter is injected in initData, so no presenter call may happen before that.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.renvolix.restaurant.mvp.home.ui.activity.ManagerActvity;
import com.renvolix.restaurant.mvp.login.contract.LoginContract;
import com.renvolix.restaurant.mvp.login.di.component.DaggerLoginComponent;
import com.renvolix.restaurant.mvp.login.di.module.LoginModule;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;
import com.renvolix.restaurant.util.SpUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 忘记密码
 */
public class LoginForgetPwdActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.id_et_phone)
    EditText mEtPhone;
    @BindView(R.id.id_get_sms)
    TextView mBtGetSms;
    @BindView(R.id.id_complete)
    TextView mTvCompete;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_edit_text1)
    View mEditView1;
    /**
     * Holds the number without spaces once get-SMS is tapped. The delayed callbacks read it for
     * the request, the saved wait time and the next screen.
     */
    private String phone;

    QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_login_forgetpwd);
    }

    @Override
    protected void initData() {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        // The button starts unclickable. afterTextChanged enables it once the digits reach
        // Constant.PHONE_LENGTH.
        mBtGetSms.setClickable(false);
        setHeaterTitle(getString(R.string.login_forget_pwd));
        hindLineHeaterTitle();
        initEvent();
        phone = getIntent().getStringExtra("phone");
        // The number passed in by the caller prefills the field. setText runs the watcher, so a
        // prefilled number is formatted and can enable the button at once.
        mEtPhone.setText(phone);
        mEtPhone.clearFocus();
        ManagerActvity manager = ManagerActvity.getInstance();
        // Checking isexitlist first keeps this activity from being registered with ManagerActvity
        // twice.
        if (!manager.isexitlist(this)) {
            manager.addActivity(this);//在创建的时候添加activity
        }
    }

    private void initEvent() {
        mEtPhone.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects the whole insertion when the inserted text plus the full current text
                // would exceed 13 characters, the length of the 3-4-4 layout with its two spaces.
                // Returning "" drops the input, and null keeps it unchanged.
                boolean canEnterCount = source.length() + (TextUtils.isEmpty(dest)?0:dest.length()) <=13;

                if (" ".equals(source.toString()) ||
                        source.toString().contentEquals("\n") || !canEnterCount) { //不允许输入空格、换行，且限制长度
                    return "";
                }
                return null;
            }
        }});

        mEtPhone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text skips formatting; afterTextChanged still updates the labels.
                if (s == null || s.length() == 0) return;
                // 按 3-4-4 格式插入空格
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text by dropping spaces except those at positions 3 and 8, and
                // inserting a space before the 4th and 9th kept character. For example, typing
                // 12345678901 yields "123 4567 8901".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // This comparison ends the recursion: setText calls this watcher again, and the
                // second pass finds the text already formatted.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor starts just after the changed character. Typing 4 after "123"
                    // gives "123 4"; position 3 is a space and before is 0, so index becomes 5,
                    // after the 4. Deleting the space in "123 4" gives "1234", which is rebuilt to
                    // "123 4"; position 3 is a space and before is 1, so index becomes 3.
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
                    mEtPhone.setText(sb.toString());
                    mEtPhone.setSelection(index);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label rules count digits only, so spaces are removed first.
                String str = editable.toString().replace(" ", "");
                if ((!TextUtils.isEmpty(str))) {
                    mTvPhone.setVisibility(View.VISIBLE);
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size); //设置当前字体大小
                    // At PHONE_LENGTH digits or more, the complete label shows and get-SMS becomes
                    // selected and clickable. Fewer digits hide the label and disable the button.
                    if (str.length() >= Constant.PHONE_LENGTH) {
                        mTvCompete.setVisibility(View.VISIBLE);
                        mBtGetSms.setSelected(true);
                        mBtGetSms.setClickable(true);
                    } else {
                        mTvCompete.setVisibility(View.INVISIBLE);
                        mBtGetSms.setSelected(false);
                        mBtGetSms.setClickable(false);

                    }
                } else {
                    mTvCompete.setVisibility(View.INVISIBLE);
                    mTvPhone.setVisibility(View.INVISIBLE);

                    // An empty field switches to the hint text size and hides both labels.
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size); //设置当前字体大小
                }
            }
        });

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline uses the main colour while the field is focused or holds text, and
                // the hint colour only when it is empty and unfocused.
                if (hasFocus) {
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else {
                    if (!TextUtils.isEmpty(mEtPhone.getText().toString())) {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                    } else {

                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_hint));
                    }
                }
            }
        });

    }


    @OnClick(value = {R.id.id_get_sms, R.id.id_user_issue, R.id.id_user_private_issue})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_get_sms:
                // Spaces from the display layout are stripped, so the number sent and the
                // preference key use digits only.
                phone = mEtPhone.getText().toString().replace(" ", "");


                // The key is FORGET_PASSWORD_TIME followed by the number, so each phone has its
                // own wait. It reads -1 when nothing is stored, which fails the check below.
                long smsTime = SpUtil.getLong("FORGET_PASSWORD_TIME" + phone, -1);
                //仍在获取短信的间隔时间内，直接进入输入验证码页面
                if (smsTime > 0 && smsTime > System.currentTimeMillis()) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("phone", phone);
                    intent2.putExtra("type", 2);
                    intent2.setClass(mContext, LoginInputSmsActivity.class);
                    startActivity(intent2);
                } else {
                    tipDialog = new QMUITipDialog.Builder(mContext)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord(getString(R.string.send_sms))
                            .create();
                    tipDialog.show();
                    // The presenter call runs 700 ms later on the field's handler, after the
                    // loading tip has appeared. Type 2 is the same type later passed to
                    // LoginInputSmsActivity.
                    mEtPhone.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendSms(phone, 2);//获取短信验证码
                        }
                    }, 700);
                }
                break;
            case R.id.id_user_issue:
                Intent user = new Intent();
                user.setClass(mContext, WebViewActivity.class);
                // WebViewActivity receives type 1 here and type 2 for the privacy page below.
                user.putExtra("type", 1);
                startActivity(user);
                break;
            case R.id.id_user_private_issue: //隐私条款
                Intent userPrivate = new Intent();
                userPrivate.setClass(mContext, WebViewActivity.class);
                userPrivate.putExtra("type", 2);
                startActivity(userPrivate);
                break;
        }
    }


    /**
     * Required by LoginContract.View. This screen performs no login, so the body is empty.
     */
    @Override
    public void smsLoginCallBack(LoginUserInfoEntity loginUserInfoEntity, boolean success) {
    }

    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void onError() {
        // Only the loading tip is closed, which leaves the user on this screen to try again.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    @Override
    public void sendSmsSuccess() {
        // Replaces the loading tip with a success tip. After 700 ms the tip closes, the wait time
        // is saved and code entry opens.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setTipWord(getString(R.string.send_sms_success))
                .create();
        tipDialog.show();
        mEtPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.dismiss();
                //存入可重新获取短信的时间 使用Constant.SMS_TIME判断是否在获取短信验证间隔时间内
                SpUtil.put("FORGET_PASSWORD_TIME" + phone, System.currentTimeMillis() + Constant.SMS_TIME);
                Intent intent = new Intent();
                intent.putExtra("phone", phone);
                intent.putExtra("type", 2);
                intent.setClass(mContext, LoginInputSmsActivity.class);
                startActivity(intent);
            }
        }, 700);
    }
}
