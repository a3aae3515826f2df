/*
 * Connects LoginForgetPwdActivity's layout to its fields and click handler. The constructor looks
 * up each required view by id, fills the @BindView fields, and routes clicks on get-SMS and the
 * two terms links to target.onClick. unbind reverses this by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.renvolix.restaurant.mvp.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class LoginForgetPwdActivity_ViewBinding<T extends LoginForgetPwdActivity> implements Unbinder {
  protected T target;

  private View smsView;

  private View userIssueView;

  private View userPrivateIssueView;

  @UiThread
  public LoginForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent from the
    // inflated layout, so the layout and this field list must stay in step.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    // The get-SMS view is both a field and a click source, so it is looked up once, cast, and kept
    // in smsView for unbind.
    view = Utils.findRequiredView(source, R.id.id_get_sms, "field 'mBtGetSms' and method 'onClick'");
    target.mBtGetSms = Utils.castView(view, R.id.id_get_sms, "field 'mBtGetSms'", TextView.class);
    smsView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompete = Utils.findRequiredViewAsType(source, R.id.id_complete, "field 'mTvCompete'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
    view = Utils.findRequiredView(source, R.id.id_user_issue, "method 'onClick'");
    userIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_user_private_issue, "method 'onClick'");
    userPrivateIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mBtGetSms = null;
    target.mTvCompete = null;
    target.mTvPhone = null;
    target.mEditView1 = null;

    // Removing the listeners and dropping the view references means the views no longer point back
    // to the activity.
    smsView.setOnClickListener(null);
    smsView = null;
    userIssueView.setOnClickListener(null);
    userIssueView = null;
    userPrivateIssueView.setOnClickListener(null);
    userPrivateIssueView = null;

    this.target = null;
  }
}
