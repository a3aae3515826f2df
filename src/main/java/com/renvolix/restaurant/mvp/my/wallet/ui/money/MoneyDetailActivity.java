/*
 * Shows one wallet balance taken from the "bean" intent extra. initData sets the header, reads the
 * WalletEntity and fills in the disName and the formatted money. onClick opens AdvanceListActivity
 * from the header's right button, or shows a centered tip popup when the money area is tapped.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.wallet.entity.WalletEntity;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.TipPopupWindow;
import com.renvolix.restaurant.view.UniversalLoadingView;

public class MoneyDetailActivity extends BaseActivity {
    @BindView(R.id.id_tv_money)
    TextView mTvMoney;
    @BindView(R.id.id_tv_activity)
    TextView mTvActivity;
    @BindView(R.id.id_tv_dis_name)
    TextView mTvDisName;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    private WalletEntity walletEntity;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_money_detail);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.account_money_detail), getString(R.string.account_detail));
        // The "bean" extra has to be present, because walletEntity is used right away.
        walletEntity = (WalletEntity) getIntent().getSerializableExtra("bean");
        // A null or empty disName falls back to R.string.dia_name.
        mTvDisName.setText(TextUtils.isEmpty(walletEntity.getDisName())?getString(R.string.dia_name):walletEntity.getDisName());
        mTvMoney.setText(Utils.formatDoubleToString(walletEntity.getMoney()));
    }

    @OnClick({R.id.id_money,R.id.id_tv_right})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_tv_right:
                Intent intent = new Intent();
                intent.setClass(mContext,AdvanceListActivity.class);
                startActivity(intent);
                break;
            case R.id.id_money:
                showTipPopup(getString(R.string.account_money_detail),getString(R.string.tip_1));
                break;
            default:
                break;
        }

    }



    private void showTipPopup(String title, String tips) {
        // A new popup is built on every tap, with a confirm handler that does nothing; title and
        // tips are set before it is shown.
        TipPopupWindow tipPopupWindow = new TipPopupWindow(mContext,R.layout.layout_shouye, new TipPopupWindow.OnSureClick() {
            @Override
            public void sureClick() {
            }
        });
        tipPopupWindow.setTips(title,tips);
        tipPopupWindow.showPopupWindowCenter();
    }
}
