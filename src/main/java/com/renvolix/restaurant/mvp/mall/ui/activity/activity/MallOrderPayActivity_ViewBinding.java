/*
 * Wires MallOrderPayActivity's views and click handling. The constructor looks up each bound view
 * in the source view and stores it in the activity's fields. It also attaches a debouncing
 * listener that forwards to onClick on the confirm button and the three payment rows. unbind
 * reverses this by nulling the fields, clearing the four listeners and dropping the target, and a
 * second unbind throws IllegalStateException.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class MallOrderPayActivity_ViewBinding<T extends MallOrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the confirm button's listener. The next three fields hold the
   * WeChat, Alipay and money rows for the same reason.
   */
  private View view2131296495;

  private View view2131296658;

  private View view2131296576;

  private View view2131296600;

  @UiThread
  public MallOrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_to_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvWb = Utils.findRequiredViewAsType(source, R.id.id_tv_wb, "field 'mTvWb'", TextView.class);
    // The confirm button is both a field and a click target, so it is found once, cast, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.id_confirm_pay, "field 'mTvConfirmPay' and method 'onClick'");
    target.mTvConfirmPay = Utils.castView(view, R.id.id_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    view2131296495 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBoxWx = Utils.findRequiredViewAsType(source, R.id.id_check_wx, "field 'mCheckBoxWx'", CheckBox.class);
    target.mCheckBoxAli = Utils.findRequiredViewAsType(source, R.id.id_check_ali, "field 'mCheckBoxAli'", CheckBox.class);
    target.mCheckBoxMoney = Utils.findRequiredViewAsType(source, R.id.id_check_money, "field 'mCheckBoxMoney'", CheckBox.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", UniversalLoadingView.class);
    view = Utils.findRequiredView(source, R.id.id_layout_wx, "method 'onClick'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_ali, "method 'onClick'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_money, "method 'onClick'");
    view2131296600 = view;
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
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPayMoney = null;
    target.mTvMoney = null;
    target.mTvWb = null;
    target.mTvConfirmPay = null;
    target.mCheckBoxWx = null;
    target.mCheckBoxAli = null;
    target.mCheckBoxMoney = null;
    target.mLoadingView = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the activity.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;

    this.target = null;
  }
}
