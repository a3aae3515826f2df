/*
 * Connects LoginPwdActivity's view fields and its single onClick handler to the views under a
 * given root view, and undoes that link later. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the target. For clickable views it also attaches a
 * debounced listener that forwards the clicked view to target.onClick, which tells the views apart
 * by id. The private View fields keep the clickable views so unbind can detach their listeners.
 * unbind may run only once, and afterwards both the target's fields and this object's references
 * are null.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.SlowScrollView;

/**
 * T is bounded by LoginPwdActivity, so the same binding fills the fields and calls the onClick of
 * any subclass of it.
 */
public class LoginPwdActivity_ViewBinding<T extends LoginPwdActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Click sources kept only so unbind can remove their listeners. The last four (left, ll issue,
     * user issue, private issue) have no field on the target, so these are the only references to
     * them.
     */
    private View mLayoutIssueView;
    private View mTvSmsLoginView;
    private View mShowPwdView;
    private View mBtLoginView;
    private View mForgetPwdView;
    private View mTvLeftView;
    private View mLlIssueView;
    private View mUserIssueView;
    private View mUserPrivateIssueView;

    /**
     * Must run on the main thread because it touches views and sets listeners. A lookup throws
     * IllegalStateException, quoting the description string, when an id is absent from source, and
     * castView throws the same way when a view has another type. A layout missing any of these ids
     * therefore fails here rather than later.
     */
    @UiThread
    public LoginPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that is both a field and a click source, so the same found instance
        // is cast, stored and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.id_layout_issue, "field 'mLayoutIssue' and method 'onClick'");
        target.mLayoutIssue = Utils.castView(view, R.id.id_layout_issue, "field 'mLayoutIssue'", LinearLayout.class);
        mLayoutIssueView = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled after
        // the previous one, so a quick double tap reaches onClick once. Every listener here
        // forwards to the same target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRbIssue = Utils.findRequiredViewAsType(source, R.id.id_rb_issue, "field 'mRbIssue'", RadioButton.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.id_et_pwd, "field 'mEtPwd'", EditText.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.id_tv_pwd, "field 'mTvPwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_tv_sms_login, "field 'mTvSmsLogin' and method 'onClick'");
        target.mTvSmsLogin = Utils.castView(view, R.id.id_tv_sms_login, "field 'mTvSmsLogin'", TextView.class);
        mTvSmsLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPhoneComplete = Utils.findRequiredViewAsType(source, R.id.id_notice_complete, "field 'mTvPhoneComplete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_show_pwd, "field 'mTvShowPwd' and method 'onClick'");
        target.mTvShowPwd = Utils.castView(view, R.id.id_show_pwd, "field 'mTvShowPwd'", TextView.class);
        mShowPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with id id_get_sms is the one stored in the mBtLogin field, so activity code
        // using mBtLogin works on this view.
        view = Utils.findRequiredView(source, R.id.id_get_sms, "field 'mBtLogin' and method 'onClick'");
        target.mBtLogin = Utils.castView(view, R.id.id_get_sms, "field 'mBtLogin'", TextView.class);
        mBtLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
        target.mTvForgetPwd = Utils.castView(view, R.id.id_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
        mForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'mRootView'", SlowScrollView.class);
        target.mOutView = Utils.findRequiredViewAsType(source, R.id.id_layout_out, "field 'mOutView'", LinearLayout.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.id_layout_top, "field 'mLayoutTop'", RelativeLayout.class);
        target.mNotice1 = Utils.findRequiredViewAsType(source, R.id.id_hello, "field 'mNotice1'", TextView.class);
        // mEndDivider, mEditView1 and mEditView2 are plain View fields, so they need no cast.
        target.mEndDivider = Utils.findRequiredView(source, R.id.id_end_divider, "field 'mEndDivider'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'mTitle'", TextView.class);
        target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
        target.mEditView2 = Utils.findRequiredView(source, R.id.id_edit_text2, "field 'mEditView2'");
        // From here on the views are click sources only. The activity has no field for them, so
        // the View kept here is what unbind uses.
        view = Utils.findRequiredView(source, R.id.id_tv_left, "method 'onClick'");
        mTvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_issue, "method 'onClick'");
        mLlIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_user_issue, "method 'onClick'");
        mUserIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_user_private_issue, "method 'onClick'");
        mUserPrivateIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases everything the constructor set. A second call throws because target is already
     * null, and subclasses overriding this must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the view tree, and any use of them
        // after unbind throws NullPointerException.
        target.mLayoutIssue = null;
        target.mRbIssue = null;
        target.mEtPhone = null;
        target.mEtPwd = null;
        target.mTvPhone = null;
        target.mTvPwd = null;
        target.mTvSmsLogin = null;
        target.mTvPhoneComplete = null;
        target.mTvShowPwd = null;
        target.mBtLogin = null;
        target.mTvForgetPwd = null;
        target.mRootView = null;
        target.mOutView = null;
        target.mLayoutTop = null;
        target.mNotice1 = null;
        target.mEndDivider = null;
        target.mTitle = null;
        target.mEditView1 = null;
        target.mEditView2 = null;

        // Detaching each listener breaks the path from the views back to the target, since the
        // anonymous listeners capture target.
        mLayoutIssueView.setOnClickListener(null);
        mLayoutIssueView = null;
        mTvSmsLoginView.setOnClickListener(null);
        mTvSmsLoginView = null;
        mShowPwdView.setOnClickListener(null);
        mShowPwdView = null;
        mBtLoginView.setOnClickListener(null);
        mBtLoginView = null;
        mForgetPwdView.setOnClickListener(null);
        mForgetPwdView = null;
        mTvLeftView.setOnClickListener(null);
        mTvLeftView = null;
        mLlIssueView.setOnClickListener(null);
        mLlIssueView = null;
        mUserIssueView.setOnClickListener(null);
        mUserIssueView = null;
        mUserPrivateIssueView.setOnClickListener(null);
        mUserPrivateIssueView = null;

        // Cleared last so the check at the top catches repeated calls.
        this.target = null;
    }
}
