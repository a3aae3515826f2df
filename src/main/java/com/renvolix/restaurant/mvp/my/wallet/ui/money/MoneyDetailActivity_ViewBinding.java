/*
 * Connects MoneyDetailActivity's fields and click handler to views under a source view: the
 * constructor finds and casts the four required fields and routes clicks on id_tv_right and
 * id_money to target.onClick through debouncing listeners. unbind clears the fields and listeners
 * and may run only once; a second call throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class MoneyDetailActivity_ViewBinding<T extends MoneyDetailActivity> implements Unbinder {
  protected T target;

  private View tvRightClickView;

  private View moneyClickView;

  @UiThread
  public MoneyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.id_tv_activity, "field 'mTvActivity'", TextView.class);
    target.mTvDisName = Utils.findRequiredViewAsType(source, R.id.id_tv_dis_name, "field 'mTvDisName'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    // Both click targets have no field; each view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_money, "method 'onClick'");
    moneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMoney = null;
    target.mTvActivity = null;
    target.mTvDisName = null;
    target.mLoadingView = null;

    // Removing the listeners first means the views no longer hold the activity once the binding is
    // cleared.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    moneyClickView.setOnClickListener(null);
    moneyClickView = null;

    this.target = null;
  }
}
