/*
 * Assigns the six view fields of a SettlementDetailAdapter row holder from an inflated row and
 * clears them again on unbind. Each lookup goes by id and throws, naming the field, if the view is
 * missing. The two line fields take plain View references without a cast. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.settlement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class SettlementDetailAdapter$ItemViewHolder_ViewBinding<T extends SettlementDetailAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettlementDetailAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.id_tv_receivingTime, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.id_tv_receiving_order, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.id_tv_receiving_num, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_price, "field 'mTv4'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.id_line_stroke, "field 'mLine'");
    target.mEndLine = Utils.findRequiredView(source, R.id.id_line, "field 'mEndLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mLine = null;
    target.mEndLine = null;

    // Nulling target is what the guard above checks to detect a repeated unbind.
    this.target = null;
  }
}
