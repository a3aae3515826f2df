/*
 * Binds BillSearchListActivity's views with ButterKnife. The constructor finds the refresh layout,
 * list, search box, cancel label and loading view in the given root, stores them in the activity's
 * fields, and makes the cancel label call the activity's onClick. unbind clears every field and
 * that listener, and may run only once per binding.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class BillSearchListActivity_ViewBinding<T extends BillSearchListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel label so unbind can remove its click listener.
   */
  private View view2131296463;

  @UiThread
  public BillSearchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_search, "field 'mSearchView'", SearchView.class);
    // The cancel view is looked up once and serves both as the mCancel field, after castView
    // checks it is a TextView, and as the click target.
    view = Utils.findRequiredView(source, R.id.id_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.id_cancel, "field 'mCancel'", TextView.class);
    view2131296463 = view;
    // DebouncingOnClickListener ignores repeated clicks delivered in quick succession, so a burst
    // of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchView = null;
    target.mCancel = null;
    target.mLoadingView = null;

    view2131296463.setOnClickListener(null);
    view2131296463 = null;

    this.target = null;
  }
}
