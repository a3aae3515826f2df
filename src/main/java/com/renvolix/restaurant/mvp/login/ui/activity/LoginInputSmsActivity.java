/*
 * Handles the step where the user types the code sent to the phone from the intent, for SMS
 * sign-in (type 1) or password recovery (type 2). Once the input reaches Constant.SMS_LENGTH,
 * checkSMS asks LoginPresenter to verify it, with smsLogin for type 1 and checkSms for type 2.
 * Results come back through the LoginContract.View callbacks, which dismiss the shared tipDialog
 * and move on to HomeActivity or LoginResetPwdActivity. TimeCount throttles resending, and its
 * deadline is saved in SpUtil per type and phone so that reopening the screen resumes the
 * countdown. Push alias registration runs through mHandler and mAliasCallback, which retry after
 * result 6002.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.renvolix.restaurant.mvp.home.ui.activity.ManagerActvity;
import com.renvolix.restaurant.mvp.login.contract.LoginContract;
import com.renvolix.restaurant.mvp.login.di.component.DaggerLoginComponent;
import com.renvolix.restaurant.mvp.login.di.module.LoginModule;
import com.renvolix.restaurant.mvp.login.entity.LoginEntity;
import com.renvolix.restaurant.mvp.login.entity.LoginUserInfoEntity;
import com.renvolix.restaurant.mvp.login.presenter.LoginPresenter;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Set;

/**
 * 验证登录
 */
public class LoginInputSmsActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Despite its name, this field holds the code the user types, not the phone number.
     */
    @BindView(R.id.id_et_sms)
    EditText mEtPhone;
    @BindView(R.id.id_get_sms)
    TextView mBtGetSms;
    @BindView(R.id.id_complete)
    TextView mTvCompete;
    /**
     * Shared by every step that shows a tip, so each callback dismisses whichever dialog was
     * created last.
     */
    private QMUITipDialog tipDialog;
    @BindView(R.id.id_tv_sms)
    TextView mTvSms;
    @BindView(R.id.id_edit_text1)
    View mEditView1;
    @BindView(R.id.id_rb_issue)
    RadioButton mRbIssue;
    /**
     * Read from the intent extra "phone" and used both in the SpUtil deadline keys and in every
     * presenter call.
     */
    private String phone;
    /**
     * Set from the input only once its length reaches Constant.SMS_LENGTH, so it stays null until
     * the first complete code.
     */
    private String sms;
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    private TimeCount timeCount;
    /**
     * Chooses both the verification call and the SpUtil key prefix; it defaults to 1 when the
     * extra is missing.
     */
    private int type;
    private static final int MSG_SET_ALIAS = 1001;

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
                    break;
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // On 0 the alias is saved; on 6002 the same alias is posted again after 60,000 ms; any
            // other code is dropped without a retry.
            switch (code) {
                case 0:
                    Log.e(TAG, "TagAliasCallback success");
                    SpUtil.put(Constant.USER_ALIAS, alias);
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
            }
        }
    };

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_login_input_sms);
    }

    @Override
    protected void initData() {
        // Injection must run before anything that uses mPresenter, since the click and text
        // handlers call it.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        // The resend button starts unclickable; TimeCount.onFinish is the place in this class that
        // makes it clickable again.
        mBtGetSms.setClickable(false);
        mBtGetSms.clearFocus();
        setHeaterTitle(getString(R.string.account_input_sms));
        hindLineHeaterTitle();
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 1); //1是短信登录，2忘记密码
        initEvent();

        // Resumes a countdown left from an earlier visit. For example, with a saved deadline of
        // 1,000,060,000 and a current time of 1,000,015,000, the timer runs for 45,000 ms. A
        // missing key returns -1, which is never in the future, so no timer starts.
        if(type == 1){ //短信登录
            if(!TextUtils.isEmpty(phone)){
                long time = SpUtil.getLong("PHONE_LOGIN_TIME"+phone,-1);
                if(time > System.currentTimeMillis()){
                    long mTime = time-System.currentTimeMillis();
                    timeCount = new TimeCount(mTime, 1000);
                    timeCount.start();
                }
            }
        }else if(type == 2){//忘记密码
            if(!TextUtils.isEmpty(phone)){
                long time = SpUtil.getLong("FORGET_PASSWORD_TIME"+phone,-1);
                if(time > System.currentTimeMillis()){
                    long mTime = time-System.currentTimeMillis();
                    timeCount = new TimeCount(mTime, 1000);
                    timeCount.start();
                }
            }
        }


        ManagerActvity mManagerActvity = ManagerActvity.getInstance();
        // Registers this screen with the ManagerActvity singleton unless isexitlist already
        // reports it, which avoids duplicate entries.
        if (!mManagerActvity.isexitlist(this)) {
            mManagerActvity.addActivity(this);
        }

    }

    private void initEvent() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, including the setText("") in onClick, which hides mTvSms and
            // switches the text to the hint size.
            @Override
            public void afterTextChanged(Editable s) {
                temp = s.toString();
                if (!TextUtils.isEmpty(s)) {
                    mTvSms.setVisibility(View.VISIBLE);
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                } else {
                    mTvSms.setVisibility(View.INVISIBLE);
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size);
                }

                // Each edit that leaves at least SMS_LENGTH characters starts another
                // verification, and each one shows a new dialog.
                if (!TextUtils.isEmpty(temp) && temp.length() >= Constant.SMS_LENGTH) {
                    sms = mEtPhone.getText().toString();
                    mTvCompete.setBackgroundResource(R.mipmap.png_right);
                    mTvCompete.setVisibility(View.VISIBLE);
                    checkSMS();
                } else {
                    mTvCompete.setBackgroundResource(0);
                }
            }
        });

        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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

    /**
     * 校验验证码
     */
    private void checkSMS() {
        if(type ==1){
            tipDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getString(R.string.logining))
                    .create();
            tipDialog.show();
            // The 700 ms delay lets the loading dialog appear first; the runnable reads phone and
            // sms when it runs, not when it is posted.
            mEtPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.smsLogin(Utils.entityToRequestBody(new LoginEntity(phone, sms)));
                }
            }, 700);
        }else if(type == 2){
            tipDialog = new QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("验证中...")
                    .create();
            tipDialog.show();
            mEtPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.checkSms(phone,sms);
                }
            }, 700);
        }
    }

    @OnClick({R.id.id_get_sms,R.id.id_user_issue,R.id.id_user_private_issue})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_get_sms:
                // Clears any old code so that the text watcher resets the tick mark and does not
                // check a stale value.
                mEtPhone.setText("");
                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("正在发送")
                        .create();
                tipDialog.show();
                mEtPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.sendSms(phone, type);
                    }
                }, 700);
                break;
            case R.id.id_user_issue:
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.id_user_private_issue:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, WebViewActivity.class);
                intent1.putExtra("type",2);
                startActivity(intent1);
                break;

        }
    }


    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void onError() {
        // Only the dialog is dismissed here; the input and the tick mark keep their state.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void smsLoginCallBack(LoginUserInfoEntity loginUserInfoEntity, boolean isSuccess) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // On failure, the wrong mark replaces the tick and the user stays on this screen to type
        // again.
        if (!isSuccess) {
            mTvCompete.setBackgroundResource(R.mipmap.png_wrong);
        } else {
            if(type == 1){
                // HomeActivity is started before the token and alias are stored, and finish
                // follows once the alias message is queued.
                Intent intent = new Intent();
                intent.setClass(mContext, HomeActivity.class);
                startActivity(intent);
                Constant.CURRENT_USER_PHONE = phone;
                SpUtil.put(Constant.USER_TOKEN, loginUserInfoEntity.getToken());
                SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, loginUserInfoEntity.getExpireTime());
                SpUtil.put(Constant.USER_ALIAS, loginUserInfoEntity.getJpushAlias());
                initjPhsh(loginUserInfoEntity.getJpushAlias());
                finish();
            }else if(type == 2){
                // Shows a short success tip, then after 700 ms dismisses it and passes the phone
                // and the verified code to LoginResetPwdActivity.
                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setTipWord("验证成功")
                        .create();
                tipDialog.show();
                mEtPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tipDialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginResetPwdActivity.class);
                        intent.putExtra("phone",phone);
                        intent.putExtra("sms",sms);
                        startActivity(intent);
                        finish();
                    }
                }, 700);
            }

        }
    }

    @Override
    public void sendSmsSuccess() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        // The button stays disabled until the new countdown ends.
        mBtGetSms.setClickable(false);
        mBtGetSms.setSelected(false);
        ToastUtils.toastMessage(mContext, getString(R.string.send_sms_success));
        if(type==1){
            // Stores the deadline as now + SMS_TIME so initData can resume the countdown after the
            // screen is reopened. The local timer below runs for the same SMS_TIME.
            SpUtil.put("PHONE_LOGIN_TIME"+phone, System.currentTimeMillis()+ Constant.SMS_TIME);
        }else{
            // Any type other than 1 writes the forgot-password key, but initData reads that key
            // back only when type is 2.
            SpUtil.put("FORGET_PASSWORD_TIME"+phone, System.currentTimeMillis()+ Constant.SMS_TIME);
        }
        timeCount = new TimeCount(Constant.SMS_TIME, 1000);//构造CountDownTimer对象
        timeCount.start();
    }


    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables resending and shows the retry label.
            if (mPresenter != null) {
                mBtGetSms.setText("重新获取验证码");
                mBtGetSms.setSelected(true);
                mBtGetSms.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            mBtGetSms.setClickable(false);
            mBtGetSms.setSelected(false);
            // Integer division truncates the remaining time, so 44,800 ms is shown as 44 seconds.
            mBtGetSms.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from updating the button after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Posts the alias to mHandler for registration and resumes push on the application context if
     * it was stopped.
     */
    private void initjPhsh(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        if (JPushInterface.isPushStopped(MyApplication.getInstance())) {
            JPushInterface.resumePush(MyApplication.getInstance());
        }
    }
}
