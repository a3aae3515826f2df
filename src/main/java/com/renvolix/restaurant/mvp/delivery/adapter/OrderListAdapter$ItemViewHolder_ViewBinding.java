/*
 * Binds the twelve views of one delivery-order row to the fields of an
 * OrderListAdapter.ItemViewHolder, and clears them again. The constructor looks up each id under
 * the given source view and casts it to the field's type. If an id is missing or the view has
 * another type, it throws; the quoted field name appears only in that error. The binding must be
 * built on the UI thread, and a subclass that overrides unbind must call super.
 */
package com.renvolix.restaurant.mvp.delivery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;

public class OrderListAdapter$ItemViewHolder_ViewBinding<T extends OrderListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup searches below source only, so all ids must belong to the row layout that was
    // inflated for this holder.
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.id_tv_order_no, "field 'mOrderNo'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.id_tv_order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_order_status, "field 'mOrderStatus'", TextView.class);
    // ImageViewPlus is the project's own view class, so the layout at this id must use that class
    // and not a plain ImageView, or the cast fails.
    target.mDeliveryPhoto = Utils.findRequiredViewAsType(source, R.id.id_delivery_photo, "field 'mDeliveryPhoto'", ImageViewPlus.class);
    target.mDeliveryName = Utils.findRequiredViewAsType(source, R.id.id_delivery_name, "field 'mDeliveryName'", TextView.class);
    target.mDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.id_img_delivery_phone, "field 'mDeliveryPhone'", ImageView.class);
    target.mNumber1 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_actual_number, "field 'mNumber1'", TextView.class);
    target.mYyMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_yy_money, "field 'mYyMoney'", TextView.class);
    target.mTvPass = Utils.findRequiredViewAsType(source, R.id.id_tv_pass, "field 'mTvPass'", TextView.class);
    target.mTvReject = Utils.findRequiredViewAsType(source, R.id.id_tv_reject, "field 'mTvReject'", TextView.class);
    target.mLayoutPass = Utils.findRequiredViewAsType(source, R.id.id_layout_pass, "field 'mLayoutPass'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type is accepted at this id.
    target.mDividerEnd = Utils.findRequiredView(source, R.id.id_divider_end, "field 'mDividerEnd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderNo = null;
    target.mOrderTime = null;
    target.mOrderStatus = null;
    target.mDeliveryPhoto = null;
    target.mDeliveryName = null;
    target.mDeliveryPhone = null;
    target.mNumber1 = null;
    target.mYyMoney = null;
    target.mTvPass = null;
    target.mTvReject = null;
    target.mLayoutPass = null;
    target.mDividerEnd = null;

    // The target is dropped last, after its fields, so the null check above guards every later
    // call.
    this.target = null;
  }
}
