/*
 * Wires OrderDetailActivity's views. The constructor finds each required view by id and stores it
 * in the activity's field. Three views get debouncing click listeners that all forward to the
 * activity's onClick: the order number, the id_to_last button and the id_to_next button. The first
 * two are also kept as the fields mOrderNo and mButtonLeft, while id_to_next has no field. unbind
 * clears every field and listener, and throws if the bindings were already cleared.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * view2131296910, view2131296813 and view2131296814 hold the three clickable views only so
   * unbind can remove their listeners.
   */
  private View view2131296910;

  private View view2131296813;

  private View view2131296814;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw View found by id before it is cast or given
    // a listener.
    View view;
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.id_layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    // mStatusImg is bound as a TextView, so the layout must hold a TextView at id_order_status_img
    // or the lookup fails.
    target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.id_order_status_img, "field 'mStatusImg'", TextView.class);
    target.mStatus0 = Utils.findRequiredViewAsType(source, R.id.id_order_status0, "field 'mStatus0'", TextView.class);
    target.mStatus1 = Utils.findRequiredViewAsType(source, R.id.id_order_status1, "field 'mStatus1'", TextView.class);
    target.mLayoutReject = Utils.findRequiredViewAsType(source, R.id.id_layout_reject_cause, "field 'mLayoutReject'", LinearLayout.class);
    target.mTvReject = Utils.findRequiredViewAsType(source, R.id.id_tv_reject_cause, "field 'mTvReject'", TextView.class);
    target.mSsMoneyTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_ss_money_title, "field 'mSsMoneyTitle'", TextView.class);
    target.mSsMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_ss_money, "field 'mSsMoney'", TextView.class);
    // The field mYsMoney is filled from id_tv_yy_money; because the two names differ, a search for
    // one will not find the other.
    target.mYsMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_yy_money, "field 'mYsMoney'", TextView.class);
    target.mDiscountMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_money, "field 'mDiscountMoney'", TextView.class);
    target.mDiscountWb = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_wb, "field 'mDiscountWb'", TextView.class);
    target.mLayoutWb = Utils.findRequiredViewAsType(source, R.id.id_layout_wb, "field 'mLayoutWb'", RelativeLayout.class);
    target.mLayoutRestConfirm = Utils.findRequiredViewAsType(source, R.id.id_layout_rest_confirm, "field 'mLayoutRestConfirm'", LinearLayout.class);
    // Both staff photo views use the ImageViewPlus type, so the layout must declare that type at
    // these ids.
    target.mRestPersonPhoto = Utils.findRequiredViewAsType(source, R.id.id_rest_person_photo, "field 'mRestPersonPhoto'", ImageViewPlus.class);
    target.mRestPersonPosition = Utils.findRequiredViewAsType(source, R.id.id_tv_rest_name_position, "field 'mRestPersonPosition'", TextView.class);
    target.mRestPersonPhone = Utils.findRequiredViewAsType(source, R.id.id_img_rest_person_phone, "field 'mRestPersonPhone'", ImageView.class);
    target.mLayoutTbType = Utils.findRequiredViewAsType(source, R.id.id_layout_tb_type, "field 'mLayoutTbType'", LinearLayout.class);
    target.mDelPersonPhoto = Utils.findRequiredViewAsType(source, R.id.id_del_person_photo, "field 'mDelPersonPhoto'", ImageViewPlus.class);
    target.mDelPersonPosition = Utils.findRequiredViewAsType(source, R.id.id_tv_del_name_position, "field 'mDelPersonPosition'", TextView.class);
    target.mDelPersonPhone = Utils.findRequiredViewAsType(source, R.id.id_img_del_person_phone, "field 'mDelPersonPhone'", ImageView.class);
    // The description string names both the field and the method; it is only used in the error
    // raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.id_tv_order_no, "field 'mOrderNo' and method 'onClick'");
    // castView checks that the found view is a TextView before storing it in mOrderNo.
    target.mOrderNo = Utils.castView(view, R.id.id_tv_order_no, "field 'mOrderNo'", TextView.class);
    view2131296910 = view;
    // A tap that arrives before the previous tap's reset has run on the main thread is ignored, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.id_tv_order_time, "field 'mOrderTime'", TextView.class);
    target.mLayoutDelList = Utils.findRequiredViewAsType(source, R.id.id_layout_del_list, "field 'mLayoutDelList'", LinearLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    // Same pattern as the order number: one lookup gives both the mButtonLeft field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.id_to_last, "field 'mButtonLeft' and method 'onClick'");
    target.mButtonLeft = Utils.castView(view, R.id.id_to_last, "field 'mButtonLeft'", TextView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    // id_to_next is only a click target; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.id_to_next, "method 'onClick'");
    view2131296814 = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, every bound field on the activity is null, so code that runs after unbinding
    // must not use them.
    target.mLayoutTitle = null;
    target.mStatusImg = null;
    target.mStatus0 = null;
    target.mStatus1 = null;
    target.mLayoutReject = null;
    target.mTvReject = null;
    target.mSsMoneyTitle = null;
    target.mSsMoney = null;
    target.mYsMoney = null;
    target.mDiscountMoney = null;
    target.mDiscountWb = null;
    target.mLayoutWb = null;
    target.mLayoutRestConfirm = null;
    target.mRestPersonPhoto = null;
    target.mRestPersonPosition = null;
    target.mRestPersonPhone = null;
    target.mLayoutTbType = null;
    target.mDelPersonPhoto = null;
    target.mDelPersonPosition = null;
    target.mDelPersonPhone = null;
    target.mOrderNo = null;
    target.mOrderTime = null;
    target.mLayoutDelList = null;
    target.mLayoutBottom = null;
    target.mButtonLeft = null;
    target.mLoadingView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;

    this.target = null;
  }
}
