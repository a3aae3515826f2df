/*
 * Binds DayFragment's date-picker views from a root view: three DatePickerView wheels, labels, a
 * time radio button and its layout, dividers and a shadow view. Five of these views are both
 * fields and click targets. Each of the five gets a debouncing listener that forwards to the
 * fragment's onClick and is also kept here so unbind can detach it. Compared with the month
 * binding, this one adds a second time selector and divider. unbind clears every field and
 * listener, and calling it twice throws.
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

public class DayFragment_ViewBinding<T extends DayFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind clears it, so a null here means the bindings were already
   * released.
   */
  protected T target;

  private View view2131297325;

  private View view2131297333;

  private View view2131296667;

  private View view2131296764;

  private View view2131296765;

  @UiThread
  public DayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // change surfaces here at bind time.
    target.year_pv = Utils.findRequiredViewAsType(source, R.id.year_pv, "field 'year_pv'", DatePickerView.class);
    target.month_pv = Utils.findRequiredViewAsType(source, R.id.month_pv, "field 'month_pv'", DatePickerView.class);
    target.day_pv = Utils.findRequiredViewAsType(source, R.id.day_pv, "field 'day_pv'", DatePickerView.class);
    // For views that are both fields and click targets, the view is fetched once, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    view2131297325 = view;
    // Debouncing suppresses a click that comes straight after another, so rapid taps on cancel or
    // select reach onClick once.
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
    // No type is requested here, so any View in the layout with this id satisfies the field.
    target.mDividerView = Utils.findRequiredView(source, R.id.id_view_divider, "field 'mDividerView'");
    // The second time selector and its divider exist only in this binding; the month binding has
    // neither.
    view = Utils.findRequiredView(source, R.id.id_select_time1, "field 'mTvTime1' and method 'onClick'");
    target.mTvTime1 = Utils.castView(view, R.id.id_select_time1, "field 'mTvTime1'", TextView.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDividerView1 = Utils.findRequiredView(source, R.id.id_view_divider1, "field 'mDividerView1'");
    target.mShadowView = Utils.findRequiredView(source, R.id.id_layout_shadow, "field 'mShadowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to the views taken from this root.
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
    target.mTvTime1 = null;
    target.mDividerView1 = null;
    target.mShadowView = null;

    // Each listener is detached before its reference is dropped, so the views no longer call back
    // into the fragment.
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;

    this.target = null;
  }
}
