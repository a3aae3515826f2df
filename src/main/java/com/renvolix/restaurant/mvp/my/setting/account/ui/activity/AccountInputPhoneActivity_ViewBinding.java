/*
 * Butter Knife binding for the phone-check screen: the constructor finds each annotated view in
 * source and stores it in the activity's fields, and it routes get-code taps to onClick. unbind
 * clears the fields and the listener so the activity can be released.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AccountInputPhoneActivity_ViewBinding<T extends AccountInputPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296882;

  @UiThread
  public AccountInputPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails here and not later.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_phone, "field 'mTvPhone'", TextView.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.id_new_phone, "field 'mEtNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_tv_get_sms, "field 'mTvGetSms' and method 'onClick'");
    target.mTvGetSms = Utils.castView(view, R.id.id_tv_get_sms, "field 'mTvGetSms'", TextView.class);
    view2131296882 = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap cannot start two
    // sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.id_notice_complete, "field 'mTvComplete'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPhone = null;
    target.mEtNewPhone = null;
    target.mTvGetSms = null;
    target.mTvComplete = null;
    target.mDivider = null;

    // Removing the listener drops its reference to the target.
    view2131296882.setOnClickListener(null);
    view2131296882 = null;

    this.target = null;
  }
}
