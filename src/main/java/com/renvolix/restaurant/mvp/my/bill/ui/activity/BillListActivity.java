/*
 * Shows bills as a paged, pull-to-refresh vertical list, and opens a bill's detail screen or the
 * bill search screen on tap. Pull-down, pull-up and the loading view's retry all lead to
 * BillPresenter.getBillList. The presenter answers through getBillList or onError from
 * BillContract.View. The operate and currPage fields carry state from a request to its answer, so
 * each answer is applied according to the values set by the request before it.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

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
import com.renvolix.restaurant.mvp.my.bill.adapter.BillListAdapter;
import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;
import com.renvolix.restaurant.mvp.my.bill.di.component.DaggerBillComponent;
import com.renvolix.restaurant.mvp.my.bill.di.module.BillModule;
import com.renvolix.restaurant.mvp.my.bill.entity.BillDetailEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListShowEntity;
import com.renvolix.restaurant.mvp.my.bill.presenter.BillPresenter;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity<BillPresenter> implements BillContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_refresh_layout) BGARefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView) RecyclerView mRecyclerView;

    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;

    private BillListAdapter mAdapter;
    /**
     * Backing list for the adapter; after the first answer it is the list object the presenter
     * delivered, not this initial empty one.
     */
    private List<BillListShowEntity> billShowList = new ArrayList<>();

    /**
     * currPage is the last page shown and pageSize rows are asked per request. With pageSize 3, a
     * refresh asks page 1 and a load-more asks currPage + 1 = 2. Only a non-empty answer moves
     * currPage to 2, so after an empty page 2 the next load-more asks page 2 again.
     */
    private int currPage = 1, pageSize = 3;
    /**
     * 0 while a refresh is pending, 1 while a load-more is; getBillList uses it to choose between
     * replacing and appending rows, and it goes to RefreshUtil.stopRefreshing on success and on
     * failure.
     */
    private int operate = 0;
    @BindView(R.id.loadingView) UniversalLoadingView mLoadingView;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_bill_list);
    }

    @Override
    protected void initData() {
        // Injection must come before setViewLayout, because that method ends in beginRefreshing,
        // which calls mPresenter.
        DaggerBillComponent.builder()
                .appComponent(appComponent)
                .billModule(new BillModule(this))
                .build()
                .inject(this);

        setViewLayout();
    }

    private void setViewLayout(){
        setImgHeaterTitle(getString(R.string.bill_list));

        //创建布局管理对象
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //给RecyclerView 设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        //设置显示方向
        manager.setOrientation(OrientationHelper.VERTICAL);

        mRefreshLayout.setDelegate(this);
        // The footer starts with the loading text; beginLoadingMore sets it again each time
        // because an empty page switches it to the end text.
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        // The loading view's retry restarts from page 1, the same as a pull-down.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        // The first page is requested as soon as the screen is set up.
        beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        beginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        beginLoadingMore();
        return true;
    }

    /**
     * Waiting feedback comes from mLoadingView and the refresh layout, so these contract hooks do
     * nothing here.
     */
    @Override
    public void showWaitingView() { }

    @Override
    public void hideWaitingView() { }

    @Override
    public void onError() {
        // Ends the indicator named by operate and shows the failed state, whose retry calls
        // beginRefreshing; currPage is untouched because only a non-empty load-more answer
        // advances it.
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }

    /**
     * The header search icon, made visible by getBillList, opens the search screen.
     */
    @OnClick({R.id.id_tv_right1})
    public void onClick(View view){
        if(view.getId() == R.id.id_tv_right1){
            Intent intent = new Intent();
            intent.setClass(mContext, BillSearchListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Restarts at page 1 with an empty search string. The full loading overlay appears only on the
     * first load or over the empty or failed state, so a pull-down over existing rows keeps them
     * on screen.
     */
    public void beginRefreshing() {
        operate = 0;
        currPage = 1;
        mPresenter.getBillList(currPage, pageSize, "");
        if(mAdapter == null || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
    }

    /**
     * Asks for the page after currPage without advancing it; getBillList advances it only once
     * that page arrives with rows.
     */
    public void beginLoadingMore() {
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        mDefineBAGRefreshWithLoadView.showLoadingMoreImg();
        operate = 1;
        mPresenter.getBillList(currPage + 1, pageSize, "");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBillList(List<BillListShowEntity> billShowList) {
        // The search icon appears once the first list answer has arrived.
        setImgVisible1Right(R.mipmap.png_search);
        // A non-empty load-more page becomes the new currPage, and an empty one turns the footer
        // into the end message. For a refresh, the old rows are cleared so the new page replaces
        // them.
        if(operate == 1){
            if(billShowList != null && billShowList.size() > 0){
                currPage ++;
            }else{
                mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.load_end));
                mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
            }
        }else{
            this.billShowList.clear();
        }
        // The first answer creates the adapter around the delivered list itself; later answers
        // append into the held list and rebind it, so a load-more shows old plus new rows.
        if(mAdapter == null){
            this.billShowList = billShowList;
            mAdapter = new BillListAdapter(mContext, this.billShowList, new BillListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BillDetailActivity.class);
                    // The row is looked up in the field at click time, so it follows later
                    // replacements of the list.
                    intent.putExtra("id", BillListActivity.this.billShowList.get(position).getId());
                    startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }else{
            this.billShowList.addAll(billShowList);
            mAdapter.setData(this.billShowList);
            mAdapter.notifyDataSetChanged();
        }

        closeRefreshLayout();
    }

    /**
     * Stops the active indicator, then judges the whole held list rather than the last page: it
     * shows the empty tip only when nothing is listed, so an empty load-more page keeps earlier
     * rows visible.
     */
    private void closeRefreshLayout() {
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        if(billShowList == null || billShowList.size() == 0) {
            mLoadingView.setEmptyTip(getString(R.string.bill_empty_list));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        }else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
    }

    /**
     * Part of the shared contract; this screen only requests lists, so it does nothing.
     */
    @Override
    public void getBillDetail(BillDetailEntity billDetailEntity) {

    }
}
