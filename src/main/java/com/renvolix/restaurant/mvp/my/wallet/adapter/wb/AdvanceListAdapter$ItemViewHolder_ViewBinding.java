/*
 * Fills the five view fields of an AdvanceListAdapter ItemViewHolder from the row view by id,
 * checking each view's type, and unbind sets them back to null. findRequiredViewAsType throws an
 * IllegalStateException naming the field when an id is absent from the layout.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.wb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class AdvanceListAdapter$ItemViewHolder_ViewBinding<T extends AdvanceListAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdvanceListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTypePhoto = Utils.findRequiredViewAsType(source, R.id.id_advance_type_photo, "field 'mTypePhoto'", QMUIRadiusImageView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.id_advance_card_name, "field 'mCardName'", TextView.class);
    target.mAdvanceTime = Utils.findRequiredViewAsType(source, R.id.id_advance_card_time, "field 'mAdvanceTime'", TextView.class);
    target.mAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'mAdvanceMoney'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title1, "field 'mTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is set to null before the fields are cleared, so unbind
    // runs at most once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypePhoto = null;
    target.mCardName = null;
    target.mAdvanceTime = null;
    target.mAdvanceMoney = null;
    target.mTitle = null;
  }
}
