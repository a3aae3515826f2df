/*
 * Binds OrderDetailOldActivity's views from an inflated layout and routes clicks on two views to
 * its onClick, then undoes all of it in unbind. The constructor looks up each required view by
 * resource id and assigns it straight into the target's fields, so those fields must be reachable
 * from this class and the layout must contain every id. The two click views are kept in private
 * fields so unbind can detach their listeners. unbind nulls every field it set and then drops the
 * target, so a second call throws.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class OrderDetailOldActivity_ViewBinding<T extends OrderDetailOldActivity> implements Unbinder {
  @UiThread
  public OrderDetailOldActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // absent or the view has another type, so a layout change fails at binding time rather than
    // later.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.id_listview, "field 'mListView'", ListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    target.mNumber1 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_actual_number, "field 'mNumber1'", TextView.class);
    target.mNumber2 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_plan_money, "field 'mNumber2'", TextView.class);
    target.mNumber3 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_sale_money, "field 'mNumber3'", TextView.class);
    target.mNumber4 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_actual_money, "field 'mNumber4'", TextView.class);
    target.mNumber5 = Utils.findRequiredViewAsType(source, R.id.id_tv_tb_actual_wb, "field 'mNumber5'", TextView.class);
    target.mBottomNumberLayout = Utils.findRequiredViewAsType(source, R.id.id_layout_num, "field 'mBottomNumberLayout'", RelativeLayout.class);
    target.mBottomPassLayout = Utils.findRequiredViewAsType(source, R.id.id_layout_pass, "field 'mBottomPassLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_tv_reject, "method 'onClick'");
    view2131296931 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap on id_tv_reject reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_pass, "method 'onClick'");
    view2131296915 = view;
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
    // target is nulled at the end of unbind, so a repeated call finds null here and throws instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mLoadingView = null;
    target.mNumber1 = null;
    target.mNumber2 = null;
    target.mNumber3 = null;
    target.mNumber4 = null;
    target.mNumber5 = null;
    target.mBottomNumberLayout = null;
    target.mBottomPassLayout = null;

    // Listeners are removed before the references are dropped so the views no longer hold a
    // callback into the activity.
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;

    this.target = null;
  }

  protected T target;

  private View view2131296931;

  private View view2131296915;
}
