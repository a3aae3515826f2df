/*
 * Finds the refresh layout, list view and loading view in TotalOrderFragment's inflated layout by
 * id and writes them into the fragment's fields. Any missing view or wrong type fails right away.
 * unbind nulls all three fields, so the fragment no longer holds those views.
 */
package com.renvolix.restaurant.mvp.delivery.ui.fragment.subfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class TotalOrderFragment_ViewBinding<T extends TotalOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TotalOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", ListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Single use: unbinding an already cleared binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;

    this.target = null;
  }
}
