/*
 * Fills RestDetailActivity's list, refresh layout and loading view fields by id from the source
 * view, and nulls them on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has the wrong type.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class RestDetailActivity_ViewBinding<T extends RestDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RestDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names appear only in the error message raised when a view cannot be bound.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the target the first time, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mRefreshLayout = null;
    target.mLoadingView = null;

    this.target = null;
  }
}
