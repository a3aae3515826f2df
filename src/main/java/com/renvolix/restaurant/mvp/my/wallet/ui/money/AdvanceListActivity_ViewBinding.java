/*
 * Connects AdvanceListActivity's fields to views found by id in the source view, and routes clicks
 * on the two header icons to the activity's onClick. unbind reverses every assignment and detaches
 * both listeners, and it can run only once per binding.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class AdvanceListActivity_ViewBinding<T extends AdvanceListActivity> implements Unbinder {
  protected T target;

  /**
   * These click-bound views are kept so unbind can remove their listeners.
   */
  private View viewTvRight;

  private View viewTvRight1;

  @UiThread
  public AdvanceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these views fails here instead of later at first use.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.id_tv_right, "field 'tv_right'", ImageView.class);
    viewTvRight = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_right1, "field 'tv_right1' and method 'onClick'");
    target.tv_right1 = Utils.castView(view, R.id.id_tv_right1, "field 'tv_right1'", ImageView.class);
    viewTvRight1 = view;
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

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayoutBottom = null;
    target.mLoadingView = null;
    target.tv_right = null;
    target.tv_right1 = null;

    // Removing the listeners ensures the views no longer hold click callbacks into the target
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvRight1.setOnClickListener(null);
    viewTvRight1 = null;

    this.target = null;
  }
}
