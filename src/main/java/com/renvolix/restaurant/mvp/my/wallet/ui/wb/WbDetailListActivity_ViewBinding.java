/*
 * Connects the activity's fields and click handler to views found in a source view tree, and
 * undoes this on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it on the target. The two header icons also get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are kept in tvRightView and
 * tvRightView1 so that unbind can detach those listeners. unbind nulls every bound field, then the
 * target, and a second call throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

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

public class WbDetailListActivity_ViewBinding<T extends WbDetailListActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  private View tvRightView1;

  @UiThread
  public WbDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.id_tv_right, "field 'tv_right'", ImageView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_right1, "field 'tv_right1' and method 'onClick'");
    target.tv_right1 = Utils.castView(view, R.id.id_tv_right1, "field 'tv_right1'", ImageView.class);
    tvRightView1 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayoutBottom = null;
    target.mLoadingView = null;
    target.tv_right = null;
    target.tv_right1 = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRightView1.setOnClickListener(null);
    tvRightView1 = null;

    this.target = null;
  }
}
