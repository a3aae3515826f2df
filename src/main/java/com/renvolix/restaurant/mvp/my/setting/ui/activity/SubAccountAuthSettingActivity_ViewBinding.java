/*
 * Butter Knife binding for SubAccountAuthSettingActivity: it finds the RecyclerView and the
 * loading view and wires the title bar's right-hand save button to onClick. unbind() clears the
 * fields and the listener, and it throws on a second call.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class SubAccountAuthSettingActivity_ViewBinding<T extends SubAccountAuthSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The save button view is kept so unbind() can remove its listener.
   */
  private View view2131296951;

  @UiThread
  public SubAccountAuthSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecycleView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    // The lookup throws if the layout has no view with this id.
    view2131296951 = Utils.findRequiredView(source, R.id.id_tv_right, "method 'onClick'");
    view2131296951.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mRecycleView = null;
    target.mLoadingView = null;

    view2131296951.setOnClickListener(null);
    view2131296951 = null;

    this.target = null;
  }
}
