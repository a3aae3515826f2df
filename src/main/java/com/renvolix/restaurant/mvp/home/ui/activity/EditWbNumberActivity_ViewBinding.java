/*
 * Binds the dialog's edit text and two text views into the activity fields and attaches click
 * listeners to the sure and cancel buttons, both routing to the activity's onClick with the
 * clicked view. The listeners are debounced, so quick repeated taps do not each reach onClick.
 * unbind reverses every step and can run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class EditWbNumberActivity_ViewBinding<T extends EditWbNumberActivity> implements Unbinder {
  protected T target;

  private View view2131296463;

  private View view2131296783;

  @UiThread
  public EditWbNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // layout and field types must stay in step.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.id_edit_text, "field 'mEditText'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.id_name_number, "field 'mNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_sure, "method 'onClick'");
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_cancel, "method 'onClick'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;
    target.mName = null;
    target.mNumber = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;

    this.target = null;
  }
}
