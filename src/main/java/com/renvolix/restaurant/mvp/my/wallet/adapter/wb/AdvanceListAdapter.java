/*
 * Shows a wallet advance history as a RecyclerView list that mixes month header rows and record
 * rows. The row kind is chosen per entity: an AdvanceEntity whose type is null becomes a header,
 * and any other becomes a record. Headers show a month description with in and out totals, and a
 * tap on the month area goes to selectTime. Records show time, amount, a sign, a description and
 * an icon picked by order type, and a tap opens WbAdvanceDetailActivity. The caller owns the list
 * and must notify the adapter after setData.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.wb;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbAdvanceDetailActivity;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AdvanceEntity> mListData = new ArrayList<>();
    /**
     * View type codes. onBindViewHolder switches on the literal values 0 and 1, so changing these
     * numbers means changing that switch too.
     */
    private int TYPE_TITLE = 0;
    private int TYPE_ITEM = 1;
    private int TYPE_FOOTER = 2;

    /**
     * Callbacks to the host: onClick receives a row position, and selectTime fires on a tap on a
     * header's month area.
     */
    public interface OnItemClickListener {
        void onClick( int position);
        void selectTime();
    }

    private OnItemClickListener mOnItemClickListener;

    static class FootViewHolder extends RecyclerView.ViewHolder {
        public FootViewHolder(View view) {
            super(view);
        }


    }

    /**
     * Holds the views of a record row; ButterKnife.bind fills the fields by id when the holder is
     * built.
     */
    static
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_advance_type_photo)
        QMUIRadiusImageView mTypePhoto;
        @BindView(R.id.id_advance_card_name)
        TextView mCardName;
        @BindView(R.id.id_advance_card_time)
        TextView mAdvanceTime;
        @BindView(R.id.id_money)
        TextView mAdvanceMoney;
        @BindView(R.id.id_title1)
        TextView mTitle;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Holds the views of a month header row.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_money_get)
        TextView mAdvanceGetMoney;
        @BindView(R.id.id_tv_money_out)
        TextView mAdvanceOutMoney;
        @BindView(R.id.id_money_get)
        TextView mAdvanceGetMoneyTitle;
        @BindView(R.id.id_money_out)
        TextView mAdvanceOutMoneyTitle;
        @BindView(R.id.id_layout_month)
        RelativeLayout mLayoutMonth;
        @BindView(R.id.id_month_name)
        TextView mMonthName;
        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public AdvanceListAdapter(Context context, List<AdvanceEntity> listData,OnItemClickListener listener) {
        mContext = context;
        mListData = listData;
        mOnItemClickListener = listener;

    }

    /**
     * Swaps the list reference only; the caller must notify the adapter for the rows to refresh.
     */
    public void setData(List<AdvanceEntity> listData) {
        mListData = listData;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the three view types gets its own layout and holder; any other code falls
        // through to return null.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_advance_list_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_advance_list_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            // The click listener reads the position at tap time through getLayoutPosition, because
            // a holder is reused for different rows.
            if (mOnItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onClick(position);
                    }
                });
            }
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_foot_more, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [type null, type 0, type 1] yields view types 0, 1, 1. mListData must
        // be non-null here; RecyclerView only asks for positions below getItemCount.
        return mListData.get(position).getType() == null ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdvanceEntity entity = mListData.get(position);
        // The view type is recomputed from the entity, so it matches the holder created for this
        // position.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                final TitleViewHolder titleHolder = (TitleViewHolder) holder;
                titleHolder.mMonthName.setText(entity.getServerDes());
                // Totals come from getInMoney and getOutMoney and are turned into text by
                // Utils.formatDoubleToString.
                titleHolder.mAdvanceGetMoney.setText(Utils.formatDoubleToString(entity.getInMoney()));
                titleHolder.mAdvanceOutMoney.setText(Utils.formatDoubleToString(entity.getOutMoney()));
                titleHolder.mAdvanceGetMoneyTitle.setText(mContext.getString(R.string.account_wb_detail_get));
                titleHolder.mAdvanceOutMoneyTitle.setText(mContext.getString(R.string.account_wb_detail_out));
                // A new listener is set on each bind, and it checks for a missing host listener at
                // tap time.
                titleHolder.mLayoutMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.selectTime();
                        }
                    }
                });

                break;
            case 1:
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.mAdvanceTime.setText(entity.getCreateTime());
                itemHolder.mAdvanceMoney.setText(Utils.formatDoubleToString(entity.getMoney()));
                // Type 0 prefixes the amount with "- " and type 1 with "+ "; the null checks stop
                // a comparison on a null type.
                if (entity.getType() != null && entity.getType() == 0) {
                    itemHolder.mTitle.setText("- ");
                } else if (entity.getType() != null && entity.getType() == 1) {
                    itemHolder.mTitle.setText("+ ");
                }
                itemHolder.mCardName.setText(entity.getServerDes());
                int orderType = entity.getOrderType();
                // Order type picks the icon: 0 and 30 load canju_40, 10, 40 and 50 load
                // shangchengdingdan_40, and 20 loads wanxiatouxiang_40. Any other value loads
                // nothing into mTypePhoto. Example: orderType 40 shows shangchengdingdan_40.
                switch (orderType) {
                    case 0:
                        Glide.with(mContext).load(R.mipmap.canju_40).into(itemHolder.mTypePhoto);
                        break;
                    case 10:
                        Glide.with(mContext).load(R.mipmap.shangchengdingdan_40).into(itemHolder.mTypePhoto);
                        break;
                    case 20:
                        Glide.with(mContext).load(R.mipmap.wanxiatouxiang_40).into(itemHolder.mTypePhoto);
                        break;
                    case 30:
                        Glide.with(mContext).load(R.mipmap.canju_40).into(itemHolder.mTypePhoto);
                        break;
                    case 40:
                        Glide.with(mContext).load(R.mipmap.shangchengdingdan_40).into(itemHolder.mTypePhoto);
                        break;
                    case 50:
                        Glide.with(mContext).load(R.mipmap.shangchengdingdan_40).into(itemHolder.mTypePhoto);
                        break;
                    default:
                        break;
                }


                // setOnClickListener replaces the listener attached in onCreateViewHolder. Once a
                // record is bound, a tap starts WbAdvanceDetailActivity with the entity id under
                // the key "id" instead of calling OnItemClickListener.onClick.
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(mContext, WbAdvanceDetailActivity.class);
                        intent.putExtra("id", entity.getId());
                        mContext.startActivity(intent);
                    }
                });

                break;
            default:
                break;


        }


    }


}
