/*
 * Shows one settlement order. It reads an order id from the launching intent, asks the injected
 * presenter for the order, and fills the header, money totals, table-type rows, out-order rows and
 * contact cards once showDetail receives the result. initData reads the id, injects the presenter
 * and only then starts the first load, because beginRefreshing needs both. Depending on the loaded
 * state, the header buttons cancel a paying order, open rejection, or move on to payment. A
 * successful cancel posts the "settlement_confirm_update" event, which this screen also subscribes
 * to, so it reloads itself.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.delivery.entity.OrderTypeDetailEntity;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.my.restaurant.status.TbStatusHelper;
import com.renvolix.restaurant.mvp.settlement.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.settlement.di.component.DaggerOrderDetailComponent;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.settlement.entity.OrderDetailEntity;
import com.renvolix.restaurant.mvp.settlement.entity.OrderOutOrdersInfo;
import com.renvolix.restaurant.mvp.settlement.entity.UseWbEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderDetailPresenter;
import com.renvolix.restaurant.mvp.settlement.status.SelOrderStatusHelper;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.ConfirmPopupWindow;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.id_del_person_photo)
    ImageViewPlus mDelPersonPhoto;
    @BindView(R.id.id_tv_del_name_position)
    TextView mDelPersonPosition;
    @BindView(R.id.id_img_del_person_phone)
    ImageView mDelPersonPhone;
    @BindView(R.id.id_layout_del_list)
    LinearLayout mLayoutDelList;
    @BindView(R.id.id_tv_discount_wb)
    TextView mDiscountWb;
    @BindView(R.id.id_layout_wb)
    RelativeLayout mLayoutWb;
    @BindView(R.id.id_tv_yy_money)
    TextView mYsMoney;
    @BindView(R.id.id_tv_discount_money)
    TextView mDiscountMoney;
    @BindView(R.id.id_tv_ss_money)
    TextView mSsMoney;
    @BindView(R.id.id_tv_order_no)
    TextView mOrderNo;
    @BindView(R.id.id_tv_order_time)
    TextView mOrderTime;
    @BindView(R.id.id_layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.id_layout_tb_type)
    LinearLayout mLayoutTbType;
    @BindView(R.id.id_tv_ss_money_title)
    TextView mSsMoneyTitle;
    @BindView(R.id.id_order_status_img)
    TextView mStatusImg;
    @BindView(R.id.id_order_status0)
    TextView mStatus0;
    @BindView(R.id.id_order_status1)
    TextView mStatus1;
    @BindView(R.id.id_to_last)
    TextView mButtonLeft;
    @BindView(R.id.id_layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.id_layout_reject_cause)
    LinearLayout mLayoutReject;
    @BindView(R.id.id_tv_reject_cause)
    TextView mTvReject;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    @BindView(R.id.id_rest_person_photo)
    ImageViewPlus mRestPersonPhoto;
    @BindView(R.id.id_tv_rest_name_position)
    TextView mRestPersonPosition;
    @BindView(R.id.id_img_rest_person_phone)
    ImageView mRestPersonPhone;
    @BindView(R.id.id_layout_rest_confirm)
    LinearLayout mLayoutRestConfirm;

    /**
     * Single inflater reused by initTypeView and initDeliveryOrderView to build their rows.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Holds the order last passed to showDetail. It starts as a new entity, so click handlers and
     * the loading check have an object to read before the first result arrives.
     */
    private OrderDetailEntity mOrderEntity = new OrderDetailEntity();
    /**
     * Order id from the "id" intent extra, or -1 when the extra is absent. beginRefreshing only
     * sends a request while it is zero or more.
     */
    private int id;
    /**
     * Separately inflated copy of the screen layout, used only as the anchor handed to the cancel
     * confirmation popup.
     */
    private View parentView;
    private ConfirmPopupWindow confirmPopupWindow;
    /**
     * Loading dialog shown while a cancel request is in flight; cancelOrder dismisses it.
     */
    private QMUITipDialog tipDialog;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_sel_order_detail);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.settlement_order));
        // initView must run first so that id is read and the reload listener is set before the
        // first request.
        initView();
        // Injection fills mPresenter, which beginRefreshing calls, so this step has to come before
        // the load.
        DaggerOrderDetailComponent.builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build().inject(this);
        beginRefreshing();
    }

    private void initView() {
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_sel_order_detail, null);
        id = getIntent().getIntExtra("id", -1);
        // After a failed load the loading view offers reload, which repeats the same request for
        // the same id.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    private void beginRefreshing() {
        // Without a valid id (a missing extra gives -1) no request is made and a parameter-error
        // toast appears instead.
        if (id >= 0) {
            // The full-screen loading state shows only while the held entity's id is null.
            // Refreshes after a successful load keep the current content visible until showDetail
            // replaces it.
            if (mOrderEntity.getId() == null) {
                mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
            }
            mPresenter.getOrderDetail(id);
        } else {
            ToastUtils.toastMessage(mContext, getString(R.string.params_error));
        }
    }

    /**
     * Handles the header's left and right buttons and taps on the order number. Each branch reads
     * mOrderEntity at click time, so it acts on the most recently loaded order.
     */
    @OnClick({R.id.id_to_last, R.id.id_to_next, R.id.id_tv_order_no})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_to_last:
                // Cancel applies only when the state equals SEL_ORDER_TO_BE_PAY and the pay state
                // equals PAY_PAYING.
                if (Objects.equals(mOrderEntity.getState(), SelOrderStatusHelper.SEL_ORDER_TO_BE_PAY)&&Objects.equals(mOrderEntity.getPayState(), SelOrderStatusHelper.PAY_PAYING)) {
                    //待支付 取消
                    confirmPopupWindow = new ConfirmPopupWindow(mContext, new ConfirmPopupWindow.onItemClick() {
                        @Override
                        public void onSureClick() {
                            // After the user confirms, a loading tip is shown. The cancel request
                            // is sent 700 ms later by a runnable posted on mStatusImg, with the
                            // whole current entity converted into the request body.
                            tipDialog = new QMUITipDialog.Builder(mContext)
                                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                    .setTipWord("正在提交").create();
                            tipDialog.show();
                            mStatusImg.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.cancelOrder(Utils.entityToRequestBody(mOrderEntity));
                                }
                            }, 700);
                        }

                    });
                    confirmPopupWindow.setContent(getString(R.string.settlement_cancel_title), getString(R.string.settlement_cancel));
                    confirmPopupWindow.setRightButton(getString(R.string.sure), R.drawable.dialog_bg_right_cs);
                    confirmPopupWindow.showPopupWindow(parentView);
                } else {
                    // Any order not in that paying state goes to RejectActivity, which receives
                    // only the order id.
                    Intent intent = new Intent();
                    intent.setClass(mContext, RejectActivity.class);
                    intent.putExtra("id", mOrderEntity.getId());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.id_to_next:
                // An order whose getSsAllPrice is zero or negative gets no action; for example,
                // 0.0 leaves the tap silent with no message.
                if (mOrderEntity.getSsAllPrice() <= 0) {
                    //应收额为0的不可以自助结算
                } else {
                    UseWbEntity entity = new UseWbEntity();
                    entity.setId(mOrderEntity.getId());
                    Intent intent = new Intent();
                    // A paying order goes to PayTypeActivity carrying only the id and the paying
                    // flag. Otherwise PayUseWbActivity receives the id plus the discount, Ys and
                    // Ss totals, with both payWb and xwb taken from getXwb.
                    if (SelOrderStatusHelper.isPaying(mOrderEntity.getState(), mOrderEntity.getPayState())) {
                        entity.setPaying(true);
                        intent.setClass(mContext, PayTypeActivity.class);
                    } else {
                        entity.setDiscountPrice(mOrderEntity.getDiscountPrice());
                        entity.setYsAllPrice(mOrderEntity.getYsAllPrice());
                        entity.setSsAllPrice(mOrderEntity.getSsAllPrice());
                        entity.setPayWb(mOrderEntity.getXwb());
                        entity.setXwb(mOrderEntity.getXwb());
                        intent.setClass(mContext, PayUseWbActivity.class);
                    }
                    // The entity travels as the "bean" extra, so UseWbEntity has to be storable in
                    // an Intent.
                    intent.putExtra("bean", entity);
                    startActivity(intent);

                }
                break;
            case R.id.id_tv_order_no:
                Utils.copyString(mContext, mOrderEntity.getOrderSn());
                break;
        }
    }

    /**
     * Presenter callback for the cancel request. The tip dialog is closed whether or not the
     * request succeeded. Only a success posts an empty string under the
     * "settlement_confirm_update" tag, which reaches notifyDataChange here and triggers a reload.
     */
    @Override
    public void cancelOrder(boolean isSuccess) {
        if (tipDialog != null && tipDialog.isShowing()) tipDialog.dismiss();
        if (isSuccess) {
            EventBus.getDefault().post("", "settlement_confirm_update");
        }
    }

    @Override
    public void showDetail(OrderDetailEntity result) {
        if (result == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        } else {
            mOrderEntity = result;
            // These default amounts are written first because initBackground may overwrite
            // mSsMoney for some states, for example with getPayMoney for completed orders or
            // getWaitPayPrice for partial collection.
            mSsMoney.setText(Utils.formatDoubleToString(mOrderEntity.getSsAllPrice()));
            mYsMoney.setText(Utils.formatDoubleToString(mOrderEntity.getYsAllPrice()));
            mDiscountMoney.setText(Utils.formatDoubleToString(mOrderEntity.getDiscountPrice()));
            mDiscountWb.setText(Utils.formatDoubleToString(mOrderEntity.getXwb()));
            mOrderNo.setText(mOrderEntity.getOrderSn());
            mOrderTime.setText(mOrderEntity.getCreateTime());

            initBackground(mOrderEntity.getState());
            initRestConfirmView();
            initTypeView();
            initDeliveryOrderView();
            initDeliveryView();

            // The bottom button bar is shown only when SelOrderStatusHelper.showButton accepts the
            // state. The loading view is hidden last, after all content is in place.
            mLayoutBottom.setVisibility(SelOrderStatusHelper.showButton(mOrderEntity.getState()) ? View.VISIBLE : View.GONE);
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
    }

    /**
     * Contract callback that this screen leaves empty.
     */
    @Override
    public void checkOrder(boolean isSuccess) {

    }

    /**
     * The confirmation card appears only when SelOrderStatusHelper.showRestPerson accepts the
     * state and the check user name. Otherwise it is hidden, which also clears a card shown by an
     * earlier load.
     */
    private void initRestConfirmView() {
        if (SelOrderStatusHelper.showRestPerson(mOrderEntity.getState(), mOrderEntity.getCheckUserName())) {
            mLayoutRestConfirm.setVisibility(View.VISIBLE);
            // Loads the check user's avatar, falling back to the psy40_40 image on error.
            Glide.with(mContext)
                    .load(mOrderEntity.getCheckUserHeadImg())
                    .apply(new RequestOptions().error(R.mipmap.psy40_40))
                    .into(mRestPersonPhoto);
            // Without a position only the raw name is shown. With one, the name passed through
            // Utils.getCheckName is joined to the position by the point string.
            if (TextUtils.isEmpty(mOrderEntity.getCheckUserPosition())) {
                mRestPersonPosition.setText(mOrderEntity.getCheckUserName());
            } else {
                mRestPersonPosition.setText(Utils.getCheckName(mOrderEntity.getCheckUserName()) + mContext.getString(R.string.point) + mOrderEntity.getCheckUserPosition());
            }
            // The listener reads the phone number at tap time, so it uses the latest loaded order.
            // An empty number gives a toast instead of dialing.
            mRestPersonPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String checkUserPhone = mOrderEntity.getCheckUserPhone();
                    if (TextUtils.isEmpty(checkUserPhone)) {
                        ToastUtils.toastMessage(mContext, mContext.getString(R.string.rest_no_phone));
                    } else {
                        Utils.dial(mContext, checkUserPhone);
                    }
                }
            });
        } else {
            mLayoutRestConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds one row per table type from scratch. Clearing first keeps a refresh from stacking
     * new rows under old ones. Null or empty types leave the section empty.
     */
    private void initTypeView() {
        mLayoutTbType.removeAllViews();
        List<OrderTypeDetailEntity> types = mOrderEntity.getTypes();
        if (types != null && types.size() > 0) {
            // The unit text depends only on getResInCostType, so it is computed once and reused in
            // each row's price text.
            String unitText = TbStatusHelper.getUnitText(mContext, mOrderEntity.getResInCostType());
            for (int i = 0; i < types.size(); i++) {
                OrderTypeDetailEntity entity = types.get(i);

                View view = mLayoutInflater.inflate(R.layout.layout_del_order_delivery_detail_item, null);
                TbTypeViewHolder holder = new TbTypeViewHolder(view);

                holder.mTbName.setText(entity.getTbTypeName());
                holder.mTbPrice.setText(String.format(mContext.getString(R.string.statement_price), entity.getTbPrice(), unitText));
                holder.mNum1.setText(Utils.getStringForNumber(entity.getActualCountNum()));
                holder.mNum2.setText(Utils.getStringForNumber(entity.getTwRecoveryNum()));
                holder.mNum4.setText(Utils.getStringForNumber(entity.getHaveTbNum()));
                holder.mNum5.setText(Utils.getStringForNumber(entity.getPresentNum()));


                // mNum3 shows both back counts in one formatted string, with getBackCountNum
                // passed first and getBackTCountNum second.
                String text = String.format(mContext.getString(R.string.back_box_number),
                        Utils.getStringForNumber(entity.getBackCountNum()),
                        Utils.getStringForNumber(entity.getBackTCountNum()));
                SpannableString spannable = new SpannableString(text);
                // The hint colour is spanned over the first two characters when Utils.isLessZero
                // flags getBackCountNum, and over the last two when it flags getBackTCountNum. For
                // a 10-character text those spans cover indices 0–1 and 8–9. If neither count is
                // flagged, mNum3 is set to black instead.
                if (Utils.isLessZero(entity.getBackCountNum()) || Utils.isLessZero(entity.getBackTCountNum())) {
                    if (Utils.isLessZero(entity.getBackCountNum())) {
                        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_hint)), 0, 2, 0);
                    }
                    if (Utils.isLessZero(entity.getBackTCountNum())) {
                        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_hint)), text.length() - 2, text.length(), 0);
                    }
                } else {

                    holder.mNum3.setTextColor(mContext.getResources().getColor(R.color.text_black0));
                }

                holder.mNum3.setText(spannable);


                // Each other number turns to the hint colour when Utils.isLessZero flags it. mNum3
                // is also recoloured as a whole when getBackCountNum is flagged, and the spans
                // keep their colour over their ranges.
                if (Utils.isLessZero(entity.getActualCountNum())) {
                    holder.mNum1.setTextColor(getResources().getColor(R.color.text_hint));
                }
                if (Utils.isLessZero(entity.getTwRecoveryNum())) {
                    holder.mNum2.setTextColor(getResources().getColor(R.color.text_hint));
                }

                if (Utils.isLessZero(entity.getBackCountNum())) {
                    holder.mNum3.setTextColor(getResources().getColor(R.color.text_hint));
                }
                if (Utils.isLessZero(entity.getHaveTbNum())) {
                    holder.mNum4.setTextColor(getResources().getColor(R.color.text_hint));
                }
                if (Utils.isLessZero(entity.getPresentNum())) {
                    holder.mNum5.setTextColor(getResources().getColor(R.color.text_hint));
                }

                // The last row hides its bottom divider; with three types, only the row at i = 2
                // does so.
                if (i == types.size() - 1) {
                    holder.mEndView.setVisibility(View.GONE);
                }

                // Rows are inflated without a parent and attached here, in list order.
                mLayoutTbType.addView(view);

            }
        }
    }

    /**
     * Rebuilds the out-order list the same way: rows from a previous load are removed, then one
     * row is added per entry in getOuts.
     */
    private void initDeliveryOrderView() {
        mLayoutDelList.removeAllViews();
        List<OrderOutOrdersInfo> outs = mOrderEntity.getOuts();
        if (outs != null && outs.size() > 0) {
            for (int i = 0; i < outs.size(); i++) {
                // info is final so the click listeners below can capture it; each row's listeners
                // use that row's own entry.
                final OrderOutOrdersInfo info = outs.get(i);
                View view = mLayoutInflater.inflate(R.layout.layout_del_order_del_sub_detail, null);
                OutOrderViewHolder holder = new OutOrderViewHolder(view);
                holder.mOrderNo.setText(info.getOrderSn());
                holder.mOrderTime.setText(info.getCreateTime());
                holder.mOrderActualNum.setText(Utils.getStringForNumber(info.getActualCountNum()));
                // The detail link is made visible on every out-order row.
                holder.mOrderDetail.setVisibility(View.VISIBLE);
                holder.mLayoutOrderDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the delivery module's OrderDetailActivity, a different class with
                        // the same simple name, hence the fully qualified name. The out order's id
                        // is passed under "id".
                        Intent intent = new Intent(mContext, com.renvolix.restaurant.mvp.delivery.ui.activity.OrderDetailActivity.class);
                        intent.putExtra("id", info.getId());
                        startActivity(intent);
                    }
                });

                holder.mOrderNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies this out order's number, not the settlement order's.
                        Utils.copyString(mContext, info.getOrderSn());
                    }
                });
                mLayoutDelList.addView(view);
            }

        }
    }

    /**
     * Fills the delivery person card on every load: the avatar with the psy40_40 fallback,
     * getDelName as text, and a phone button. The button reads getDelPhone at tap time and shows a
     * toast when the number is empty.
     */
    private void initDeliveryView() {
        Glide.with(mContext)
                .load(mOrderEntity.getDelHeadImg())
                .apply(new RequestOptions().error(R.mipmap.psy40_40))
                .into(mDelPersonPhoto);
        mDelPersonPosition.setText(mOrderEntity.getDelName());
        mDelPersonPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String delPhone = mOrderEntity.getDelPhone();
                if (TextUtils.isEmpty(delPhone)) {
                    ToastUtils.toastMessage(mContext, mContext.getString(R.string.delivery_no_phone));
                } else {
                    Utils.dial(mContext, delPhone);
                }
            }
        });
    }

    /**
     * Sets the header colour, status icon, both status lines and, for pending orders, the left
     * button label. Both optional sections are hidden first so a state change on refresh cannot
     * leave them visible. A state that matches no case gets only that hiding.
     */
    private void initBackground(int state) {
        mLayoutReject.setVisibility(View.GONE);
        mLayoutWb.setVisibility(View.GONE);
        switch (state) {
            case SelOrderStatusHelper.SEL_ORDER_TO_BE_PAY:
                //待结算
                if (SelOrderStatusHelper.isPaying(state, mOrderEntity.getPayState())) {
                    mSsMoney.setText(Utils.formatDoubleToString(mOrderEntity.getPayMoney()));
                    mButtonLeft.setText(getString(R.string.cancel_pay));
                    mLayoutWb.setVisibility(View.VISIBLE);
                    mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_main));
                    mStatus0.setText(getString(R.string.settlement_order_notice_paying));
                    mStatus1.setText(getString(R.string.settlement_order_notice_paying1));
                    mStatusImg.setBackgroundResource(R.mipmap.renzhengzhong);
                } else {
                    mButtonLeft.setText(getString(R.string.reject));
                    mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_main));
                    mStatus0.setText(getString(R.string.settlement_order_notice_to_be_pay));
                    mStatus1.setText(getString(R.string.settlement_order_notice_to_be_pay1));
                    mStatusImg.setBackgroundResource(R.mipmap.renzhengzhong);
                }

                break;
            case SelOrderStatusHelper.SEL_STATUS_CANCEL:
                //自主取消
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.text_cs));
                mStatus0.setText(getString(R.string.settlement_order_notice_cancel));
                mStatus1.setText(getString(R.string.settlement_order_notice_cancel1));
                mStatusImg.setBackgroundResource(R.mipmap.jinggao);
                break;
            case SelOrderStatusHelper.SEL_ORDER_PAR_REJECT:
                // A partial-reject state that SelOrderStatusHelper.isCancel accepts is shown as
                // cancelled. Otherwise it is shown as rejected, and the fail cause section appears
                // only when getFailCause is non-empty.
                if (SelOrderStatusHelper.isCancel(state, mOrderEntity.getPayState())) {
                    mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.text_cs));
                    mStatus0.setText(getString(R.string.settlement_order_notice_cancel));
                    mStatus1.setText(getString(R.string.settlement_order_notice_cancel1));
                    mStatusImg.setBackgroundResource(R.mipmap.jinggao);
                } else {
                    mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.text_cs));
                    mStatus0.setText(getString(R.string.settlement_order_notice_reject));
                    mStatus1.setText(getString(R.string.settlement_order_notice_reject1));
                    mStatusImg.setBackgroundResource(R.mipmap.jinggao);
                    if (!TextUtils.isEmpty(mOrderEntity.getFailCause())) {
                        mLayoutReject.setVisibility(View.VISIBLE);
                        mTvReject.setText(mOrderEntity.getFailCause());
                    }
                }
                break;
            // All four completion states fall through to one branch, which reveals the wb section,
            // changes the Ss title and shows getPayMoney as the amount.
            case SelOrderStatusHelper.SEL_ORDER_COMPLETE:
            case SelOrderStatusHelper.SEL_ORDER_COMPLETE1:
                //已完成
            case SelOrderStatusHelper.SEL_ORDER_COMPLETE2:
            case SelOrderStatusHelper.SEL_ORDER_COMPLETE3:
                //免结算完成
                mLayoutWb.setVisibility(View.VISIBLE);
                mSsMoneyTitle.setText(getString(R.string.ss_money_title));
                mSsMoney.setText(Utils.formatDoubleToString(mOrderEntity.getPayMoney()));
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.text_cs));
                mStatus0.setText(getString(R.string.settlement_order_notice_complete));
                mStatus1.setText(getString(R.string.settlement_order_notice_complete1));
                mStatusImg.setBackgroundResource(R.mipmap.yiwancheng);
                break;
            case SelOrderStatusHelper.SEL_ORDER_PARTIAL_COLLECTION:
                //部分收款
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_main));
                mStatus0.setText(getString(R.string.settlement_order_notice_partial_collection));
                mStatus1.setText(getString(R.string.settlement_order_notice_partial_collection1));
                mStatusImg.setBackgroundResource(R.mipmap.renzhengzhong);
                // Partial collection shows getWaitPayPrice in the Ss field in place of the Ss
                // total set by showDetail.
                mSsMoney.setText(Utils.formatDoubleToString(mOrderEntity.getWaitPayPrice()));
                break;
            // Same fields as the completed branch, but with the color_cs header colour and the
            // collection texts.
            case SelOrderStatusHelper.SEL_ORDER_RECEIVABLE:
                mLayoutWb.setVisibility(View.VISIBLE);
                mSsMoneyTitle.setText(getString(R.string.ss_money_title));
                mSsMoney.setText(Utils.formatDoubleToString(mOrderEntity.getPayMoney()));
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_cs));
                mStatus0.setText(getString(R.string.settlement_order_notice_collection));
                mStatus1.setText(getString(R.string.settlement_order_notice_collection1));
                mStatusImg.setBackgroundResource(R.mipmap.yiwancheng);
                break;
            case SelOrderStatusHelper.SEL_ORDER_INVALID:
                //作废
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_cs));
                mStatus0.setText(getString(R.string.settlement_order_notice_invalid));
                // Both status lines get the same invalid string.
                mStatus1.setText(getString(R.string.settlement_order_notice_invalid));
                mStatusImg.setBackgroundResource(R.mipmap.jinggao);
                break;


        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lets notifyDataChange receive the cancel event posted by cancelOrder;
        // onDestroy releases it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any post under this tag, including the one from cancelOrder, reloads the order. The string
     * payload is ignored.
     */
    @Subscriber(tag = "settlement_confirm_update")
    public void notifyDataChange(String str) {
        beginRefreshing();
    }

    /**
     * Both waiting-view callbacks are left empty; load progress is shown through mLoadingView
     * instead.
     */
    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    /**
     * Back opens HomeActivity with "pages" set to 2 and finishes this screen, rather than
     * returning to whichever screen launched it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(mContext, HomeActivity.class);
        intent.putExtra("pages", 2);
        startActivity(intent);
        finish();
    }


    /**
     * Holds the views of one out-order row; the constructor binds the fields from the given row
     * view at once.
     */
    class OutOrderViewHolder {
        @BindView(R.id.id_tv_order_no)
        TextView mOrderNo;
        @BindView(R.id.id_tv_order_time)
        TextView mOrderTime;
        @BindView(R.id.id_tv_order_actual_num)
        TextView mOrderActualNum;
        @BindView(R.id.id_tv_out_order_detail)
        TextView mOrderDetail;
        @BindView(R.id.id_layout_more)
        RelativeLayout mLayoutOrderDetail;

        public OutOrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one table-type row's views: the name, the price, five number fields filled by
     * initTypeView, and the end divider that the last row hides.
     */
    class TbTypeViewHolder {
        @BindView(R.id.id_tb_name)
        TextView mTbName;
        @BindView(R.id.id_tb_price)
        TextView mTbPrice;
        @BindView(R.id.id_num1)
        TextView mNum1;
        @BindView(R.id.id_num2)
        TextView mNum2;
        @BindView(R.id.id_num3)
        TextView mNum3;
        @BindView(R.id.id_num4)
        TextView mNum4;
        @BindView(R.id.id_num5)
        TextView mNum5;
        @BindView(R.id.id_end_divider)
        View mEndView;

        public TbTypeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
