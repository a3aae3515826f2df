/*
 * Shows the outcome of a mall order payment, loaded by the "orderNum" extra that
 * MallOrderPayActivity sets. initData injects the presenter and calls beginRefreshing. The answer
 * arrives in getPayState and fills in the time, number and amount. Leaving through the detail
 * button or Back posts the loaded order id on EventBus with the "mall_order_complete" tag.
 */
package com.renvolix.restaurant.mvp.mall.ui.activity.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.mall.contract.MallPayStateContract;
import com.renvolix.restaurant.mvp.mall.di.component.DaggerMallPayStateComponent;
import com.renvolix.restaurant.mvp.mall.di.module.MallPayStateModule;
import com.renvolix.restaurant.mvp.mall.entity.MallPayStateEntity;
import com.renvolix.restaurant.mvp.mall.presenter.MallPayStatePresenter;
import com.renvolix.restaurant.view.UniversalLoadingView;

import org.simple.eventbus.EventBus;

public class MallOrderPayCompleteActivity extends BaseActivity<MallPayStatePresenter>
        implements MallPayStateContract.View{

    @BindView(R.id.id_tv_mall_order_time)
    TextView mTvOrderTime;

    @BindView(R.id.id_tv_mall_order_no)
    TextView mTvOrderNo;

    @BindView(R.id.id_tv_money)
    TextView mTvPayMoney;

    @BindView(R.id.id_tv_pay_state)
    TextView mTvPayState;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Null until getPayState gets a non-null entity; a failed load sets it back to null.
     */
    private MallPayStateEntity mOrderEntity;

    private String orderNum;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_mall_pay_order_complete);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.mall_order_title));
        orderNum = getIntent().getStringExtra("orderNum");
        Log.d("mall_order_test","完成 orderNum = "+orderNum);
        DaggerMallPayStateComponent
                .builder()
                .appComponent(appComponent)
                .mallPayStateModule(new MallPayStateModule(this))
                .build()
                .inject(this);
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        beginRefreshing();

    }

    /**
     * Covers the screen with the loading state only while nothing has been shown yet. The reload
     * action set in initData also lands here.
     */
    public void beginRefreshing() {

        if(mOrderEntity == null){
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);

        }
        mPresenter.getPayState(orderNum);

    }

    @Override
    public void getPayState(MallPayStateEntity mOrderEntity) {
        this.mOrderEntity = mOrderEntity;
        if(this.mOrderEntity!=null){
            // mall_pay_money1 is used as a format string with the entity's money value as its
            // argument.
            mTvPayMoney.setText(String.format(mContext.getString(R.string.mall_pay_money1),this.mOrderEntity.getMoney()));
            mTvOrderNo.setText(this.mOrderEntity.getOrderNum());
            mTvOrderTime.setText(this.mOrderEntity.getCreateTime());
            // Pay type 0 replaces the state text with mall_order_complete and hides the amount.
            // Other types keep the state view's existing text and show the amount.
            if(this.mOrderEntity.getPayType()==0){
                mTvPayState.setText(getString(R.string.mall_order_complete));
                mTvPayMoney.setVisibility(View.GONE);
            }
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }else{
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }

    }

    @OnClick(R.id.id_tv_to_detail)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.id_tv_to_detail:
                // The pay state may not have loaded yet, as in onBackPressed.
                if(mOrderEntity!=null){
                    // Subscribers receive the order id only if they listen on this same tag
                    // string.
                    EventBus.getDefault().post(mOrderEntity.getOrderId(),"mall_order_complete");
                }
                finish();
                break;
        }
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    /**
     * Posts before super.onBackPressed, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // The pay state may not have loaded yet
        if(mOrderEntity!=null){
            EventBus.getDefault().post(mOrderEntity.getOrderId(),"mall_order_complete");
        }
        super.onBackPressed();
    }
}
