/*
 * Shows AdvanceDetailListEntity rows in a RecyclerView, each as a title and content pair. The
 * adapter keeps a reference to the caller's list rather than a copy. onCreateViewHolder inflates
 * the single row layout, and ItemViewHolder binds its two text views. onBindViewHolder then fills
 * them from the entity at that position.
 */
package com.renvolix.restaurant.mvp.my.wallet.adapter.money;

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

    public AdvanceDetailAdapter(Context context, List<AdvanceDetailListEntity> listData) {
        mContext = context;
        mListData = listData;
    }

    /**
     * This only swaps the list reference, so the caller must notify the adapter before the
     * RecyclerView shows the new data.
     */
    public void setData(List<AdvanceDetailListEntity> listData) {
        mListData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wallet_advance_detail_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so passing null to the constructor or to setData shows no
        // rows instead of throwing.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdvanceDetailListEntity tempEntity = mListData.get(position);
        // The cast holds because onCreateViewHolder only creates ItemViewHolder, whatever the view
        // type.
        AdvanceDetailAdapter.ItemViewHolder temp = (AdvanceDetailAdapter.ItemViewHolder) holder;
        temp.mTvTitle.setText(tempEntity.getTitle());
        temp.mTvContent.setText(tempEntity.getContent());
    }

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
}
