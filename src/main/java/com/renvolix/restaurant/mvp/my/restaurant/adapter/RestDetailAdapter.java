/*
 * Shows restaurant detail rows in a BaseAdapter. Each RestDetailEntity supplies a title, main
 * text, content, two divider flags and an optional click callback. getView reuses convertView when
 * one is given and reads the holder stored in its tag. Only the row at DETAIL_PHONE_POSITION has
 * its content spaced as a phone number by initPhone. setDataList replaces the list without
 * notifying, so callers call notifyDataSetChanged for the list to redraw.
 */
package com.renvolix.restaurant.mvp.my.restaurant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.mvp.my.restaurant.callBack.RestItemOnClick;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestDetailEntity;

import java.util.List;

/**
 * 门店详情列表适配器
 */

public class RestDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<RestDetailEntity> list = null;
    /**
     * The phone formatting is tied to this index, so the phone entry must stay third in the list
     * (index 2) or the wrong row gets spaced.
     */
    private final int DETAIL_PHONE_POSITION = 2;//门店详情中联系方式的位置

    public RestDetailAdapter(Context mContext, List<RestDetailEntity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setDataList(List<RestDetailEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks getView or getItem for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //得到数据
        final RestDetailEntity entity = list.get(position);
        ItemViewHolder holder;
        //首次加载时创建holder
        if (convertView == null) {
            //解析布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_rest_detail_item, null);
            // ButterKnife finds the row's views once here, and keeping the holder in the tag lets
            // recycled rows skip those lookups.
            holder = new ItemViewHolder(convertView);
            //绑定holder
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.mTitle.setText(entity.getTitle());
        if (position == DETAIL_PHONE_POSITION) {//为手机号第二部分添加间隔
            // Every other position shows its content exactly as given.
            holder.mTvContent.setText(initPhone(entity.getContent()));
        } else {
            holder.mTvContent.setText(entity.getContent());
        }
        holder.mTvMain.setText(entity.getMainText());

        // Both divider visibilities are set on every bind, so a recycled row never keeps the
        // previous entity's dividers.
        holder.mDividerLine.setVisibility(entity.isShowDividerLine() ? View.VISIBLE : View.GONE);
        holder.mDividerBlock.setVisibility(entity.isShowDividerBlock() ? View.VISIBLE : View.GONE);
        //点击条目时回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestItemOnClick itemOnClick = entity.getItemOnClick();
                if (itemOnClick != null) {
                    itemOnClick.onItemClick();
                }
            }
        });

        return convertView;
    }

    /**
     * 为手机号第二部分添加间隔
     * 原：xxxxxxxxxxx     现：xxx xxxx xxxx
     *
     * @param content
     * @return
     */
    private String initPhone(String content) {
        // The two constants are input indexes where a space is kept, and they also fix the output
        // lengths (4 and 9) at which a space is inserted.
        final int DETAIL_PHONE_POSITION_1 = 3;//第一个空格位置
        final int DETAIL_PHONE_POSITION_2 = 8;//第二个空格位置
        StringBuilder sb = new StringBuilder();
        // Spaces are dropped except at input indexes 3 and 8. For example, 13812345678 becomes 138
        // 1234 5678, and 138 1234 5678 comes back unchanged because its spaces sit exactly at
        // those indexes.
        for (int i = 0; i < content.length(); i++) {
            //去掉空格
            if (i == DETAIL_PHONE_POSITION_1 || i == DETAIL_PHONE_POSITION_2 || content.charAt(i) != ' ') {
                sb.append(content.charAt(i));
                //在指定位置添加空格
                if ((sb.length() == DETAIL_PHONE_POSITION_1 + 1 || sb.length() == DETAIL_PHONE_POSITION_2 + 1)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    // Inserting at length minus one puts the space before the character just
                    // appended. In the 13812345678 trace, the fourth character 1 makes 1381, which
                    // becomes 138 1.
                    sb.insert(sb.length() - 1, ' ');
                }

            }
        }
        return sb.toString();
    }

    /**
     * getView attaches its click listener to itemView, which comes from RecyclerView.ViewHolder.
     * The annotated fields are filled by ButterKnife.bind in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_title)
        TextView mTitle;
        @BindView(R.id.id_tv_main)
        TextView mTvMain;
        @BindView(R.id.id_tv_content)
        TextView mTvContent;
        @BindView(R.id.id_divider_line)
        View mDividerLine;
        @BindView(R.id.id_divider_black)
        View mDividerBlock;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
