/*
 * Screen where the user sets a new password, using the phone number and the value named sms taken
 * from the launching intent. A text watcher and the agreement toggle keep the submit view
 * clickable only when the password has at least six characters and the agreement radio button is
 * checked. Submitting shows a loading dialog and, 700 ms later, calls the presenter's
 * updatePassword. smsLoginCallBack dismisses that dialog; on success it stores the session data,
 * starts the home screen, registers the push alias and closes this screen. The other
 * LoginContract.View callbacks do nothing here.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.login.contract.LoginContract;
import com.renvolix.restaurant.mvp.login.di.component.DaggerLoginComponent;
import com.renvolix.restaurant.mvp.login.di.module.LoginModule;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Set;

public class LoginResetPwdActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.id_et_pwd)
    EditText mEtPwd;

    @BindView(R.id.id_show_pwd)
    TextView mTvShowPwd;

    @BindView(R.id.id_login)
    TextView mBtLogin;

    @BindView(R.id.id_tv_pwd)
    TextView mTvPwd;

    @BindView(R.id.id_edit_text1)
    View mEditView1;

    @BindView(R.id.id_rb_issue)
    RadioButton mRbIssue;

    /**
     * Loading dialog built anew on each submit click. It stays null until the first submit, and
     * smsLoginCallBack dismisses it only while it is showing.
     */
    QMUITipDialog tipDialog;

    /**
     * phone and sms are read from the intent in initData and are null if the extras are missing.
     * pwd is read from the field when the delayed submit runs.
     */
    private String phone;
    private String sms;
    private String pwd;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_login_resetpwd);

    }

    /**
     * The presenter is injected first because later clicks call mPresenter. The submit view starts
     * unclickable because the password field starts empty. The intent extras are read after
     * initEvent, which does not use them.
     */
    @Override
    protected void initData() {

        //注入
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);

        mBtLogin.setClickable(false);
        mEtPwd.clearFocus();
        setHeaterTitle(getString(R.string.login_reset_pwd));
        hindLineHeaterTitle();

        initEvent();

        phone = getIntent().getStringExtra("phone");
        sms = getIntent().getStringExtra("sms");

    }

    private void initEvent() {

        mEtPwd.addTextChangedListener(new TextWatcher() {
            // Holds the latest text between calls, but only afterTextChanged reads it.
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

                // An empty field hides the label and the show/hide toggle and uses the small hint
                // text size. Any text shows them and switches to the number size.
                if (!TextUtils.isEmpty(editable)) {
                    mTvPwd.setVisibility(View.VISIBLE);
                    mTvShowPwd.setVisibility(View.VISIBLE);
                    mEtPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                } else {
                    mTvPwd.setVisibility(View.INVISIBLE);
                    mTvShowPwd.setVisibility(View.INVISIBLE);
                    mEtPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size_small);
                }

                // Example: typing the sixth character with the agreement checked enables submit,
                // while deleting back to five, or any length with the box unchecked, disables it.
                // onClick applies the same rule when the box is toggled, so both paths must stay
                // in step.
                if (temp.length() >= 6 && mRbIssue.isChecked()) {
                    mBtLogin.setClickable(true);
                    mBtLogin.setSelected(true);
                } else {
                    mBtLogin.setClickable(false);
                    mBtLogin.setSelected(false);
                }
            }
        });

        // While focused, the underline uses the main text color. After focus leaves, it keeps that
        // color only when the password has six or more characters and otherwise falls back to the
        // hint color.
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else {
                    if (mEtPwd.getText().toString().length() >= 6) {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_main));
                    } else {
                        mEditView1.setBackgroundColor(getResources().getColor(R.color.text_hint));
                    }
                }
            }
        });
    }

    /**
     * Single handler for every bound click view; each case is chosen by the clicked view's id.
     */
    @OnClick({R.id.id_login, R.id.id_show_pwd, R.id.id_user_issue, R.id.id_user_private_issue,
            R.id.id_ll_issue})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.id_ll_issue:
                // Each tap on the row flips the agreement button, then applies the same
                // six-character rule as the text watcher.
                mRbIssue.setChecked(!mRbIssue.isChecked());
                if (!mRbIssue.isChecked() || mEtPwd.getText().toString().length() < 6) {
                    mBtLogin.setSelected(false);
                    mBtLogin.setClickable(false);
                } else {
                    mBtLogin.setSelected(true);
                    mBtLogin.setClickable(true);
                }
                break;

            case R.id.id_login:

                // Each click builds a new dialog and assigns it to tipDialog.
                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在修改...")
                        .create();
                tipDialog.show();
                // The request is posted to run 700 ms later on the main thread. The password is
                // read at that moment, not at click time.
                mEtPwd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pwd = mEtPwd.getText().toString();
                        mPresenter.updatePassword(phone, pwd, sms);
                    }
                }, 700);
                break;

            case R.id.id_show_pwd:
                // The toggle state is taken from the label text. When the label shows the show
                // string, the password is revealed and the label becomes hide; otherwise it is
                // masked again. Moving the selection to the end keeps the cursor after the last
                // character once the transformation changes.
                if (mTvShowPwd.getText().toString().equals(getString(R.string.show))) {
                    mTvShowPwd.setText(R.string.hide);
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPwd.setSelection(mEtPwd.getText().toString().length());
                } else {
                    mTvShowPwd.setText(R.string.show);
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPwd.setSelection(mEtPwd.getText().toString().length());
                }
                break;
            // Both agreement links open the same web view screen, told apart by the int extra
            // type: 1 for the user agreement, 2 for the privacy one.
            case R.id.id_user_issue:

                //用户协议
                Intent mIntent = new Intent();
                mIntent.setClass(mContext, WebViewActivity.class);
                mIntent.putExtra("type", 1);  //用户协议
                startActivity(mIntent);
                break;
            case R.id.id_user_private_issue:

                //用户私密协议
                Intent mIntent1 = new Intent();
                mIntent1.setClass(mContext, WebViewActivity.class);
                mIntent1.putExtra("type", 2);  //用户私密协议
                startActivity(mIntent1);
                break;
        }
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void sendSmsSuccess() {

    }

    /**
     * Dismisses the loading dialog before handling the result. On success the home screen is
     * started, then the phone, token, expiry time and push alias are saved before the alias is
     * registered and this screen finishes. entity is read only on the success path.
     */
    @Override
    public void smsLoginCallBack(LoginUserInfoEntity entity, boolean success) {
        if (tipDialog != null && tipDialog.isShowing())
            tipDialog.dismiss();
        if (success) {
            Intent intent = new Intent();
            intent.setClass(mContext, HomeActivity.class);
            startActivity(intent);
            Constant.CURRENT_USER_PHONE = phone;

            SpUtil.put(Constant.USER_TOKEN, entity.getToken());
            SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, entity.getExpireTime());
            SpUtil.put(Constant.USER_ALIAS, entity.getJpushAlias());

            initjPhsh(entity.getJpushAlias());

            finish();
        } else {
            ToastUtils.toastMessage(mContext, getString(R.string.login_reset_fail));
        }
    }

    /***
     * jPush配置
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Runs alias registration on the main thread. A MSG_SET_ALIAS message carries the alias string
     * in obj, and other message types are ignored.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;

                default:
            }
        }
    };

    /**
     * Handles the result of setAlias. Code 0 stores the confirmed alias, code 6002 posts the same
     * alias again after 60 000 ms (1000 * 60) so registration is retried, and any other code is
     * dropped without a retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e(TAG, "TagAliasCallback success");
                    SpUtil.put(Constant.USER_ALIAS, alias);
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
            }
        }

    };

    /**
     * The first alias registration goes through mHandler rather than calling setAlias directly, so
     * the first try and the retries take the same path. Push delivery is resumed if it has been
     * stopped.
     */
    private void initjPhsh(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        if (JPushInterface.isPushStopped(MyApplication.getInstance())) {
            JPushInterface.resumePush(MyApplication.getInstance());
        }
    }
}
