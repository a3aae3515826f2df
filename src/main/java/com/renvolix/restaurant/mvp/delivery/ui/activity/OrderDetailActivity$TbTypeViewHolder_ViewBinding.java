/*
 * Wires the views of one order-type row onto a TbTypeViewHolder and later detaches them. The
 * constructor fills the holder's eight view fields from the row layout, and unbind clears them and
 * then the held target, so a second unbind call throws.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class OrderDetailActivity$TbTypeViewHolder_ViewBinding<T extends OrderDetailActivity.TbTypeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrderDetailActivity$TbTypeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view is not of the stated
        // class; the quoted field name only feeds that error message.
        target.mTbName = Utils.findRequiredViewAsType(source, R.id.id_tb_name, "field 'mTbName'", TextView.class);
        target.mTbPrice = Utils.findRequiredViewAsType(source, R.id.id_tb_price, "field 'mTbPrice'", TextView.class);
        target.mNum1 = Utils.findRequiredViewAsType(source, R.id.id_num1, "field 'mNum1'", TextView.class);
        target.mNum2 = Utils.findRequiredViewAsType(source, R.id.id_num2, "field 'mNum2'", TextView.class);
        target.mNum3 = Utils.findRequiredViewAsType(source, R.id.id_num3, "field 'mNum3'", TextView.class);
        target.mNum4 = Utils.findRequiredViewAsType(source, R.id.id_num4, "field 'mNum4'", TextView.class);
        target.mNum5 = Utils.findRequiredViewAsType(source, R.id.id_num5, "field 'mNum5'", TextView.class);
        // The divider is typed only as View, so it uses the lookup without a cast.
        target.mEndView = Utils.findRequiredView(source, R.id.id_end_divider, "field 'mEndView'");
    }

    @Override
    @CallSuper
    public void unbind() {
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

        // Clearing target last is what makes a repeated unbind fail the null check above.
        this.target = null;
    }
}
