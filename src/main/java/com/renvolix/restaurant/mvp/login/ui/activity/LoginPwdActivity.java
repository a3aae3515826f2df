/*
 * Drives the password login screen: a phone field, a password field, an agreement radio button and
 * a login button whose selected and clickable state is recomputed whenever any of the three
 * changes. Phone input is filtered and reformatted into space-separated groups. Soft keyboard
 * callbacks add a bottom margin and scroll the form up. A login click validates the input, shows a
 * loading dialog and, after a delay, sends the space-free phone and the password to the injected
 * presenter. The presenter answers through smsLoginCallBack, which stores the token data,
 * registers a JPush alias through a Handler with retry and opens the home screen.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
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
import com.renvolix.restaurant.util.SlowScrollView;
import com.renvolix.restaurant.util.SoftKeyBoardListener;
import com.renvolix.restaurant.util.SpUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Set;

/**
 * 文件名：LoginPwdActivity
 * 描   述：密码登录界面
 */

public class LoginPwdActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.id_et_phone)
    EditText mEtPhone;
    @BindView(R.id.id_layout)
    SlowScrollView mRootView;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_et_pwd)
    EditText mEtPwd;
    @BindView(R.id.id_tv_pwd)
    TextView mTvPwd;
    @BindView(R.id.id_tv_sms_login)
    TextView mTvSmsLogin;
    @BindView(R.id.id_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.id_get_sms)
    TextView mBtLogin;
    @BindView(R.id.id_rb_issue)
    RadioButton mRbIssue;
    @BindView(R.id.id_hello)
    TextView mNotice1;
    @BindView(R.id.id_notice_complete)
    TextView mTvPhoneComplete;
    @BindView(R.id.id_end_divider)
    View mEndDivider;
    @BindView(R.id.id_layout_issue)
    LinearLayout mLayoutIssue;
    @BindView(R.id.id_layout_out)
    LinearLayout mOutView;
    @BindView(R.id.id_show_pwd)
    TextView mTvShowPwd;
    /**
     * Password captured when the delayed login request is built; the password watcher uses its own
     * local variable of the same name.
     */
    private String pwd;
    @BindView(R.id.id_layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.id_title)
    TextView mTitle;
    @BindView(R.id.id_edit_text1)
    View mEditView1;
    @BindView(R.id.id_edit_text2)
    View mEditView2;
    /**
     * Phone number without spaces, set by the forget-password click and by the delayed login
     * request, then read in smsLoginCallBack as the current user's phone.
     */
    private String phone;
    private SoftKeyBoardListener mSoftKeyBoardListener;
    /**
     * True between a keyBoardShow callback and the next keyBoardHide callback.
     */
    private boolean softKeyBoardShow;
    //软键盘的高度
    private int keyHeight;
    //屏幕高度
    private int screenHeight;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_login_pwd);
        // Display height is read once at creation. keyHeight is fixed at a third of it, e.g. 1920
        // px gives 640. Both the margin added while the keyboard is open and the scroll offset
        // derive from that value, not from the real keyboard height passed to the callbacks.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
    }

    @Override
    protected void initData() {
        // Listeners are attached before the Dagger injection; mPresenter is read only inside the
        // delayed login runnable, after injection has run.
        initEvent();
        setHeaterTitle(getString(R.string.login_pws_login));
        mEtPhone.clearFocus();
        // 设置 登录 不能点击
        mBtLogin.setSelected(false);
        mBtLogin.setClickable(false);
        // Builds the login component with this activity as the view and fills the presenter field.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        ManagerActvity manager = ManagerActvity.getInstance();
        // Registers the activity with the shared activity list only if it is not already there, so
        // repeated calls add no duplicates.
        if (!manager.isexitlist(this)) {
            manager.addActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the keyboard is open, the outer layout gets a bottom margin of keyHeight so the
        // form can scroll above it; hiding the keyboard resets the margin to 2.
        mSoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                softKeyBoardShow = true;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOutView.getLayoutParams();
                params.bottomMargin = keyHeight;
                mOutView.setLayoutParams(params);
                // Schedules the slow scroll 100 ms later, after the margin change has been set.
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void keyBoardHide(int height) {
                softKeyBoardShow = false;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOutView.getLayoutParams();
                params.bottomMargin = 2;
                mOutView.setLayoutParams(params);
            }
        });

        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch closes the keyboard only at scroll position 0: the forced show is
                // followed at once by a hide on the root view's window.
                if (mRootView.getScrollY() == 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mRootView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(mRootView.getWindowToken(), 0);
                }
                mRootView.getChildAt(0).getHeight();
                mRootView.getHeight();
                mRootView.getScrollY();
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // and its children still get taps.
                return false;
            }
        });
    }

    /**
     * Handler used only to delay the keyboard scroll runnable below.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls to y = keyHeight / 2 + 50 over 100 ms; with keyHeight 640 that is y = 370.
            mRootView.smoothScrollToSlow(0, keyHeight / 2 + 50, 100);
        }
    };

    private void initEvent() {
        // 过滤空格、换行及超长输入
        mEtPhone.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The inserted text plus the existing text must fit in 13 characters, which holds
                // 11 digits and the two group spaces. A space or a newline typed alone is also
                // dropped by returning an empty string; returning null keeps the input unchanged.
                boolean canEnterCount = (source.length() + (TextUtils.isEmpty(dest) ? 0 : dest.length()) <= 13);
                if (" ".equals(source.toString()) || source.toString().contentEquals("\n") || !canEnterCount) {
                    return "";
                }
                return null;
            }
        }});
        mEtPhone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                // Rebuilds the text, keeping spaces only at indexes 3 and 8 and inserting a space
                // whenever the builder reaches length 4 or 9 with a non-space last character,
                // which gives groups of 3, 4 and 4. Typing a fourth digit after "138" yields "138
                // 1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Rewrites only when the formatted text differs; without this check, setText would
                // fire this watcher again without end.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor moves past the edited character. It moves one further when a
                    // space now sits at the edit point during typing, and one back when deleting.
                    // Trace: typing into "138" at start 3 with before 0 puts a space at index 3,
                    // so index = 3 + 1 + 1 = 5, the end of "138 1".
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
            public void afterTextChanged(Editable s) {
                // The phone counts as complete once its digit count without spaces reaches
                // Constant.PHONE_LENGTH. That state is shown through mTvPhoneComplete's
                // visibility, which the password watcher and the agreement click read as the
                // phone-complete flag.
                String phoneNum = s.toString().replace(" ", "");
                if (!TextUtils.isEmpty(phoneNum)) {
                    mTvPhone.setVisibility(View.VISIBLE);
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                    if (phoneNum.length() >= Constant.PHONE_LENGTH) {
                        mTvPhoneComplete.setVisibility(View.VISIBLE);
                        // Enabling rule shared with the password watcher and the agreement toggle:
                        // a password of at least 6 characters, a complete phone and a checked
                        // agreement. All three copies must change together.
                        if (mEtPwd.getText().toString().length() >= 6 && mTvPhoneComplete.getVisibility() == View.VISIBLE && mRbIssue.isChecked()) {
                            // 设置 登录 可以点击
                            mBtLogin.setSelected(true);
                            mBtLogin.setClickable(true);
                        } else {
                            // 设置 登录 不能点击
                            mBtLogin.setSelected(false);
                            mBtLogin.setClickable(false);
                        }
                    } else {
                        mTvPhoneComplete.setVisibility(View.INVISIBLE);
                        // 设置 登录 不能点击
                        mBtLogin.setSelected(false);
                        mBtLogin.setClickable(false);
                    }
                } else {
                    // Empty input hides the floating label and the complete marker and switches
                    // back to the hint text size.
                    mTvPhoneComplete.setVisibility(View.INVISIBLE);
                    mTvPhone.setVisibility(View.INVISIBLE);
                    mEtPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size);
                }
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are stripped only for the emptiness check; the length test below counts
                // the raw text, spaces included.
                String pwd = s.toString().replace(" ", "");
                if (!TextUtils.isEmpty(pwd)) {
                    mTvPwd.setVisibility(View.VISIBLE);
                    mTvShowPwd.setVisibility(View.VISIBLE);
                    mEtPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.number_size);
                    if (mEtPwd.getText().toString().length() >= 6 && mTvPhoneComplete.getVisibility() == View.VISIBLE && mRbIssue.isChecked()) {
                        // 设置 登录 可以点击
                        mBtLogin.setSelected(true);
                        mBtLogin.setClickable(true);
                    } else {
                        // 设置 登录 不能点击
                        mBtLogin.setSelected(false);
                        mBtLogin.setClickable(false);
                    }
                } else {
                    mTvPwd.setVisibility(View.INVISIBLE);
                    mTvShowPwd.setVisibility(View.INVISIBLE);
                    // 设置 登录 不能点击
                    mBtLogin.setSelected(false);
                    mBtLogin.setClickable(false);
                    mEtPwd.setTextSize(TypedValue.COMPLEX_UNIT_SP, Constant.hint_size);
                }
            }
        });
        // The compact top bar is hidden, together with the end divider, whenever any part of
        // mNotice1 is visible. The bar is shown again only once the greeting has scrolled fully
        // out of view.
        mRootView.setScrollViewListener(new SlowScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(SlowScrollView scrollView, int x, int y, int oldx, int oldy) {
                Rect rect = new Rect();
                if (mNotice1.getLocalVisibleRect(rect)) {
                    mLayoutTop.setVisibility(View.GONE);
                    mEndDivider.setVisibility(View.GONE);
                } else {
                    // Switches only from GONE, so repeated scroll events while the bar is already
                    // visible leave the divider untouched.
                    if (mLayoutTop.getVisibility() == View.GONE) {
                        mLayoutTop.setVisibility(View.VISIBLE);
                        mEndDivider.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // The phone underline stays in the main color while focused or non-empty, and falls back
        // to the hint color only when the field loses focus while empty; the password listener
        // below does the same for mEditView2.
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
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
        mEtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    mEditView2.setBackgroundColor(getResources().getColor(R.color.text_main));
                } else {
                    if (!TextUtils.isEmpty(mEtPwd.getText().toString())) {
                        mEditView2.setBackgroundColor(getResources().getColor(R.color.text_main));
                    } else {
                        mEditView2.setBackgroundColor(getResources().getColor(R.color.text_hint));
                    }
                }
            }
        });
    }

    @OnClick({R.id.id_tv_left, R.id.id_forget_pwd, R.id.id_get_sms, R.id.id_tv_sms_login, R.id.id_show_pwd,
            R.id.id_ll_issue, R.id.id_user_issue, R.id.id_user_private_issue,
            R.id.id_title})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_forget_pwd:
                Intent intent2 = new Intent();
                // The phone is passed on only when its digit count equals Constant.PHONE_LENGTH,
                // so a partial number opens the forgot-password screen with no extra.
                phone = mEtPhone.getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(phone) && phone.length() == Constant.PHONE_LENGTH) {
                    intent2.putExtra("phone", phone);
                }
                intent2.setClass(mContext, LoginForgetPwdActivity.class);
                startActivity(intent2);
                break;
            case R.id.id_show_pwd:
                // The label text itself holds the toggle state: a label reading "show" means the
                // password is masked now.
                if (mTvShowPwd.getText().toString().equals(getString(R.string.show))) {
                    mTvShowPwd.setText(R.string.hide);
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    mEtPwd.setSelection(mEtPwd.getText().toString().length());
                } else {
                    mTvShowPwd.setText(R.string.show);
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    mEtPwd.setSelection(mEtPwd.getText().toString().length());
                }
                break;
            case R.id.id_tv_left:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard's visibility instead of navigating back.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.id_ll_issue:
                // Flips the agreement by hand and reapplies the enabling rule, since the text
                // watchers do not run when only the agreement changes.
                mRbIssue.setChecked(!mRbIssue.isChecked());
                if (mEtPwd.getText().toString().length() >= 6 && mTvPhoneComplete.getVisibility() == View.VISIBLE && mRbIssue.isChecked()) {
                    // 设置 登录 可以点击
                    mBtLogin.setSelected(true);
                    mBtLogin.setClickable(true);
                } else {
                    // 设置 登录 不能点击
                    mBtLogin.setSelected(false);
                    mBtLogin.setClickable(false);
                }
                break;
            case R.id.id_user_issue:
                Intent intent3 = new Intent();
                intent3.setClass(mContext, WebViewActivity.class);
                // The type extra, 1 here and 2 below, is the only difference between the two
                // agreement pages opened.
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
            case R.id.id_user_private_issue:
                Intent intent4 = new Intent();
                intent4.setClass(mContext, WebViewActivity.class);
                intent4.putExtra("type", 2);
                startActivity(intent4);
                break;
            case R.id.id_get_sms:
                // pwdlogin checks only for empty fields and the agreement; the phone and password
                // length rules are not checked again here.
                if (pwdlogin()) {
                    // 正在登录弹出层
                    tipDialog = new QMUITipDialog.Builder(mContext)
                            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                            .setTipWord(getString(R.string.logining))
                            .create();
                    tipDialog.show();
                    // The request is sent 700 ms after the dialog appears and reads both fields at
                    // that moment, so edits made during the delay are what gets sent. The values
                    // are kept in phone and pwd for the callback.
                    mEtPhone.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            phone = mEtPhone.getText().toString().replace(" ", "");
                            pwd = mEtPwd.getText().toString();
                            mPresenter.pwdlogin(Utils.entityToRequestBody(new LoginEntity(phone, pwd, false)));
                        }
                    }, 700);
                }
                break;
            case R.id.id_tv_sms_login:
                Intent intent = new Intent();
                intent.setClass(mContext, LoginSmsActivity.class);
                startActivity(intent);
                // Finishes this screen so the SMS login replaces it instead of stacking on top.
                finish();
                break;
            default:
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

    }

    @Override
    public void sendSmsSuccess() {

    }

    @Override
    public void smsLoginCallBack(LoginUserInfoEntity entity, boolean success) {
        // The loading dialog is closed on both outcomes. On failure nothing else happens, so the
        // user stays on this screen with the inputs kept.
        if (null != tipDialog && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (success) {
            Intent intent = new Intent();
            intent.setClass(mContext, HomeActivity.class);
            startActivity(intent);
            // phone here is the value captured by the delayed login request, not a fresh read of
            // the field.
            Constant.CURRENT_USER_PHONE = phone;
            SpUtil.put(Constant.USER_TOKEN, entity.getToken());
            SpUtil.put(Constant.USER_TOKEN_EXPIRETIME, entity.getExpireTime());
            SpUtil.put(Constant.USER_ALIAS, entity.getJpushAlias());
            // Alias registration is queued on mHandler, so it runs after this method returns even
            // though finish() follows.
            initjPhsh(entity.getJpushAlias());
            finish();
        }
    }

    /**
     * 密码登录验证
     */
    private boolean pwdlogin() {
        // Checks run in the order phone, password, agreement; the first failure shows its toast
        // and stops.
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.login_input_phone));
            return false;
        }
        if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
            ToastUtils.toastMessage(mContext, getString(R.string.login_input_pwd));
            return false;
        }
        if (!mRbIssue.isChecked()) {
            ToastUtils.toastMessage(mContext, getString(R.string.login_notice));
            return false;
        }
        return true;
    }

    private long mExitTime;

    //控制点击两次返回键 退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // mExitTime starts at 0, so the first back press always shows the toast. A second
            // press within 2000 ms opens the launcher and ends the process, and any later press
            // starts a new 2-second window.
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

    private QMUITipDialog tipDialog;

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Handles only MSG_SET_ALIAS messages, whose obj is the alias string, so the first attempt and
     * every delayed retry go through the same JPush call and callback.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:

                    // 调用 Handler 来异步设置别名
                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;

            }
        }
    };

    private void initjPhsh(String alias) {
        // Routes the alias through mHandler instead of calling JPush directly, so the first
        // attempt and any retry share one path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        if (JPushInterface.isPushStopped(MyApplication.getInstance())) {
            JPushInterface.resumePush(MyApplication.getInstance());
        }
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            // Code 0 saves the alias confirmed by the callback. Code 6002 queues the same alias
            // again after 1000 * 60 = 60000 ms and repeats until another code arrives. Other codes
            // are ignored.
            switch (code) {
                case 0:
                    Log.e(TAG, "TagAliasCallback success");
                    SpUtil.put(Constant.USER_ALIAS, alias);
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        // Drops the keyboard listener reference after the base class teardown.
        super.onDestroy();
        if (null != mSoftKeyBoardListener) {
            mSoftKeyBoardListener = null;
        }
    }
}
