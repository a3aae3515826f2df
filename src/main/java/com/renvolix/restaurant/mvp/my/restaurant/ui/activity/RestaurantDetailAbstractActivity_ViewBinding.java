/*
 * Connects a RestaurantDetailAbstractActivity to its layout. The constructor looks up each view by
 * resource id under the source view, stores typed references in the activity's fields, and
 * attaches click listeners that all forward to the activity's single onClick method. Views that
 * carry a listener are also kept in the viewN fields, so unbind can detach them later. The
 * constructor must run once the layout is in place and before the activity reads these fields.
 * Unbind must follow exactly once, after which the activity's fields are null and the views no
 * longer call back into it.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.util.SlowScrollView;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class RestaurantDetailAbstractActivity_ViewBinding<T extends RestaurantDetailAbstractActivity> implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so a null value marks
   * bindings that were already released.
   */
  protected T target;

  /**
   * Each viewN field holds a view that received a click listener, paired one to one with the
   * listener calls in the constructor, so unbind can remove exactly those listeners.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  /**
   * Must be called on the UI thread. Every lookup is required: if an id is absent under source, or
   * a view's class does not match the field, the lookup throws, and the quoted description names
   * the field or method that needed it.
   */
  @UiThread
  public RestaurantDetailAbstractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single scratch variable reused for every view that gets a listener; each value is copied
    // into its own viewN field before the variable is reassigned.
    View view;
    target.mTvRestaurantName = Utils.findRequiredViewAsType(source, R.id.id_restaurant_name, "field 'mTvRestaurantName'", TextView.class);
    // Looked up once as a plain View so the same instance both fills the typed field and receives
    // the listener; this EditText therefore still forwards taps to onClick.
    view = Utils.findRequiredView(source, R.id.id_restaurant_sn, "field 'mTvRestaurantSn' and method 'onClick'");
    target.mTvRestaurantSn = Utils.castView(view, R.id.id_restaurant_sn, "field 'mTvRestaurantSn'", EditText.class);
    view2 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. doClick hands the
    // clicked view to target.onClick, and because every listener here calls that same method,
    // onClick has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_restaurant_phone, "field 'mTvRestaurantPhone' and method 'onClick'");
    target.mTvRestaurantPhone = Utils.castView(view, R.id.id_restaurant_phone, "field 'mTvRestaurantPhone'", EditText.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_restaurant_chargePerson, "field 'mTvRestaurantChargePerson' and method 'onClick'");
    target.mTvRestaurantChargePerson = Utils.castView(view, R.id.id_restaurant_chargePerson, "field 'mTvRestaurantChargePerson'", EditText.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRestaurantAddress = Utils.findRequiredViewAsType(source, R.id.id_restaurant_address, "field 'mTvRestaurantAddress'", TextView.class);
    target.mTvRestaurantAddressDetail = Utils.findRequiredViewAsType(source, R.id.id_restaurant_address_detail, "field 'mTvRestaurantAddressDetail'", TextView.class);
    target.mTvRestaurantTbType = Utils.findRequiredViewAsType(source, R.id.id_tb_type, "field 'mTvRestaurantTbType'", TextView.class);
    target.mTvRestaurantSettlementType = Utils.findRequiredViewAsType(source, R.id.id_settlement_type, "field 'mTvRestaurantSettlementType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant_info, "field 'mLayoutRestaurantInfo' and method 'onClick'");
    target.mLayoutRestaurantInfo = Utils.castView(view, R.id.id_layout_restaurant_info, "field 'mLayoutRestaurantInfo'", RelativeLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_restaurant_info, "field 'mTvRestaurantInfo' and method 'onClick'");
    target.mTvRestaurantInfo = Utils.castView(view, R.id.id_restaurant_info, "field 'mTvRestaurantInfo'", EditText.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRootView is bound to the scroll view id, so it holds the SlowScrollView rather than the
    // layout's outermost view.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.id_scroll_view, "field 'mRootView'", SlowScrollView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.id_company, "field 'mTvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_address_detail, "field 'mAddressDetail' and method 'onClick'");
    target.mAddressDetail = Utils.castView(view, R.id.id_address_detail, "field 'mAddressDetail'", RelativeLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.id_layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    // From here on the views are bound only for clicks; the activity gets no field for them, so
    // the viewN field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.id_to_last, "method 'onClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_to_next, "method 'onClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant_sn, "method 'onClick'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant_phone, "method 'onClick'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant_chargePerson, "method 'onClick'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant_tb_type, "method 'onClick'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant_settlement_type, "method 'onClick'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_restaurant_address, "method 'onClick'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_restaurant_photo, "method 'onClick'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_company, "method 'onClick'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this version. A second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are cleared, any use of them after unbind sees null rather than a view
    // from the released layout.
    target.mTvRestaurantName = null;
    target.mTvRestaurantSn = null;
    target.mTvRestaurantPhone = null;
    target.mTvRestaurantChargePerson = null;
    target.mTvRestaurantAddress = null;
    target.mTvRestaurantAddressDetail = null;
    target.mTvRestaurantTbType = null;
    target.mTvRestaurantSettlementType = null;
    target.mLayoutRestaurantInfo = null;
    target.mTvRestaurantInfo = null;
    target.mRootView = null;
    target.mTvCompanyName = null;
    target.mAddressDetail = null;
    target.mLayoutBottom = null;
    target.mLoadingView = null;

    // Listeners are removed as well, because each one captures target and would otherwise keep the
    // activity reachable from its views.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;

    // Cleared last; this is what makes a repeated unbind fail at the null check at the start.
    this.target = null;
  }
}
