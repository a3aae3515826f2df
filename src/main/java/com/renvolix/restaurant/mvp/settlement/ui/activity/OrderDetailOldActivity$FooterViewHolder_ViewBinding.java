/*
 * Binds the expand/collapse footer holder to its two views, the toggle text view and its
 * container, taken from an inflated footer view, and clears both references on unbind.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class OrderDetailOldActivity$FooterViewHolder_ViewBinding<T extends OrderDetailOldActivity.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailOldActivity$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCloseTv = Utils.findRequiredViewAsType(source, R.id.id_tv_open, "field 'mCloseTv'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.id_layout_open, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseTv = null;
    target.mLayout = null;

    this.target = null;
  }
}
