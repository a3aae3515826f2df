/*
 * Connects the activity to its layout: each annotated field is set from the source view by
 * resource id. The cancel view and the right-hand button both call the activity's onClick through
 * debouncing listeners. unbind undoes this by clearing the fields and detaching both listeners,
 * and it may run only once.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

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

public class WbDetailSearchListActivity_ViewBinding<T extends WbDetailSearchListActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  private View view2131296463;

  private View view2131296951;

  @UiThread
  public WbDetailSearchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all of these ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_search, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.id_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.id_cancel, "field 'mCancel'", TextView.class);
    view2131296463 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does
    // not, for example, open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    view2131296951 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mSearchView = null;
    target.mCancel = null;

    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;

    this.target = null;
  }
}
