/*
 * Connects a ChecksViewHolder to its layout. The constructor finds the check box container by id
 * and stores it in the holder. unbind clears that field and the target, so the views can be
 * released.
 */
package com.renvolix.restaurant.mvp.my.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

/**
 * Binds the container that holds the check boxes of a permission row and clears it on unbind.
 */
public class SubAccountAuthAdapter$ChecksViewHolder_ViewBinding<T extends SubAccountAuthAdapter.ChecksViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SubAccountAuthAdapter$ChecksViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutChecks = Utils.findRequiredViewAsType(source, R.id.id_layout_checks, "field 'mLayoutChecks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutChecks = null;

    this.target = null;
  }
}
