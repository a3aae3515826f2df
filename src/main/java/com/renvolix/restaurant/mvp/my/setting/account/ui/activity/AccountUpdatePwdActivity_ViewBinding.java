/*
 * Binds the two account-menu rows to AccountUpdatePwdActivity fields and sends clicks on both rows
 * to its onClick. Each row view is found once, cast into its field and kept so that unbind can
 * remove its listener. unbind then clears the fields and listeners, and it can run only once.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AccountUpdatePwdActivity_ViewBinding<T extends AccountUpdatePwdActivity> implements Unbinder {
  protected T target;

  private View view2131297003;

  private View view2131297004;

  @UiThread
  public AccountUpdatePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup is by id and throws if the row is absent, so the layout must contain both rows.
    view = Utils.findRequiredView(source, R.id.id_update_phone, "field 'mPhoneLayout' and method 'onClick'");
    target.mPhoneLayout = Utils.castView(view, R.id.id_update_phone, "field 'mPhoneLayout'", RelativeLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_update_pwd, "field 'mPwdLayout' and method 'onClick'");
    target.mPwdLayout = Utils.castView(view, R.id.id_update_pwd, "field 'mPwdLayout'", RelativeLayout.class);
    view2131297004 = view;
    // Both listeners debounce, so a fast double tap on either row opens its screen only once.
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
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneLayout = null;
    target.mPwdLayout = null;

    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;

    this.target = null;
  }
}
