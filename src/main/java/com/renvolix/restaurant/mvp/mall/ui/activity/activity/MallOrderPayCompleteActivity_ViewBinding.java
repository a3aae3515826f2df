/*
 * Looks up the payment-complete screen's views inside a source view and stores them in the target
 * activity's fields. It also routes clicks on the "to detail" view to the activity's onClick. The
 * constructor does all binding at once, and unbind later reverses it exactly one time.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class MallOrderPayCompleteActivity_ViewBinding<T extends MallOrderPayCompleteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296979;

  @UiThread
  public MallOrderPayCompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source view or has an incompatible type,
    // naming the field in the message.
    target.mTvPayState = Utils.findRequiredViewAsType(source, R.id.id_tv_pay_state, "field 'mTvPayState'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.id_tv_mall_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.id_tv_mall_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_to_detail, "method 'onClick'");
    view2131296979 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPayState = null;
    target.mTvPayMoney = null;
    target.mTvOrderNo = null;
    target.mTvOrderTime = null;
    target.mLoadingView = null;

    // Removing the listener drops the anonymous listener's reference to the target activity.
    view2131296979.setOnClickListener(null);
    view2131296979 = null;

    this.target = null;
  }
}
