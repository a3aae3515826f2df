/*
 * Binds OrderSearchActivity's six @BindView fields to the views in its layout and routes clicks on
 * id_tv_cancel to onClick, then reverses that in unbind. All lookups are required, so a missing id
 * or a wrong view type throws during binding. The cancel view is kept in a private field only so
 * unbind can remove its listener. unbind clears the fields, the listener and finally the target,
 * so a repeated unbind throws.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class OrderSearchActivity_ViewBinding<T extends OrderSearchActivity> implements Unbinder {
  @UiThread
  public OrderSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_search_view, "field 'mSearchView'", SearchView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'mListView'", ListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    target.mTvSearchNotice = Utils.findRequiredViewAsType(source, R.id.id_tv_order_search_notice, "field 'mTvSearchNotice'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.id_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_cancel, "method 'onClick'");
    view2131296852 = view;
    // Debounced so a quick second tap does not call onClick again before the first click has been
    // handled; onClick finishes the activity.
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

    target.mSearchView = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mLoadingView = null;
    target.mTvSearchNotice = null;
    target.mEmptyLayout = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    view2131296852.setOnClickListener(null);
    view2131296852 = null;

    this.target = null;
  }

  protected T target;

  private View view2131296852;
}
