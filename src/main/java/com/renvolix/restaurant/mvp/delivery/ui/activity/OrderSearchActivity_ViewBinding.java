/*
 * Connects OrderSearchActivity's annotated view fields and its cancel click handler to views in
 * the layout, and disconnects them again. The constructor looks up each view by id under the
 * source view and fails with the quoted field or method name if a view is missing or has the wrong
 * type. Clicks go through a debouncing listener to the activity's onClick. unbind clears every
 * field, detaches the listener and drops the target; a second call throws because target is
 * already null.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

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
  protected T target;

  private View view2131296852;

  @UiThread
  public OrderSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.id_search_view, "field 'mSearchView'", SearchView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'mListView'", ListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    target.mTvSearchNotice = Utils.findRequiredViewAsType(source, R.id.id_tv_order_search_notice, "field 'mTvSearchNotice'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.id_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    // The cancel view is needed only for its click, so no activity field receives it;
    // view2131296852 keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_cancel, "method 'onClick'");
    view2131296852 = view;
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

    view2131296852.setOnClickListener(null);
    view2131296852 = null;

    this.target = null;
  }
}
