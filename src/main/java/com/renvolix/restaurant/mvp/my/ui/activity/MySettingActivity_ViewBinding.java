/*
 * Wires a MySettingActivity to its layout: the constructor finds four rows in the source view,
 * stores the two that have fields on the activity, and attaches a debouncing click listener to
 * each row that forwards the view to the activity's onClick. Each row view is also kept here so
 * that unbind can detach its listener.
 */
package com.renvolix.restaurant.mvp.my.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

@SuppressWarnings("unchecked")
public class MySettingActivity_ViewBinding<T extends MySettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can reach each row again and remove its listener.
   */
  private View view2131296571;

  private View view2131296598;

  private View view2131296572;

  private View view2131296642;

  @UiThread
  public MySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the id is absent, and castView then checks that the
    // row is a RelativeLayout before the field is set.
    view = Utils.findRequiredView(source, R.id.id_layout_about_us, "field 'mLayout_about_us' and method 'onClick'");
    target.mLayout_about_us = Utils.castView(view, R.id.id_layout_about_us, "field 'mLayout_about_us'", RelativeLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_login_out, "field 'mLayout_login_out' and method 'onClick'");
    target.mLayout_login_out = Utils.castView(view, R.id.id_layout_login_out, "field 'mLayout_login_out'", RelativeLayout.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account and sub-account rows have no field on the activity, so they are only looked up
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.id_layout_account, "method 'onClick'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_sub_account, "method 'onClick'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout_about_us = null;
    target.mLayout_login_out = null;

    // Listeners are removed before the references are dropped, so the rows stop calling into a
    // target that has been cleared.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;

    this.target = null;
  }
}
