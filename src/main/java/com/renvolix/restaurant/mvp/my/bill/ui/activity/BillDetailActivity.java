/*
 * Shows the detail screen for one bill. It reads the bill id from the intent, injects its
 * presenter, sets the loading view to LOADING and requests the detail. When the result arrives, it
 * fills a ListView. The list gets a header holding the restaurant, amounts, order numbers,
 * delivery contact and tw figures, then the bill's outs as rows, then one or two footers. With
 * more than three outs only the first three show at first, and a footer toggle switches between
 * those three and the full list. On failure the loading view switches to its failed state, and its
 * reload listener requests the detail again.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.bill.adapter.BillDetailAdapter;
import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;
import com.renvolix.restaurant.mvp.my.bill.di.component.DaggerBillComponent;
import com.renvolix.restaurant.mvp.my.bill.di.module.BillModule;
import com.renvolix.restaurant.mvp.my.bill.entity.BillDetailEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListShowEntity;
import com.renvolix.restaurant.mvp.my.bill.presenter.BillPresenter;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class BillDetailActivity extends BaseActivity<BillPresenter> implements BillContract.View {


    @BindView(R.id.id_listview)
    ListView mListView;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    /**
     * Inflated once in initView and added to the list in initTopView.
     */
    private View headView;
    /**
     * footerView1 carries the expand/collapse toggle and is added only when there are more than
     * three outs. footerView2 is added in both cases.
     */
    private View footerView1, footerView2;
    private HeaderViewHolder headerViewHolder;
    private FooterViewHolder footerViewHolder;
    /**
     * The bill id from the intent extra "id"; it is 0 when the extra is absent.
     */
    private int id;
    /**
     * Starts as an empty entity and is replaced by the presenter's result in getBillDetail.
     */
    private BillDetailEntity mBillEntity = new BillDetailEntity();
    private BillDetailAdapter mAdapter;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_bill_detail);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.bill_detail));
        id = getIntent().getIntExtra("id", 0);
        // initView runs before the request starts, so the holders and the reload listener that the
        // result and error paths use already exist.
        initView();
        // Injection has to finish before beginRefreshing, which calls mPresenter.
        DaggerBillComponent.builder()
                .appComponent(appComponent)
                .billModule(new BillModule(this))
                .build()
                .inject(this);
        beginRefreshing();
    }

    private void initView() {
        // Inflated with a null parent, so these views stay detached until they are added to the
        // ListView as header or footers.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_bill_detail_header, null);
        headerViewHolder = new HeaderViewHolder(headView);
        footerView1 = LayoutInflater.from(mContext).inflate(R.layout.layout_bill_detail_footer, null);
        footerViewHolder = new FooterViewHolder(footerView1);
        footerView2 = LayoutInflater.from(mContext).inflate(R.layout.layout_bill_detail_footer1, null);
        // Retrying from the failed state reruns the same detail request.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
    }

    /**
     * Sets the LOADING state and requests the detail for id. The outcome arrives in getBillDetail
     * or onError.
     */
    public void beginRefreshing() {
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        mPresenter.getBillDetail(id);
    }

    @Override
    public void getBillList(List<BillListShowEntity> data) {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void onError() {
        // The reload listener set in initView calls beginRefreshing from this failed state.
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }

    @Override
    public void getBillDetail(BillDetailEntity data) {
        mBillEntity = data;
        initTopView();
        // With more than three outs, the adapter starts with a subList view of the first three,
        // both footers are added, and initBottomView wires the toggle. With three or fewer outs,
        // or with null outs, the whole list is shown, only footerView2 is added and no toggle is
        // set up. For example, five outs show rows 0 to 2 until the toggle is tapped.
        if (mBillEntity.getOuts() != null && mBillEntity.getOuts().size() > 3) {
            mAdapter = new BillDetailAdapter(mContext, mBillEntity.getOuts().subList(0, 3));
            mListView.setAdapter(mAdapter);
            // Adding the footers in this order puts the toggle footer above footerView2.
            mListView.addFooterView(footerView1);
            mListView.addFooterView(footerView2);
            initBottomView();
        } else {
            mAdapter = new BillDetailAdapter(mContext, mBillEntity.getOuts());
            mListView.setAdapter(mAdapter);
            mListView.addFooterView(footerView2);
        }
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
    }

    /**
     * Adds the header and fills it from mBillEntity. Amounts go through Utils.formatDoubleToString
     * and counts through Utils.getStringForNumber.
     */
    private void initTopView() {
        mListView.addHeaderView(headView);
        // If the image fails to load, the ct40_40 mipmap is shown instead.
        Glide.with(mContext).load(mBillEntity.getResHeadImg())
                .apply(new RequestOptions().error(R.mipmap.ct40_40)).into(headerViewHolder.mImgPhone);
        headerViewHolder.mTvRestName.setText(mBillEntity.getResName());
        // In the top section, the xwb and price totals are shown with a leading "- ".
        headerViewHolder.mTvRestXwb.setText("- " + Utils.formatDoubleToString(mBillEntity.getXwb()));
        headerViewHolder.mTvRestMoney.setText("- " + Utils.formatDoubleToString(mBillEntity.getSsAllPrice()));
        headerViewHolder.mTvRestTbDelivery.setText(" " + Utils.getStringForNumber(mBillEntity.getTwRecoveryNum()));
        headerViewHolder.mTvRestTbCome.setText(" " + Utils.getStringForNumber(mBillEntity.getTwNum()));
        headerViewHolder.mTvBillOrder.setText(mBillEntity.getOrderSn());
        headerViewHolder.mTvBillInOrder.setText(mBillEntity.getInrepoOrderSn());
        headerViewHolder.mTvBillTime.setText(mBillEntity.getCreateTime());
        headerViewHolder.mTvBillDeliveryPerson.setText(mBillEntity.getDelName());
        headerViewHolder.mTvBillDeliveryPhone.setText(mBillEntity.getDelPhone());
        headerViewHolder.mTvRestDetailTbType.setText(mBillEntity.getTwName());
        // The unit suffixes are appended after formatting, so the formatted number comes first.
        headerViewHolder.mTvRestDetailTbPrice.setText(Utils.formatDoubleToString(mBillEntity.getTwPrice())+"元/箱");
        headerViewHolder.mTvRestDetailComeMoney.setText(Utils.formatDoubleToString(mBillEntity.getSsAllPrice())+"元");
        headerViewHolder.mTvRestDetailComXwb.setText(Utils.formatDoubleToString(mBillEntity.getXwb()));
        headerViewHolder.mTvRestDetailTbDelivery.setText(Utils.getStringForNumber(mBillEntity.getTwNum()));
        headerViewHolder.mTvRestDetailTbCome.setText(Utils.getStringForNumber(mBillEntity.getTwRecoveryNum()));
    }
    private void initBottomView(){
        // tag 1: full list shown, tag 0: only the first three items shown
        footerViewHolder.mTvShowList.setTag(0);
        footerViewHolder.mTvShowList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds a boxed Integer that the cast unboxes. Each tap swaps the adapter
                // data and then flips the tag, which keeps the two in step.
                if((int)footerViewHolder.mTvShowList.getTag()==1){
                    footerViewHolder.mTvShowList.setText("展开明细");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zhankai1);
                    footerViewHolder.mTvShowList.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    // subList(0, 3) stays in range here, because this listener is wired only when
                    // outs has more than three entries.
                    mAdapter.setData(mBillEntity.getOuts().subList(0,3));
                    mAdapter.notifyDataSetChanged();
                    footerViewHolder.mTvShowList.setTag(0);
                }else {
                    footerViewHolder.mTvShowList.setText("收起明细");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shouqi1);
                    footerViewHolder.mTvShowList.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mAdapter.setData(mBillEntity.getOuts());
                    mAdapter.notifyDataSetChanged();
                    footerViewHolder.mTvShowList.setTag(1);
                }
            }
        });
    }

    /**
     * Holds the header's views; ButterKnife.bind fills the fields from the header layout using the
     * ids in the annotations.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_rest_photo)
        QMUIRadiusImageView mImgPhone;
        @BindView(R.id.id_rest_name)
        TextView mTvRestName;
        @BindView(R.id.id_tv_xwb)
        TextView mTvRestXwb;
        @BindView(R.id.id_tv_money)
        TextView mTvRestMoney;
        @BindView(R.id.id_come_num)
        TextView mTvRestTbDelivery;
        @BindView(R.id.id_delivery_num)
        TextView mTvRestTbCome;
        @BindView(R.id.id_tv_order)
        TextView mTvBillOrder;
        @BindView(R.id.id_tv_in_order)
        TextView mTvBillInOrder;
        @BindView(R.id.id_tv_in_time)
        TextView mTvBillTime;
        @BindView(R.id.id_tv_delivery_person)
        TextView mTvBillDeliveryPerson;
        @BindView(R.id.id_tv_delivery_phone)
        TextView mTvBillDeliveryPhone;
        @BindView(R.id.id_tv_restaurant_tb_type)
        TextView mTvRestDetailTbType;
        @BindView(R.id.id_tv_restaurant_tb_price)
        TextView mTvRestDetailTbPrice;
        @BindView(R.id.id_tv_restaurant_come_money)
        TextView mTvRestDetailComeMoney;
        @BindView(R.id.id_tv_restaurant_come_xwb)
        TextView mTvRestDetailComXwb;
        @BindView(R.id.id_tv_restaurant_tb_delivery)
        TextView mTvRestDetailTbDelivery;
        @BindView(R.id.id_tv_restaurant_tb_come)
        TextView mTvRestDetailTbCome;

        public HeaderViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

    /**
     * Holds the toggle text and its container from the footerView1 layout, filled by
     * ButterKnife.bind.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_open)
        TextView mTvShowList;
        @BindView(R.id.id_layout_open)
        RelativeLayout mLayoutShowList;

        public FooterViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

}
