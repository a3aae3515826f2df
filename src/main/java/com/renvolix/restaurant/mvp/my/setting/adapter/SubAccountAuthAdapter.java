/*
 * Shows a sub-account's permission tree, already flattened into one list, in a RecyclerView. Each
 * entry's titleType picks the row kind. Title and group rows show a name, and a checks row lays
 * out its children as check boxes. Toggling a box writes 1 or 0 into that child entity, so the
 * list passed in also holds the edited state, and then the listener is told the row position. The
 * list is shared with the caller by reference.
 */
package com.renvolix.restaurant.mvp.my.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountAuthEntity;

import java.util.List;

/**
 *
 * 子账号 权限列表
 *
 */

public class SubAccountAuthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //模块标题
    private static final int TYPE_TITLE = 1;
    //分组标题
    private static final int TYPE_GROUP = 2;
    //可勾选的权限
    private static final int TYPE_CHECKS = 3;

    private Context mContext;

    private List<SubAccountAuthEntity> mListData;

    private OnItemClickListener mListener;

    public SubAccountAuthAdapter(Context context, List<SubAccountAuthEntity> listData, OnItemClickListener listener) {
        this.mContext = context;
        this.mListData = listData;
        this.mListener = listener;
    }

    /**
     * Replaces the list reference only; callers call notifyDataSetChanged themselves.
     */
    public void setData(List<SubAccountAuthEntity> listData) {
        this.mListData = listData;
    }

    @Override
    public int getItemViewType(int position) {
        // titleType is used directly as the view type, so it should be 1, 2 or 3. Any other value
        // falls through to the module title layout in onCreateViewHolder.
        return mListData.get(position).getTitleType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only type 3 gets a ChecksViewHolder. Type 2 and every other value share TitleViewHolder
        // with different layouts, which is why onBindViewHolder tests the holder class and not the
        // view type.
        if (viewType == TYPE_CHECKS) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_sub_auth_item_checks, parent, false);
            return new ChecksViewHolder(view);
        } else if (viewType == TYPE_GROUP) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_sub_auth_item_group, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_sub_auth_item_title, parent, false);
        }
        return new TitleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The other methods index mListData with no null check, and
        // RecyclerView only calls them for positions below this count.
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubAccountAuthEntity entity = mListData.get(position);
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleName.setText(entity.getName());
            return;
        }
        // A row of type 3 shows every child as a check box; the box writes its state back into
        // the same child object, which the activity reads when saving.
        ChecksViewHolder checksHolder = (ChecksViewHolder) holder;
        // Holders are recycled, so the container is emptied first. Without this, check boxes from
        // the row previously bound here would stay, and the new ones would be appended after them.
        checksHolder.mLayoutChecks.removeAllViews();
        if (entity.getChildrens() == null) {
            return;
        }
        for (final SubAccountAuthEntity child : entity.getChildrens()) {
            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_sub_auth_item_check, checksHolder.mLayoutChecks, false);
            checkBox.setText(child.getName());
            // Only a value of exactly 1 shows as checked. The listener is attached after this
            // call, so setting the initial state does not write back into the child or notify the
            // listener.
            checkBox.setChecked(child.getChecked() == 1);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    child.setChecked(isChecked ? 1 : 0);
                    if (mListener != null) {
                        // Reports the position captured when this row was bound, not a position
                        // read at click time.
                        mListener.onClick(position);
                    }
                }
            });
            checksHolder.mLayoutChecks.addView(checkBox);
        }
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.id_title)
        TextView titleName;
    }

    static class ChecksViewHolder extends RecyclerView.ViewHolder {

        public ChecksViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.id_layout_checks)
        LinearLayout mLayoutChecks;
    }

}
