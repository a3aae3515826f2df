/*
 * Binds TabTimeActivity's pager and its month and day labels from a source view, and sends clicks
 * on those two labels and on the time layout to the activity's onClick through
 * DebouncingOnClickListener. The constructor fills the target's fields and keeps each clickable
 * view in a field so unbind can detach its listener later. unbind can run only once, because it
 * clears target at its end and a second call throws.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.datepicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class TabTimeActivity_ViewBinding<T extends TabTimeActivity> implements Unbinder {
  protected T target;

  private View view2131296893;

  private View view2131296871;

  private View view2131296649;

  @UiThread
  public TabTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if vp_content is missing or is not a ViewPager, so the layout
    // must contain it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_tv_month, "field 'mTvMonth' and method 'onClick'");
    target.mTvMonth = Utils.castView(view, R.id.id_tv_month, "field 'mTvMonth'", TextView.class);
    // Kept only so unbind can remove this listener.
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_day, "field 'mTvDay' and method 'onClick'");
    target.mTvDay = Utils.castView(view, R.id.id_tv_day, "field 'mTvDay'", TextView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time layout gets only a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.id_layout_time, "method 'onClick'");
    view2131296649 = view;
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
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTvMonth = null;
    target.mTvDay = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity through the anonymous listeners.
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;

    this.target = null;
  }
}
