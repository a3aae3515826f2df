/*
 * Binds the views of the tableware add screen to the fields of a TablewareAddActivity and routes
 * three clickable views to its single onClick. unbind reverses this by clearing those fields and
 * listeners, and a binding may be unbound only once.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class TablewareAddActivity_ViewBinding<T extends TablewareAddActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the type view; the two fields below do
   * the same for the save view and the back view.
   */
  private View view2131296800;

  private View view2131296814;

  private View view2131296813;

  @UiThread
  public TablewareAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.id_tb_type, "field 'mTbType' and method 'onClick'");
    target.mTbType = Utils.castView(view, R.id.id_tb_type, "field 'mTbType'", TextView.class);
    view2131296800 = view;
    // All three listeners call the same target.onClick, so the activity has to tell the views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTbPrice = Utils.findRequiredViewAsType(source, R.id.id_tb_price, "field 'mTbPrice'", EditText.class);
    target.mTbNum = Utils.findRequiredViewAsType(source, R.id.id_tb_num, "field 'mTbNum'", EditText.class);
    target.mTbHasNum = Utils.findRequiredViewAsType(source, R.id.id_tb_has_num, "field 'mTbHasNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_to_next, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.id_to_next, "field 'mSave'", TextView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.id_tv_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.id_tv_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.id_tv_title3, "field 'mTvTitle3'", TextView.class);
    // This view gets a click listener but no field, so the activity cannot reach it directly.
    view = Utils.findRequiredView(source, R.id.id_to_last, "method 'onClick'");
    view2131296813 = view;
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
    // A second unbind throws here, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTbType = null;
    target.mTbPrice = null;
    target.mTbNum = null;
    target.mTbHasNum = null;
    target.mSave = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;

    // Listeners are detached after the fields are cleared, using the view references kept by the
    // constructor.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;

    this.target = null;
  }
}
