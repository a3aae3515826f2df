/*
 * Shows the detail of one wallet transaction. It reads an id from the launching intent, injects
 * the presenter through a Dagger component, and asks the presenter for the detail through
 * beginRefreshing. The presenter answers through getWbDetail or onErrorNoAuth, which switch the
 * loading view. On data, the header views are filled and a list of label/value rows is built for
 * an AdvanceDetailAdapter in a vertical RecyclerView. The entry's order type picks the source:
 * codes 10, 40 and 50 use the mall object, 0 and 30 the settlement order, and 20 the xwb detail.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.wallet.adapter.money.AdvanceDetailAdapter;
import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;
import com.renvolix.restaurant.mvp.my.wallet.di.component.DaggerWbDetailComponent;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WbDetailModule;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailListEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.DetailMallOrderEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.DetailTbOrderEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.DetailWxOrderEntity;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WbDetailPresenter;
import com.renvolix.restaurant.mvp.my.wallet.status.PayTypeStatusHelper;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细  -- 碗币详情
 */
public class WbAdvanceDetailActivity extends BaseActivity<WbDetailPresenter> implements WbDetailContract.View {
    @BindView(R.id.id_restaurant_photo)
    QMUIRadiusImageView mImgView;
    @BindView(R.id.id_tv_type_name)
    TextView mAdvanceType;
    @BindView(R.id.id_tv_type)
    TextView mMoneyType;
    @BindView(R.id.id_tv_advance_money)
    TextView mAdvanceMoney;
    @BindView(R.id.id_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Last detail delivered by the presenter; the init*View helpers read it directly, so it must
     * be assigned before initAdapterData runs.
     */
    private AdvanceDetailEntity advanceDetailEntity;
    private AdvanceDetailAdapter detailAdapter;

    /**
     * Transaction id from the intent extra "id", or -1 when the extra is absent; sent unchanged to
     * the presenter on every refresh.
     */
    private Integer id;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_advance_detail);
    }

    @Override
    protected void initData() {
        // Read before initView, because initView ends with the first beginRefreshing, which sends
        // this id.
        this.id = getIntent().getIntExtra("id", -1);

        // Injection has to come before initView, since beginRefreshing calls mPresenter, which the
        // component fills in through the members injector.
        DaggerWbDetailComponent.builder().appComponent(appComponent)
                .wbDetailModule(new WbDetailModule(this))
                .build().inject(this);

        initView();
    }

    private void initView() {
        setImgHeaterTitle(getString(R.string.wallet_wb_advance_detail));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // A reload from the loading view repeats the same request for the same id.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });

        beginRefreshing();
    }

    @Override
    public void getWbDetail(AdvanceDetailEntity data) {
        // Stored even when null, so a failed response also replaces the previously held detail.
        this.advanceDetailEntity = data;

        // A null result counts as a load failure; the header and list keep whatever they showed
        // before.
        if (data == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }

        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        // initAdapterData has to run first because it creates detailList; each successful response
        // builds a new adapter instead of updating the old one.
        initAdapterData();
        detailAdapter = new AdvanceDetailAdapter(mContext, detailList);
        mRecyclerView.setAdapter(detailAdapter);

    }


    /**
     * Progress is shown through mLoadingView on this screen, so the waiting-view callbacks do
     * nothing.
     */
    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showWaitingView() {

    }

    /**
     * List results from the shared contract are not used by this detail screen.
     */
    @Override
    public void getWbList(List<AdvanceEntity> dataBeans) {

    }

    /**
     * Shared by initView and the reload listener; it sends the request and then shows the loading
     * state, which getWbDetail or onErrorNoAuth later replace.
     */
    public void beginRefreshing() {
        mPresenter.getAdvanceDetail(id);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
    }

    /**
     * Shows the server message inside the loading view, in its no-auth state, in place of the
     * detail.
     */
    @Override
    public void onErrorNoAuth(String msg) {
        mLoadingView.setAuthTip(msg);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
    }

    /**
     * Label/value rows for the adapter; each init*View helper assigns a fresh list before adding
     * rows.
     */
    List<AdvanceDetailListEntity> detailList;

    private void initAdapterData() {
        // Sign prefix: type 1 gives "+ ", type 0 gives "- ", and any other value gives an empty
        // prefix. The switch below reads advanceDetailEntity without these null checks, and
        // getWbDetail calls this only with non-null data.
        if (advanceDetailEntity != null && advanceDetailEntity.getType() == 1) {
            mMoneyType.setText("+ ");
        } else if (advanceDetailEntity != null && advanceDetailEntity.getType() == 0) {
            mMoneyType.setText("- ");
        } else {
            mMoneyType.setText("");
        }
        // Example: orderType 30 with money 12.5 shows the formatted amount and builds the
        // settlement rows. A code not listed here sets no amount and builds no new list.
        switch (advanceDetailEntity.getOrderType()) {
            case 10:
                mAdvanceMoney.setText(Utils.formatDoubleToString(advanceDetailEntity.getMoney()));
                initMallView();
                break;
            case 0:
            case 30:
                mAdvanceMoney.setText(Utils.formatDoubleToString(advanceDetailEntity.getMoney()));
                initTbView();
                break;
            case 20:
                // Type 20 reads the amount from the xwb detail, and from getMoney when that
                // detail is absent.
                mAdvanceMoney.setText(Utils.formatDoubleToString(advanceDetailEntity.getXwbDetail() != null
                        ? advanceDetailEntity.getXwbDetail().getPayNum() : advanceDetailEntity.getMoney()));
                // Only this branch sets a corner radius on the header image; the other branches
                // leave it as it is.
                mImgView.setCornerRadius(200);
                initQrCodeView();
                break;
            case 40:
            case 50:
                mAdvanceMoney.setText(Utils.formatDoubleToString(advanceDetailEntity.getMoney()));
                initMallView();
                break;
        }
    }

    /**
     * Rows in order: order number, pay time if present, store name, restaurant account, pay type
     * if it maps to a name, and checker if a name is present. When the settlement object is null,
     * the list stays empty and the header image and name are left unset.
     */
    private void initTbView() {
        detailList = new ArrayList<>();

        DetailTbOrderEntity settOrderBean = advanceDetailEntity.getSettOrder();
        if (settOrderBean != null) {
            Glide.with(mContext).load(settOrderBean.getDisHeadImg()).into(mImgView);
            mAdvanceType.setText(settOrderBean.getDisName());

            AdvanceDetailListEntity orderNoEntity = new AdvanceDetailListEntity(getString(R.string.bill_order), settOrderBean.getOrderSn());
            detailList.add(orderNoEntity);

            if (!TextUtils.isEmpty(settOrderBean.getPayTime())) {
                AdvanceDetailListEntity toMoneyEntity = new AdvanceDetailListEntity(getString(R.string.wb_to_time), settOrderBean.getPayTime());
                detailList.add(toMoneyEntity);
            }

            AdvanceDetailListEntity restNameEntity = new AdvanceDetailListEntity(getString(R.string.store_name), settOrderBean.getAllName());
            detailList.add(restNameEntity);

            AdvanceDetailListEntity restAccountEntity = new AdvanceDetailListEntity(getString(R.string.rest_account), settOrderBean.getResPhone());
            detailList.add(restAccountEntity);

            // PayTypeStatusHelper maps the numeric pay type to a display name; an empty name drops
            // the row.
            String payName = PayTypeStatusHelper.getPayTypeName(mContext, settOrderBean.getPayType());
            if (!TextUtils.isEmpty(payName)) {
                AdvanceDetailListEntity payType = new AdvanceDetailListEntity(getString(R.string.pay_type), payName);
                detailList.add(payType);
            }

            if (!TextUtils.isEmpty(settOrderBean.getCheckUserName())) {
                // Name and position are joined with " · ", but only the name is tested for
                // emptiness, so the position is appended whatever it holds.
                AdvanceDetailListEntity toPerson = new AdvanceDetailListEntity(getString(R.string.wb_to_person), settOrderBean.getCheckUserName() + " · " + settOrderBean.getCheckUserPosition());
                detailList.add(toPerson);
            }
        }
    }

    /**
     * Same row order as initTbView, but taken from the mall object, with the mall order-number
     * label and getMallName for the pay type.
     */
    private void initMallView() {
        detailList = new ArrayList<>();

        DetailMallOrderEntity mallOrderBean = advanceDetailEntity.getMall();
        if (mallOrderBean != null) {
            Glide.with(mContext).load(mallOrderBean.getDisImg()).into(mImgView);
            mAdvanceType.setText(mallOrderBean.getDisName());

            AdvanceDetailListEntity orderNoEntity = new AdvanceDetailListEntity(getString(R.string.mall_order_no1), mallOrderBean.getOrderNum());
            detailList.add(orderNoEntity);

            if (!TextUtils.isEmpty(mallOrderBean.getPayTime())) {
                AdvanceDetailListEntity toMoneyEntity = new AdvanceDetailListEntity(getString(R.string.wb_to_time), mallOrderBean.getPayTime());
                detailList.add(toMoneyEntity);
            }

            AdvanceDetailListEntity restNameEntity = new AdvanceDetailListEntity(getString(R.string.store_name), mallOrderBean.getAllName());
            detailList.add(restNameEntity);

            AdvanceDetailListEntity restAccountEntity = new AdvanceDetailListEntity(getString(R.string.rest_account), mallOrderBean.getResPhone());
            detailList.add(restAccountEntity);

            // getMallName is called twice with the same arguments, once to test the name and once
            // to show it.
            if (!TextUtils.isEmpty(PayTypeStatusHelper.getMallName(mContext, mallOrderBean.getPayType()))) {
                AdvanceDetailListEntity payType = new AdvanceDetailListEntity(getString(R.string.pay_type), PayTypeStatusHelper.getMallName(mContext, mallOrderBean.getPayType()));
                detailList.add(payType);
            }

            if (!TextUtils.isEmpty(mallOrderBean.getCheckUserName())) {
                AdvanceDetailListEntity toPerson = new AdvanceDetailListEntity(getString(R.string.wb_to_person), mallOrderBean.getCheckUserName() + " · " + mallOrderBean.getCheckUserPosition());
                detailList.add(toPerson);
            }
        }
    }

    /**
     * Rows in order: number, create time if present, user name, a fixed pay-type text, and the
     * balance after the transaction. When the xwb detail is null, the list stays empty.
     */
    private void initQrCodeView() {
        detailList = new ArrayList<>();

        DetailWxOrderEntity paymentQrcodeEntity = advanceDetailEntity.getXwbDetail();
        if (paymentQrcodeEntity != null) {
            // Only this branch sets an error placeholder, which is shown if the head image fails
            // to load.
            Glide.with(mContext).load(paymentQrcodeEntity.getHeadImg()).apply(new RequestOptions().error(R.mipmap.wanxiatouxiang_70)).into(mImgView);
            mAdvanceType.setText(paymentQrcodeEntity.getUserName());

            AdvanceDetailListEntity orderNoEntity = new AdvanceDetailListEntity(getString(R.string.wb_no), paymentQrcodeEntity.getOrderSn());
            detailList.add(orderNoEntity);

            if (!TextUtils.isEmpty(paymentQrcodeEntity.getCreateTime())) {
                AdvanceDetailListEntity timeEntity = new AdvanceDetailListEntity(getString(R.string.wb_time), paymentQrcodeEntity.getCreateTime());
                detailList.add(timeEntity);
            }

            AdvanceDetailListEntity nicknameEntity = new AdvanceDetailListEntity(getString(R.string.wx_name), paymentQrcodeEntity.getUserName());
            detailList.add(nicknameEntity);

            // The pay-type value here is a fixed literal, not a lookup on a pay-type code.
            AdvanceDetailListEntity payType = new AdvanceDetailListEntity(getString(R.string.wb_pay_type), "\u6536\u7897\u5e01\u7801");
            detailList.add(payType);

            // The balance is formatted with the same helper as the amount in the header.
            AdvanceDetailListEntity balanceEntity = new AdvanceDetailListEntity(getString(R.string.wb_balance), Utils.formatDoubleToString(paymentQrcodeEntity.getXwbAfter()));
            detailList.add(balanceEntity);
        }
    }
}
