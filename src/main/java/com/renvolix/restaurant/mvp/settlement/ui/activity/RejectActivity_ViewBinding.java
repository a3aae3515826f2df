/*
 * Binds RejectActivity's reason field and commit button and sends clicks on the commit and left
 * views to onClick; unbind clears the fields and listeners and throws if called again.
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

public class RejectActivity_ViewBinding<T extends RejectActivity> implements Unbinder
{
  protected T target;
  private View view2131296863;
  private View view2131296885;
  
  @UiThread
  public RejectActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.mEtContent = ((EditText)Utils.findRequiredViewAsType(source, R.id.id_content, "field 'mEtContent'", EditText.class));
    // The commit view is both a field and a click target, while the left view is only a click
    // target and gets no field.
    View view = Utils.findRequiredView(source, R.id.id_tv_commit, "field 'mTvCommit' and method 'onClick'");
    target.mTvCommit = ((TextView)Utils.castView(view, R.id.id_tv_commit, "field 'mTvCommit'", TextView.class));
    this.view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The root view is no longer needed, so source is reused for the left view.
    source = Utils.findRequiredView(source, R.id.id_tv_left, "method 'onClick'");
    this.view2131296885 = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  @CallSuper
  public void unbind()
  {
    Object target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    ((RejectActivity)target).mEtContent = null;
    ((RejectActivity)target).mTvCommit = null;
    // Listeners are removed before the references are cleared so the views stop calling into the
    // activity.
    this.view2131296863.setOnClickListener(null);
    this.view2131296863 = null;
    this.view2131296885.setOnClickListener(null);
    this.view2131296885 = null;
    this.target = null;
  }
}
