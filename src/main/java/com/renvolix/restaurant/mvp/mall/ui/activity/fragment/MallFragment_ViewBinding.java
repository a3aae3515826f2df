/*
 * Looks up the web view and loading view in the fragment's layout and stores them in the
 * fragment's fields. unbind clears both fields and can run only once per binding.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class MallFragment_ViewBinding<T extends MallFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MallFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a WebView.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.id_web_view, "field 'mWeb'", WebView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWeb = null;
    target.mLoadingView = null;

    this.target = null;
  }
}
