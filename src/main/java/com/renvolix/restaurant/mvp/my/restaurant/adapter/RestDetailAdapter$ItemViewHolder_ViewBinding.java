/*
 * Binds the five views of a RestDetailAdapter row to the holder's fields and releases them again.
 * The constructor looks up each view by id in source and stores it on target. unbind nulls the
 * same fields and drops target, so it can succeed only once.
 */
package com.renvolix.restaurant.mvp.my.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class RestDetailAdapter$ItemViewHolder_ViewBinding<T extends RestDetailAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RestDetailAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id. The typed lookups also throw if the view is not a
    // TextView, and the message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title, "field 'mTitle'", TextView.class);
    target.mTvMain = Utils.findRequiredViewAsType(source, R.id.id_tv_main, "field 'mTvMain'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mDividerLine = Utils.findRequiredView(source, R.id.id_divider_line, "field 'mDividerLine'");
    // mDividerBlock is looked up under id_divider_black, the same id the holder's @BindView uses.
    target.mDividerBlock = Utils.findRequiredView(source, R.id.id_divider_black, "field 'mDividerBlock'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTvMain = null;
    target.mTvContent = null;
    target.mDividerLine = null;
    target.mDividerBlock = null;

    this.target = null;
  }
}
