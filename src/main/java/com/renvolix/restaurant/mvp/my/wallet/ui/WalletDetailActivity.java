/*
 * Shows the wallet's two balances and lets the user open a detail screen or a tip popup for each.
 * Dagger injects the presenter in initData, and then initView starts the first load. The presenter
 * answers through getWallet, which stores the entity for later clicks and switches the loading
 * view to the content or to a failure state. Reloading from the failure state repeats the same
 * request.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.wallet.contract.WalletContract;
import com.renvolix.restaurant.mvp.my.wallet.di.component.DaggerWalletComponent;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WalletModule;
import com.renvolix.restaurant.mvp.my.wallet.entity.WalletEntity;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WalletPresenter;
import com.renvolix.restaurant.mvp.my.wallet.ui.money.MoneyDetailActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.wb.WbDetailActivity;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.TipPopupWindow;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class WalletDetailActivity extends BaseActivity<WalletPresenter> implements WalletContract.View{

    @BindView(R.id.id_tv_money)
    TextView mTvMoney;
    @BindView(R.id.id_tv_wb)
    TextView mTvWb;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * The last entity delivered by getWallet, passed as the "bean" extra to both detail screens;
     * it is null before the first response and after a failed one.
     */
    private WalletEntity walletEntity;
    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_list);

    }

    @Override
    protected void initData() {
        // Injection must come before initView, because beginRefreshing calls mPresenter straight
        // away.
        DaggerWalletComponent.builder()
                .appComponent(appComponent)
                .walletModule(new WalletModule(this))
                .build().inject(this);
        initView();
    }

    private void initView() {
        setHeaterTitle(getString(R.string.wallet));
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        beginRefreshing();
    }

    private void beginRefreshing() {
        // Shared by the first load and by reload: it shows the loading state and then asks the
        // presenter, whose reply arrives in getWallet.
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        mPresenter.getWallet();
    }

    @OnClick({R.id.id_layout_money, R.id.id_layout_wb,R.id.id_money,R.id.id_wb})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both rows pass the same cached entity; if no response has arrived yet, the extra
            // they pass is null.
            case R.id.id_layout_money: {
                Intent intent = new Intent();
                intent.putExtra("bean", walletEntity);
                intent.setClass(mContext, MoneyDetailActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.id_layout_wb: {
                Intent intent = new Intent();
                intent.putExtra("bean", walletEntity);
                intent.setClass(mContext, WbDetailActivity.class);
                startActivity(intent);
                break;
            }
            // The small id_money and id_wb views only show an explanatory popup and do not
            // navigate.
            case R.id.id_money:
                showTipPopup(getString(R.string.account_money_detail),getString(R.string.tip_1));
                break;
            case R.id.id_wb:
                showTipPopup(getString(R.string.account_wb),getString(R.string.tip_2));
                break;
        }
    }

    /**
     * Left empty; progress is shown through mLoadingView instead.
     */
    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void getWallet(WalletEntity entity) {
        // Stored even when null, so a failed refresh clears the entity left by an earlier success.
        walletEntity = entity;
        if (entity != null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            mTvMoney.setText(Utils.formatDoubleToString(entity.getMoney()));
            mTvWb.setText(Utils.formatDoubleToString(entity.getXwb()));
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    private void showTipPopup(String title, String tip) {
        // The confirm callback does nothing, so the popup only shows the title and the tip text.
        TipPopupWindow tipPopupWindow = new TipPopupWindow(mContext, R.layout.layout_shouye, new TipPopupWindow.OnSureClick() {
            @Override
            public void sureClick() {
            }
        });
        tipPopupWindow.setTips(title, tip);
        tipPopupWindow.showPopupWindowCenter();
    }
}
