/*
 * Binds the ten views of a TablewareAdapter row to the holder's fields and clears them on unbind.
 * The constructor looks up each id in source and stores the view on target. A missing id or wrong
 * view type throws, with the field named in the message. unbind nulls every field and then target,
 * so a second call throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.my.restaurant.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class TablewareAdapter$ItemViewHolder_ViewBinding<T extends TablewareAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TablewareAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTbName = Utils.findRequiredViewAsType(source, R.id.id_type_name, "field 'mTbName'", TextView.class);
    target.mTbDelete = Utils.findRequiredViewAsType(source, R.id.id_delete, "field 'mTbDelete'", TextView.class);
    // This is the only lookup cast to LinearLayout, so id_layout_sub must sit on a LinearLayout or
    // a subclass in the row layout. All the other typed lookups require TextView.
    target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.id_layout_sub, "field 'mLayoutSub'", LinearLayout.class);
    target.mTbType = Utils.findRequiredViewAsType(source, R.id.id_tb_type, "field 'mTbType'", TextView.class);
    target.mTbPrice = Utils.findRequiredViewAsType(source, R.id.id_tb_price, "field 'mTbPrice'", TextView.class);
    target.mTbNum = Utils.findRequiredViewAsType(source, R.id.id_tb_num, "field 'mTbNum'", TextView.class);
    target.mTbHasNum = Utils.findRequiredViewAsType(source, R.id.id_tb_has_num, "field 'mTbHasNum'", TextView.class);
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.id_title1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.id_title2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.id_title3, "field 'mTvTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTbName = null;
    target.mTbDelete = null;
    target.mLayoutSub = null;
    target.mTbType = null;
    target.mTbPrice = null;
    target.mTbNum = null;
    target.mTbHasNum = null;
    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;

    // Clearing target is what marks this binding as used, and the null check at the top of unbind
    // relies on it.
    this.target = null;
  }
}
