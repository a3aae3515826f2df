/*
 * Binds UpdateRestaurantActivity's views. The constructor finds the edit field, the notice text,
 * the counter text and the header's right button in source, and sends that button's clicks to the
 * activity's onClick. unbind clears those fields and the listener again.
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

public class UpdateRestaurantActivity_ViewBinding<T extends UpdateRestaurantActivity> implements Unbinder {
  protected T target;

  private View tvRightView;

  @UiThread
  public UpdateRestaurantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout without these views fails right at binding.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'mEditText'", EditText.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.id_notice, "field 'mNotice'", TextView.class);
    target.mFormat = Utils.findRequiredViewAsType(source, R.id.id_format, "field 'mFormat'", TextView.class);
    tvRightView = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive right after another one, so a quick
    // double tap does not call checkData twice.
    tvRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.mNotice = null;
    target.mFormat = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;

    this.target = null;
  }
}
