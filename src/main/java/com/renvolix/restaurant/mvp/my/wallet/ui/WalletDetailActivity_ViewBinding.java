/*
 * Binds WalletDetailActivity's views from a root view and routes clicks to its onClick. The
 * constructor assigns three view fields and attaches a debouncing listener to four clickable
 * views, keeping each of those views in a field. unbind reverses both steps, and a second unbind
 * throws because target has already been cleared.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class WalletDetailActivity_ViewBinding<T extends WalletDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View view2131296600;

  private View view2131296656;

  private View view2131296671;

  private View view2131297015;

  @UiThread
  public WalletDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvWb = Utils.findRequiredViewAsType(source, R.id.id_tv_wb, "field 'mTvWb'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    view = Utils.findRequiredView(source, R.id.id_layout_money, "method 'onClick'");
    view2131296600 = view;
    // DebouncingOnClickListener drops a click that arrives right after a handled one, so a quick
    // double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_wb, "method 'onClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_money, "method 'onClick'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wb, "method 'onClick'");
    view2131297015 = view;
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
    target.mTvWb = null;
    target.mLoadingView = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;

    this.target = null;
  }
}
