/*
 * Connects HomeFragment's ten figure text views and its three shortcut layouts to the inflated
 * view tree, and disconnects them on unbind. The constructor writes each text view straight into
 * the target's field. For each layout it keeps the view in its own field and sets a
 * DebouncingOnClickListener that forwards the tapped view to target.onClick. unbind needs those
 * kept views to remove the listeners. It nulls the fields, clears the listeners and then drops
 * target, so a second call throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;

/**
 * ButterKnife binding for HomeFragment. Any missing required id or wrong view type throws while
 * the binding is built.
 */
@SuppressWarnings("unchecked")
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this layout's listener; the next two fields do the same for the
   * other layouts.
   */
  private View view2131297000;

  private View view2131297001;

  private View view2131297002;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the three clickable layouts in turn.
    View view;
    target.mTvJtts = Utils.findRequiredViewAsType(source, R.id.id_tv_jtts, "field 'mTvJtts'", TextView.class);
    target.mTvJtxs = Utils.findRequiredViewAsType(source, R.id.id_tv_jtxs, "field 'mTvJtxs'", TextView.class);
    target.mTvJrcs = Utils.findRequiredViewAsType(source, R.id.id_tv_jrcs, "field 'mTvJrcs'", TextView.class);
    target.mTvJrhs = Utils.findRequiredViewAsType(source, R.id.id_tv_jrhs, "field 'mTvJrhs'", TextView.class);
    target.mTvHaveTbNum = Utils.findRequiredViewAsType(source, R.id.id_tv_have_tb_num, "field 'mTvHaveTbNum'", TextView.class);
    target.mTvWaitSettMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_wait_sett_money, "field 'mTvWaitSettMoney'", TextView.class);
    target.mTvAlreadySettMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_already_sett_money, "field 'mTvAlreadySettMoney'", TextView.class);
    target.mTvAlreadySettXwb = Utils.findRequiredViewAsType(source, R.id.id_tv_already_sett_xwb, "field 'mTvAlreadySettXwb'", TextView.class);
    target.mTvJsxwb = Utils.findRequiredViewAsType(source, R.id.id_tv_jsxwb, "field 'mTvJsxwb'", TextView.class);
    target.mTvXwb = Utils.findRequiredViewAsType(source, R.id.id_tv_xwb, "field 'mTvXwb'", TextView.class);
    // The "method 'onClick'" text appears only in the error raised when this id is missing.
    view = Utils.findRequiredView(source, R.id.id_layout_qr_code, "method 'onClick'");
    view2131297000 = view;
    // Debouncing ignores a tap that comes before the previous tap's reset has run, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped layout, which onClick switches on by id; this works because all three
        // layouts share one listener body.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_delivery, "method 'onClick'");
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_settlement, "method 'onClick'");
    view2131297002 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvJtts = null;
    target.mTvJtxs = null;
    target.mTvJrcs = null;
    target.mTvJrhs = null;
    target.mTvHaveTbNum = null;
    target.mTvWaitSettMoney = null;
    target.mTvAlreadySettMoney = null;
    target.mTvAlreadySettXwb = null;
    target.mTvJsxwb = null;
    target.mTvXwb = null;

    // Listeners are removed before the references go, so the layouts stop holding the fragment
    // through the anonymous listeners.
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;

    this.target = null;
  }
}
