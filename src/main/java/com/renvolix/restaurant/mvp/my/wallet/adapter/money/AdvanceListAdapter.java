/*
 * Renders a wallet advance history as one RecyclerView list that mixes month header rows with
 * transaction rows. getItemViewType picks a row's kind from whether its entity has a type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills header
 * rows with the month text and formatted in and out totals, and a header tap calls selectTime. It
 * fills transaction rows with time, amount, a sign, a description and an order-type icon, and a
 * tap opens AdvanceDetailActivity with the entity id. Both row kinds share one listener, which may
 * be null.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.money;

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
import com.renvolix.restaurant.mvp.my.wallet.ui.money.AdvanceDetailActivity;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AdvanceEntity> mListData = new ArrayList<>();
    /**
     * View-type codes compared in onCreateViewHolder; getItemViewType yields only TYPE_TITLE or
     * TYPE_ITEM.
     */
    private int TYPE_TITLE = 0, TYPE_ITEM = 1, TYPE_FOOTER = 2;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Host callbacks: onClick receives the layout position of a tapped transaction row, and
     * selectTime fires when a month header is tapped.
     */
    public interface OnItemClickListener {
        public void onClick(int position);

        public void selectTime();
    }

    public AdvanceListAdapter(Context context,
                              List<AdvanceEntity> listData,
                              AdvanceListAdapter.OnItemClickListener onItemClickListener) {
        mContext = context;
        mListData = listData;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * This replaces the list reference only, so the caller must notify the adapter for the change
     * to appear.
     */
    public void setData(List<AdvanceEntity> listData) {
        mListData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_advance_list_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_advance_list_item, parent, false);
            AdvanceListAdapter.ItemViewHolder holder = new AdvanceListAdapter.ItemViewHolder(view);
            if (mOnItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at creation,
                        // because one holder is reused for many positions.
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onClick(position);
                    }
                });
            }
            return holder;
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_foot_more, parent, false);
            return new FootViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This reads the entity at position, so position must lie within the list. For example, a
        // type of 0 or 1 gives TYPE_ITEM and null gives TYPE_TITLE.
        AdvanceEntity tempEntity = mListData.get(position);
        Integer entityType = tempEntity.getType();
        return entityType == null ? TYPE_TITLE : TYPE_ITEM;//有type的是item,没有type的是title
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdvanceEntity tempEntity = mListData.get(position);
        // The type is recomputed from the same entity, so the casts below match the holder that
        // onCreateViewHolder built for this position.
        int type = getItemViewType(position);

        if (type == TYPE_TITLE) {
            AdvanceListAdapter.TitleViewHolder temp = (AdvanceListAdapter.TitleViewHolder) holder;
            temp.mMonthName.setText(tempEntity.getServerDes());
            temp.mAdvanceGetMoney.setText(Utils.formatDoubleToString(tempEntity.getInMoney()));
            temp.mAdvanceOutMoney.setText(Utils.formatDoubleToString(tempEntity.getOutMoney()));
            // A fresh listener is attached on every bind and only forwards to selectTime. With a
            // null listener the tap does nothing.
            temp.mLayoutMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.selectTime();
                    }
                }
            });
        } else if (type == TYPE_ITEM) {
            AdvanceListAdapter.ItemViewHolder temp = (AdvanceListAdapter.ItemViewHolder) holder;
            temp.mAdvanceTime.setText(tempEntity.getCreateTime());
            temp.mAdvanceMoney.setText(Utils.formatDoubleToString(tempEntity.getMoney()));
            // Type 0 shows a minus and type 1 a plus before the amount. Any other value sets no
            // text here, leaving whatever mTitle already displays.
            if (tempEntity.getType() != null && tempEntity.getType() == 0) {
                temp.mTitle.setText("- ");
            } else if (tempEntity.getType() != null && tempEntity.getType() == 1) {
                temp.mTitle.setText("+ ");
            }
            temp.mCardName.setText(tempEntity.getServerDes());
            // Order type 0 loads canju_40 and 10 or 50 load shangchengdingdan_40. Other values
            // load no image, so mTypePhoto keeps its current content.
            int orderType = tempEntity.getOrderType();
            switch (orderType) {
                case 0: {
                    Glide.with(mContext).load(R.mipmap.canju_40).into(temp.mTypePhoto);
                    break;
                }
                case 10:
                case 50: {
                    Glide.with(mContext).load(R.mipmap.shangchengdingdan_40).into(temp.mTypePhoto);
                    break;
                }
            }
            // The anonymous listener captures this bind's tempEntity, so a tap opens the detail
            // screen for the entity currently shown, passing its id under the extra key id.
            temp.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AdvanceDetailActivity.class);
                    intent.putExtra("id", tempEntity.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for a month header; ButterKnife binds its four views in the constructor.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_layout_month)
        RelativeLayout mLayoutMonth;
        @BindView(R.id.id_month_name)
        TextView mMonthName;
        @BindView(R.id.id_tv_money_get)
        TextView mAdvanceGetMoney;
        @BindView(R.id.id_tv_money_out)
        TextView mAdvanceOutMoney;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a transaction row, declared static so it keeps no reference to the adapter
     * instance.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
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


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the inflated layout_foot_more view, with no fields bound.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }
}
