/*
 * Binds HomeActivity's pager, tab layout, bottom layout and search image from a source view, and
 * sends search-image clicks to target.onClick. The constructor fills the target's fields at once;
 * each findRequired lookup fails with the quoted field description when the id is missing or the
 * type is wrong. unbind reverses this by nulling the fields, detaching the click listener and
 * dropping the target, so it may run only once per binding.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.ViewPagerSlide;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the search image.
   */
  private View view2131296553;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPagerSlide.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'mBottomLayout'", LinearLayout.class);
    // The search image is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.id_img_search, "field 'mImgSearch' and method 'onClick'");
    target.mImgSearch = Utils.castView(view, R.id.id_img_search, "field 'mImgSearch'", ImageView.class);
    view2131296553 = view;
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
    // A null target means unbind already ran; a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mBottomLayout = null;
    target.mImgSearch = null;

    view2131296553.setOnClickListener(null);
    view2131296553 = null;

    this.target = null;
  }
}
