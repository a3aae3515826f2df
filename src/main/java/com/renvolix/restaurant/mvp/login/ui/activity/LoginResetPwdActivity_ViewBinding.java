/*
 * Links LoginResetPwdActivity's view fields and its onClick handler to views found by id under a
 * root view, and releases them in unbind. The constructor finds each required view, casts it to
 * the field's type, and gives the five click sources a debounced listener that forwards to
 * target.onClick, whose switch tells them apart by id. The View fields keep those click sources so
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class LoginResetPwdActivity_ViewBinding<T extends LoginResetPwdActivity> implements Unbinder {
    protected T target;

    /**
     * mUserIssueView, mUserPrivateIssueView and mLlIssueView have no field on the activity, so
     * these are the only references unbind has to them.
     */
    private View mBtLoginView;
    private View mShowPwdView;
    private View mUserIssueView;
    private View mUserPrivateIssueView;
    private View mLlIssueView;

    /**
     * Must run on the main thread. A missing id, or a view of the wrong type, throws
     * IllegalStateException quoting the description string, so the layout must contain every id
     * listed here.
     */
    @UiThread
    public LoginResetPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.id_et_pwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_login, "field 'mBtLogin' and method 'onClick'");
        target.mBtLogin = Utils.castView(view, R.id.id_login, "field 'mBtLogin'", TextView.class);
        mBtLoginView = view;
        // A click arriving before clicks are re-enabled after the previous one is dropped, so a
        // quick double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_show_pwd, "field 'mTvShowPwd' and method 'onClick'");
        target.mTvShowPwd = Utils.castView(view, R.id.id_show_pwd, "field 'mTvShowPwd'", TextView.class);
        mShowPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.id_tv_pwd, "field 'mTvPwd'", TextView.class);
        target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
        target.mRbIssue = Utils.findRequiredViewAsType(source, R.id.id_rb_issue, "field 'mRbIssue'", RadioButton.class);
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
        view = Utils.findRequiredView(source, R.id.id_ll_issue, "method 'onClick'");
        mLlIssueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws because target is null after the first; overrides must call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields and removing the listeners, which capture target, frees the activity
        // from the view tree. target is cleared last so the guard catches repeat calls.
        target.mEtPwd = null;
        target.mBtLogin = null;
        target.mTvShowPwd = null;
        target.mTvPwd = null;
        target.mEditView1 = null;
        target.mRbIssue = null;

        mBtLoginView.setOnClickListener(null);
        mBtLoginView = null;
        mShowPwdView.setOnClickListener(null);
        mShowPwdView = null;
        mUserIssueView.setOnClickListener(null);
        mUserIssueView = null;
        mUserPrivateIssueView.setOnClickListener(null);
        mUserPrivateIssueView = null;
        mLlIssueView.setOnClickListener(null);
        mLlIssueView = null;

        this.target = null;
    }
}
