/*
 * Fills the six view fields of an AdvanceListAdapter TitleViewHolder, the month header row, from
 * the inflated layout, and unbind sets them back to null. TitleViewHolder's constructor reaches
 * this through ButterKnife.bind, so every field is set before onBindViewHolder writes to it.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.wb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AdvanceListAdapter$TitleViewHolder_ViewBinding<T extends AdvanceListAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdvanceListAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // mLayoutMonth is a RelativeLayout, not a TextView, and the adapter attaches the month click
    // handler to it. Each lookup throws if the id is missing or the view has another type.
    target.mLayoutMonth = Utils.findRequiredViewAsType(source, R.id.id_layout_month, "field 'mLayoutMonth'", RelativeLayout.class);
    target.mMonthName = Utils.findRequiredViewAsType(source, R.id.id_month_name, "field 'mMonthName'", TextView.class);
    target.mAdvanceGetMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money_get, "field 'mAdvanceGetMoney'", TextView.class);
    target.mAdvanceOutMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money_out, "field 'mAdvanceOutMoney'", TextView.class);
    target.mAdvanceGetMoneyTitle = Utils.findRequiredViewAsType(source, R.id.id_money_get, "field 'mAdvanceGetMoneyTitle'", TextView.class);
    target.mAdvanceOutMoneyTitle = Utils.findRequiredViewAsType(source, R.id.id_money_out, "field 'mAdvanceOutMoneyTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.mLayoutMonth = null;
    target.mMonthName = null;
    target.mAdvanceGetMoney = null;
    target.mAdvanceOutMoney = null;
    target.mAdvanceGetMoneyTitle = null;
    target.mAdvanceOutMoneyTitle = null;
  }
}
