/*
 * Caches the five views of one bill-list entry row (photo, name, time, money and xwb text) in its
 * holder, and clears them in unbind, which sets each field and the stored target to null.
 */
package com.renvolix.restaurant.mvp.my.bill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class BillListAdapter$ItemViewHolder_ViewBinding<T extends BillListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The photo view must be a QMUIRadiusImageView in the layout, or the lookup throws.
    target.mRestPhoto = Utils.findRequiredViewAsType(source, R.id.id_rest_photo, "field 'mRestPhoto'", QMUIRadiusImageView.class);
    target.mRestName = Utils.findRequiredViewAsType(source, R.id.id_rest_name, "field 'mRestName'", TextView.class);
    target.mRestTime = Utils.findRequiredViewAsType(source, R.id.id_rest_time, "field 'mRestTime'", TextView.class);
    target.mRestMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'mRestMoney'", TextView.class);
    target.mRestXwb = Utils.findRequiredViewAsType(source, R.id.id_xwb, "field 'mRestXwb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRestPhoto = null;
    target.mRestName = null;
    target.mRestTime = null;
    target.mRestMoney = null;
    target.mRestXwb = null;

    this.target = null;
  }
}
