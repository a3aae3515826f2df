/*
 * Binds a SubAccountManagerActivity's RecyclerView, loading view and refresh layout by id, and
 * sends clicks on id_tv_right1 to its onClick through a debouncing listener. unbind() nulls those
 * fields and detaches the listener; calling it twice throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class SubAccountManagerActivity_ViewBinding<T extends SubAccountManagerActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach the click listener.
   */
  private View mRight1View;

  @UiThread
  public SubAccountManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the layout lacks the id, so all three fields are non-null once
    // construction finishes.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right1, "method 'onClick'");
    mRight1View = view;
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

    target.mRecycleView = null;
    target.mLoadingView = null;
    target.mRefreshLayout = null;

    mRight1View.setOnClickListener(null);
    mRight1View = null;

    // Clearing target last makes a second unbind() fail at the guard.
    this.target = null;
  }
}
