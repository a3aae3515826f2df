/*
 * Connects the four views of one pay-list row to the fields of a PayListAdapter.ItemViewHolder and
 * later releases them. The constructor finds each view by id under the row's root view and fails
 * if one is missing or has the wrong type. unbind nulls those fields and the target, so it can be
 * called only once per binding.
 */
package com.renvolix.restaurant.mvp.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class PayListAdapter$ItemViewHolder_ViewBinding<T extends PayListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgUserPhoto = Utils.findRequiredViewAsType(source, R.id.id_user_photo, "field 'mImgUserPhoto'", QMUIRadiusImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.id_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPayMoney = Utils.findRequiredViewAsType(source, R.id.id_pay_money, "field 'mTvUserPayMoney'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.id_divider, "field 'mDivider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgUserPhoto = null;
    target.mTvUserName = null;
    target.mTvUserPayMoney = null;
    target.mDivider = null;

    this.target = null;
  }
}
