/*
 * Connects LoginSmsActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each view by id, casts it to the field's type and assigns it, and gives
 * six clickable views a debouncing listener that forwards to target.onClick. unbind reverses this
 * by clearing the fields and listeners, and it may be called only once.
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

public class LoginSmsActivity_ViewBinding<T extends LoginSmsActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the six clickable views so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131296925;

  private View view2131296534;

  private View view2131296885;

  private View view2131297005;

  private View view2131297008;

  private View view2131296666;

  @UiThread
  public LoginSmsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the quoted description names
    // the field and method in the message. castView then fails the same way if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_pwd_login, "field 'mTvPwdLogin' and method 'onClick'");
    target.mTvPwdLogin = Utils.castView(view, R.id.id_tv_pwd_login, "field 'mTvPwdLogin'", TextView.class);
    view2131296925 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run the re-enable step it posts, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and typed in a single call.
    target.mLayoutIssue = Utils.findRequiredViewAsType(source, R.id.id_layout_issue, "field 'mLayoutIssue'", LinearLayout.class);
    target.mRbIssue = Utils.findRequiredViewAsType(source, R.id.id_rb_issue, "field 'mRbIssue'", RadioButton.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_get_sms, "field 'mBtGetSms' and method 'onClick'");
    target.mBtGetSms = Utils.castView(view, R.id.id_get_sms, "field 'mBtGetSms'", TextView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.id_layout, "field 'mRootView'", SlowScrollView.class);
    target.mOutView = Utils.findRequiredViewAsType(source, R.id.id_layout_out, "field 'mOutView'", LinearLayout.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.id_notice_complete, "field 'mTvComplete'", TextView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.id_layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mNotice1 = Utils.findRequiredViewAsType(source, R.id.id_hello, "field 'mNotice1'", TextView.class);
    // mEndDivider and mEditView1 are plain View fields, so no cast is needed.
    target.mEndDivider = Utils.findRequiredView(source, R.id.id_end_divider, "field 'mEndDivider'");
    target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
    // id_tv_left, the two agreement links and id_ll_issue are bound only for clicks; the activity
    // has no field for them.
    view = Utils.findRequiredView(source, R.id.id_tv_left, "method 'onClick'");
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_user_issue, "method 'onClick'");
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_user_private_issue, "method 'onClick'");
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_issue, "method 'onClick'");
    view2131296666 = view;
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
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPwdLogin = null;
    target.mLayoutIssue = null;
    target.mRbIssue = null;
    target.mEtPhone = null;
    target.mBtGetSms = null;
    target.mTvPhone = null;
    target.mRootView = null;
    target.mOutView = null;
    target.mTvComplete = null;
    target.mLayoutTop = null;
    target.mNotice1 = null;
    target.mEndDivider = null;
    target.mEditView1 = null;

    // Clearing the listeners stops the views from holding the activity through the target each
    // listener captured.
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
