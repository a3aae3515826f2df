/*
 * Wires a MyFragment to its layout: the constructor looks up five display views and seven
 * clickable rows in the source view, assigns the nine views that have fields on the fragment, and
 * gives each clickable row a debouncing listener that forwards to the fragment's onClick. Each
 * clickable row is also kept here, and unbind nulls the fragment fields, removes all seven
 * listeners and finally releases the fragment.
 */
package com.renvolix.restaurant.mvp.my.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.ImageViewPlus;

@SuppressWarnings("unchecked")
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * One field per clickable row, kept so unbind can detach its listener; their order matches the
   * order in which the rows are bound.
   */
  private View view2131296579;

  private View view2131296655;

  private View view2131296636;

  private View view2131296644;

  private View view2131296624;

  private View view2131296604;

  private View view2131296656;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at once if the id is missing or the view is not of the given
    // class, so a layout change shows up here rather than later as a null field.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mIvCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.id_company_photo, "field 'mIvCompanyPhoto'", ImageViewPlus.class);
    target.mTvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_company_phone, "field 'mTvCompanyPhone'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.id_tv_position, "field 'mTvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_layout_bill, "field 'myLayoutBill' and method 'onClick'");
    target.myLayoutBill = Utils.castView(view, R.id.id_layout_bill, "field 'myLayoutBill'", RelativeLayout.class);
    view2131296579 = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // moved on, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_wallet, "field 'myLayoutWallet' and method 'onClick'");
    target.myLayoutWallet = Utils.castView(view, R.id.id_layout_wallet, "field 'myLayoutWallet'", RelativeLayout.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_setting, "field 'myLayoutSetting' and method 'onClick'");
    target.myLayoutSetting = Utils.castView(view, R.id.id_layout_setting, "field 'myLayoutSetting'", RelativeLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_suggestion, "field 'myLayoutSuggestion' and method 'onClick'");
    target.myLayoutSuggestion = Utils.castView(view, R.id.id_layout_suggestion, "field 'myLayoutSuggestion'", RelativeLayout.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pre-money text view is bound between the rows and gets no listener.
    target.mTvPreMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_pre_money, "field 'mTvPreMoney'", TextView.class);
    // The restaurant, my_wallet and wb rows have no fragment field; only the listener and the
    // field here record them.
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant, "method 'onClick'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_my_wallet, "method 'onClick'");
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_wb, "method 'onClick'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first so the fragment stops holding these views once unbound.
    target.mTvCompanyName = null;
    target.mIvCompanyPhoto = null;
    target.mTvCompanyPhone = null;
    target.mTvPosition = null;
    target.myLayoutBill = null;
    target.myLayoutWallet = null;
    target.myLayoutSetting = null;
    target.myLayoutSuggestion = null;
    target.mTvPreMoney = null;

    // Each listener is removed before its reference is dropped; the listeners capture target, so
    // leaving them in place would keep the fragment reachable through the views.
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;

    this.target = null;
  }
}
