/*
 * Shows sub-accounts in a RecyclerView, one inflated row per entity, and opens the edit screen
 * when a row is tapped. The list reference passed in is held as given and read on every count and
 * bind. setData only replaces that reference and triggers no refresh itself.
 */
package com.renvolix.restaurant.mvp.my.setting.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountEntity;
import com.renvolix.restaurant.mvp.my.setting.ui.activity.SubAccountEditActivity;
import com.renvolix.restaurant.util.ImageViewPlus;

import java.util.List;

/**
 *
 * 子账号 列表
 *
 */

public class SubAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;

    private List<SubAccountEntity> mListData;

    public SubAccountListAdapter(Context context, List<SubAccountEntity> listData){
        this.mContext = context;
        this.mListData = listData;
    }

    public void setData(List<SubAccountEntity> listData){
        this.mListData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sub_account_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubAccountEntity entity = mListData.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The title is 1-based: the row at position 0 shows the sub_account string followed by 1.
        itemHolder.titleName.setText(mContext.getString(R.string.sub_account) + (position + 1));

        // A null or empty position shows the name alone; otherwise it shows as name, a middle dot,
        // then position.
        if(TextUtils.isEmpty(entity.getPosition())){
            itemHolder.userName.setText(entity.getUserName());
        } else {
            itemHolder.userName.setText(entity.getUserName() + " · " + entity.getPosition());
        }

        // Both branches set visibility because holders are recycled; a holder last used for the
        // final row would otherwise keep its divider hidden. Only the last row hides it.
        if(mListData.size() - 1 == position){
            itemHolder.mDivider.setVisibility(View.GONE);
        } else {
            itemHolder.mDivider.setVisibility(View.VISIBLE);
        }
        // If the head image fails to load, the fallback mipmap is shown instead.
        Glide.with(mContext)
                .load(entity.getHeadImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.psy24_24))
                .into(itemHolder.mPhoto);
        // The listener is replaced on every bind so it captures this row's entity and the position
        // it was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SubAccountEditActivity.class);
                // The entity goes into the Intent as an extra, which needs it to be Parcelable or
                // Serializable.
                intent.putExtra("bean", entity);
                intent.putExtra("type", 1);//编辑
                // The title passed on matches the row's own 1-based title.
                intent.putExtra("title", mContext.getString(R.string.sub_account) + (position + 1));
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated ViewBinding class, so they
     * are set once the constructor returns.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.id_title)
        TextView titleName;
        @BindView(R.id.id_sub_account1)
        TextView userName;
        @BindView(R.id.id_delivery_photo)
        ImageViewPlus mPhoto;
        @BindView(R.id.id_divider)
        View mDivider;
    }

}
