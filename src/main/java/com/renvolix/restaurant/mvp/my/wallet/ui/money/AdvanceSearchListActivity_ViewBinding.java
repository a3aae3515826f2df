/*
 * Connects the activity's annotated fields and click handler to views under a source view. The
 * constructor looks up each required id, casts it and assigns it to the target, and sends clicks
 * on id_cancel and id_tv_right to target.onClick through debouncing listeners that suppress rapid
 * repeat clicks. unbind reverses this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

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

public class AdvanceSearchListActivity_ViewBinding<T extends AdvanceSearchListActivity> implements Unbinder {
  protected T target;

  private View cancelClickView;

  private View tvRightClickView;

  @UiThread
  public AdvanceSearchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the view is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_search, "field 'mSearchView'", SearchView.class);
    // id_cancel is both a field and a click target, so it is found once, cast for the field, and
    // kept so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.id_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.id_cancel, "field 'mCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // id_tv_right has no field; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    tvRightClickView = view;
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

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mSearchView = null;
    target.mCancel = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // activity through them.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;

    this.target = null;
  }
}
