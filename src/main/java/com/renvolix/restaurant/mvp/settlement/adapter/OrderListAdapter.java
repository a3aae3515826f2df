/*
 * Fills a ListView of settlement orders from a list of OrderEntity, one inflated row per order,
 * and routes the row's taps. getView reuses recycled rows through a holder stored in the view tag.
 * It then sets the order number, time, status text, delivery person and counts, plus an amount
 * whose label and source depend on the order's state and pay state as judged by
 * SelOrderStatusHelper. Tapping the row opens the order detail screen and the phone icon dials the
 * delivery person. Pass and reject either go to a registered OnItemClickListener or start
 * RejectActivity, and payIntent builds the pay-screen Intent for one order.
 */
package com.renvolix.restaurant.mvp.settlement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;
import com.renvolix.restaurant.mvp.settlement.status.SelOrderStatusHelper;
import com.renvolix.restaurant.mvp.settlement.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayTypeActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.PayUseWbActivity;
import com.renvolix.restaurant.mvp.settlement.ui.activity.RejectActivity;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;

import java.util.List;
import java.util.Objects;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Backing list, read by index on every bind and every click. It may be null, in which case
     * getCount reports 0 and the list asks for no rows.
     */
    protected List<OrderEntity> mListData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Optional; pass and cancel taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OrderListAdapter(Context mContext, List<OrderEntity> listData) {
        this.mListData = listData;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Only swaps the reference without notifying observers, so rows on screen keep their old
     * content until notifyDataSetChanged is called.
     */
    public void setData(List<OrderEntity> data) {
        this.mListData = data;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay attached to an order when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // A fresh row is inflated only when no recycled view is offered. The holder goes into the
        // tag so that later reuse skips the view lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_in_order_item, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        OrderEntity entity = mListData.get(position);
        holder.mOrderNo.setText(entity.getOrderSn());
        holder.mOrderTime.setText(entity.getCreateTime());
        holder.mOrderStatus.setText(SelOrderStatusHelper.getStatusName(mContext, entity.getState(), entity.getPayState()));

        // Rows whose state allows action show the pass/reject bar. The reject label becomes
        // cancel-pay while payment is in progress, which matches the branch the reject click
        // handler takes.
        if (SelOrderStatusHelper.showButton(entity.getState())) {
            holder.mLayoutPass.setVisibility(View.VISIBLE);
            if (Objects.equals(entity.getPayState(), SelOrderStatusHelper.PAY_PAYING)) {
                holder.mTvReject.setText(mContext.getString(R.string.cancel_pay));
            } else {
                holder.mTvReject.setText(mContext.getString(R.string.reject));
            }
        } else {
            holder.mLayoutPass.setVisibility(View.GONE);
        }

        // Glide shows the fallback image if the delivery photo fails to load.
        Glide.with(mContext).load(entity.getDelHeadImg()).apply(new RequestOptions().error(R.mipmap.psy40_40)).into(holder.mDeliveryPhoto);
        holder.mDeliveryName.setText(entity.getDelName());
        holder.mNumber1.setText(Utils.getStringForNumber(entity.getTwNum()));
        holder.mNumber3.setText(Utils.formatDoubleToString(entity.getXwb()));

        // Chooses the amount shown. When changeText is true, payMoney appears under the
        // ss_money_title label. Otherwise the yy_money_title label shows waitPayPrice for partial
        // collection, payMoney while paying, and ssAllPrice in any other case.
        if (SelOrderStatusHelper.changeText(entity.getState())) {
            holder.mNumber2Title.setText(mContext.getString(R.string.ss_money_title));
            holder.mNumber2.setText(Utils.formatDoubleToString(entity.getPayMoney()));
        } else {
            holder.mNumber2Title.setText(mContext.getString(R.string.yy_money_title));
            if (Objects.equals(entity.getState(), SelOrderStatusHelper.SEL_ORDER_PARTIAL_COLLECTION)) {
                holder.mNumber2.setText(Utils.formatDoubleToString(entity.getWaitPayPrice()));
            } else {
                if (SelOrderStatusHelper.isPaying(entity.getState(), entity.getPayState())) {
                    holder.mNumber2.setText(Utils.formatDoubleToString(entity.getPayMoney()));
                } else {
                    holder.mNumber2.setText(Utils.formatDoubleToString(entity.getSsAllPrice()));
                }
            }
        }

        // Only the final row shows the end divider: with three orders, position 2 shows it and
        // positions 0 and 1 hide it. Both branches are set because a recycled view may still carry
        // the other state.
        if (position == mListData.size() - 1) {
            holder.mDividerEnd.setVisibility(View.VISIBLE);
        } else {
            holder.mDividerEnd.setVisibility(View.GONE);
        }
        // The else branch hides the whole block, so a recycled row cannot keep a previous order's
        // checker details visible.
        if (SelOrderStatusHelper.showRestPerson(entity.getState(), entity.getCheckUserName())) {
            holder.mLayoutRestPerson.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(entity.getCheckUserHeadImg()).apply(new RequestOptions().error(R.mipmap.ct40_40)).into(holder.mRestPersonPhoto);
            holder.mRestPersonName
                    .setText(Utils.getCheckName(entity.getCheckUserName()) + mContext.getString(R.string.point)
                            + entity.getCheckUserPosition());
            // The phone text is shown only when confirmType equals 1.
            holder.mRestPersonPhone.setVisibility(entity.getConfirmType() == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.mLayoutRestPerson.setVisibility(View.GONE);
        }
        // Listeners are reattached on every bind because a recycled row's old listeners captured
        // the position it had before.
        setOnListener(holder, position);
        return convertView;
    }

    /**
     * Each handler reads mListData at tap time using the captured position, so it sees whatever
     * entry sits at that index when tapped.
     */
    protected void setOnListener(final ItemViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                intent.putExtra("id", mListData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        viewHolder.mDeliveryPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty phone shows a toast instead of dialing.
                String phone = mListData.get(position).getDelPhone();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.toastMessage(mContext, mContext.getString(R.string.delivery_no_phone));
                } else {
                    Utils.dial(mContext, phone);
                }
            }
        });
        viewHolder.mTvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPassItemClick(view, position);
                }
            }
        });
        viewHolder.mTvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same pay-state split as the label chosen in getView: in-progress
                // payments are cancelled through the listener, and other orders open
                // RejectActivity with the order id.
                if (mListData.get(position).getPayState() == SelOrderStatusHelper.PAY_PAYING) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onCancelItemClick(view, position);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, RejectActivity.class);
                    intent.putExtra("id", mListData.get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Its itemView, inherited from RecyclerView.ViewHolder, is the row root that setOnListener
     * attaches the row click to.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_order_no)
        TextView mOrderNo;
        @BindView(R.id.id_tv_order_time)
        TextView mOrderTime;
        @BindView(R.id.id_tv_order_status)
        TextView mOrderStatus;
        @BindView(R.id.id_delivery_photo)
        ImageViewPlus mDeliveryPhoto;
        @BindView(R.id.id_delivery_name)
        TextView mDeliveryName;
        @BindView(R.id.id_img_delivery_phone)
        ImageView mDeliveryPhone;
        @BindView(R.id.id_tb_actual_number)
        TextView mNumber1Title;
        @BindView(R.id.id_tv_tb_actual_number)
        TextView mNumber1;
        @BindView(R.id.id_tb_actual_money)
        TextView mNumber2Title;
        @BindView(R.id.id_tv_tb_actual_money)
        TextView mNumber2;
        @BindView(R.id.id_tv_tb_actual_wb)
        TextView mNumber3;
        @BindView(R.id.id_tv_pass)
        TextView mTvPass;
        @BindView(R.id.id_tv_reject)
        TextView mTvReject;
        @BindView(R.id.id_layout_pass)
        RelativeLayout mLayoutPass;
        @BindView(R.id.id_divider_end)
        View mDividerEnd;
        @BindView(R.id.id_layout_rest_person)
        RelativeLayout mLayoutRestPerson;
        @BindView(R.id.id_rest_person_photo)
        ImageViewPlus mRestPersonPhoto;
        @BindView(R.id.id_rest_person_name)
        TextView mRestPersonName;
        @BindView(R.id.id_rest_person_phone)
        TextView mRestPersonPhone;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding here sets every @BindView field before getView reads them; a missing id in
            // the row layout throws at this call.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The pay screen that a row's pass button opens, or null: orders with a paid total of zero or
     * less do not open any pay screen. Orders that are still being paid go to PayTypeActivity with
     * only their id; other orders also carry their amounts to PayUseWbActivity.
     */
    public static Intent payIntent(Context context, OrderEntity orderEntity) {
        // For example, an order with ssAllPrice 0 or -5 returns null, so callers must check for
        // null before starting the activity, while 12.5 continues.
        if (orderEntity.getSsAllPrice() <= 0) return null;
        UseWbEntity wbEntity = new UseWbEntity();
        wbEntity.setId(orderEntity.getId());
        Intent intent = new Intent();
        // In the paying branch the paying flag is the only field added beyond the id. The other
        // branch copies ysAllPrice, ssAllPrice, discountPrice and xwb.
        if (SelOrderStatusHelper.isPaying(orderEntity.getState(), orderEntity.getPayState())) {
            wbEntity.setPaying(true);
            intent.setClass(context, PayTypeActivity.class);
        } else {
            wbEntity.setYsAllPrice(orderEntity.getYsAllPrice());
            wbEntity.setSsAllPrice(orderEntity.getSsAllPrice());
            wbEntity.setDiscountPrice(orderEntity.getDiscountPrice());
            wbEntity.setXwb(orderEntity.getXwb());
            intent.setClass(context, PayUseWbActivity.class);
        }
        // Both target screens receive the entity under the same "bean" key.
        intent.putExtra("bean", wbEntity);
        return intent;
    }

    /**
     * Row button callbacks that carry the tapped view and the row position. onCancelItemClick
     * fires only for orders whose pay state equals PAY_PAYING.
     */
    public interface OnItemClickListener {
        void onPassItemClick(View v, int position);

        void onCancelItemClick(View v, int position);
    }
}
