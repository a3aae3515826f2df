/*
 * Connects RejectActivity's reason field and commit button to layout views, and sends clicks on
 * the commit and back views through debouncing listeners to the activity's onClick. The back view
 * gets only a listener. unbind clears both fields, detaches both listeners and drops the target,
 * and throws if it is called a second time.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class RejectActivity_ViewBinding<T extends RejectActivity> implements Unbinder {
  protected T target;

  private View view2131296863;

  private View view2131296885;

  @UiThread
  public RejectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'mEtContent'", EditText.class);
    // One lookup serves both the field and the listener; castView fails with the quoted field name
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = Utils.castView(view, R.id.id_tv_commit, "field 'mTvCommit'", TextView.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_left, "method 'onClick'");
    view2131296885 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtContent = null;
    target.mTvCommit = null;

    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;

    this.target = null;
  }
}
