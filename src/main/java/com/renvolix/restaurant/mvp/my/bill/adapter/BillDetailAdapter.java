/*
 * Feeds a list of bill-detail entries into a list view, one row per entry showing receiving time,
 * order number and count. getView inflates a row only when no recycled view is passed in, keeps
 * its ItemViewHolder in the view's tag, and refills the texts and the two divider views from the
 * entry at that position.
 */
package com.renvolix.restaurant.mvp.my.bill.adapter;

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
import com.renvolix.restaurant.mvp.my.bill.entity.RestBillDetailEntity;
import com.renvolix.restaurant.util.Utils;

import java.util.List;

public class BillDetailAdapter extends BaseAdapter{

    private Context context;
    private List<RestBillDetailEntity> list;
    private LayoutInflater mLayoutInflater;

    public BillDetailAdapter(Context context, List<RestBillDetailEntity> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from( context );
    }

    /**
     * Only replaces the reference; the list view shows the new data after notifyDataSetChanged is
     * called.
     */
    public void setData(List<RestBillDetailEntity> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder holder;
        // A null view means there is nothing to recycle; otherwise the tag set here on first
        // inflation holds the holder, so the view lookups are not repeated.
        if (view == null){
            view = mLayoutInflater.inflate(R.layout.layout_bill_send_detail,null);
            holder = new ItemViewHolder(view);
            view.setTag( holder );
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        RestBillDetailEntity entity = list.get( i );
        holder.mReceivTime.setText( entity.getReceivingTime() );
        holder.mReceivOrder.setText( entity.getOrderSn() );
        holder.mReceivNum.setText( Utils.getStringForNumber( entity.getActualCountNum()));
        // the last row shows the end line instead of the divider
        if (i==(list.size()-1)){
            holder.mLine.setVisibility( View.GONE );
            holder.mEndLine.setVisibility( View.VISIBLE );
        } else {
            holder.mLine.setVisibility( View.VISIBLE );
            holder.mEndLine.setVisibility( View.GONE );
        }
        return view;
    }

    /**
     * Holds the row's views bound by ButterKnife; here it serves only as the tag object of a list
     * view row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_receivingTime)
        TextView mReceivTime;// 接单时间
        @BindView(R.id.id_tv_receiving_order)
        TextView mReceivOrder;//订单号
        @BindView(R.id.id_tv_receiving_num)
        TextView mReceivNum;//接单数量
        @BindView(R.id.id_line_stroke)
        View mLine;
        @BindView(R.id.id_line)
        View mEndLine;

        public ItemViewHolder(View itemView) {
            super( itemView );
            ButterKnife.bind(this,itemView);
        }
    }
}
