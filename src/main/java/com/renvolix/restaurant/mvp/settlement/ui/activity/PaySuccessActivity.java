/*
 * Shows the result of a settlement payment for the order id passed in the intent. initData reads
 * the id, injects the presenter and asks it for the payment state. The presenter answers through
 * getPayState, which fills the money and xwb fields, and this screen leaves the other
 * OrderPayContract callbacks empty. Both the back key and id_to_last go to HomeActivity with pages
 * set to 2 and close this screen, while id_to_next opens OrderDetailActivity for the same order.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.home.ui.activity.HomeActivity;
import com.renvolix.restaurant.mvp.settlement.contract.OrderPayContract;
import com.renvolix.restaurant.mvp.settlement.di.component.DaggerOrderPayComponent;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderPayModule;
import com.renvolix.restaurant.mvp.settlement.entity.PayEntity;
import com.renvolix.restaurant.mvp.settlement.entity.PayStateEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPayPresenter;
import com.renvolix.restaurant.util.Utils;

/**
 * 结算支付成功页面
 */
public class PaySuccessActivity extends BaseActivity<OrderPayPresenter> implements OrderPayContract.View {

    @BindView(R.id.id_tv_money)
    TextView mTvMoney;
    @BindView(R.id.id_tv_xwb)
    TextView mTvXwb;
    /**
     * Order id as a String from the intent extra "id"; id_to_next parses it to an Integer.
     */
    private String id;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_settlement_pay_success);
    }

    @Override
    protected void initData() {
        // The extra is cast to String, so the sender must put a String under "id".
        id = (String) getIntent().getSerializableExtra("id");
        DaggerOrderPayComponent.builder()
                .appComponent(appComponent)
                .orderPayModule(new OrderPayModule(this))
                .build()
                .inject(this);
        // Injection must come first, because inject is what sets mPresenter.
        mPresenter.getPayState(id);
    }

    @OnClick({R.id.id_to_last, R.id.id_to_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_to_last:
                Intent intent = new Intent();
                intent.setClass(mContext, HomeActivity.class);
                intent.putExtra("pages", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.id_to_next:
                intent = new Intent();
                intent.setClass(mContext, OrderDetailActivity.class);
                // OrderDetailActivity receives the id as an Integer, so id must hold a decimal
                // number. Integer.valueOf throws NumberFormatException otherwise, including when
                // id is null.
                intent.putExtra("id", Integer.valueOf(id));
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void checkOrder(boolean isSuccess) {

    }

    @Override
    public void unifiedOrderAli(String aliPayOrder) {

    }

    @Override
    public void unifiedOrderWx(PayEntity payEntity) {

    }

    @Override
    public void getPayState(PayStateEntity entity) {
        // A null entity leaves both fields with their layout text.
        if (entity != null) {
            mTvMoney.setText(Utils.formatDoubleToString(entity.getMoney()));
            mTvXwb.setText(Utils.formatDoubleToString(entity.getXwb()));
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(mContext, HomeActivity.class);
        intent.putExtra("pages", 2);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }
}
