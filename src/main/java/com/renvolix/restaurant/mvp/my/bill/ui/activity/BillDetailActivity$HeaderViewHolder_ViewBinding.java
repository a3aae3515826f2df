/*
 * Binds the seventeen views of the bill detail header to the matching fields of a
 * HeaderViewHolder, finding each one by id inside the source view. unbind() later drops all of
 * them. Each field receives the view whose id its @BindView annotation in BillDetailActivity
 * names. Any change to the layout or to those annotations therefore has to be mirrored here.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvolix.restaurant.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class BillDetailActivity$HeaderViewHolder_ViewBinding<T extends BillDetailActivity.HeaderViewHolder> implements Unbinder {
  /**
   * The holder whose fields get filled; it is null after unbind().
   */
  protected T target;

  @UiThread
  public BillDetailActivity$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The photo is looked up as a QMUIRadiusImageView and every other view as a TextView. Each
    // lookup requires the id to exist in source with that type, and the quoted field name labels
    // the error when it does not.
    target.mImgPhone = Utils.findRequiredViewAsType(source, R.id.id_rest_photo, "field 'mImgPhone'", QMUIRadiusImageView.class);
    target.mTvRestName = Utils.findRequiredViewAsType(source, R.id.id_rest_name, "field 'mTvRestName'", TextView.class);
    target.mTvRestXwb = Utils.findRequiredViewAsType(source, R.id.id_tv_xwb, "field 'mTvRestXwb'", TextView.class);
    target.mTvRestMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_money, "field 'mTvRestMoney'", TextView.class);
    // mTvRestTbDelivery reads id_come_num and the next field reads id_delivery_num. This is the
    // same pairing the annotations in BillDetailActivity declare.
    target.mTvRestTbDelivery = Utils.findRequiredViewAsType(source, R.id.id_come_num, "field 'mTvRestTbDelivery'", TextView.class);
    target.mTvRestTbCome = Utils.findRequiredViewAsType(source, R.id.id_delivery_num, "field 'mTvRestTbCome'", TextView.class);
    target.mTvBillOrder = Utils.findRequiredViewAsType(source, R.id.id_tv_order, "field 'mTvBillOrder'", TextView.class);
    target.mTvBillInOrder = Utils.findRequiredViewAsType(source, R.id.id_tv_in_order, "field 'mTvBillInOrder'", TextView.class);
    target.mTvBillTime = Utils.findRequiredViewAsType(source, R.id.id_tv_in_time, "field 'mTvBillTime'", TextView.class);
    target.mTvBillDeliveryPerson = Utils.findRequiredViewAsType(source, R.id.id_tv_delivery_person, "field 'mTvBillDeliveryPerson'", TextView.class);
    target.mTvBillDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_delivery_phone, "field 'mTvBillDeliveryPhone'", TextView.class);
    target.mTvRestDetailTbType = Utils.findRequiredViewAsType(source, R.id.id_tv_restaurant_tb_type, "field 'mTvRestDetailTbType'", TextView.class);
    target.mTvRestDetailTbPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_restaurant_tb_price, "field 'mTvRestDetailTbPrice'", TextView.class);
    target.mTvRestDetailComeMoney = Utils.findRequiredViewAsType(source, R.id.id_tv_restaurant_come_money, "field 'mTvRestDetailComeMoney'", TextView.class);
    target.mTvRestDetailComXwb = Utils.findRequiredViewAsType(source, R.id.id_tv_restaurant_come_xwb, "field 'mTvRestDetailComXwb'", TextView.class);
    target.mTvRestDetailTbDelivery = Utils.findRequiredViewAsType(source, R.id.id_tv_restaurant_tb_delivery, "field 'mTvRestDetailTbDelivery'", TextView.class);
    target.mTvRestDetailTbCome = Utils.findRequiredViewAsType(source, R.id.id_tv_restaurant_tb_come, "field 'mTvRestDetailTbCome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call: target is cleared at the end of the first unbind(), so a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field makes the holder drop its references to the header views.
    target.mImgPhone = null;
    target.mTvRestName = null;
    target.mTvRestXwb = null;
    target.mTvRestMoney = null;
    target.mTvRestTbDelivery = null;
    target.mTvRestTbCome = null;
    target.mTvBillOrder = null;
    target.mTvBillInOrder = null;
    target.mTvBillTime = null;
    target.mTvBillDeliveryPerson = null;
    target.mTvBillDeliveryPhone = null;
    target.mTvRestDetailTbType = null;
    target.mTvRestDetailTbPrice = null;
    target.mTvRestDetailComeMoney = null;
    target.mTvRestDetailComXwb = null;
    target.mTvRestDetailTbDelivery = null;
    target.mTvRestDetailTbCome = null;

    // Cleared only after all the fields, so the guard above trips once every field is already
    // null.
    this.target = null;
  }
}
