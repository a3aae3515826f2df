/*
 * Looks up the footer row's views by id inside the given source view and stores them on the
 * FooterViewHolder; unbind() clears them again.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class BillDetailActivity$FooterViewHolder_ViewBinding<T extends BillDetailActivity.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillDetailActivity$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type. The quoted field name
    // labels the error when it does not.
    target.mTvShowList = Utils.findRequiredViewAsType(source, R.id.id_tv_open, "field 'mTvShowList'", TextView.class);
    target.mLayoutShowList = Utils.findRequiredViewAsType(source, R.id.id_layout_open, "field 'mLayoutShowList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvShowList = null;
    target.mLayoutShowList = null;

    this.target = null;
  }
}
