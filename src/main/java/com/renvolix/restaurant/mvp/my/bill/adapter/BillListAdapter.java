/*
 * Shows a mixed bill list in a RecyclerView: each BillListShowEntity carries its own type, which
 * picks a month title row, a restaurant entry row or a footer row. onCreateViewHolder inflates the
 * layout for the type, onBindViewHolder casts the holder back by the same type and fills it from
 * the entity at that position, and taps on entry rows are passed out as positions through
 * OnItemClickListener. The adapter reads the list passed in by reference and keeps no copy.
 */
package com.renvolix.restaurant.mvp.my.bill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListShowEntity;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<BillListShowEntity> mListData = new ArrayList<>();
    /**
     * These values must match the types returned by the entities and the literal case labels 0, 1
     * and 2 in onBindViewHolder.
     */
    private int TYPE_TITLE = 0;
    private int TYPE_ITEM = 1;
    private int TYPE_FOOTER = 2;
    private OnItemClickListener mOnItemClickListener;

    public BillListAdapter(Context context, List<BillListShowEntity> list , OnItemClickListener onItemClickListener) {
        this.mContext = context;
        // The list may be null; getItemCount then reports no rows.
        this.mListData = list;
        this.mOnItemClickListener = onItemClickListener;
    }

    private boolean hasNeedShowEnd = false;

    public void setNeedShow(boolean hasNeedShowEnd){
        this.hasNeedShowEnd = hasNeedShowEnd;
    }

    /**
     * Only swaps the list reference; a notify call is needed before the RecyclerView redraws.
     */
    public void setData(List<BillListShowEntity> data){
        this.mListData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE){
            View view = LayoutInflater.from( mContext ).inflate( R.layout.layout_bill_list_title, parent, false );
            return new TitleViewHolder( view );
        }
        if (viewType == TYPE_ITEM){
            View view = LayoutInflater.from( mContext ).inflate( R.layout.layout_bill_list_item, parent, false );
            final ItemViewHolder holder = new ItemViewHolder( view );
            // Only entry rows get a click listener, and none at all when the listener passed in is
            // null.
            if (mOnItemClickListener != null){
                view.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position counts title and footer rows too, so for [title, entry,
                        // entry] a tap on the second entry reports 2, an index into the full list.
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onClick( position );
                    }
                } );
            }
            return holder;
        }
        if (viewType == TYPE_FOOTER){
            View view = LayoutInflater.from( mContext ).inflate( R.layout.layout_foot_more, parent, false );
            return new FootViewHolder( view );
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the entity, not from the position, so titles and entries can be
        // interleaved in any order.
        return mListData.get( position).getType();
    }

    @Override
    public int getItemCount() {
        return mListData == null  ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType( position );
        switch (type){
            case 0:
                // The title entity's money and xwb values are shown as the totals; the adapter
                // itself sums nothing.
                BillListShowEntity titleMonth = mListData.get( position );
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // The title labels read the money field as 现金 and xwb as 碗币, matching the item row
                // comments.
                titleViewHolder.mAllMoney.setText( "现金 - " + Utils.formatDoubleToString(titleMonth.getMoney()   ));
                titleViewHolder.mAllXwb.setText( "碗币 - " + Utils.formatDoubleToString(titleMonth.getXwb() ));
                titleViewHolder.mMonthName.setText( titleMonth.getName() );
                break;
            case 1:
                BillListShowEntity itemEntity = mListData.get( position );
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.mRestName.setText(itemEntity.getName());//餐厅名字
                itemViewHolder.mRestTime.setText(itemEntity.getTime());//下单时间
                itemViewHolder.mRestXwb.setText(" - " + Utils.formatDoubleToString(itemEntity.getXwb()));//碗币
                itemViewHolder.mRestMoney.setText(" - " + Utils.formatDoubleToString(itemEntity.getMoney()));//现金
                // An empty or null head URL loads the placeholder directly; otherwise the same
                // image is shown if the load fails. Loading something in both branches also
                // replaces a picture that a recycled holder still shows.
                if (!TextUtils.isEmpty( itemEntity.getHead() )){
                    Glide.with( mContext ).load( itemEntity.getHead() ).apply( new RequestOptions()
                            .error( R.mipmap.ct40_40 ) ).into( itemViewHolder.mRestPhoto );
                } else {
                    Glide.with( mContext ).load( R.mipmap.ct40_40).into( itemViewHolder.mRestPhoto );
                }
                break;
            // Footer rows have a fixed layout and nothing to bind.
            case 2:
                break;
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_month_name)
        TextView mMonthName;
        @BindView(R.id.id_money)
        TextView mAllMoney;
        @BindView(R.id.id_xwb)
        TextView mAllXwb;
        public TitleViewHolder(View itemView) {
            super( itemView );
            ButterKnife.bind(this,itemView);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_rest_photo)
        QMUIRadiusImageView mRestPhoto;//头像
        @BindView(R.id.id_rest_name)
        TextView mRestName;//餐厅名字
        @BindView(R.id.id_rest_time)
        TextView mRestTime;//下单时间
        @BindView(R.id.id_money)
        TextView mRestMoney;//现金
        @BindView(R.id.id_xwb)
        TextView mRestXwb;//碗币
        public ItemViewHolder(View itemView) {
            super( itemView );
            ButterKnife.bind(this,itemView);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super( itemView );
        }
    }

    /**
     * Receives the adapter position of a tapped entry row.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }
}
