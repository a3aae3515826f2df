/*
 * Wires the check-SMS activity's views. The constructor finds each required id in the source view,
 * casts it to the field's type and assigns it to the target, and ButterKnife's lookup fails when a
 * view is absent. It also puts a debouncing click listener on the get-code button that calls
 * onClick. unbind reverses all of this by clearing every field and the listener. A second unbind
 * throws, because the first one clears target.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AccountCheckSmsActivity_ViewBinding<T extends AccountCheckSmsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View getSmsView;

  @UiThread
  public AccountCheckSmsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_old_phone, "field 'mTvPhone'", TextView.class);
    target.mLayoutSms = Utils.findRequiredViewAsType(source, R.id.id_layout_sms, "field 'mLayoutSms'", LinearLayout.class);
    target.mTvSms = Utils.findRequiredViewAsType(source, R.id.id_sms, "field 'mTvSms'", TextView.class);
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.id_et_sms, "field 'mEtSms'", EditText.class);
    // Looked up once and used for both the field and the click handler; the description names both
    // in any lookup error.
    view = Utils.findRequiredView(source, R.id.id_tv_get_sms, "field 'mTvGetSms' and method 'onClick'");
    target.mTvGetSms = Utils.castView(view, R.id.id_tv_get_sms, "field 'mTvGetSms'", TextView.class);
    getSmsView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after one just
    // handled, so rapid taps do not send several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.id_notice_complete, "field 'mTvComplete'", TextView.class);
    target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a repeated unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPhone = null;
    target.mLayoutSms = null;
    target.mTvSms = null;
    target.mEtSms = null;
    target.mTvGetSms = null;
    target.mTvComplete = null;
    target.mEditView1 = null;

    // Detaching the listener drops its reference to the activity, since the anonymous listener
    // calls target.onClick.
    getSmsView.setOnClickListener(null);
    getSmsView = null;

    this.target = null;
  }
}
