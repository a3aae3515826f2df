/*
 * Binds WbDetailActivity's four view fields and puts debounced click listeners on id_tv_right and
 * id_wb, both forwarding to target.onClick. The clickable views are kept in fields so that unbind
 * can remove their listeners as well as null the view fields. A missing id makes the constructor
 * throw, and a second unbind call throws.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class WbDetailActivity_ViewBinding<T extends WbDetailActivity> implements Unbinder {
  protected T target;

  private View tvRightView;
  private View wbView;

  /**
   * target is final so that the anonymous listeners can capture it.
   */
  @UiThread
  public WbDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvWb = Utils.findRequiredViewAsType(source, R.id.id_tv_wb, "field 'mTvWb'", TextView.class);
    target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.id_tv_activity, "field 'mTvActivity'", TextView.class);
    target.mTvDisName = Utils.findRequiredViewAsType(source, R.id.id_tv_dis_name, "field 'mTvDisName'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);

    View view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    tvRightView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a fast double tap opens the list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_wb, "method 'onClick'");
    wbView = view;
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

    target.mTvWb = null;
    target.mTvActivity = null;
    target.mTvDisName = null;
    target.mLoadingView = null;

    // Removing the listeners releases the references to target held by the anonymous listeners.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    wbView.setOnClickListener(null);
    wbView = null;

    this.target = null;
  }
}
