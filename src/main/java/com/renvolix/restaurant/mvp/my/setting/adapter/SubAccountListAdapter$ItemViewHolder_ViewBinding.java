/*
 * Wires the views of one sub-account row into an ItemViewHolder's fields and clears them again.
 * The constructor looks up each view by id in the inflated row and assigns it. unbind nulls the
 * same four fields and drops the target, so binding and unbinding must alternate.
 */
package com.renvolix.restaurant.mvp.my.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;

public class SubAccountListAdapter$ItemViewHolder_ViewBinding<T extends SubAccountListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SubAccountListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the found view has another
    // type, so a layout mismatch fails when the holder is created.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'titleName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.id_sub_account1, "field 'userName'", TextView.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.id_delivery_photo, "field 'mPhoto'", ImageViewPlus.class);
    target.mDivider = Utils.findRequiredView(source, R.id.id_divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the last step below nulls target, a second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;
    target.userName = null;
    target.mPhoto = null;
    target.mDivider = null;

    this.target = null;
  }
}
