/*
 * Shows a read-only list of OrderOutOrdersInfo rows, each with a creation time, an order number
 * and a count. Recycled rows are reused through a holder kept in the view tag, and no click
 * handling is attached. The last row swaps the regular separator line for an end line.
 */
package com.renvolix.restaurant.mvp.settlement.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.settlement.entity.OrderOutOrdersInfo;
import com.renvolix.restaurant.util.Utils;

import java.util.List;

public class SettlementDetailAdapter extends BaseAdapter {

    protected List<OrderOutOrdersInfo> mListData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public SettlementDetailAdapter(Context mContext, List<OrderOutOrdersInfo> listData) {
        this.mListData = listData;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getView and getItem for no position.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        if (convertView == null) {
            // Inflated only when no recycled row is offered; reused rows get their holder back
            // from the tag.
            convertView = mLayoutInflater.inflate(R.layout.layout_settle_detail_item, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        OrderOutOrdersInfo outOrdersInfo = mListData.get(position);
        holder.mTv2.setText(outOrdersInfo.getOrderSn());
        holder.mTv1.setText(outOrdersInfo.getCreateTime());
        holder.mTv3.setText(Utils.getStringForNumber(outOrdersInfo.getActualCountNum()));

        // Both lines are set in each branch because a recycled view keeps whatever visibility it
        // had. With four rows, only position 3 shows the end line and hides the stroke.
        if (position == mListData.size() - 1) {
            holder.mEndLine.setVisibility(View.VISIBLE);
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mEndLine.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Replaces the list without notifying observers; rows already on screen update only after
     * notifyDataSetChanged.
     */
    public void setData(List<OrderOutOrdersInfo> data) {
        this.mListData = data;
    }


    /**
     * Holds the row views; ButterKnife fills the annotated fields when the holder is constructed.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_receivingTime)
        TextView mTv1;
        @BindView(R.id.id_tv_receiving_order)
        TextView mTv2;
        @BindView(R.id.id_tv_receiving_num)
        TextView mTv3;
        @BindView(R.id.id_tv_tb_price)
        TextView mTv4;
        @BindView(R.id.id_line_stroke)
        View mLine;
        @BindView(R.id.id_line)
        View mEndLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
