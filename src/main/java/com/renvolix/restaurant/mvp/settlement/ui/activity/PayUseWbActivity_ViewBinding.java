/*
 * Binds PayUseWbActivity's views from the layout and routes clicks on the Wb amount, the switch
 * and the confirm button to its onClick. The constructor looks up each required view, assigns the
 * activity's fields and attaches listeners, keeping the clickable views so unbind can detach them.
 * unbind reverses all of this and can run only once.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class PayUseWbActivity_ViewBinding<T extends PayUseWbActivity> implements Unbinder
{
  protected T target;
  /**
   * Each holds one clickable view so unbind can remove its listener.
   */
  private View view2131296776;
  private View view2131296868;
  private View view2131296881;
  
  @UiThread
  public PayUseWbActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.mTvSsMoney = ((TextView)Utils.findRequiredViewAsType(source, R.id.id_tv_ss_money, "field 'mTvSsMoney'", TextView.class));
    target.mTvYsMoney = ((TextView)Utils.findRequiredViewAsType(source, R.id.id_tv_yy_money, "field 'mTvYsMoney'", TextView.class));
    target.mTvDiscountMoney = ((TextView)Utils.findRequiredViewAsType(source, R.id.id_tv_discount_money, "field 'mTvDiscountMoney'", TextView.class));
    // mTvConfirmPay is the amount text, a different view from the confirm button bound further
    // down, which gets a click listener but no field.
    target.mTvConfirmPay = ((TextView)Utils.findRequiredViewAsType(source, R.id.id_tv_confirm_pay_money, "field 'mTvConfirmPay'", TextView.class));
    target.mTvCanUseWb = ((TextView)Utils.findRequiredViewAsType(source, R.id.id_tv_can_use_wb, "field 'mTvCanUseWb'", TextView.class));
    // This view is both the mTvUseWb field and a click target, so it is found once and then cast
    // for the field.
    View view = Utils.findRequiredView(source, R.id.id_tv_discount_wb, "field 'mTvUseWb' and method 'onClick'");
    target.mTvUseWb = ((TextView)Utils.castView(view, R.id.id_tv_discount_wb, "field 'mTvUseWb'", TextView.class));
    this.view2131296881 = view;
    // Every listener forwards to the same onClick, which branches on the view id, and the
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_status_use_wb, "field 'mUseWbStatus' and method 'onClick'");
    target.mUseWbStatus = ((SwitchCompat)Utils.castView(view, R.id.id_status_use_wb, "field 'mUseWbStatus'", SwitchCompat.class));
    this.view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mLoadingView = ((UniversalLoadingView)Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class));
    // source is reused to hold the confirm button because the root view is not needed after this
    // lookup.
    source = Utils.findRequiredView(source, R.id.id_tv_confirm_pay, "method 'onClick'");
    this.view2131296868 = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  @CallSuper
  public void unbind()
  {
    Object target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    ((PayUseWbActivity)target).mTvSsMoney = null;
    ((PayUseWbActivity)target).mTvYsMoney = null;
    ((PayUseWbActivity)target).mTvDiscountMoney = null;
    ((PayUseWbActivity)target).mTvConfirmPay = null;
    ((PayUseWbActivity)target).mTvCanUseWb = null;
    ((PayUseWbActivity)target).mTvUseWb = null;
    ((PayUseWbActivity)target).mUseWbStatus = null;
    ((PayUseWbActivity)target).mLoadingView = null;
    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    this.view2131296881.setOnClickListener(null);
    this.view2131296881 = null;
    this.view2131296776.setOnClickListener(null);
    this.view2131296776 = null;
    this.view2131296868.setOnClickListener(null);
    this.view2131296868 = null;
    this.target = null;
  }
}
