/*
 * Shows the list of sub-accounts in a pull-to-refresh RecyclerView. initData injects the presenter
 * through Dagger and then calls initView, which sets up the list and refresh header and starts the
 * first load. Every reload, whether from a pull-down, the loading view's retry or the
 * notifySubManagerChange event, goes through beginRefreshing, which asks the presenter for the
 * list. The presenter answers through showData, onErrorNoAuth or onError; each of these stops the
 * refresh animation and sets the loading view's state. The adapter is created on the first
 * successful result and reused after that.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.setting.adapter.SubAccountListAdapter;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountContract;
import com.renvolix.restaurant.mvp.my.setting.di.component.DaggerSubAccountComponent;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountModule;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountEntity;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountPresenter;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 子账号列表管理
 */

public class SubAccountManagerActivity extends BaseActivity<SubAccountPresenter> implements SubAccountContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecycleView;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    private SubAccountListAdapter adapter;
    /**
     * The last list passed to showData; it may be null or empty, and both cases show the empty
     * state.
     */
    List<SubAccountEntity> mAccountList;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_sub_account_list);
    }

    @Override
    protected void initData() {
        setImgHeaterTitle(getString(R.string.sub_account_manager));

        // Injection has to come before initView, because the beginRefreshing call there uses
        // mPresenter.
        DaggerSubAccountComponent.builder().appComponent(appComponent).subAccountModule(new SubAccountModule(this)).build().inject(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, false, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);

        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });

        //刷新执行
        beginRefreshing();
    }

    /**
     * The loading overlay is shown only when nothing is on screen yet (no adapter) or when the
     * overlay already shows an empty or failed state. A refresh over an existing list keeps the
     * list visible and relies on the pull-down header instead.
     */
    private void beginRefreshing() {
        mPresenter.getSubAccountList();

        if (adapter == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        } else if (mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        beginRefreshing();
    }

    /**
     * Returning false declines load-more, so the whole list comes from one request with no paging.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Opens SubAccountEditActivity to add a sub-account, passing type 0 as an extra.
     */
    @OnClick(R.id.id_tv_right1)
    public void onClick(View view) {
        if (view.getId() == R.id.id_tv_right1) {
            //添加子账户
            Intent intent = new Intent();
            intent.setClass(mContext, SubAccountEditActivity.class);
            intent.putExtra("type", 0);
            mContext.startActivity(intent);
        }
    }

    //获取子账户列表成功
    @Override
    public void showData(List<SubAccountEntity> accountList) {
        this.mAccountList = accountList;

        RefreshUtil.stopRefreshing(mRefreshLayout, 0);

        setImgVisible1Right();

        // A null list is handled the same as an empty one, so the adapter code below may still
        // receive null.
        if (mAccountList == null || mAccountList.size() == 0) {
            mLoadingView.setEmptyTip("子账号列表为空");
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }

        // The first result builds the adapter, and later results swap data into the same adapter
        // and redraw it. A non-null adapter is the marker that beginRefreshing uses to tell
        // whether a list is already shown.
        if (adapter == null) {
            adapter = new SubAccountListAdapter(mContext, mAccountList);
            mRecycleView.setAdapter(adapter);
        } else {
            adapter.setData(mAccountList);
            adapter.notifyDataSetChanged();
        }
    }

    //获取失败
    @Override
    public void onErrorNoAuth(String message) {
        // Shows the presenter's message in the loading view's no-permission state.
        RefreshUtil.stopRefreshing(mRefreshLayout, 0);
        mLoadingView.setAuthTip(message);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
    }

    /**
     * Any other failure shows the failed state, whose retry calls beginRefreshing through the
     * reload listener set in initView.
     */
    @Override
    public void onError() {
        RefreshUtil.stopRefreshing(mRefreshLayout, 0);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registration lets notifySubManagerChange below receive tagged events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted with this tag reloads the list; the value itself is ignored.
     */
    @Subscriber(tag = "notifySubManagerChange")
    public void notifySubManagerChange(String str) {
        beginRefreshing();
    }
}
