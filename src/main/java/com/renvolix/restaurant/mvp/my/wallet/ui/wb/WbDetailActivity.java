/*
 * Shows the wallet's xwb balance and a name from a WalletEntity passed by the caller under "bean";
 * this screen makes no request of its own. The header's right-hand button opens
 * WbDetailListActivity, and tapping id_wb shows a centred tip popup with a title and explanation.
 * Both clicks reach onClick through ButterKnife's @OnClick binding.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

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

/**
 * @Purpose: 碗币
 */

public class WbDetailActivity extends BaseActivity {
    @BindView(R.id.id_tv_wb)
    TextView mTvWb;
    @BindView(R.id.id_tv_activity)
    TextView mTvActivity;
    @BindView(R.id.id_tv_dis_name)
    TextView mTvDisName;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Supplied by the launching intent; initData dereferences it without a null check, so callers
     * must pass it.
     */
    private WalletEntity walletEntity;


    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_wb_detail);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.account_wb), getString(R.string.account_detail));
        walletEntity = (WalletEntity) getIntent().getSerializableExtra("bean");
        mTvWb.setText(Utils.formatDoubleToString(walletEntity.getXwb()));
        // A null or empty name falls back to R.string.dia_name.
        mTvDisName.setText(TextUtils.isEmpty(walletEntity.getDisName())?getString(R.string.dia_name):walletEntity.getDisName());
        
    }



    @OnClick({R.id.id_tv_right, R.id.id_wb})
    public void onClick(View view) {
        // Only the two ids bound in @OnClick reach this switch, so default does nothing.
        switch (view.getId()) {
            case R.id.id_tv_right:
                Intent intent = new Intent();
                // The list screen is started without extras.
                intent.setClass(mContext, WbDetailListActivity.class);
                startActivity(intent);
                break;
            case R.id.id_wb:
                showTipPopup(getString(R.string.account_wb), getString(R.string.tip_2));
                break;
            default:
        }
    }

    /**
     * 提示弹框
     */
    private void showTipPopup(String title, String tip) {
        // The sure callback is empty, so confirming runs no extra code here.
        TipPopupWindow tipPopupWindow = new TipPopupWindow(mContext, R.layout.layout_shouye, new TipPopupWindow.OnSureClick() {
            @Override
            public void sureClick() {
                
            }
        });
        tipPopupWindow.setTips(title, tip);
        tipPopupWindow.showPopupWindowCenter();
    }
}
