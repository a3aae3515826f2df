/*
 * Binds delivery orders to ListView rows and wires each row's taps. getView inflates a row once,
 * keeps its ItemViewHolder in the view's tag and reuses it, then sets every text and visibility
 * again, so a recycled row never keeps the previous order's values. Status text comes from
 * DeliveryOrderStatusHelper, and the pass/reject strip shows only for its DEL_ORDER_LIST_2 state.
 * Row and phone taps are handled here by opening OrderDetailActivity or the dialer. Pass and
 * reject taps are sent with the row position to the host's OnItemClickListener.
 */
package com.renvolix.restaurant.mvp.delivery.adapter;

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
import com.renvolix.restaurant.mvp.delivery.entity.OrderEntity;
import com.renvolix.restaurant.mvp.delivery.status.DeliveryOrderStatusHelper;
import com.renvolix.restaurant.mvp.delivery.ui.activity.OrderDetailActivity;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;

import java.util.List;
import java.util.Objects;

/**
 * List adapter for delivery orders. Each row shows order number, time, status, delivery person,
 * count and amount, plus pass/reject buttons while the order waits for confirmation.
 */
public class OrderListAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so getItem and getView are never asked for a row.
     */
    protected List<OrderEntity> mListData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Optional; while it is null, pass and reject taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, not copied, so later changes to it show up on the next
     * redraw.
     */
    public OrderListAdapter(Context mContext, List<OrderEntity> listData) {
        this.mListData = listData;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged for the list to redraw.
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
        // No bounds check here; the ListView only asks for positions below getCount.
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id names a place in the list rather than an
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_del_order_item, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still shows the last order bound to it, which is why every field and
            // both visibilities are set on each call.
            holder = (ItemViewHolder) convertView.getTag();
        }
        OrderEntity entity = mListData.get(position);
        holder.mOrderNo.setText(entity.getOrderSn());
        holder.mOrderTime.setText(entity.getCreateTime());
        holder.mOrderStatus.setText(DeliveryOrderStatusHelper.getStatusName(mContext, entity.getState()));

        // Only an order waiting for confirmation (10) can be passed or rejected.
        if (Objects.equals(entity.getState(), DeliveryOrderStatusHelper.DEL_ORDER_LIST_2)) {
            holder.mLayoutPass.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the strip's space. The else branch is needed because a recycled row
            // may still have the strip visible.
            holder.mLayoutPass.setVisibility(View.GONE);
        }

        // Glide is given the ImageView, so a reused row's earlier image request is replaced; a
        // failed load shows psy40_40.
        Glide.with(mContext).load(entity.getDelHeadImg()).apply(new RequestOptions().error(R.mipmap.psy40_40)).into(holder.mDeliveryPhoto);
        holder.mDeliveryName.setText(entity.getDelName());
        // A null or negative count shows as "--", and 20 shows as "20". The amount on the next
        // line is rounded to two decimals, so 250 shows as "250.00".
        holder.mNumber1.setText(Utils.getStringForNumber(entity.getActualCountNum()));
        holder.mYyMoney.setText(Utils.formatDoubleToString(entity.getAllPrice()));

        // Only the last row shows the end divider.
        if (position == mListData.size() - 1) {
            holder.mDividerEnd.setVisibility(View.VISIBLE);
        } else {
            holder.mDividerEnd.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, replacing those from the row's previous use, so
        // each tap acts on this position.
        setOnListener(holder, position);
        return convertView;
    }

    /**
     * Listeners capture the position and read mListData when clicked.
     */
    protected void setOnListener(final ItemViewHolder viewHolder, final int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                // OrderDetailActivity reads the order id under the key "id".
                intent.putExtra("id", mListData.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        viewHolder.mDeliveryPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is read at tap time. An empty or null number shows a toast instead of
                // opening the dialer.
                String phone = mListData.get(position).getDelPhone();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.toastMessage(mContext, mContext.getString(R.string.delivery_no_phone));
                } else {
                    Utils.dial(mContext, phone);
                }
            }
        });
        // Pass and reject only report the position; any request or list change is left to the
        // host.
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
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onRejectItemClick(view, position);
                }
            }
        });
    }

    /**
     * Holder for an AbsListView row, kept in the row's tag. It extends RecyclerView.ViewHolder
     * only to get itemView.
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
        @BindView(R.id.id_tv_tb_actual_number)
        TextView mNumber1;
        @BindView(R.id.id_tv_yy_money)
        TextView mYyMoney;
        @BindView(R.id.id_tv_pass)
        TextView mTvPass;
        @BindView(R.id.id_tv_reject)
        TextView mTvReject;
        @BindView(R.id.id_layout_pass)
        RelativeLayout mLayoutPass;
        @BindView(R.id.id_divider_end)
        View mDividerEnd;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row. Every id above must exist in
            // layout_del_order_item, or binding fails.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Pass and reject are both handed to the host; a row click opens the detail directly.
     */
    public interface OnItemClickListener {
        /**
         * position is the index into the adapter's list as it was when the row was bound.
         */
        void onPassItemClick(View v, int position);

        void onRejectItemClick(View v, int position);
    }
}
