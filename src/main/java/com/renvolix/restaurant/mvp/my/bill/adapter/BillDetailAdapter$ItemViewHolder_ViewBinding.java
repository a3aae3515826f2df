/*
 * Caches the five views of one bill-detail row in its holder's fields and clears them again: the
 * constructor looks each view up in the row by id and assigns it, and unbind sets every field and
 * the stored target to null.
 */
package com.renvolix.restaurant.mvp.my.bill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class BillDetailAdapter$ItemViewHolder_ViewBinding<T extends BillDetailAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillDetailAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there has another type; the
    // quoted field name goes into that error message.
    target.mReceivTime = Utils.findRequiredViewAsType(source, R.id.id_tv_receivingTime, "field 'mReceivTime'", TextView.class);
    target.mReceivOrder = Utils.findRequiredViewAsType(source, R.id.id_tv_receiving_order, "field 'mReceivOrder'", TextView.class);
    target.mReceivNum = Utils.findRequiredViewAsType(source, R.id.id_tv_receiving_num, "field 'mReceivNum'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.id_line_stroke, "field 'mLine'");
    target.mEndLine = Utils.findRequiredView(source, R.id.id_line, "field 'mEndLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReceivTime = null;
    target.mReceivOrder = null;
    target.mReceivNum = null;
    target.mLine = null;
    target.mEndLine = null;

    this.target = null;
  }
}
