/*
 * Shows one settlement order's detail in a ListView and lets the user go on to payment or
 * rejection. initData reads the order id from the intent, inflates the header and footer views
 * once, and asks the presenter for the detail. The presenter answers through showDetail, which
 * rebuilds the headers and footers, fills the status card and the bottom summary bar, and lists at
 * most three items until the footer toggle expands them. Scrolling past the status card shows the
 * bottom bar and adds an extra footer. A successful check, or an event on the
 * "settlement_confirm_update" tag, triggers another fetch.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.settlement.adapter.SettlementDetailAdapter;
import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.settlement.entity.OrderDetailEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderDetailPresenter;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单详情页面，包括拒收和确认
 */

public class OrderDetailOldActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Views bound from the activity layout; the five mNumber fields repeat the header's figures in
     * a bottom bar that is shown only while the status card is scrolled off screen.
     */
    @BindView(R.id.id_listview)
    ListView mListView;
    @BindView(R.id.id_layout_pass)
    LinearLayout mBottomPassLayout;
    @BindView(R.id.id_layout_num)
    RelativeLayout mBottomNumberLayout;
    @BindView(R.id.id_tv_tb_actual_number)
    TextView mNumber1;
    @BindView(R.id.id_tv_tb_plan_money)
    TextView mNumber2;
    @BindView(R.id.id_tv_tb_sale_money)
    TextView mNumber3;
    @BindView(R.id.id_tv_tb_actual_money)
    TextView mNumber4;
    @BindView(R.id.id_tv_tb_actual_wb)
    TextView mNumber5;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    /**
     * Order id from the "id" intent extra; it is 0 when the extra is absent and is sent unchanged
     * to the presenter on every refresh.
     */
    private int id;

    private SettlementDetailAdapter mAdapter;
    /**
     * Starts as an empty entity, so the pass and reject buttons send that empty object until the
     * first showDetail replaces it.
     */
    private OrderDetailEntity mOrderEntity = new OrderDetailEntity();
    /**
     * The header and footer views are inflated once and kept in fields because ListView removes
     * headers and footers by instance; headView1 is the status card bound by headerViewHolder,
     * footerView1 holds the toggle bound by footerViewHolder, and footerView2 is attached only
     * while the bottom bar is visible.
     */
    private HeaderViewHolder headerViewHolder;
    private View headView1;
    private View headView2;
    private View footerView1;
    private View footerView2;
    private View footerView3;
    private FooterViewHolder footerViewHolder;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_settlement_detail);
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        setHeaterTitle(getString(R.string.settlement_money_detail));
        // initView runs before the first fetch so that the header and footer views exist by the
        // time the presenter calls showDetail.
        initView();
        beginRefreshing();
    }

    /**
     * The full loading state is shown only on the first load (no adapter yet) or after an empty or
     * failed state, so re-fetching an order that is already shown keeps the current list on
     * screen.
     */
    private void beginRefreshing() {
        if (mAdapter == null || mLoadingView.isEmptyOrFailState())
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        mPresenter.getOrderDetail(id);
    }

    private void initView() {
        // A null parent is used because these views are attached later as list headers and
        // footers, not to a container at inflate time.
        headView1 = LayoutInflater.from(mContext).inflate(R.layout.layout_settlement_detail_title, null);
        headerViewHolder = new HeaderViewHolder(headView1);
        headView2 = LayoutInflater.from(mContext).inflate(R.layout.layout_settlement_detail_title1, null);
        footerView1 = LayoutInflater.from(mContext).inflate(R.layout.layout_settlement_detail_footer, null);
        footerViewHolder = new FooterViewHolder(footerView1);
        footerView2 = LayoutInflater.from(mContext).inflate(R.layout.layout_foot_view432, null);
        footerView3 = LayoutInflater.from(mContext).inflate(R.layout.layout_foot_view179, null);
        // The loading view's retry action repeats the same fetch for the same id.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Because headView1 is header position 0, a first visible row of 1 or more means the
            // status card has scrolled away. The visibility checks make each change happen once
            // per crossing: scrolling from row 0 to row 2 shows the bar and adds footerView2 once,
            // and scrolling back to row 0 hides it and removes that footer once.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem >= 1) {
                    if (mBottomNumberLayout.getVisibility() == View.GONE) {
                        mBottomNumberLayout.setVisibility(View.VISIBLE);
                        mListView.addFooterView(footerView2);
                    }

                } else {
                    if (mBottomNumberLayout.getVisibility() == View.VISIBLE) {
                        mBottomNumberLayout.setVisibility(View.GONE);
                        mListView.removeFooterView(footerView2);
                    }
                }
            }
        });


    }

    /**
     * Pass opens PayTypeActivity with the whole current entity as the "detailBean" extra. Reject
     * opens RejectActivity with only the entity's id.
     */
    @OnClick({R.id.id_tv_pass, R.id.id_tv_reject})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tv_pass:
                Intent intent = new Intent();
                intent.setClass(mContext, PayTypeActivity.class);
                intent.putExtra("detailBean", mOrderEntity);
                startActivity(intent);
                break;
            case R.id.id_tv_reject:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, RejectActivity.class);
                intent1.putExtra("id", mOrderEntity.getId());
                mContext.startActivity(intent1);
                break;
        }
    }

    /**
     * Left empty; progress is shown through mLoadingView in beginRefreshing and hidden at the end
     * of showDetail.
     */
    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {


    }


    @Override
    public void cancelOrder(boolean isSuccess) {

    }

    /**
     * Only a successful check shows the short confirmation toast and reloads the detail; a failed
     * check does nothing here.
     */
    @Override
    public void checkOrder(boolean isSuccess) {
        if (isSuccess) {
            Utils.ToastShort(mContext, getString(R.string.confirm_complete));
            beginRefreshing();
        }
    }

    /**
     * The result is stored before initTopView runs, because initTopView and the later click
     * handlers read mOrderEntity rather than the argument.
     */
    @Override
    public void showDetail(OrderDetailEntity result) {
        mOrderEntity = result;
        // The previous headers and footers are removed first so that repeated refreshes do not
        // stack duplicates; ListView simply returns false for a view that is not attached.
        if (mListView.getHeaderViewsCount() > 0) {
            mListView.removeHeaderView(headView1);
            mListView.removeHeaderView(headView2);
        }
        if (mListView.getFooterViewsCount() > 0) {
            mListView.removeFooterView(footerView1);
            mListView.removeFooterView(footerView2);
            mListView.removeFooterView(footerView3);
        }
        // initTopView adds headView1 before headView2 is added below, which keeps the status card
        // at header position 0 for the scroll listener.
        initTopView();
        // The bottom bar gets the same five figures with the same formatting as the header copy.
        mNumber1.setText(Utils.getStringForNumber(result.getTwNum()));
        mNumber2.setText(Utils.formatDoubleToString(result.getYsAllPrice()));
        mNumber3.setText(Utils.formatDoubleToString(result.getDiscountPrice()));
        mNumber4.setText(Utils.formatDoubleToString(result.getSsAllPrice()));
        mNumber5.setText(Utils.formatDoubleToString(result.getXwb()));
        // With a null item list, no item header is added and the adapter is neither created nor
        // replaced.
        if (result.getOuts() != null && result.getOuts().size() >= 0) {
            mListView.addHeaderView(headView2);
            // Example: with 3 items, all 3 are shown and footerView1 stays off the list; with 5
            // items, the adapter gets items 0 to 2 and footerView1 is added so the toggle can
            // reveal the other two.
            if (result.getOuts().size() <= 3) {
                mAdapter = new SettlementDetailAdapter(mContext, result.getOuts());
                mListView.setAdapter(mAdapter);
                mListView.removeFooterView(footerView1);
            } else {
                mAdapter = new SettlementDetailAdapter(mContext, result.getOuts().subList(0, 3));
                mListView.setAdapter(mAdapter);
                mListView.addFooterView(footerView1);
                footerViewHolder.mCloseTv.setTag(1);
                // initBottomView sets the toggle tag to 0 (collapsed) and attaches the click
                // handler that switches between the short list and the full list.
                initBottomView();

            }

        }
        // The loading overlay is hidden only after the list content is in place.
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);

    }

    /**
     * Adds headView1 as the first header and fills the status card from mOrderEntity, which must
     * already hold the new result.
     */
    private void initTopView() {
        mListView.addHeaderView(headView1);
        initBackground(mOrderEntity.getState());
        // Glide loads the courier's head image into the photo view and uses the ct40_40 mipmap
        // when the load fails.
        Glide.with(mContext).load(mOrderEntity.getDelHeadImg())
                .apply(new RequestOptions().error(R.mipmap.ct40_40))
                .into(headerViewHolder.mDeliveryPhoto);
        headerViewHolder.mDeliveryName.setText(mOrderEntity.getDelName());
        headerViewHolder.mOrderNo.setText(mOrderEntity.getOrderSn());
        headerViewHolder.mOrderTime.setText(mOrderEntity.getCreateTime());
        headerViewHolder.mNumber1.setText(Utils.getStringForNumber(mOrderEntity.getTwNum()));
        headerViewHolder.mNumber2.setText(Utils.formatDoubleToString(mOrderEntity.getYsAllPrice()));
        headerViewHolder.mNumber3.setText(Utils.formatDoubleToString(mOrderEntity.getDiscountPrice()));
        headerViewHolder.mNumber4.setText(Utils.formatDoubleToString(mOrderEntity.getSsAllPrice()));
        headerViewHolder.mNumber5.setText(Utils.formatDoubleToString(mOrderEntity.getXwb()));
        headerViewHolder.mDeliveryPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when the icon is clicked, so it always comes from the latest
                // entity; TextUtils.isEmpty treats null and "" alike, and both show a toast
                // instead of dialing.
                String mPhone = mOrderEntity.getDelPhone();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.toastMessage(mContext, mContext.getString(R.string.delivery_no_phone));
                    return;
                }

                // 跳转到拨号界面，同时传递电话号码
                Utils.dial(mContext, mPhone);
            }
        });
    }

    private void initBottomView() {
        // The tag on mCloseTv stores the toggle state: 0 means collapsed with the first three
        // items shown, and 1 means expanded with all items shown.
        footerViewHolder.mCloseTv.setTag(0);
        footerViewHolder.mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanded to collapsed: the label and icon change to the expand form and the
                // adapter is cut back to items 0 to 2; subList(0, 3) cannot go out of range
                // because this toggle is attached only when there are more than three items.
                if ((int) footerViewHolder.mCloseTv.getTag() == 1) {
                    footerViewHolder.mCloseTv.setText("展开明细");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.zhankai1);
                    footerViewHolder.mCloseTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mAdapter.setData(mOrderEntity.getOuts().subList(0, 3));
                    mAdapter.notifyDataSetChanged();
                    footerViewHolder.mCloseTv.setTag(0);
                } else {
                    // Collapsed to expanded: the label and icon change to the collapse form and
                    // the adapter gets the full item list before the tag is flipped to 1.
                    footerViewHolder.mCloseTv.setText("收起明细");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.shouqi1);
                    footerViewHolder.mCloseTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    mAdapter.setData(mOrderEntity.getOuts());
                    mAdapter.notifyDataSetChanged();
                    footerViewHolder.mCloseTv.setTag(1);
                }
            }
        });
    }


    /**
     * Maps the order state to the header colour, status text and two notice lines: 0 and 25 get
     * the main colour and to-be-checked texts, 10 gets the rejected texts and warning icon, and
     * 20, 30, 40 and 50 get the completed texts and icon. Any other value changes nothing. Because
     * headView1 is reused across refreshes, anything a case does not set, such as mStatusImg for 0
     * and 25, keeps its value from an earlier state.
     */
    private void initBackground(int status) {
        switch (status) {
            case 0:
                headerViewHolder.mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_main));
                headerViewHolder.mOrderStatus.setText(R.string.settlement_order_status_to_be_check);
                headerViewHolder.mStatus0.setText(getString(R.string.settlement_order_notice_shou_to_be_check));
                headerViewHolder.mStatus1.setText(getString(R.string.settlement_order_notice_shou_to_be_check1));
                break;
            case 10:
                headerViewHolder.mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.text_cs));
                headerViewHolder.mOrderStatus.setText(R.string.settlement_order_status_reject);
                headerViewHolder.mStatusImg.setBackgroundResource(R.mipmap.jinggao);
                headerViewHolder.mStatus0.setText(getString(R.string.settlement_order_notice_shou_reject));
                headerViewHolder.mStatus1.setText(getString(R.string.settlement_order_notice_shou_reject1));
                break;
            case 20:
            case 30:
            case 40:
            case 50:
                headerViewHolder.mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.text_cs));
                headerViewHolder.mStatusImg.setBackgroundResource(R.mipmap.yiwancheng);
                headerViewHolder.mOrderStatus.setText(R.string.settlement_order_status_complete);
                headerViewHolder.mStatus0.setText(getString(R.string.settlement_order_notice_shou_complete));
                headerViewHolder.mStatus1.setText(getString(R.string.settlement_order_notice_shou_complete1));
                break;
            case 25:
                headerViewHolder.mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_main));
                headerViewHolder.mOrderStatus.setText(R.string.settlement_order_status_to_be_check);
                headerViewHolder.mStatus0.setText(getString(R.string.settlement_order_notice_shou_to_be_check));
                headerViewHolder.mStatus1.setText(getString(R.string.settlement_order_notice_shou_to_be_check1));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription lasts until onDestroy, so events posted while the activity is paused
        // are still received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any post on this tag reloads the detail; the message text is ignored.
     */
    @Subscriber(tag = "settlement_confirm_update")
    public void notifyDataChange(String msg) {
        beginRefreshing();
    }

    /**
     * Holds the status-card views found inside headView1; it is never handed to a RecyclerView
     * here, and the base class only keeps the item view.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_order)
        TextView mOrderNo;
        @BindView(R.id.id_order_time)
        TextView mOrderTime;
        @BindView(R.id.id_delivery_photo)
        ImageViewPlus mDeliveryPhoto;
        @BindView(R.id.id_delivery_name)
        TextView mDeliveryName;
        @BindView(R.id.id_img_delivery_phone)
        ImageView mDeliveryPhone;
        @BindView(R.id.id_tv_order_status)
        TextView mOrderStatus;
        @BindView(R.id.id_tv_tb_actual_number)
        TextView mNumber1;
        @BindView(R.id.id_tv_tb_plan_money)
        TextView mNumber2;
        @BindView(R.id.id_tv_tb_sale_money)
        TextView mNumber3;
        @BindView(R.id.id_tv_tb_actual_money)
        TextView mNumber4;
        @BindView(R.id.id_tv_tb_actual_wb)
        TextView mNumber5;
        @BindView(R.id.id_order_status_img)
        TextView mStatusImg;
        @BindView(R.id.id_order_status0)
        TextView mStatus0;
        @BindView(R.id.id_order_status1)
        TextView mStatus1;
        @BindView(R.id.id_layout_title)
        RelativeLayout mLayoutTitle;
        @BindView(R.id.id_layout_reject_cause)
        LinearLayout mLayoutRejectCause;
        @BindView(R.id.id_tv_reject_cause)
        TextView mTvRejectCause;

        public HeaderViewHolder(View mView) {
            super(mView);
            // ButterKnife fills every annotated field from mView, so headView1 must contain all of
            // these ids.
            ButterKnife.bind(this, mView);

        }


    }

    /**
     * Holds the expand/collapse toggle and its container found inside footerView1.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_open)
        TextView mCloseTv;
        @BindView(R.id.id_layout_open)
        RelativeLayout mLayout;

        public FooterViewHolder(View mView) {
            super(mView);
            ButterKnife.bind(this, mView);

        }


    }


}
