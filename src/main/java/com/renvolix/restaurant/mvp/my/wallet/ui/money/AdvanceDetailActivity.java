/*
 * Shows the detail of one wallet advance record. It reads an id from the intent, injects its
 * presenter with Dagger, asks the presenter for the detail and shows a loading state until
 * getAdvanceDetail delivers the result. A non-null result fills the amount and sign, then the
 * cover, name and a label/value list for the RecyclerView from either the tableware or the mall
 * order, chosen by order type. A null result shows the failed state, and the loading view's reload
 * runs the same request again.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.wallet.adapter.money.AdvanceDetailAdapter;
import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;
import com.renvolix.restaurant.mvp.my.wallet.di.component.DaggerAdvanceComponent;
import com.renvolix.restaurant.mvp.my.wallet.di.module.AdvanceModule;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailListEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.DetailMallOrderEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.DetailTbOrderEntity;
import com.renvolix.restaurant.mvp.my.wallet.presenter.AdvancePresenter;
import com.renvolix.restaurant.mvp.my.wallet.status.PayTypeStatusHelper;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceDetailActivity extends BaseActivity<AdvancePresenter> implements AdvanceContract.View {

    @BindView(R.id.id_restaurant_photo)
    QMUIRadiusImageView mImgView;//封面
    @BindView(R.id.id_tv_type_name)
    TextView mAdvanceType;//名称
    @BindView(R.id.id_tv_type)
    TextView mMoneyType;//类型
    @BindView(R.id.id_tv_advance_money)
    TextView mAdvanceMoney;//金额
    @BindView(R.id.id_recycler)
    RecyclerView mRecyclerView;//list
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Taken from the "id" intent extra; it is -1 when the extra is absent and goes to the
     * presenter unchanged.
     */
    private Integer id;
    private AdvanceDetailAdapter detailAdapter;
    private AdvanceDetailEntity advanceDetailEntity;
    /**
     * Rebuilt on each non-null result by initTbView or initMallView; when the order type is not 0,
     * 10 or 50 it keeps its previous value, which is null on the first load.
     */
    List<AdvanceDetailListEntity> detailList;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_advance_detail);

    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id",-1);
        // Injection must come before initView, because initView calls beginRefreshing, which uses
        // mPresenter.
        DaggerAdvanceComponent
                .builder()
                .appComponent(appComponent)
                .advanceModule(new AdvanceModule(this))
                .build()
                .inject(this);
        initView();
    }

    private void initView() {
        setImgHeaterTitle(getString(R.string.wallet_advance_detail));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Reload repeats the same request with the same id.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        beginRefreshing();
    }

    @Override
    public void getAdvanceDetail(AdvanceDetailEntity entity) {
        // The field is set before the null check, so after a null result it is null as well.
        this.advanceDetailEntity = entity;
        if(entity == null){
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }

        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        // This call must come first, because it builds the detailList that the adapter below
        // receives.
        initAdapterData();
        // A new adapter is created for every result and replaces the previous one.
        detailAdapter = new AdvanceDetailAdapter(mContext,detailList);
        mRecyclerView.setAdapter(detailAdapter);
    }

    /**
     * Used both for the first load and for the loading view's reload.
     */
    public void beginRefreshing(){
        mPresenter.getAdvanceDetail(id);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
    }

    @Override
    public void onErrorNoAuth(String text) {
        // The tip text is set before the state changes, so the no-auth state shows the text given
        // here.
        mLoadingView.setAuthTip(text);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
    }

    /**
     * Left empty: this screen requests only the detail, so list results and the waiting-view calls
     * below do nothing here.
     */
    @Override
    public void getAdvanceList(List<AdvanceEntity> list) {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    //初始化Adapter所需数据
    private void initAdapterData(){
        // This runs only after getAdvanceDetail has checked the entity for null, so
        // advanceDetailEntity is non-null here.
        mAdvanceMoney.setText(Utils.formatDoubleToString(advanceDetailEntity.getMoney()));//设置金额
        // Type 1 shows "+ ", type 0 shows "- ", and any other type shows no sign.
        if(advanceDetailEntity != null && advanceDetailEntity.getType() == 1){
            mMoneyType.setText("+ ");
        }else if(advanceDetailEntity != null && advanceDetailEntity.getType() == 0)
            mMoneyType.setText("- ");
        else
            mMoneyType.setText("");
        // Order type 0 reads the settOrder fields, 10 and 50 both read the mall fields, and any
        // other value leaves the cover, the name and detailList as they were.
        int type = advanceDetailEntity.getOrderType();
        switch (type){
            case 0://餐具
                initTbView();
                break;
            case 10:
            case 50:
                initMallView();
                break;
        }
    }

    private void initTbView(){
        // The list is reset before the null check, so a missing settOrder gives an empty list
        // instead of old rows.
        detailList = new ArrayList<>();
        DetailTbOrderEntity entity = advanceDetailEntity.getSettOrder();
        if(entity == null) return;
        Glide.with(mContext).load(entity.getDisHeadImg()).into(mImgView);//封面
        mAdvanceType.setText(entity.getDisName());//类型

        //详情信息列表
        detailList.add(new AdvanceDetailListEntity(getString(R.string.wallet_detail_order_type),
                getString(R.string.tableware)));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.bill_order),entity.getOrderSn()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.pay_time),entity.getPayTime()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.store_name),entity.getAllName()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.rest_account),entity.getResPhone()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.pay_type),
                PayTypeStatusHelper.getPayTypeName(mContext,entity.getPayType())));
        // The payer is shown as the name, then " · ", then the position, joined into one string.
        detailList.add(new AdvanceDetailListEntity(getString(R.string.pay_person),
                entity.getCheckUserName()+" · "+entity.getCheckUserPosition()));
        // The delivery row is added only when a delivery name is present.
        if(!TextUtils.isEmpty(entity.getDelName())){
            detailList.add(new AdvanceDetailListEntity(getString(R.string.my_delivery_person),
                    entity.getDelName()));
        }
    }

    private void initMallView(){
        detailList = new ArrayList<>();
        // Follows the tableware path, but the order-type row shows the goods name and the order
        // row shows getOrderNum.
        DetailMallOrderEntity entity = advanceDetailEntity.getMall();
        if(entity == null) return;
        Glide.with(mContext).load(entity.getDisImg()).into(mImgView);//封面
        mAdvanceType.setText(entity.getDisName());//类型

        //详情信息列表
        detailList.add(new AdvanceDetailListEntity(getString(R.string.wallet_detail_order_type),
                entity.getGoodsName()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.mall_order_no1),entity.getOrderNum()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.pay_time),entity.getPayTime()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.store_name),entity.getAllName()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.rest_account),entity.getResPhone()));
        detailList.add(new AdvanceDetailListEntity(getString(R.string.pay_type),
                PayTypeStatusHelper.getPayTypeName(mContext,entity.getPayType())));
        // Unlike the tableware path, the payer row appears here only when a check user name is
        // present.
        if(!TextUtils.isEmpty(entity.getCheckUserName())) {
            detailList.add(new AdvanceDetailListEntity(getString(R.string.pay_person),
                    entity.getCheckUserName()+" · "+entity.getCheckUserPosition()));
        }
        if(!TextUtils.isEmpty(entity.getDelName())) {
            detailList.add(new AdvanceDetailListEntity(getString(R.string.my_delivery_person),
                    entity.getDelName()));
        }
    }
}
