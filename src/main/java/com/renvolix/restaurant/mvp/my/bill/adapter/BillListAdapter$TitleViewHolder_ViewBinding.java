/*
 * Caches the month name and the two total texts of one bill-list title row in its holder, and
 * clears all three fields and the stored target in unbind.
 */
package com.renvolix.restaurant.mvp.my.bill.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class BillListAdapter$TitleViewHolder_ViewBinding<T extends BillListAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillListAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run against the title row view passed in as source, so id_money and id_xwb here name
    // views of that layout even though the entry row uses the same ids.
    target.mMonthName = Utils.findRequiredViewAsType(source, R.id.id_month_name, "field 'mMonthName'", TextView.class);
    target.mAllMoney = Utils.findRequiredViewAsType(source, R.id.id_money, "field 'mAllMoney'", TextView.class);
    target.mAllXwb = Utils.findRequiredViewAsType(source, R.id.id_xwb, "field 'mAllXwb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMonthName = null;
    target.mAllMoney = null;
    target.mAllXwb = null;

    this.target = null;
  }
}
