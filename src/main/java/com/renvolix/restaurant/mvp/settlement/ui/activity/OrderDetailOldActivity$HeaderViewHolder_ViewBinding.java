/*
 * Binds the seventeen views of the order-detail header layout into a HeaderViewHolder: the title
 * bar, order number and time, courier photo, name and phone icon, the status texts, the five
 * summary figures and the reject-cause block. The constructor fills every field from the given
 * source view. unbind nulls the same fields and drops the target, so it can succeed only once per
 * binding.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;

public class OrderDetailOldActivity$HeaderViewHolder_ViewBinding<T extends OrderDetailOldActivity.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailOldActivity$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.id_layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.id_tv_order, "field 'mOrderNo'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.id_order_time, "field 'mOrderTime'", TextView.class);
    // The courier photo is bound as the app's own ImageViewPlus class rather than a plain
    // ImageView, so the layout must declare that class under this id.
    target.mDeliveryPhoto = Utils.findRequiredViewAsType(source, R.id.id_delivery_photo, "field 'mDeliveryPhoto'", ImageViewPlus.class);
    target.mDeliveryName = Utils.findRequiredViewAsType(source, R.id.id_delivery_name, "field 'mDeliveryName'", TextView.class);
    target.mDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.id_img_delivery_phone, "field 'mDeliveryPhone'", ImageView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_order_status, "field 'mOrderStatus'", TextView.class);
    // These five figure ids are the same ones the activity binds on its bottom bar, but the lookup
    // is scoped to source, so the header gets its own separate text views.
    target.mNumber1 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_actual_number, "field 'mNumber1'", TextView.class);
    target.mNumber2 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_plan_money, "field 'mNumber2'", TextView.class);
    target.mNumber3 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_sale_money, "field 'mNumber3'", TextView.class);
    target.mNumber4 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_actual_money, "field 'mNumber4'", TextView.class);
    target.mNumber5 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_actual_wb, "field 'mNumber5'", TextView.class);
    target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.id_order_status_img, "field 'mStatusImg'", TextView.class);
    target.mStatus0 = Utils.findRequiredViewAsType(source, R.id.id_order_status0, "field 'mStatus0'", TextView.class);
    target.mStatus1 = Utils.findRequiredViewAsType(source, R.id.id_order_status1, "field 'mStatus1'", TextView.class);
    target.mLayoutRejectCause = Utils.findRequiredViewAsType(source, R.id.id_layout_reject_cause, "field 'mLayoutRejectCause'", LinearLayout.class);
    target.mTvRejectCause = Utils.findRequiredViewAsType(source, R.id.id_tv_reject_cause, "field 'mTvRejectCause'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTitle = null;
    target.mOrderNo = null;
    target.mOrderTime = null;
    target.mDeliveryPhoto = null;
    target.mDeliveryName = null;
    target.mDeliveryPhone = null;
    target.mOrderStatus = null;
    target.mNumber1 = null;
    target.mNumber2 = null;
    target.mNumber3 = null;
    target.mNumber4 = null;
    target.mNumber5 = null;
    target.mStatusImg = null;
    target.mStatus0 = null;
    target.mStatus1 = null;
    target.mLayoutRejectCause = null;
    target.mTvRejectCause = null;

    this.target = null;
  }
}
