/*
 * Binds QrCodeActivity's image, text views, RecyclerView and both layouts from a source view, and
 * routes clicks on four views to the target's single onClick, which tells them apart by view id.
 * Each findRequired lookup fails with the quoted description when the id is missing or the type is
 * wrong, so a layout lacking any of these ids fails at bind time, not on first use. Clickable
 * views are remembered in fields so that unbind can detach their listeners; unbind also nulls
 * every bound field of the target and drops the target, and may run only once per binding.
 */
package com.renvolix.restaurant.mvp.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the four view fields holds one clickable view purely so unbind can remove its
   * listener.
   */
  private View view2131296955;

  private View view2131296953;

  private View view2131296657;

  private View view2131296930;

  @UiThread
  public QrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.id_img_code, "field 'mImgCode'", ImageView.class);
    target.mTvWbNum = Utils.findRequiredViewAsType(source, R.id.id_tv_wb_num, "field 'mTvWbNum'", TextView.class);
    target.mTvTotalWbNum = Utils.findRequiredViewAsType(source, R.id.id_tv_wb_today_num, "field 'mTvTotalWbNum'", TextView.class);
    target.mTvGetWbNum = Utils.findRequiredViewAsType(source, R.id.id_tv_wb_all_num, "field 'mTvGetWbNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The set-amount label is both a bound field and a click source, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.id_tv_set_wb_num, "field 'mTvSetNumTitle' and method 'onClick'");
    target.mTvSetNumTitle = Utils.castView(view, R.id.id_tv_set_wb_num, "field 'mTvSetNumTitle'", TextView.class);
    view2131296955 = view;
    // A debouncing listener forwards to onClick, whose switch on id id_tv_set_wb_num chooses
    // between resetting the amount and opening the entry screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.id_layout_fail, "field 'mLayoutFail'", LinearLayout.class);
    target.mLayoutSetNum = Utils.findRequiredViewAsType(source, R.id.id_layout_set_num, "field 'mLayoutSetNum'", RelativeLayout.class);
    // The save, pay-list and refresh views are click-only: they get no field on the target, only a
    // reference here for unbind.
    view = Utils.findRequiredView(source, R.id.id_tv_save_img, "method 'onClick'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_wb_pay_list, "method 'onClick'");
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_refresh, "method 'onClick'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views, so the activity must not touch them after unbinding.
    target.mImgCode = null;
    target.mTvWbNum = null;
    target.mTvTotalWbNum = null;
    target.mTvGetWbNum = null;
    target.mRecyclerView = null;
    target.mTvSetNumTitle = null;
    target.mLayoutFail = null;
    target.mLayoutSetNum = null;

    // Detaching each listener before dropping the reference stops clicks on views that outlive the
    // binding from reaching the target.
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;

    this.target = null;
  }
}
