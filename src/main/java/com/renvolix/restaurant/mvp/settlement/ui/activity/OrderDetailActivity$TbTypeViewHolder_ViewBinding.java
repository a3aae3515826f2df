/*
 * Binds the views of one table-type row to an OrderDetailActivity.TbTypeViewHolder. The
 * constructor fills the name, the price, five number fields and the end divider from the row view,
 * and unbind clears them again. The seven text fields are checked to be TextViews. The divider is
 * taken as a plain View, so any view type is accepted there.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class OrderDetailActivity$TbTypeViewHolder_ViewBinding<T extends OrderDetailActivity.TbTypeViewHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public OrderDetailActivity$TbTypeViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.mTbName = Utils.findRequiredViewAsType(view, R.id.id_tb_name, "field 'mTbName'", TextView.class);
    target.mTbPrice = Utils.findRequiredViewAsType(view, R.id.id_tb_price, "field 'mTbPrice'", TextView.class);
    target.mNum1 = Utils.findRequiredViewAsType(view, R.id.id_num1, "field 'mNum1'", TextView.class);
    target.mNum2 = Utils.findRequiredViewAsType(view, R.id.id_num2, "field 'mNum2'", TextView.class);
    target.mNum3 = Utils.findRequiredViewAsType(view, R.id.id_num3, "field 'mNum3'", TextView.class);
    target.mNum4 = Utils.findRequiredViewAsType(view, R.id.id_num4, "field 'mNum4'", TextView.class);
    target.mNum5 = Utils.findRequiredViewAsType(view, R.id.id_num5, "field 'mNum5'", TextView.class);
    target.mEndView = Utils.findRequiredView(view, R.id.id_end_divider, "field 'mEndView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    // Afterwards the holder keeps no view references.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTbName = null;
    target.mTbPrice = null;
    target.mNum1 = null;
    target.mNum2 = null;
    target.mNum3 = null;
    target.mNum4 = null;
    target.mNum5 = null;
    target.mEndView = null;
    this.target = null;
  }
}
