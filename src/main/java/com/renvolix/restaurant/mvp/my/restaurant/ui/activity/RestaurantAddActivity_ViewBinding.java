/*
 * Adds binding of the right-title TextView into mTvAdd to the shared form binding, and clears that
 * field on unbind.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class RestaurantAddActivity_ViewBinding<T extends RestaurantAddActivity> extends RestaurantDetailAbstractActivity_ViewBinding<T> {
  @UiThread
  public RestaurantAddActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.id_tv_right, "field 'mTvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read before super.unbind() nulls this.target, so mTvAdd can still be cleared
    // afterwards. A second unbind throws from the super call.
    super.unbind();

    target.mTvAdd = null;
  }
}
