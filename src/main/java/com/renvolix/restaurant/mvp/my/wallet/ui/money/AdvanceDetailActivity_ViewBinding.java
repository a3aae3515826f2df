/*
 * Looks up the six views that AdvanceDetailActivity marks with @BindView in a source view and
 * stores them in its fields; unbind sets them back to null. Each lookup throws if the id is
 * missing or the view has another type, so the layout must hold all six. A second unbind throws,
 * because target is cleared at the end of the first one.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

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

public class AdvanceDetailActivity_ViewBinding<T extends AdvanceDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdvanceDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No listeners are bound here, so unbind only has to clear the fields.
    target.mImgView = null;
    target.mAdvanceType = null;
    target.mMoneyType = null;
    target.mAdvanceMoney = null;
    target.mRecyclerView = null;
    target.mLoadingView = null;

    this.target = null;
  }
}
