/*
 * Connects MallOrderDetailActivity's WebView and UniversalLoadingView fields to views in a root
 * view, and clears them again. The constructor fills both fields with findRequiredViewAsType,
 * which fails when no view with the expected id and type is found. unbind nulls the target's
 * fields and its own reference, so it can succeed only once per binding.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class MallOrderDetailActivity_ViewBinding<T extends MallOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MallOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which binding could not
    // be made.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.id_web_view, "field 'mWeb'", WebView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the activity is no longer held by
    // this binding afterwards.
    this.target = null;

    target.mWeb = null;
    target.mLoadingView = null;
  }
}
