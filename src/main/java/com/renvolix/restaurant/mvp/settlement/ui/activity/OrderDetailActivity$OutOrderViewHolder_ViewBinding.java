/*
 * Looks up each view of an out-order row by its resource id and stores it in the matching field of
 * an OrderDetailActivity.OutOrderViewHolder. unbind later clears those fields again. The
 * constructor does all lookups at once. findRequiredViewAsType fails when an id is absent or when
 * the view is not of the requested type.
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

public class OrderDetailActivity$OutOrderViewHolder_ViewBinding<T extends OrderDetailActivity.OutOrderViewHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public OrderDetailActivity$OutOrderViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.mOrderNo = Utils.findRequiredViewAsType(view, R.id.id_tv_order_no, "field 'mOrderNo'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(view, R.id.id_tv_order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderActualNum = Utils.findRequiredViewAsType(view, R.id.id_tv_order_actual_num, "field 'mOrderActualNum'", TextView.class);
    target.mOrderDetail = Utils.findRequiredViewAsType(view, R.id.id_tv_out_order_detail, "field 'mOrderDetail'", TextView.class);
    target.mLayoutOrderDetail = Utils.findRequiredViewAsType(view, R.id.id_layout_more, "field 'mLayoutOrderDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and throws IllegalStateException on a second call. It then
    // nulls every bound field and the target, so neither side keeps the row's views alive.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mOrderNo = null;
    target.mOrderTime = null;
    target.mOrderActualNum = null;
    target.mOrderDetail = null;
    target.mLayoutOrderDetail = null;
    this.target = null;
  }
}
