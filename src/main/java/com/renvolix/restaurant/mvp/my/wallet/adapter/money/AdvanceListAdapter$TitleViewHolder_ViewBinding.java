/*
 * Binds the month header of the advance list by id from its header view. These are the clickable
 * month layout, the month name, and the income and outgoing totals. unbind releases them again.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AdvanceListAdapter$TitleViewHolder_ViewBinding<T extends AdvanceListAdapter.TitleViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AdvanceListAdapter$TitleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The RelativeLayout is bound alongside the text views because the adapter attaches the
        // header's time-selection click listener to it.
        target.mLayoutMonth = Utils.findRequiredViewAsType(source, R.id.id_layout_month, "field 'mLayoutMonth'", RelativeLayout.class);
        target.mMonthName = Utils.findRequiredViewAsType(source, R.id.id_month_name, "field 'mMonthName'", TextView.class);
        target.mAdvanceGetMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money_get, "field 'mAdvanceGetMoney'", TextView.class);
        target.mAdvanceOutMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money_out, "field 'mAdvanceOutMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutMonth = null;
        target.mMonthName = null;
        target.mAdvanceGetMoney = null;
        target.mAdvanceOutMoney = null;

        // Target is dropped last, so a later unbind fails the null check above.
        this.target = null;
    }
}
