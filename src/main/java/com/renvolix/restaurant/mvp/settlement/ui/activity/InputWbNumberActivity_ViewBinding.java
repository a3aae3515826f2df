/*
 * Wires InputWbNumberActivity's views. The constructor looks up the three fields by id and fails
 * if any is missing. It then attaches debouncing click listeners to the sure and cancel views, and
 * both forward to the activity's onClick, which tells them apart by id. unbind undoes this and may
 * be called only once.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class InputWbNumberActivity_ViewBinding<T extends InputWbNumberActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the sure view; view2131296463 does the same
   * for cancel.
   */
  private View view2131296783;

  private View view2131296463;

  @UiThread
  public InputWbNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.id_edit_text, "field 'mEditText'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.id_name_number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_sure, "method 'onClick'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancel, "method 'onClick'");
    view2131296463 = view;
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
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.mName = null;
    target.mNumber = null;

    // Clearing the listeners and fields removes every reference from these views back to the
    // activity.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;

    this.target = null;
  }
}
