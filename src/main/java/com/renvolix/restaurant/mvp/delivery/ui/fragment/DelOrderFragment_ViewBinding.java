/*
 * Fills in DelOrderFragment's pager and tab fields from the inflated layout by id, and fails at
 * once if either view is missing or has the wrong type. unbind nulls both fields and releases the
 * target fragment.
 */
package com.renvolix.restaurant.mvp.delivery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class DelOrderFragment_ViewBinding<T extends DelOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DelOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTablayout'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mViewPager = null;
    target.mTablayout = null;

    this.target = null;
  }
}
