/*
 * Lets the user type a query and shows the matching bills in a paged, pull-to-refresh list, with a
 * cancel button that closes the screen. Submitting a non-empty query, pulling down or retrying
 * runs beginRefreshing, and pulling up runs beginLoadingMore. Both send the current query text to
 * BillPresenter.getBillList, whose answer arrives in getBillList or onError. With an empty query,
 * neither gesture sends a request. onError relies on the currPage and operate values set by the
 * request.
 */
package com.renvolix.restaurant.mvp.my.bill.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.bill.adapter.BillListAdapter;
import com.renvolix.restaurant.mvp.my.bill.adapter.DefineBAGRefreshView;
import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;
import com.renvolix.restaurant.mvp.my.bill.di.component.DaggerBillComponent;
import com.renvolix.restaurant.mvp.my.bill.di.module.BillModule;
import com.renvolix.restaurant.mvp.my.bill.entity.BillDetailEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListShowEntity;
import com.renvolix.restaurant.mvp.my.bill.presenter.BillPresenter;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

public class BillSearchListActivity extends BaseActivity<BillPresenter> implements BillContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate  {

    @BindView(R.id.id_refresh_layout) BGARefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.id_search) SearchView mSearchView;
    @BindView(R.id.id_cancel) TextView mCancel;

    DefineBAGRefreshView mDefinRefreshView;

    private BillListAdapter mAdapter;
    private List<BillListShowEntity> billShowList = new ArrayList<>();

    /**
     * With pageSize 3, a new search asks page 1, and each load-more first moves currPage up, so
     * pages 2, 3 and on are asked in turn whatever earlier pages returned.
     */
    private int currPage = 1, pageSize = 3;
    /**
     * 0 for a pending refresh, 1 for a pending load-more; onError reads it to decide whether to
     * give the page back.
     */
    private int operate = 0;

    @BindView(R.id.loadingView) UniversalLoadingView mLoadingView;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_bill_list_search);
    }

    @Override
    protected void initData() {
        // Injection comes first because the listeners installed next reach mPresenter.
        DaggerBillComponent.builder()
                .appComponent(appComponent)
                .billModule(new BillModule(this))
                .build()
                .inject(this);

        initAdapter();

        // Unlike the unfiltered screen, no page is requested on start; the list stays empty until
        // a query is submitted.
        setBgaRefreshLayout();

        setRecyclerView();
    }

    private void setBgaRefreshLayout(){
        mDefinRefreshView = new DefineBAGRefreshView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefinRefreshView);
    }

    private void setRecyclerView(){
        //创建布局管理对象
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //给RecyclerView 设置布局管理器
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * Wires the refresh delegate, the search box style, the retry action and the query listener.
     * No adapter is built here; getBillList creates it on the first answer.
     */
    private void initAdapter(){
        //设置BAGRefresh监听器
        mRefreshLayout.setDelegate(this);
        changeSearchViewStyle();
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
        // Only submission searches, and typing alone does nothing. Returning false lets SearchView
        // also run its default submit handling.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (!TextUtils.isEmpty(s)) {
                    beginRefreshing();
                }else{
                    billShowList.clear();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    /**
     * Restyles SearchView's inner views, found by looking up their framework ids by name: the
     * query text's colour, size and hint colour, the magnifier icon, and the background of the
     * plate around the text.
     */
    private void changeSearchViewStyle(){
        if (mSearchView == null) return;

        int searchTextId = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSearchView.findViewById(searchTextId);
        textView.setTextColor(getResources().getColor(R.color.text_black0));
        // Without an explicit unit, setTextSize takes 15 as scaled pixels.
        textView.setTextSize(15);
        textView.setHintTextColor(getResources().getColor(R.color.text_blackb));
        int searchImgId = mSearchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView img = (ImageView) mSearchView.findViewById(searchImgId);
        img.setImageResource(R.mipmap.png_search);

        // 更改搜索框父布局的颜色
        int search_plate_id = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchEditFrame = mSearchView.findViewById(search_plate_id);
        if (searchEditFrame != null) {
            searchEditFrame.setBackgroundColor(getResources().getColor(R.color.color_gray_f1));
        }
    }

    /**
     * Cancel closes the screen and returns to the one that opened it.
     */
    @OnClick({R.id.id_cancel})
    public void onClick(View view){
        if(view.getId() == R.id.id_cancel){
            finish();
        }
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
     * An empty query sends no request. It empties the list, stops the pull-down indicator (0) and
     * redraws, so clearing the box and pulling down blanks the results.
     */
    public void beginRefreshing() {
        String searchStr = mSearchView.getQuery().toString();
        if(TextUtils.isEmpty(searchStr)) {
            billShowList.clear();
            RefreshUtil.stopRefreshing(mRefreshLayout, 0);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            return;
        }

        // A real search restarts at page 1 and clears the old rows before the request, so results
        // of an earlier query never mix with the new ones. The loading overlay appears only on the
        // first load or over the empty or failed state.
        operate = 0;
        currPage = 1;
        billShowList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.getBillList(currPage, pageSize, searchStr);
        if(mAdapter == null || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
    }

    /**
     * With an empty query, this only stops the loading-more indicator (1) and leaves currPage
     * unchanged.
     */
    public void beginLoadingMore() {
        String searchStr = mSearchView.getQuery().toString();
        if(TextUtils.isEmpty(searchStr)) {
            RefreshUtil.stopRefreshing(mRefreshLayout, 1);
            return;
        }

        // Unlike the unfiltered list, currPage advances before the request, so an empty page is
        // not requested again; onError steps it back after a failed one.
        operate = 1;
        currPage ++;
        mPresenter.getBillList(currPage, pageSize, searchStr);
    }

    @Override
    public void getBillList(List<BillListShowEntity> billShowList) {
        // No page bookkeeping happens here: beginLoadingMore has already advanced currPage and
        // beginRefreshing has already cleared the rows, so each answer is appended. With pageSize
        // 3, a search followed by two full load-more pages shows 9 rows.
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        // The first answer adopts the delivered list as the backing list; later answers append
        // into it.
        if(mAdapter == null){
            this.billShowList = billShowList;
            mAdapter = new BillListAdapter(mContext, this.billShowList, new BillListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BillDetailActivity.class);
                    // The row is read from the field at click time, so it matches the list
                    // currently shown.
                    intent.putExtra("id", BillSearchListActivity.this.billShowList.get(position).getId());
                    startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        }else{
            this.billShowList.addAll(billShowList);
            mAdapter.setData(this.billShowList);
            mAdapter.notifyDataSetChanged();
        }

        // The empty tip depends on the whole list, so an empty load-more page keeps earlier
        // results showing.
        if(this.billShowList != null && this.billShowList.size() != 0) {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }else{
            mLoadingView.setEmptyTip(getString(R.string.bill_empty_list));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        }
    }

    /**
     * Part of the shared contract; this screen only requests lists, so it does nothing.
     */
    @Override
    public void getBillDetail(BillDetailEntity billDetailEntity) {

    }

    /**
     * Waiting feedback comes from mLoadingView and the refresh layout, so these hooks do nothing.
     */
    @Override
    public void showWaitingView() { }

    @Override
    public void hideWaitingView() { }

    /**
     * A failed request stops the refresh indicator and shows the failed state; a failed load-more
     * gives its page back, so the next one asks for it again.
     */
    @Override
    public void onError() {
        if (operate == 1) {
            currPage--;
        }
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }
}
