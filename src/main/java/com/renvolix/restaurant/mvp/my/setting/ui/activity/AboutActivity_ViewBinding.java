/*
 * Butter Knife binding for AboutActivity. The constructor looks up four TextViews by id and
 * assigns them to the activity's fields. It also routes clicks on four layout rows to the
 * activity's single onClick. unbind() reverses this, clearing fields and listeners so the views
 * stop referencing the activity, and it may run only once.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind(), which lets a second unbind() be detected.
   */
  protected T target;

  /**
   * Row views are kept so unbind() can remove their listeners.
   */
  private View view2131296585;

  private View view2131296653;

  private View view2131296654;

  private View view2131296583;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from the layout or the view has the wrong
    // type, and the message names the field.
    target.mTitleVersion = Utils.findRequiredViewAsType(source, R.id.id_version, "field 'mTitleVersion'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.id_info, "field 'mTvInfo'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.id_version_check_update, "field 'mTvVersion'", TextView.class);
    target.mIconVersion = Utils.findRequiredViewAsType(source, R.id.id_icon_check_update, "field 'mIconVersion'", TextView.class);
    view2131296585 = Utils.findRequiredView(source, R.id.id_layout_company, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that follow too closely on another, so a double tap
    // does not open two pages.
    view2131296585.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296653 = Utils.findRequiredView(source, R.id.id_layout_user_issue, "method 'onClick'");
    view2131296653.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296654 = Utils.findRequiredView(source, R.id.id_layout_user_private_issue, "method 'onClick'");
    view2131296654.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296583 = Utils.findRequiredView(source, R.id.id_layout_check_update, "method 'onClick'");
    view2131296583.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleVersion = null;
    target.mTvInfo = null;
    target.mTvVersion = null;
    target.mIconVersion = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity.
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;

    this.target = null;
  }
}
