/*
 * Binds the six view fields of WbAdvanceDetailActivity to views found by id under the given root,
 * and clears them on unbind. The constructor throws if an id is absent or has the wrong view type,
 * so the layout set in createView must contain all six ids. unbind may run only once; a second
 * call throws because target has already been cleared.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class WbAdvanceDetailActivity_ViewBinding<T extends WbAdvanceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WbAdvanceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string only appears in the exception message when the lookup fails.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.id_restaurant_photo, "field 'mImgView'", QMUIRadiusImageView.class);
    target.mAdvanceType = Utils.findRequiredViewAsType(source, R.id.id_tv_type_name, "field 'mAdvanceType'", TextView.class);
    target.mMoneyType = Utils.findRequiredViewAsType(source, R.id.id_tv_type, "field 'mMoneyType'", TextView.class);
    target.mAdvanceMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_advance_money, "field 'mAdvanceMoney'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgView = null;
    target.mAdvanceType = null;
    target.mMoneyType = null;
    target.mAdvanceMoney = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
