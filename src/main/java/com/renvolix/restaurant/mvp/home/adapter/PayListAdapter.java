/*
 * Shows a RecyclerView list of payers: each row has an avatar, a name, and a pay amount whose
 * wording and colour follow its pay state. onCreateViewHolder inflates the row layout, and
 * ItemViewHolder binds its views through ButterKnife. onBindViewHolder then fills those views from
 * the entity at that position. The list reference is kept as given and can be replaced through
 * setPayListAdapter.
 */
package com.renvolix.restaurant.mvp.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.home.entity.WbStatisDetailEntity;
import com.renvolix.restaurant.mvp.home.status.PayStatusHelper;
import com.renvolix.restaurant.util.Utils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WbStatisDetailEntity> itemList;
    private LayoutInflater mLayoutInflater;
    private Context context;

    public PayListAdapter(Context context, List<WbStatisDetailEntity> itemList) {
        this.context = context;
        this.itemList = itemList;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference; rows redraw once the caller notifies the adapter of the change.
     */
    public void setPayListAdapter(List<WbStatisDetailEntity> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.layout_wb_pay_list_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WbStatisDetailEntity wbStatisDetailEntity = itemList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The avatar is loaded from the entity's head image; if loading fails, the bundled
        // fallback image is shown instead.
        Glide.with(context)
                .load(wbStatisDetailEntity.getHeadImg())
                .apply(new RequestOptions().error(R.mipmap.wanxia_y_40))
                .into(itemViewHolder.mImgUserPhoto);
        itemViewHolder.mTvUserName.setText(wbStatisDetailEntity.getUserName());
        // The label combines the pay state with the amount formatted by Utils. The colour resource
        // id on the next line comes from the same state.
        itemViewHolder.mTvUserPayMoney.setText(PayStatusHelper.getStatusName(context,wbStatisDetailEntity.getPayState(),Utils.formatDoubleToString(wbStatisDetailEntity.getPayNum())));
        itemViewHolder.mTvUserPayMoney.setTextColor(context.getResources().getColor(PayStatusHelper.getTextColor(wbStatisDetailEntity.getPayState())));
        // Hides the divider under the last row only. With three items, position 2 gets GONE, while
        // positions 0 and 1 stay VISIBLE.
        itemViewHolder.mDivider.setVisibility(position == itemList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never reached while the list is null.
        return itemList == null ? 0 : itemList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_user_photo)
        QMUIRadiusImageView mImgUserPhoto;
        @BindView(R.id.id_user_name)
        TextView mTvUserName;
        @BindView(R.id.id_pay_money)
        TextView mTvUserPayMoney;
        @BindView(R.id.id_divider)
        View mDivider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
