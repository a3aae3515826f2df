/*
 * Connects a TitleViewHolder to its layout by looking up the id_title view and storing it in the
 * holder. unbind clears it again. Both the module and the group header layouts are bound through
 * this class, so each must contain a TextView with that id.
 */
package com.renvolix.restaurant.mvp.my.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

/**
 * Binds the name view of a module or group header row and clears it again on unbind.
 */
public class SubAccountAuthAdapter$TitleViewHolder_ViewBinding<T extends SubAccountAuthAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SubAccountAuthAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;

    this.target = null;
  }
}
