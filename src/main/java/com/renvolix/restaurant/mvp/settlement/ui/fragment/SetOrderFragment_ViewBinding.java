/*
 * A ButterKnife binding that fills SetOrderFragment's pager and tab fields from its root view, and
 * clears them again on unbind.
 */
package com.renvolix.restaurant.mvp.settlement.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class SetOrderFragment_ViewBinding<T extends SetOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SetOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type, so a layout change fails here at once.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTablayout'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTablayout = null;

    this.target = null;
  }
}
