/*
 * Lists tableware types, one row per TablewareTypeEntity. Each row shows a numbered label, type
 * name, price, count and remaining count. getView reuses convertView and its tagged holder and
 * rebinds every field each time. Taps on the delete text and on the sub-layout go to an
 * OnItemClickListener along with the row position. setDataList swaps the list and returns the same
 * reference, and the rows redraw only after notifyDataSetChanged.
 */
package com.renvolix.restaurant.mvp.my.restaurant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TablewareTypeEntity;
import com.renvolix.restaurant.util.NumberToChineseUtil;
import com.renvolix.restaurant.util.UnitHelpService;
import com.renvolix.restaurant.util.Utils;

import java.util.List;

/**
 * 餐具类型列表适配器
 *
 */
public class TablewareAdapter extends BaseAdapter {
    private Context mContext;
    private List<TablewareTypeEntity> list = null;

    /**
     * Must be set before any tap reaches a row, because both click handlers call it without
     * checking for null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public TablewareAdapter(Context mContext, List<TablewareTypeEntity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Returns its argument, so a caller can assign the list and keep it in one expression.
     */
    public List<TablewareTypeEntity> setDataList(List<TablewareTypeEntity> list) {
        this.list = list;
        return list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not asked for any.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //得到数据
        final TablewareTypeEntity entity = list.get(position);
        ItemViewHolder holder;
        //首次加载时创建holder
        if (convertView == null) {
            //解析布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_my_rest_tb_type_item, null);
            holder = new ItemViewHolder(convertView);
            //绑定holder
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // The three column titles are rebuilt on every bind by passing the resource strings
        // through UnitHelpService.formatUnitText.
        holder.mTvTitle1.setText(UnitHelpService.formatUnitText(mContext, mContext.getString(R.string.my_restaurant_tbPrice)));
        holder.mTvTitle2.setText(UnitHelpService.formatUnitText(mContext, mContext.getString(R.string.my_restaurant_tbNum)));
        holder.mTvTitle3.setText(UnitHelpService.formatUnitText(mContext, mContext.getString(R.string.my_restaurant_tb_remain)));
        // Numbering starts at one. Position 0 passes 1 to NumberToChineseUtil.intToChinese, so
        // labels follow list order, not any id on the entity.
        holder.mTbName.setText("餐具类型" + NumberToChineseUtil.intToChinese(position + 1));
        holder.mTbType.setText(entity.getTbTypeName());
        holder.mTbPrice.setText(Utils.formatDoubleToString(entity.getTbPrice()));
        holder.mTbNum.setText(Utils.getStringForNumber(entity.getTbNum()));
        // A null or negative remaining count is rewritten to null on the entity itself, so
        // displaying a row changes the data. The row then shows the tb_no_set string instead of a
        // number.
        if (entity.getHaveTbNum() == null || entity.getHaveTbNum() < 0) {
            entity.setHaveTbNum(null);
            holder.mTbHasNum.setText(mContext.getString(R.string.tb_no_set));//暂无
        } else {
            holder.mTbHasNum.setText(Utils.getStringForNumber(entity.getHaveTbNum()));
        }

        // Listeners are replaced on each bind and capture the final position, so a callback
        // reports the index this row was last bound to.
        holder.mTbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onDeleteClick(position);
            }
        });

        //监听子布局
        holder.mLayoutSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });


        return convertView;
    }

    /**
     * Same holder pattern as RestDetailAdapter: ButterKnife fills the ten annotated views once per
     * inflated row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_type_name)
        TextView mTbName;
        @BindView(R.id.id_delete)
        TextView mTbDelete;
        @BindView(R.id.id_layout_sub)
        LinearLayout mLayoutSub;
        @BindView(R.id.id_tb_type)
        TextView mTbType;
        @BindView(R.id.id_tb_price)
        TextView mTbPrice;
        @BindView(R.id.id_tb_num)
        TextView mTbNum;
        @BindView(R.id.id_tb_has_num)
        TextView mTbHasNum;
        @BindView(R.id.id_title1)
        TextView mTvTitle1;
        @BindView(R.id.id_title2)
        TextView mTvTitle2;
        @BindView(R.id.id_title3)
        TextView mTvTitle3;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position. onDeleteClick comes from the delete text, and
     * onItemClick comes from the mLayoutSub area, not the whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onDeleteClick(int position);
    }
}
