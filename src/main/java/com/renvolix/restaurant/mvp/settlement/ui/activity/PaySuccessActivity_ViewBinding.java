/*
 * Binds PaySuccessActivity's two text fields and routes clicks on id_to_last and id_to_next to its
 * onClick through debounced listeners. Binding throws if any of these views is missing or has the
 * wrong type. unbind nulls the fields, removes both listeners and clears the target, so it can run
 * only once.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  @UiThread
  public PaySuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvXwb = Utils.findRequiredViewAsType(source, R.id.id_tv_xwb, "field 'mTvXwb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_to_last, "method 'onClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_next, "method 'onClick'");
    view2131296814 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mTvXwb = null;

    // Both listeners are removed before the references are dropped so neither view keeps a
    // callback into the finished activity.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;

    this.target = null;
  }

  protected T target;

  private View view2131296813;

  private View view2131296814;
}
