/*
 * Connects PayTypeActivity's fields and click handler to its inflated layout. The constructor
 * looks up nine views by id, assigns them to the target's fields, and attaches listeners that
 * forward clicks on the confirm button and the three payment rows to target.onClick. The four
 * clicked views are kept so unbind can detach their listeners and then null every field; after
 * that, the binding cannot be unbound again.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class PayTypeActivity_ViewBinding<T extends PayTypeActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind is detected.
     */
    protected T target;

    /**
     * The four click views are kept only so unbind can remove their listeners.
     */
    private View viewConfirmPay;
    private View viewLayoutWx;
    private View viewLayoutAli;
    private View viewLayoutMoney;

    @UiThread
    public PayTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with the field and method named in the message if the id is
        // missing, so a layout without this view fails at bind time, not on the first click. The
        // confirm view is both a field and a click target, so it is looked up first and cast
        // afterwards.
        view = Utils.findRequiredView(source, R.id.id_confirm_pay, "field 'mTvConfirmPay' and method 'onClick'");
        target.mTvConfirmPay = Utils.castView(view, R.id.id_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
        viewConfirmPay = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a reset it
        // posts to the main thread runs, so a quick double tap on confirm reaches onClick, and
        // therefore startPay, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These views have no click handlers, so lookup and cast happen in one step.
        target.mTvPlanMoney = Utils.findRequiredViewAsType(source, R.id.id_plan_money, "field 'mTvPlanMoney'", TextView.class);
        target.mTvActualMoney = Utils.findRequiredViewAsType(source, R.id.id_actual_money, "field 'mTvActualMoney'", TextView.class);
        target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.id_discount_money, "field 'mTvDiscountMoney'", TextView.class);
        target.mTvDiscountWb = Utils.findRequiredViewAsType(source, R.id.id_discount_wb, "field 'mTvDiscountWb'", TextView.class);
        target.mCheckBoxWx = Utils.findRequiredViewAsType(source, R.id.id_check_wx, "field 'mCheckBoxWx'", CheckBox.class);
        target.mCheckBoxAli = Utils.findRequiredViewAsType(source, R.id.id_check_ali, "field 'mCheckBoxAli'", CheckBox.class);
        target.mCheckBoxMoney = Utils.findRequiredViewAsType(source, R.id.id_check_money, "field 'mCheckBoxMoney'", CheckBox.class);
        target.mTbMoneyBalance = Utils.findRequiredViewAsType(source, R.id.id_tv_money_balance, "field 'mTbMoneyBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_layout_wx, "method 'onClick'");
        viewLayoutWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_layout_ali, "method 'onClick'");
        viewLayoutAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_layout_money, "method 'onClick'");
        viewLayoutMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvConfirmPay = null;
        target.mTvPlanMoney = null;
        target.mTvActualMoney = null;
        target.mTvDiscountMoney = null;
        target.mTvDiscountWb = null;
        target.mCheckBoxWx = null;
        target.mCheckBoxAli = null;
        target.mCheckBoxMoney = null;
        target.mTbMoneyBalance = null;

        // Removing the listeners drops their captured reference to target, so the views no longer
        // keep the activity reachable.
        viewConfirmPay.setOnClickListener(null);
        viewConfirmPay = null;
        viewLayoutWx.setOnClickListener(null);
        viewLayoutWx = null;
        viewLayoutAli.setOnClickListener(null);
        viewLayoutAli = null;
        viewLayoutMoney.setOnClickListener(null);
        viewLayoutMoney = null;
        this.target = null;
    }
}
