/*
 * Binds the phone screen's views to AccountUpdatePhoneActivity fields and sends clicks on the
 * change-phone row and the close-account view to its single onClick, which tells them apart by id.
 * unbind clears the three fields and both listeners, and it may run only once.
 */
package com.renvolix.restaurant.mvp.my.setting.account.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AccountUpdatePhoneActivity_ViewBinding<T extends AccountUpdatePhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach this row's listener.
   */
  private View view2131297003;

  /**
   * The close-account view has no field on the activity, so this reference is the only one kept
   * for detaching its listener.
   */
  private View view2131296465;

  @UiThread
  public AccountUpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.id_layout_phone, "field 'mPhoneLayout'", RelativeLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.id_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_update_phone, "field 'mUpdatePhoneLayout' and method 'onClick'");
    target.mUpdatePhoneLayout = Utils.castView(view, R.id.id_update_phone, "field 'mUpdatePhoneLayout'", RelativeLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding still fails if the close-account view is missing, because the view is required for
    // the click handler even though it has no field.
    view = Utils.findRequiredView(source, R.id.id_cancellation_account, "method 'onClick'");
    view2131296465 = view;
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneLayout = null;
    target.mTvPhone = null;
    target.mUpdatePhoneLayout = null;

    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    this.target = null;
  }
}
