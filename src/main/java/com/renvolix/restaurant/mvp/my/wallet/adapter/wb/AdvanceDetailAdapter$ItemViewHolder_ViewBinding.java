/*
 * Looks up the title and content TextViews of an AdvanceDetailAdapter row by id and stores them in
 * the holder's fields. unbind clears those fields again. ButterKnife.bind in ItemViewHolder is
 * what constructs this binding.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.wb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class AdvanceDetailAdapter$ItemViewHolder_ViewBinding<T extends AdvanceDetailAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdvanceDetailAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends up here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
