/*
 * Shows the restaurant's daily counts and settlement amounts and routes three shortcut taps.
 * inject builds the Dagger component only while mPresenter is null, and loadData then asks the
 * presenter for the statistics. When showData receives a result it fills ten text views and
 * records the entity, so later onResume calls fetch again. A tap on the QR layout starts
 * QrCodeActivity, while the delivery and settlement layouts only post a tab number under the
 * "home_tab_select" tag on the default EventBus. The waiting-view callbacks, initLoad and initView
 * do nothing.
 */
package com.renvolix.restaurant.mvp.home.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseLazyFragment;
import com.renvolix.restaurant.mvp.home.contract.HomeContract;
import com.renvolix.restaurant.mvp.home.di.component.DaggerHomeComponent;
import com.renvolix.restaurant.mvp.home.di.module.HomeModule;
import com.renvolix.restaurant.mvp.home.entity.HomeEntity;
import com.renvolix.restaurant.mvp.home.presenter.HomePresenter;
import com.renvolix.restaurant.mvp.home.ui.activity.QrCodeActivity;
import com.renvolix.restaurant.mvp.my.setting.entity.VersionEntity;
import com.renvolix.restaurant.util.Utils;

import org.simple.eventbus.EventBus;

/**
 * The home tab: today's figures of the restaurant and shortcuts to the collection code and to the
 * delivery and settlement tabs.
 */
public class HomeFragment extends BaseLazyFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.id_tv_jtts)
    TextView mTvJtts;
    @BindView(R.id.id_tv_jtxs)
    TextView mTvJtxs;
    @BindView(R.id.id_tv_jrcs)
    TextView mTvJrcs;
    @BindView(R.id.id_tv_jrhs)
    TextView mTvJrhs;
    @BindView(R.id.id_tv_have_tb_num)
    TextView mTvHaveTbNum;
    @BindView(R.id.id_tv_wait_sett_money)
    TextView mTvWaitSettMoney;
    @BindView(R.id.id_tv_already_sett_money)
    TextView mTvAlreadySettMoney;
    @BindView(R.id.id_tv_already_sett_xwb)
    TextView mTvAlreadySettXwb;
    @BindView(R.id.id_tv_jsxwb)
    TextView mTvJsxwb;
    @BindView(R.id.id_tv_xwb)
    TextView mTvXwb;

    /**
     * Set after the first load, so onResume only refreshes figures that are already shown.
     */
    private HomeEntity mHomeEntity;

    @Override
    protected void inject() {
        // The null check stops a repeated call from building a new component and replacing the
        // presenter already in place.
        if (mPresenter == null) {
            DaggerHomeComponent
                    .builder()
                    .appComponent(appComponent)
                    .homeModule(new HomeModule(this))
                    .build()
                    .inject(this);
        }
    }

    @Override
    protected void loadData() {
        // Only starts the request; nothing is returned here, so the figures change only when
        // showData is called.
        mPresenter.getHomeStatis();
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected int createView() {
        // This layout must contain every id bound in HomeFragment_ViewBinding, or binding throws
        // before any data is shown.
        return R.layout.layout_home;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showData(HomeEntity entity) {
        // A null entity leaves both the shown figures and mHomeEntity as they were, so the
        // onResume refresh rule does not change.
        if (entity == null) {
            return;
        }
        mHomeEntity = entity;
        // The counts may come as null, so they go through getStringForNumber.
        mTvJtts.setText(Utils.getStringForNumber(entity.getJtts()));
        mTvJtxs.setText(Utils.getStringForNumber(entity.getJtxs()));
        mTvJrcs.setText(Utils.getStringForNumber(entity.getJrcs()));
        mTvJrhs.setText(Utils.getStringForNumber(entity.getJrhs()));
        mTvHaveTbNum.setText(Utils.getStringForNumber(entity.getHaveTbNum()));
        // The five amount fields use formatDoubleToString instead, so their number format is
        // decided in one place.
        mTvWaitSettMoney.setText(Utils.formatDoubleToString(entity.getWaitSettMoney()));
        mTvAlreadySettMoney.setText(Utils.formatDoubleToString(entity.getAlreadySettMoney()));
        mTvAlreadySettXwb.setText(Utils.formatDoubleToString(entity.getAlreadySettXwb()));
        mTvJsxwb.setText(Utils.formatDoubleToString(entity.getJsxwb()));
        mTvXwb.setText(Utils.formatDoubleToString(entity.getXwb()));
    }

    /**
     * HomeActivity does the version check; nothing to do here.
     */
    @Override
    public void getVersionInfo(VersionEntity versionEntity) {

    }

    @OnClick({R.id.id_layout_qr_code, R.id.id_layout_delivery, R.id.id_layout_settlement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_layout_qr_code: {
                // An explicit intent built from mContext, with no extras, so the QR screen
                // receives nothing from here.
                Intent intent = new Intent();
                intent.setClass(mContext, QrCodeActivity.class);
                startActivity(intent);
                break;
            }
            // HomeActivity switches to the tab posted here: 1 delivery, 2 settlement.
            case R.id.id_layout_delivery:
                // The tag string must match the receiving subscriber's tag exactly; with any other
                // tag no subscriber is called.
                EventBus.getDefault().post(1, "home_tab_select");
                break;
            case R.id.id_layout_settlement:
                EventBus.getDefault().post(2, "home_tab_select");
                break;
            // Only the three ids listed in @OnClick are wired to this method, so default is just a
            // guard.
            default:
                break;
        }
    }

    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load comes from loadData; later resumes refresh the figures.
        if (mHomeEntity != null) {
            // Each resume with an entity set sends a new request, even if the previous one has not
            // returned yet.
            mPresenter.getHomeStatis();
        }
    }
}
