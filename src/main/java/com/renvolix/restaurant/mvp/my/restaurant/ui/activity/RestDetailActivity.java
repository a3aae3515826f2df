/*
 * Shows a read-only detail page for one restaurant. Each onResume, each pull-to-refresh and each
 * reload tap asks the presenter for the restaurant. The contract callback getRestaurantDetail
 * stores the result and rebuilds the list. The list is a fixed sequence of label/value rows taken
 * from the entity. A photo header and a cancel footer are inflated in initView and attached only
 * when the adapter is first created. A UniversalLoadingView covers the list for the loading,
 * failure and no-permission states.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.mvp.my.restaurant.adapter.RestDetailAdapter;
import com.renvolix.restaurant.mvp.my.restaurant.callBack.RestItemOnClick;
import com.renvolix.restaurant.mvp.my.restaurant.contract.RestDetailContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.component.DaggerRestDetailComponent;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.RestDetailModule;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestDetailEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.RestDetailPresenter;
import com.renvolix.restaurant.mvp.my.restaurant.status.SettlementStatusHelper;
import com.renvolix.restaurant.mvp.my.setting.company.ui.activity.CompanyDetailActivity;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class RestDetailActivity extends BaseActivity<RestDetailPresenter> implements RestDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_listview)
    ListView mListView;
    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    private RestDetailAdapter restDetailAdapter;
    /**
     * Replaced by a new list on every successful load, then handed to the adapter.
     */
    List<RestDetailEntity> restDetailList;
    private QMUIRadiusImageView mRestaurantPhoto;
    private Integer restaurantId;
    /**
     * Inflated once with no parent. They join the ListView only alongside the first adapter, so
     * later loads never add them again.
     */
    private View photoView, cancelView;
    /**
     * Starts as an empty entity, so the first loadData sees a null id and shows the loading state.
     * After a load it holds whatever the callback received, which may be null.
     */
    RestaurantEntity restaurantEntity = new RestaurantEntity();

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_rest_detail_listview);
        DaggerRestDetailComponent.builder()
                .appComponent(appComponent)
                .restDetailModule(new RestDetailModule(this))
                .build().inject(this);

    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.my_restaurant_detail));

        // Defaults to -1 when the intent carries no such extra.
        restaurantId = getIntent().getIntExtra(Constant.RestaurantId, -1);
        initView();
        // Retrying from a failed or empty state takes the same load path as pull-to-refresh.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of once in initData refreshes the page each time the user comes
        // back, for example from TablewareListActivity or the company page.
        loadData();
    }

    private void initView() {

        photoView = LayoutInflater.from(mContext).inflate(R.layout.layout_rest_detail_photo, null);
        cancelView = LayoutInflater.from(mContext).inflate(R.layout.layout_rest_detail_cancel, null);
        mRestaurantPhoto = photoView.findViewById(R.id.id_restaurant_photo);
        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, false, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);


    }


    /**
     * A pull-down refresh reloads the whole detail, since this page has no paging.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    protected void loadData() {

        //没数据或加载失败的时候才显示加载状态
        if (restaurantEntity == null || restaurantEntity.getId() == null || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }

        // The request takes no arguments here, and its result arrives through getRestaurantDetail.
        mPresenter.getRestaurantDetail();

    }

    @Override
    public void getRestaurantDetail(RestaurantEntity rest) {

        // The reference is stored even when null. The next loadData then treats the page as having
        // no data and shows the loading state again.
        restaurantEntity = rest;
        // Ends the pull-to-refresh animation whether the load succeeded or not.
        RefreshUtil.stopRefreshing(mRefreshLayout, 0);
        if (rest != null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            loadListView();
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }

    }

    private void loadListView() {
        // Glide loads the head image into the header's photo view.
        Glide.with(mContext).load(restaurantEntity.getHeadImg())
                .into(mRestaurantPhoto);

        restDetailList = new ArrayList<>();

        String simpleName = restaurantEntity.getSimpleName();

        // The order of adds is the display order. Each row takes a label, an action text, a value,
        // two flags for the adapter and an optional click callback.
        restDetailList.add(new RestDetailEntity("餐厅简称", "", simpleName, false, false, null));

        restDetailList.add(new RestDetailEntity("餐厅编号", "", restaurantEntity.getSn(), true, false, null));
        restDetailList.add(new RestDetailEntity("手机号", "", restaurantEntity.getPhone(), false, true, null));
        restDetailList.add(new RestDetailEntity("负责人", "", restaurantEntity.getChargePerson(), true, false, null));
        // Province, city and county are joined with single spaces. Java string concatenation turns
        // a missing part into the text "null", for example "Province null County".
        restDetailList.add(new RestDetailEntity("餐厅地址", "", restaurantEntity.getProvinceName() + " " +
                restaurantEntity.getCityName() + " " +
                restaurantEntity.getCountyName(), true, false, null));
        // An empty label makes the street address read as a continuation of the region row above
        // it.
        restDetailList.add(new RestDetailEntity("", "", restaurantEntity.getAddress(), true, false, null));
        // The value is the count of tableware types, so getTypes() must be non-null here. The
        // whole entity then travels as the restBean extra, which requires RestaurantEntity to be
        // Serializable or Parcelable.
        restDetailList.add(new RestDetailEntity("餐具类型", "  查看  ", restaurantEntity.getTypes().size() + "", false, true, new RestItemOnClick() {
            @Override
            public void onItemClick() {

                Intent intent;

                intent = new Intent();
                intent.setClass(mContext, TablewareListActivity.class);
                intent.putExtra("restBean", restaurantEntity);
                startActivity(intent);

            }
        }));
        // getSettType() goes into an int parameter, so it must not be null at this point.
        restDetailList.add(new RestDetailEntity("结算方式", "", SettlementStatusHelper.getStatusName(mContext, restaurantEntity.getSettType() ), true, false, null));
        // The getDisName() text is shown as the action text with an empty value. A tap opens the
        // company page only when that name is non-empty, and the intent carries no extra.
        restDetailList.add(new RestDetailEntity("所属餐消", restaurantEntity.getDisName(), "", true, false, new RestItemOnClick() {
            @Override
            public void onItemClick() {
                if (!TextUtils.isEmpty(restaurantEntity.getDisName())) {
                    Intent intent = new Intent(mContext, CompanyDetailActivity.class);
                    startActivity(intent);
                }
            }
        }));

        // The first load creates the adapter and attaches the header and footer. Later loads only
        // swap the data list, so the header and footer are not added twice.
        if (restDetailAdapter == null) {
            restDetailAdapter = new RestDetailAdapter(mContext, restDetailList);
            mListView.setAdapter(restDetailAdapter);
            mListView.addHeaderView(photoView);
            mListView.addFooterView(cancelView);
        } else {
            restDetailAdapter.setDataList(restDetailList);
            restDetailAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The message is set before the state switch so the no-permission view shows it.
     */
    @Override
    public void onErrorNoAuth(String msg) {
        mLoadingView.setAuthTip(msg);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }


    /**
     * Left empty because the page's own loading view reports progress.
     */
    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }


}
