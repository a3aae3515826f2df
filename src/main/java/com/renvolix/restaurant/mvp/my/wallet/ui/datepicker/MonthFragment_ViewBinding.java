/*
 * Binds MonthFragment's picker views: the year, month and day wheels, cancel and select labels, a
 * day label, a time toggle row with its radio button, a time layout, one time selector, a divider
 * and a shadow view. Four of these views also get debouncing click listeners that forward to the
 * fragment's onClick. The same views are kept in fields so unbind can detach them. The set matches
 * the day binding minus the second time selector and divider.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.datepicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.date.DatePickerView;

public class MonthFragment_ViewBinding<T extends MonthFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, so a repeated unbind is caught and throws
   * IllegalStateException.
   */
  protected T target;

  private View view2131297325;

  private View view2131297333;

  private View view2131296667;

  private View view2131296764;

  @UiThread
  public MonthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The day wheel is bound here too, so the month layout must contain day_pv or binding fails
    // with an exception.
    target.year_pv = Utils.findRequiredViewAsType(source, R.id.year_pv, "field 'year_pv'", DatePickerView.class);
    target.month_pv = Utils.findRequiredViewAsType(source, R.id.month_pv, "field 'month_pv'", DatePickerView.class);
    target.day_pv = Utils.findRequiredViewAsType(source, R.id.day_pv, "field 'day_pv'", DatePickerView.class);
    // The view is looked up once and then cast, so the field and the click target are the same
    // object.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    view2131297325 = view;
    // Debounced so that two quick taps on cancel trigger the fragment's handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.day_text = Utils.findRequiredViewAsType(source, R.id.day_text, "field 'day_text'", TextView.class);
    // The whole id_ll_time row is clickable, while the radio button inside it is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.id_ll_time, "field 'timeCheckLayout' and method 'onClick'");
    target.timeCheckLayout = Utils.castView(view, R.id.id_ll_time, "field 'timeCheckLayout'", LinearLayout.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeRb = Utils.findRequiredViewAsType(source, R.id.id_rb_time, "field 'timeRb'", RadioButton.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.id_layout_time, "field 'mTimeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_select_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.id_select_time, "field 'mTvTime'", TextView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDividerView = Utils.findRequiredView(source, R.id.id_view_divider, "field 'mDividerView'");
    // The shadow view is looked up without a type, so any View in the layout with this id
    // satisfies it.
    target.mShadowView = Utils.findRequiredView(source, R.id.id_layout_shadow, "field 'mShadowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.year_pv = null;
    target.month_pv = null;
    target.day_pv = null;
    target.tv_cancle = null;
    target.tv_select = null;
    target.day_text = null;
    target.timeCheckLayout = null;
    target.timeRb = null;
    target.mTimeLayout = null;
    target.mTvTime = null;
    target.mDividerView = null;
    target.mShadowView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment after unbinding.
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;

    this.target = null;
  }
}
