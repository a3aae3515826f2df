/*
 * Adapts a list of User entries into restaurant rows, each showing an image, a name and an
 * optional review-status label. A letter header is shown only on the first row whose first letter
 * matches, which produces one header per group when rows with the same letter are adjacent. Row
 * views are reused through a holder stored in the view's tag. Row taps are reported to an optional
 * listener with the row's position.
 */
package com.renvolix.restaurant.mvp.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.indexlistview.User;
import com.renvolix.restaurant.mvp.my.restaurant.status.RestaurantStatusHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class RestaurantAdapter extends BaseAdapter {

    /**
     * Must be non-null before the list is drawn, since getCount reads its size directly.
     */
    private List<User> list = null;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public RestaurantAdapter(Context mContext, List<User> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public List<User> getDataList() {
        return list;
    }

    /**
     * Only swaps the reference. The caller must still call notifyDataSetChanged for rows to
     * update.
     */
    public List<User> setDataList(List<User> dataList) {
        this.list = dataList;
        return list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ItemViewHolder viewHolder;
        final User user = list.get(position);
        if (view == null) {
            // Inflating with a null parent means the root's layout parameters from XML are not
            // applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_rest_list_item, null);
            viewHolder = new ItemViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) view.getTag();
        }

        //根据position获取分类的首字母
        String alpha = list.get(position).getFirstLetter();
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (!TextUtils.isEmpty(alpha) && position == this.getPositionForSection(alpha)) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.diviver.setVisibility(View.GONE);
            viewHolder.catalog.setText(user.getFirstLetter().toUpperCase());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
            viewHolder.diviver.setVisibility(View.VISIBLE);
        }

        // Only rejected and pending-review restaurants show a label. Every other state hides it,
        // which also clears a label left on a reused row.
        if (user.getState() == RestaurantStatusHelper.REST_REJECT){
            viewHolder.mStatus.setVisibility(View.VISIBLE);
            viewHolder.mStatus.setText(mContext.getString(R.string.rest_status_reject));
        } else if (user.getState() == RestaurantStatusHelper.REST_TO_BE_CHECK){
            viewHolder.mStatus.setVisibility(View.VISIBLE);
            viewHolder.mStatus.setText(mContext.getString(R.string.rest_status_to_be_check));
        }else {
            viewHolder.mStatus.setVisibility(View.GONE);
        }

        viewHolder.name.setText(user.getName());
        // Any URL load that fails falls back to the default image, and an empty URL shows that
        // image directly.
        if (!TextUtils.isEmpty(user.getHeadImg())){
            Glide.with(mContext)
                    .load(user.getHeadImg())
                    .apply(new RequestOptions()
                            .error(R.mipmap.ct40_40))
                    .into(viewHolder.img);
        }else {
            Glide.with(mContext)
                    .load(R.mipmap.ct40_40).into(viewHolder.img);
        }

        // The listener is set again on each bind, so a reused row reports its current position and
        // not an old one.
        viewHolder.layout_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

        return view;
    }

    //根据分类的首字母获取其第一次出现该首字母的位置
    public int getPositionForSection(String alpha) {
        for (int i = 0; i < getCount(); i++) {
            if (alpha.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Used here only as a holder kept in the row's tag, not inside a RecyclerView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_photo)
        QMUIRadiusImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.id_divider)
        View diviver;
        @BindView(R.id.id_layout_name)
        RelativeLayout layout_name;
        @BindView(R.id.id_tv_order_status)
        TextView mStatus;

        public ItemViewHolder(View inflate) {
            super(inflate);
            // Fills the annotated fields from the inflated row and throws if any required id is
            // missing.
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Receives the tapped name area and the row position it was bound to.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
