/*
 * Runs the phone-number login screen. The user types a number, which an input filter and a text
 * watcher keep to at most 13 characters grouped 3-4-4 with spaces, ticks the agreement and taps
 * the send button. A stored per-number expiry decides whether a new code is requested through the
 * presenter or the code-entry screen opens directly. The send button is enabled only when the
 * number is complete and the agreement is checked, and mTvComplete's visibility serves as the
 * completeness flag that the agreement toggle reads. Each resume also sets the keyboard listener,
 * registers with EventBus and asks the presenter for version info, which may show an upgrade popup
 * that starts a download.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseVersionCheckActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.download.DownloadTask;
import com.renvolix.restaurant.mvp.home.ui.activity.ManagerActvity;
import com.renvolix.restaurant.mvp.login.contract.SmsLoginContract;
import com.renvolix.restaurant.mvp.login.di.component.DaggerSmsLoginComponent;
import com.renvolix.restaurant.mvp.login.di.module.SmsLoginModule;
import com.renvolix.restaurant.mvp.login.presenter.SmsLoginPresenter;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.WebViewActivity;
import com.renvolix.restaurant.util.SlowScrollView;
import com.renvolix.restaurant.util.SoftKeyBoardListener;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.VersionUtils;
import com.renvolix.restaurant.view.MyPopupWindow;
import com.renvolix.restaurant.view.VersionPopupWindow;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @desc   :手机验证码模式登录界面
 */
public class LoginSmsActivity extends BaseVersionCheckActivity<SmsLoginPresenter> implements SmsLoginContract.View {

    @BindView(R.id.id_tv_pwd_login)
    TextView mTvPwdLogin;//密码模式登录
    @BindView(R.id.id_layout_issue)
    LinearLayout mLayoutIssue;//协议整体
    @BindView(R.id.id_rb_issue)
    RadioButton mRbIssue;//选择协议按钮
    @BindView(R.id.id_et_phone)
    EditText mEtPhone;//输入手机号
    @BindView(R.id.id_get_sms)
    TextView mBtGetSms;//获取短信验证码按钮
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;//手机号码textview

    /**
     * Loading dialog created for each send request and dismissed in sendSmsSuccess.
     */
    QMUITipDialog tipDialog;

    @BindView(R.id.id_layout)
    SlowScrollView mRootView;//根布局
    private SoftKeyBoardListener mSoftKeyBoardListener;//键盘监听
    private int screenHeight;//屏幕高度
    /**
     * A third of the display height, used as the bottom margin while the keyboard is open and
     * halved as the scroll target.
     */
    private int keyHeight;//键盘弹起时的高度

    @BindView(R.id.id_layout_out)
    LinearLayout mOutView;//包裹输入的布局
    private View mLoginRoot;//登录界面根布局

    /**
     * A second inflation of the same layout, not the one on screen; it is passed as the anchor for
     * the version and download popups.
     */
    private View parentView;

    private MyPopupWindow mDownPopupWindow;
    private VersionPopupWindow versionPopupWindow;

    @BindView(R.id.id_notice_complete)
    TextView mTvComplete;//未完整文字
    @BindView(R.id.id_hello)
    TextView mNotice1;
    @BindView(R.id.id_layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.id_end_divider)
    View mEndDivider;

    @BindView(R.id.id_edit_text1)
    View mEditView1;

    @Override
    protected void createView(Bundle savedInstanceState) {
        mLoginRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_login_sms, null);
        setContentView(mLoginRoot);
        setHeaterTitle(getString(R.string.login_sms_login));

        // For example, a 1920 px display gives keyHeight 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        // This view is separate from mLoginRoot, so it is never attached as the content view.
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_login_sms, null);
        ManagerActvity manager = ManagerActvity.getInstance();
        // The isexitlist check keeps this activity from being added to the manager's list twice.
        if(!manager.isexitlist(this)){
            manager.addActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //监听键盘
        mSoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {//键盘显示
                final Handler handler = new Handler();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOutView.getLayoutParams();
                // Raising the input block by keyHeight leaves room for the scroll that the
                // runnable starts 100 ms later.
                params.bottomMargin = keyHeight;
                mOutView.setLayoutParams(params);
                handler.postDelayed(runnable, 100);//延迟显示
            }

            @Override
            public void keyBoardHide(int height) {//键盘隐藏
                mTvPhone.setVisibility(View.INVISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOutView.getLayoutParams();
                // Restores a small 2 px margin once the keyboard closes, and the phone label is
                // hidden again.
                params.bottomMargin = 2;
                mOutView.setLayoutParams(params);
            }
        });

        // Needed for notifyDataChange to receive the apk_download_success event.
        EventBus.getDefault().register(this);
        // Runs on every resume; checkVersion itself skips the request while the upgrade popup is
        // already showing.
        checkVersion();
    }

    @Override
    protected void initData() {
        mEtPhone.clearFocus();
        // The send button starts disabled; only the text watcher and the agreement toggle enable
        // it.
        mBtGetSms.setSelected(false);
        mBtGetSms.setClickable(false);
        initEvent();

        // The presenter is injected after the listeners are set; they only reach mPresenter once
        // the user acts or the activity resumes.
        DaggerSmsLoginComponent.builder().appComponent(appComponent)
                .smsLoginModule(new SmsLoginModule(this))
                .build()
                .inject(this);
    }

    /**
     * 事件相关
     */
    private void initEvent() {
        //限制输入
        mEtPhone.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                int phoneNumLength = 0;//电话号码的原有长度
                if (!TextUtils.isEmpty(dest)) {
                    phoneNumLength = dest.length();
                }

                // 13 allows 11 digits plus the two grouping spaces; an insertion or paste that
                // would pass it is dropped whole, not cut down. Returning null keeps the input as
                // typed.
                boolean canEnterCount = (source.length() + phoneNumLength) <= 13;

                // A single typed space or newline is rejected, so the grouping spaces come from
                // the formatter below.
                if (" ".equals(source.toString())) {
                    return "";
                } else if (source.toString().contentEquals("\n")) {
                    return "";
                } else if (canEnterCount) {
                    return null;//符合输入条件
                } else {
                    return "";//不符合输入条件
                }
            }
        }});
        //号码格式输入
        mEtPhone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text so spaces stay only at positions 3 and 8. Any other space is
                // dropped, and when the builder reaches length 4 or 9 without a space before the
                // last digit, one is inserted there. For example, '13812' becomes '138 12', and
                // '138 12345' becomes '138 1234 5'.
                if (s != null && s.length() != 0) {
                    int contentLength = s.length();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < contentLength; i++) {
                        if ((i != 3 && i != 8 && s.charAt(i) == ' ')) {
                            continue;
                        } else {
                            builder.append(s.charAt(i));
                            if ((builder.length() == 4 || builder.length() == 9)
                                    && builder.charAt(builder.length() - 1) != ' ') {
                                builder.insert(builder.length() - 1, ' ');
                            }
                        }
                    }
                    // Rewrites only when the formatted text differs, which also stops setText from
                    // looping back through this watcher. The cursor starts one past the edit; if a
                    // grouping space now sits at the edit point, it moves forward past it on
                    // insertion and back on deletion, and otherwise a one-character deletion steps
                    // back. For example, typing '1' after '138' (start 3, before 0) gives '138 1'
                    // with the cursor at 5.
                    if (!builder.toString().equals(s.toString())) {
                        int index = start + 1;
                        if (builder.charAt(start) == ' ') {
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

                        mEtPhone.setText(builder.toString());
                        mEtPhone.setSelection(index);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips the spaces to count digits. The send button is enabled only when the
                // count reaches Constant.PHONE_LENGTH and the agreement is checked. mTvComplete is
                // shown as the completeness marker that onClick reads for id_ll_issue.
                String phone = s.toString().replace(" ", "");
                if (!TextUtils.isEmpty(phone)) {
                    mTvPhone.setVisibility(View.VISIBLE);
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                    if (phone.length() >= Constant.PHONE_LENGTH) {
                        mTvComplete.setVisibility(View.VISIBLE);
                        if (mRbIssue.isChecked()) {
                            mBtGetSms.setSelected(true);
                            mBtGetSms.setClickable(true);
                        } else {
                            mBtGetSms.setSelected(false);
                            mBtGetSms.setClickable(false);
                        }
                    } else {
                        mTvComplete.setVisibility(View.INVISIBLE);
                        mBtGetSms.setSelected(false);
                        mBtGetSms.setClickable(false);
                    }
                } else {//号码为空
                    mTvPhone.setVisibility(View.INVISIBLE);
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size);
                }
            }
        });
        //根布局滑动监听
        mRootView.setScrollViewListener(new SlowScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(SlowScrollView scrollView, int x, int y, int oldx, int oldy) {
                Rect scrollBounds = new Rect();
                // While mNotice1 is still partly on screen, the top bar and divider are hidden.
                // Once it scrolls out, the bar appears, and the GONE check makes that switch only
                // once per transition instead of on every scroll step.
                boolean visible = mNotice1.getLocalVisibleRect(scrollBounds);
                if (visible) {//textview可见
                    mLayoutTop.setVisibility(View.GONE);
                    mEndDivider.setVisibility(View.GONE);
                } else {
                    if (mLayoutTop.getVisibility() == View.GONE) {
                        mLayoutTop.setVisibility(View.VISIBLE);
                        mEndDivider.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // At the top of the scroll, a touch asks the input method to show the keyboard and
                // then hide it from this window. Returning false lets the scroll view still handle
                // the touch.
                if (mRootView.getScrollY() == 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mRootView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
                }
                mRootView.getChildAt(0).getHeight();
                mRootView.getHeight();
                mRootView.getScrollY();
                return false;
            }
        });
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline keeps the main text colour while the field is focused or holds
                // text, and turns to the hint colour only when it loses focus while empty.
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
     * 软键盘弹出延迟
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls to half of keyHeight, for example 320 px on a 1920 px display. It is posted
            // 100 ms after keyBoardShow changes the margin.
            mRootView.smoothScrollToSlow(0, keyHeight / 2, 100);
        }
    };

    @OnClick({R.id.id_tv_pwd_login, R.id.id_get_sms, R.id.id_tv_left, R.id.id_user_issue,
            R.id.id_user_private_issue, R.id.id_ll_issue})
    void onClick(View view) {
        // All six bound views arrive here through the view binding and are told apart by id.
        switch (view.getId()) {
            case R.id.id_tv_pwd_login://密码登录
                Intent intent = new Intent();
                intent.setClass(mContext, LoginPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.id_tv_left:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state instead of only closing it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.id_get_sms://获取验证码
                // phone is kept in a field because sendSmsSuccess later reads it for the expiry
                // key and for the next screen's extra.
                phone = mEtPhone.getText().toString().replace(" ", "");
                long time = SpUtil.getLong("PHONE_LOGIN_TIME" + phone, -1);
                // The stored value is an expiry time written by sendSmsSuccess. While it lies in
                // the future, a code was already sent for this number, so the code-entry screen
                // opens without a new request. A missing entry reads as -1 and falls through to
                // sending.
                if (time > 0 && time > System.currentTimeMillis()) {
                    intent = new Intent();
                    intent.putExtra("phone", phone);
                    intent.setClass(mContext, LoginInputSmsActivity.class);
                    startActivity(intent);
                } else {
                    tipDialog = new QMUITipDialog.Builder(mContext)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord(getString(R.string.send_sms))
                            .create();
                    tipDialog.show();
                    // The request starts 700 ms after the loading dialog appears, run on the UI
                    // thread through the phone field's message queue.
                    mEtPhone.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.sendSms(phone,1);
                        }
                    }, 700);
                }
                break;
            case R.id.id_user_issue:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, WebViewActivity.class);
                // WebViewActivity receives a type extra: 1 here, 2 for the privacy link below.
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.id_user_private_issue:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, WebViewActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.id_ll_issue:
                // Toggles the agreement by hand. The button is enabled only if mTvComplete is
                // visible, which means the watcher already saw a full number.
                mRbIssue.setChecked(!mRbIssue.isChecked());
                if (mRbIssue.isChecked()) {
                    if (mTvComplete.getVisibility() == View.VISIBLE) {
                        mBtGetSms.setSelected(true);
                        mBtGetSms.setClickable(true);
                    } else {
                        mBtGetSms.setSelected(false);
                        mBtGetSms.setClickable(false);
                    }
                } else {
                    mBtGetSms.setSelected(false);
                    mBtGetSms.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    private void checkVersion() {
        Log.d("version_check", "登录页 检查更新");
        // Prevents a second request and a stacked popup when onResume runs again while the upgrade
        // popup is open.
        if (null != versionPopupWindow && versionPopupWindow.isShowing()) {
            Log.d("version_check", "登录页 弹窗已显示 不用重复请求");
        } else {
            Log.d("version_check", "登录页 弹窗未显示  开始请求版本");
            mPresenter.getVersionInfo();
        }
    }


    /**
     * 获取版本号
     */
    @Override
    public void getVersionInfo(final VersionEntity entity) {
        // Any difference from the installed version code, higher or lower, triggers the popup, but
        // only when a download URL is present.
        if (VersionUtils.getVersionCode(mContext) != entity.getVersionInt() &&
                !TextUtils.isEmpty(entity.getAppUrl())) {
            Log.d("version_check", "登录页 需升级版本 弹窗显示");
            versionPopupWindow = new VersionPopupWindow(mContext, new VersionPopupWindow.onItemClick() {
                @Override
                public void onSureClick() {
                    downLoad();
                }

                private void downLoad() {
                    mDownPopupWindow = new MyPopupWindow(mContext);
                    // downloadTask comes from the base activity. It gets the progress popup and
                    // parentView as its anchor and downloads from the entity's app URL.
                    downloadTask = new DownloadTask(mDownPopupWindow, parentView);
                    downloadTask.execute(entity.getAppUrl());
                }
            }, entity);
            versionPopupWindow.showPopupWindowCenter(parentView);
        } else {
            Log.d("version_check", "登录页 不需升级版本");
        }
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void sendSmsSuccess(boolean success) {
        // Dismisses the loading dialog whatever the result. Only on success is the expiry (now
        // plus Constant.SMS_TIME) saved under this number's key, which onClick checks to skip
        // resending, and then the code-entry screen opens.
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (success) {
            SpUtil.put("PHONE_LOGIN_TIME" + phone, System.currentTimeMillis() + Constant.SMS_TIME);
            ToastUtils.toastMessage(mContext, getString(R.string.send_sms_success));
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            intent.setClass(mContext, LoginInputSmsActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    /** 再按一次退出程序 **/
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first back press always shows the toast. A second
            // press within 2000 ms goes to the home screen and ends the process. Returning true
            // consumes the back key either way.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Written in onClick before a send and read in sendSmsSuccess when the presenter reports back.
     */
    private String phone;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering apk_download_success to this finished activity.
        EventBus.getDefault().unregister(this);
        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener = null;
        }
    }

    @Subscriber(tag = "apk_download_success")
    public void notifyDataChange(String msg) {
        Log.d("version_check", "登录页 page apk download success");
        checkIsAndroidO();
    }
}
