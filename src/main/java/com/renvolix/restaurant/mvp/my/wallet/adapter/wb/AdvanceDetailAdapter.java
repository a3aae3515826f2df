/*
 * Feeds a RecyclerView with advance detail rows, one per AdvanceDetailListEntity, each showing the
 * entity's title and content in two TextViews. The adapter keeps a reference to the caller's list
 * rather than a copy and inflates every row from one layout. Rows are bound by position, so they
 * match the list only if the caller notifies the adapter after changing the list.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.wb;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailListEntity;

import java.util.ArrayList;
import java.util.List;

public class AdvanceDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AdvanceDetailListEntity> mListData = new ArrayList<>();

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_title)
        TextView mTvTitle;
        @BindView(R.id.id_tv_content)
        TextView mTvContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AdvanceDetailAdapter(Context context, List<AdvanceDetailListEntity> listData) {
        mContext = context;
        // A null list is allowed: getItemCount then reports zero, so onBindViewHolder is not
        // reached.
        mListData = listData;
    }

    public void setData(List<AdvanceDetailListEntity> listData) {
        // Only swaps the reference; the RecyclerView redraws only after a notify call.
        mListData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_advance_detail_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AdvanceDetailListEntity entity = mListData.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.mTvTitle.setText(entity.getTitle());
        itemHolder.mTvContent.setText(entity.getContent());
    }


}
