/*
 * Connects LoginInputSmsActivity to its layout: the constructor finds each required view by id,
 * assigns the matching field and wires the three clickable ids to target.onClick. It keeps the
 * target and the clicked views so that unbind can clear the fields and detach the listeners in one
 * pass.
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

public class LoginInputSmsActivity_ViewBinding<T extends LoginInputSmsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the views that carry click listeners so that unbind can remove those listeners.
   */
  private View view2131296534;

  private View view2131297005;

  private View view2131297008;

  @UiThread
  public LoginInputSmsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.id_et_sms, "field 'mEtPhone'", EditText.class);
    View view;
    // The id_get_sms view serves both as a field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.id_get_sms, "field 'mBtGetSms' and method 'onClick'");
    target.mBtGetSms = Utils.castView(view, R.id.id_get_sms, "field 'mBtGetSms'", TextView.class);
    view2131296534 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCompete = Utils.findRequiredViewAsType(source, R.id.id_complete, "field 'mTvCompete'", TextView.class);
    target.mTvSms = Utils.findRequiredViewAsType(source, R.id.id_tv_sms, "field 'mTvSms'", TextView.class);
    target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
    target.mRbIssue = Utils.findRequiredViewAsType(source, R.id.id_rb_issue, "field 'mRbIssue'", RadioButton.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mBtGetSms = null;
    target.mTvCompete = null;
    target.mTvSms = null;
    target.mEditView1 = null;
    target.mRbIssue = null;

    // Detaching the listeners stops them from reaching onClick through the target after unbind.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;

    this.target = null;
  }
}
