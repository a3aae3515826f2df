/*
 * Binds the password-reset screen's views to fields of an AccountResetPwdActivity and sends clicks
 * on the complete button to its onClick. The constructor fills the fields from the source view
 * tree, and unbind reverses this by clearing the fields and the listener; unbind may run only
 * once.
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

public class AccountResetPwdActivity_ViewBinding<T extends AccountResetPwdActivity> implements Unbinder {
  protected T target;

  private View view2131296494;

  @UiThread
  public AccountResetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.id_new_pwd, "field 'mEtPwd'", EditText.class);
    // This view is both stored in mTvComplete and given the click handler, so it is looked up once
    // and then cast into the field.
    view = Utils.findRequiredView(source, R.id.id_complete, "field 'mTvComplete' and method 'onClick'");
    target.mTvComplete = Utils.castView(view, R.id.id_complete, "field 'mTvComplete'", TextView.class);
    view2131296494 = view;
    // The debouncing listener ignores a second tap that comes right after the first, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.id_notice, "field 'mTvNotice'", TextView.class);
    target.mTvPwd = Utils.findRequiredViewAsType(source, R.id.id_tv_pwd, "field 'mTvPwd'", TextView.class);
    target.mTvCompleteNotice = Utils.findRequiredViewAsType(source, R.id.id_notice_complete, "field 'mTvCompleteNotice'", TextView.class);
    target.mEditView1 = Utils.findRequiredView(source, R.id.id_edit_text1, "field 'mEditView1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also works as the bound flag: it is null only after an earlier unbind, so a second
    // call fails here instead of writing to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPwd = null;
    target.mTvComplete = null;
    target.mTvNotice = null;
    target.mTvPwd = null;
    target.mTvCompleteNotice = null;
    target.mEditView1 = null;

    view2131296494.setOnClickListener(null);
    view2131296494 = null;

    this.target = null;
  }
}
