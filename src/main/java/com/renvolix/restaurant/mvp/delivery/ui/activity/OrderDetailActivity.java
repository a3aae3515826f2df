/*
 * Shows one delivery order: it reads an order id from the launching intent, asks
 * OrderDetailPresenter for the detail, and fills the screen when the presenter calls back through
 * showDetail. The loading view shows the fetch state, and its reload button repeats the request
 * after onError switches it to the failed state. showDetail stores the entity in mOrderEntity,
 * which later click handlers read, then rebuilds the header, confirmation section, per-type rows
 * and courier section in that order. A successful checkOrder broadcasts an update event and
 * fetches the same order again, which reruns every step.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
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
import com.renvolix.restaurant.mvp.delivery.contract.OrderDetailContract;
import com.renvolix.restaurant.mvp.delivery.di.component.DaggerOrderDetailComponent;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderDetailModule;
import com.renvolix.restaurant.mvp.delivery.entity.OrderDetailEntity;
import com.renvolix.restaurant.mvp.delivery.entity.OrderTypeDetailEntity;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderDetailPresenter;
import com.renvolix.restaurant.mvp.delivery.status.DeliveryOrderStatusHelper;
import com.renvolix.restaurant.mvp.my.restaurant.status.TbStatusHelper;
import com.renvolix.restaurant.util.ImageViewPlus;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 配送订单详情
 */

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    @BindView(R.id.id_layout_title)
    RelativeLayout mLayoutTitle;

    @BindView(R.id.id_order_status_img)
    TextView mStatusImg;

    @BindView(R.id.id_order_status0)
    TextView mStatus0;

    @BindView(R.id.id_order_status1)
    TextView mStatus1;

    @BindView(R.id.id_tv_yy_money)
    TextView mYyMoney;

    @BindView(R.id.id_layout_rest_confirm)
    LinearLayout mLayoutRestConfirm;

    @BindView(R.id.id_rest_person_photo)
    ImageViewPlus mRestPersonPhoto;

    @BindView(R.id.id_tv_rest_name_position)
    TextView mRestPersonPosition;

    @BindView(R.id.id_img_rest_person_phone)
    ImageView mRestPersonPhone;

    @BindView(R.id.id_layout_tb_type)
    LinearLayout mLayoutTbType;

    @BindView(R.id.id_del_person_photo)
    ImageViewPlus mDelPersonPhoto;

    @BindView(R.id.id_tv_del_name_position)
    TextView mDelPersonPosition;

    @BindView(R.id.id_img_del_person_phone)
    ImageView mDelPersonPhone;

    @BindView(R.id.id_tv_order_no)
    TextView mOrderNo;

    @BindView(R.id.id_tv_order_time)
    TextView mOrderTime;

    @BindView(R.id.id_tv_order_actual_num)
    TextView mOrderActualNum;

    @BindView(R.id.id_layout_sign)
    LinearLayout mLayoutSign;

    @BindView(R.id.id_sign_type)
    TextView mSignType;

    @BindView(R.id.id_img_sign)
    ImageView mSignImg;

    /**
     * Starts as an empty entity rather than null, so the order-number click and the phone
     * listeners can read it before the first detail arrives; showDetail replaces it.
     */
    private OrderDetailEntity mOrderEntity = new OrderDetailEntity();

    /**
     * Order id from the intent extra named id; it is -1 when the extra is missing, which
     * beginRefreshing treats as invalid.
     */
    private int id;
    /**
     * Created once in initView and reused for every row built in initTypeView.
     */
    private LayoutInflater mLayoutInflater;


    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_del_order_detail);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.delivery_order_detail));
        // initView must run first because it reads id, which beginRefreshing checks.
        initView();
        // Injection comes before beginRefreshing because that method calls mPresenter.
        DaggerOrderDetailComponent.builder().appComponent(appComponent).orderDetailModule(new OrderDetailModule(this)).build().inject(this);
        beginRefreshing();
    }

    private void initView() {
        id = getIntent().getIntExtra("id", -1);

        // Reload repeats the same request, so a failed fetch can be retried without leaving the
        // screen.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    private void beginRefreshing() {
        // Only non-negative ids are requested; with the -1 default the loading view is left as it
        // is and a parameter-error toast is the only feedback.
        if (id >= 0) {
            mPresenter.getOrderDetail(id);
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        } else {
            ToastUtils.toastMessage(mContext, getString(R.string.params_error));
        }
    }

    @OnClick({R.id.id_tv_order_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_order_no:  //编号
                // Copies the order number of the last loaded entity; before showDetail runs, this
                // is whatever the empty entity holds.
                Utils.copyString(mContext, mOrderEntity.getOrderSn());
                break;

            default:
                break;
        }
    }

    /**
     * Left empty; fetch progress is shown through mLoadingView in beginRefreshing instead.
     */
    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    @Override
    public void checkOrder(boolean success) {
        // On failure nothing happens; on success, listeners registered for the
        // delivery_confirm_update tag are notified and the same order is fetched again so its new
        // state is drawn.
        if (success) {
            EventBus.getDefault().post("", "delivery_confirm_update");
            ToastUtils.toastMessage(mContext, getString(R.string.confirm_complete));
            // Uses the id from the loaded entity rather than the intent field id.
            mPresenter.getOrderDetail(mOrderEntity.getId());
        }
    }

    @Override
    public void onError(int errorCode) {
        // The error code is not inspected; every failure shows the same failed state, whose reload
        // button calls beginRefreshing.
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }

    @Override
    public void showDetail(OrderDetailEntity entity) {
        mOrderEntity = entity;

        mYyMoney.setText(Utils.formatDoubleToString(mOrderEntity.getAllPrice()));

        mOrderNo.setText(mOrderEntity.getOrderSn());
        mOrderTime.setText(mOrderEntity.getReceivingTime());
        mOrderActualNum.setText(Utils.getStringForNumber(mOrderEntity.getActualCountNum()));

        initBackground(mOrderEntity.getState()); //背景

        initRestConfirmView();

        initTypeView();  //订单类型

        initDeliveryView();  //底部配送人

        // The loading view is hidden only after all sections are filled.
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
    }

    private void initRestConfirmView() {

        // For any other state both confirm layouts are hidden.
        if (mOrderEntity.getState() == DeliveryOrderStatusHelper.DEL_ORDER_COMPLETE) { //结算已完成才显示底部的确认人

            // Confirm type 1 shows the confirming person with photo, name and phone; any other
            // value shows the signature block instead.
            if (mOrderEntity.getConfirmType() == 1) {
                mLayoutSign.setVisibility(View.GONE);
                mLayoutRestConfirm.setVisibility(View.VISIBLE);

                // A failed image load shows the psy40_40 image in its place.
                Glide.with(mContext)
                        .load(mOrderEntity.getCheckUserHeadImg())
                        .apply(new RequestOptions()
                                .error(R.mipmap.psy40_40))
                        .into(mRestPersonPhoto);

                // The label is Utils.getCheckName of the name, then the point string, then the
                // position, joined with no spaces.
                mRestPersonPosition.setText(Utils.getCheckName(mOrderEntity.getCheckUserName()) + mContext.getString(R.string.point) + mOrderEntity.getCheckUserPosition());

                //打电话
                mRestPersonPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String phone = mOrderEntity.getCheckUserPhone();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.toastMessage(mContext, mContext.getString(R.string.rest_no_phone));
                        } else {
                            Utils.dial(mContext, phone);
                        }
                    }
                });

            } else {
                mLayoutSign.setVisibility(View.VISIBLE);
                mLayoutRestConfirm.setVisibility(View.GONE);

                // Without a signature image only the no-sign text is set, and mSignImg keeps
                // whatever it showed from the layout or an earlier load.
                if (TextUtils.isEmpty(mOrderEntity.getSignImg())) {
                    mSignType.setText(getString(R.string.no_sign));
                } else {
                    Glide.with(mContext)
                            .load(mOrderEntity.getSignImg())
                            .apply(new RequestOptions()
                                    .error(R.mipmap.psy40_40))
                            .into(mSignImg);
                }
            }

        } else {
            mLayoutSign.setVisibility(View.GONE);
            mLayoutRestConfirm.setVisibility(View.GONE);
        }

    }

    private void initTypeView() {
        // Clearing first keeps rows from piling up when showDetail runs again after checkOrder
        // reloads the order.
        mLayoutTbType.removeAllViews();

        List<OrderTypeDetailEntity> datas = mOrderEntity.getTypes();
        // A null or empty type list leaves the container empty.
        if (datas != null && datas.size() > 0) {

            // The unit text depends only on the order's cost type, so it is looked up once for all
            // rows.
            String unit = TbStatusHelper.getUnitText(mContext, mOrderEntity.getResInCostType());

            for (int i = 0; i < datas.size(); i++) {
                OrderTypeDetailEntity data = datas.get(i);

                // Each row is freshly inflated, so text colors start from the layout and only
                // negative values need recoloring.
                View view = mLayoutInflater.inflate(R.layout.layout_del_order_delivery_detail_item, null);
                TbTypeViewHolder viewHolder = new TbTypeViewHolder(view);
                viewHolder.mTbName.setText(data.getTbTypeName());
                viewHolder.mTbPrice.setText(String.format(mContext.getString(R.string.statement_price), data.getTbPrice(), unit));
                viewHolder.mNum1.setText(Utils.getStringForNumber(data.getActualCountNum()));
                viewHolder.mNum2.setText(Utils.getStringForNumber(data.getTwRecoveryNum()));
                viewHolder.mNum3.setText(Utils.getStringForNumber(data.getBackCountNum()));
                // mNum3 is set again below with this combined string, which holds both back
                // counts.
                String backString = String.format(mContext.getString(R.string.back_box_number),
                        Utils.getStringForNumber(data.getBackCountNum()),
                        Utils.getStringForNumber(data.getBackTCountNum()));

                Spannable spannableBackString = new SpannableString(backString);

                // When either back count is negative, the matching end of the string is grayed:
                // characters 0 to 2 for the first count and the last two for the second, so for a
                // 12-character string that is 0–2 and 10–12. Otherwise the whole view turns
                // text_black0.
                if (Utils.isLessZero(data.getBackCountNum()) || Utils.isLessZero(data.getBackTCountNum())) {
                    if (Utils.isLessZero(data.getBackCountNum())) {
                        spannableBackString.setSpan(
                                new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_hint)),
                                0,
                                2,
                                0);
                    }

                    if (Utils.isLessZero(data.getBackTCountNum())) {
                        spannableBackString.setSpan(
                                new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_hint)),
                                backString.length() - 2,
                                backString.length(),
                                0);
                    }
                } else {
                    viewHolder.mNum3.setTextColor(mContext.getResources().getColor(R.color.text_black0));
                }
                viewHolder.mNum3.setText(spannableBackString);

                viewHolder.mNum4.setText(Utils.getNormalNumber(data.getHaveTbNum()));
                viewHolder.mNum5.setText(Utils.getNormalNumber(data.getPresentNum()));


                // Each remaining count is grayed with text_hint when Utils.isLessZero reports it.
                if (Utils.isLessZero(data.getActualCountNum())) {
                    viewHolder.mNum1.setTextColor(getResources().getColor(R.color.text_hint));
                }

                if (Utils.isLessZero(data.getTwRecoveryNum())) {
                    viewHolder.mNum2.setTextColor(getResources().getColor(R.color.text_hint));
                }


                if (Utils.isLessZero(data.getHaveTbNum())) {
                    viewHolder.mNum4.setTextColor(getResources().getColor(R.color.text_hint));
                }


                if (Utils.isLessZero(data.getPresentNum())) {
                    viewHolder.mNum5.setTextColor(getResources().getColor(R.color.text_hint));
                }


                // The last row hides its bottom divider; with three types, only the row at i == 2
                // loses it.
                if (i == datas.size() - 1) {
                    viewHolder.mEndView.setVisibility(View.GONE);
                }

                mLayoutTbType.addView(view);
            }

        }
    }

    private void initDeliveryView() {
        // The courier section is filled for every status, unlike the confirmation section.
        Glide.with(mContext)
                .load(mOrderEntity.getDelHeadImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.psy40_40))
                .into(mDelPersonPhoto);

        mDelPersonPosition.setText(mOrderEntity.getDelName());

        //打电话
        mDelPersonPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mOrderEntity.getDelPhone();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.toastMessage(mContext, mContext.getString(R.string.delivery_no_phone));
                } else {
                    Utils.dial(mContext, phone);
                }
            }
        });

    }

    private void initBackground(int status) {
        // The sign block starts hidden here; initRestConfirmView, which showDetail calls next, may
        // show it again, so that call decides the final visibility.
        mLayoutSign.setVisibility(View.GONE);

        // Only the settlement-stage codes 30, 40, 50 and 60 restyle the header, with 30 and 50
        // sharing one look; codes such as 10, 15, 20 or -1 leave the title color, texts and image
        // as they were.
        switch (status) {
            case DeliveryOrderStatusHelper.DEL_ORDER_TO_BE_SETTLE:
            case DeliveryOrderStatusHelper.DEL_ORDER_SETTLE_REJECT:
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_main));
                mStatus0.setText(getString(R.string.delivery_order_notice_to_be_settle));
                mStatus1.setText(getString(R.string.delivery_order_notice_to_be_settle1));
                mStatusImg.setBackgroundResource(R.mipmap.renzhengzhong);
                break;

            case DeliveryOrderStatusHelper.DEL_ORDER_SETTLE:
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.color_main));
                mStatus0.setText(getString(R.string.delivery_order_notice_settle));
                mStatus1.setText(getString(R.string.delivery_order_notice_settle1));
                mStatusImg.setBackgroundResource(R.mipmap.renzhengzhong);
                break;

            case DeliveryOrderStatusHelper.DEL_ORDER_COMPLETE:
                mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.text_cs));
                mStatus0.setText(getString(R.string.delivery_order_notice_complete));
                mStatus1.setText(getString(R.string.delivery_order_notice_complete1));
                mStatusImg.setBackgroundResource(R.mipmap.yiwancheng);
                break;

            default:
                break;
        }
    }


    /**
     * Holds the views of one order-type row; ButterKnife.bind resolves the matching
     * OrderDetailActivity$TbTypeViewHolder_ViewBinding class to fill them.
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
