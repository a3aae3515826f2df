/*
 * Fills a restaurant row holder's fields from its inflated row view. These are the image, name,
 * letter header, divider, clickable name area and status label. unbind clears them all and fails
 * if called twice.
 */
package com.renvolix.restaurant.mvp.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class RestaurantAdapter$ItemViewHolder_ViewBinding<T extends RestaurantAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RestaurantAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.id_photo, "field 'img'", QMUIRadiusImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    // The divider needs no specific type, so it is looked up as a plain View and no type check is
    // done.
    target.diviver = Utils.findRequiredView(source, R.id.id_divider, "field 'diviver'");
    target.layout_name = Utils.findRequiredViewAsType(source, R.id.id_layout_name, "field 'layout_name'", RelativeLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_order_status, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is nulled at the end, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.catalog = null;
    target.diviver = null;
    target.layout_name = null;
    target.mStatus = null;

    this.target = null;
  }
}
