/*
 * Shows a paged, pull-to-refresh list of wallet entries that can be filtered by type through a
 * popup and by time range through a date picker screen. initData injects the presenter first, then
 * setViewLayout wires the refresh layout and starts the first beginRefreshing. Refresh and
 * load-more both call mPresenter.getAdvanceList with the current filters, and each records in
 * operate which kind of request is pending. Results come back through getWbList or onErrorNoAuth,
 * which read operate to decide whether to replace or append rows, whether to advance currPage, and
 * which indicator to stop. A filter change from the popup or the date picker stores the new filter
 * fields and restarts from page 1.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.wallet.adapter.wb.AdvanceListAdapter;
import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;
import com.renvolix.restaurant.mvp.my.wallet.di.component.DaggerWbDetailComponent;
import com.renvolix.restaurant.mvp.my.wallet.di.module.WbDetailModule;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.presenter.WbDetailPresenter;
import com.renvolix.restaurant.mvp.my.wallet.ui.datepicker.TabTimeActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.popup.WbDetailTypeWindow;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微币列表
 */
public class WbDetailListActivity extends BaseActivity<WbDetailPresenter> implements WbDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.id_tv_right)
    ImageView tv_right;

    @BindView(R.id.id_tv_right1)
    ImageView tv_right1;

    private List<AdvanceEntity> advanceList = new ArrayList<>();
    private AdvanceListAdapter mAdapter;

    /**
     * Last page merged into the list: load-more asks for currPage + 1, and only getWbList advances
     * it, so an empty or failed load-more leaves it unchanged.
     */
    private int currPage = 1;
    private int pageSize = 3;
    private int operate = 0;//0刷新 1加载更多
    private String keyword;
    private String type;
    /**
     * Null means no time filter; it is set from the date picker result, where a missing or
     * negative value becomes null.
     */
    private Integer searchType;
    /**
     * Kept with its dashes for the placeholder label; the dash-free form is built only for each
     * request.
     */
    private String startTime = "";
    private String endTime = "";
    @BindView(R.id.id_layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    /**
     * Matches the date picker's result in onActivityResult.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * Created on the first filter click and then reused; later clicks refresh its selection from
     * type.
     */
    private  WbDetailTypeWindow detailTypeWindow;
    /**
     * A separately inflated copy of the layout, used only as the anchor passed to showPopupWindow.
     */
    private View parentView;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_advance_list);
    }

    @Override
    protected void initData() {
        // Injection must come first, since setViewLayout ends in beginRefreshing, which calls
        // mPresenter.
        DaggerWbDetailComponent.builder().appComponent(appComponent)
                .wbDetailModule(new WbDetailModule(this))
                .build().inject(this);
        initView();
        setViewLayout();

    }


    private void setViewLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        // Routes pull-down and pull-up gestures to beginRefreshing and beginLoadingMore.
        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        // The retry action on the failed or empty state reloads from page 1.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });

        beginRefreshing();
    }

    private void initView() {
        setImgHeaterTitle(getString(R.string.wallet_list));
         parentView = getLayoutInflater().inflate(R.layout.layout_wallet_advance_list,null);
        tv_right.setVisibility(View.VISIBLE);
        tv_right1.setVisibility(View.VISIBLE);
        tv_right1.setImageResource(R.mipmap.shaixuan);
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

    public void beginRefreshing() {
        operate = 0;
        currPage = 1;
        // The full-screen loading state appears only before the first result or over an empty or
        // failed state, so refreshing a visible list keeps the list on screen.
        if (mAdapter == null || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
        // A local copy shadows the field, so stripping '-' for the request leaves the stored value
        // intact for loadFirstData. The stripping happens only when searchType is 0 and a start
        // time is set; endTime is sent as stored.
        String startTime = this.startTime;
        if (searchType != null && searchType == 0 && !TextUtils.isEmpty(startTime)) {
            startTime= this.startTime.replace("-", "");
        }

        mPresenter.getAdvanceList(currPage, pageSize, keyword, type, searchType, startTime, endTime);
    }

    public void beginLoadingMore() {
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        mDefineBAGRefreshWithLoadView.showLoadingMoreImg();
        // Set before the request so that getWbList appends instead of replacing.
        operate = 1;
        String startTime = this.startTime;
        if (searchType != null && searchType == 0 && !TextUtils.isEmpty(startTime)) {
            startTime= this.startTime.replace("-", "");
        }
        // Asks for the next page without advancing currPage. For example, with currPage 2 it
        // requests page 3, and currPage becomes 3 only once a non-empty page 3 arrives.
        mPresenter.getAdvanceList(currPage + 1, pageSize, keyword, type, searchType, startTime, endTime);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.id_tv_right, R.id.id_tv_right1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_right://搜索
                Intent intent = new Intent();
                intent.setClass(mContext, WbDetailSearchListActivity.class);
                startActivity(intent);
                break;
            case R.id.id_tv_right1://类型筛选
                if(detailTypeWindow==null){
                   detailTypeWindow = new WbDetailTypeWindow(mContext, new WbDetailTypeWindow.OnSureClickListener() {
                        @Override
                        public void onSureClick(String code) {
                            // The chosen type code is stored and the list reloads from page 1 with
                            // it.
                            type=code;
                            beginRefreshing();
                        }
                    });
                }else {
                    detailTypeWindow.updateView(type);
                }
                detailTypeWindow.showPopupWindow(parentView);
                break;
        }
    }


    @Override
    public void getWbList(List<AdvanceEntity> dataList) {
        // A null list means the request failed; the refresh and load-more indicators are stopped.
        if (dataList == null) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            closeRefreshLayout();
            return;
        }
        // Load-more: a non-empty page advances currPage, while an empty one switches the footer to
        // the end-of-list text and hides its spinner; no rows are cleared.
        if (operate == 1) {
            if (dataList != null && dataList.size() > 0) {
                currPage = currPage + 1;
            } else {
                mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.load_end));
                mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
            }
        } else {
            // Refresh: old rows are dropped so the new page replaces them.
            advanceList.clear();
        }
        // An empty first page still shows one placeholder row, with zero totals and the selected
        // period, under the empty-state tip.
        if (operate == 0 && dataList.size() == 0) {
            // Before the adapter exists, the placeholder is added to the returned list itself,
            // which then becomes advanceList below.
            if (mAdapter == null) advanceList = dataList;
            loadFirstData();
            mLoadingView.setEmptyTip(getString(R.string.wallet_advance_empty));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }

        // The first non-null result creates the adapter around the returned list, and later
        // results go through advanceList and setData. For example, a refresh returning 3 rows
        // clears the list and adds those 3, while a load-more returning 3 adds them after the
        // existing rows.
        if (mAdapter == null) {
            advanceList = dataList;
            mAdapter = new AdvanceListAdapter(mContext, advanceList, new AdvanceListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WbAdvanceDetailActivity.class);
                    // Reads the row from advanceList at click time, so it follows later appends.
                    intent.putExtra("id", advanceList.get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void selectTime() {
                    initDatePicker();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            advanceList.addAll(dataList);
            mAdapter.setData(advanceList);
            mAdapter.notifyDataSetChanged();
        }
        closeRefreshLayout();
    }

    private void closeRefreshLayout() {
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
    }

    @Override
    public void onErrorNoAuth(String message) {
        // Stops whichever indicator operate marks as active, then replaces the list with the
        // no-permission state and the given message.
        if (operate == 1) {
            mRefreshLayout.endLoadingMore();
        } else if (operate == 0) {
            mRefreshLayout.endRefreshing();
        }
        mLoadingView.setAuthTip(message);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
    }

    /**
     * Builds the placeholder's period text: a fixed label when no start time is set, otherwise the
     * start time, followed by a newline and the end time when one exists.
     */
    private void loadFirstData() {
        //设置默认空数据
        AdvanceEntity advanceEntity = new AdvanceEntity();
        advanceEntity.setOutMoney(0.00);
        advanceEntity.setInMoney(0.00);
        String serverDes = startTime;
        if (TextUtils.isEmpty(startTime)) {
            serverDes = "本月";
        } else {
            if (!TextUtils.isEmpty(endTime)) {
                serverDes = serverDes + "\n" + endTime;
            }
        }
        advanceEntity.setServerDes(serverDes);
        advanceList.add(advanceEntity);
    }


    @Override
    public void getWbDetail(AdvanceDetailEntity advanceDetailEntity) {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }


    /**
     * 日期选择器
     */
    private void initDatePicker() {

        // The picked range arrives in onActivityResult under REQUEST_CODE.
        startActivityForResult(new Intent(mContext, TabTimeActivity.class), REQUEST_CODE);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying data for this request changes the filters; a cancelled picker
        // keeps the current ones.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            searchType = data.getIntExtra("searchType", -1);
            if (searchType < 0) {
                searchType = null;
            }
            // getStringExtra gives null for a missing extra, and the isEmpty checks in
            // beginRefreshing and loadFirstData treat null like an empty string.
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");

            Log.d("slll", " searchType = " + searchType + " startTime = " + startTime + "  endTime =" + endTime);
            beginRefreshing();
        }

    }


}
