/*
 * Shows a searchable, pageable list of wallet advance records, filled page by page through the
 * injected presenter. A text query, a type chosen in a popup and a date range picked in
 * TabTimeActivity are kept in fields, and every refresh or load-more sends all of them to the
 * presenter. The presenter answers through getWbList or onErrorNoAuth, which grow or replace the
 * list, stop the pull indicator and set the loading view. Injection in initData must run before
 * any fetch, because every request goes through mPresenter.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.wb;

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
import android.widget.SearchView;
import android.widget.TextView;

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

public class WbDetailSearchListActivity extends BaseActivity<WbDetailPresenter> implements
        WbDetailContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.id_cancel)
    TextView mCancel;

    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    @BindView(R.id.id_search)
    SearchView mSearchView;

    private WbDetailTypeWindow detailTypeWindow;

    private View parentView;
    /**
     * Filter chosen in the type popup. It stays null until the user confirms a choice.
     */
    private String type;


    private AdvanceListAdapter mAdapter;
    /**
     * Backing list for the adapter. After the first response it is the same object the adapter
     * holds, so it is changed in place rather than replaced.
     */
    private List<AdvanceEntity> advanceList = new ArrayList<>();

    /**
     * Last page that returned rows. It advances only when a load-more brings back a non-empty
     * page.
     */
    private int currPage = 1;
    /**
     * Rows requested per page. This also sets how often a scroll to the bottom triggers a
     * load-more.
     */
    private int pageSize = 3;
    private String searchKey;
    private String yearMonth;

    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;

    // 0 = refresh, 1 = load more
    private int operate = 0;


    //查询
    private Integer searchType;
    /**
     * The date range from the picker may be null, and then the header label falls back to 本月.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_advance_search_list);
    }

    @Override
    protected void initData() {
        // Builds the presenter graph and fills mPresenter, so it must come before any listener
        // that fetches.
        DaggerWbDetailComponent.builder().appComponent(appComponent).wbDetailModule(new WbDetailModule(this)).build().inject(this);
        initView();
        setViewLayout();
    }

    private void setViewLayout() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        //下拉刷新
        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));//设置正在加载更多时的文本

        //加载失败或无数据监听
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                // Retry from the empty or failure screen starts again from page 1.
                beginRefreshing();
            }
        });


        changeSearchViewStyle();
        //查询搜索
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                beginRefreshing();
                // Returning false lets SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text triggers a fetch, which reloads the unfiltered list.
                // Other edits wait for submit.
                if (TextUtils.isEmpty(newText)) {
                    beginRefreshing();
                }
                return false;
            }
        });
    }

    private void initView() {
        parentView = getLayoutInflater().inflate(R.layout.layout_wallet_advance_list, null);
    }


    private void changeSearchViewStyle() {
        if (mSearchView == null) {
            return;
        }
        //改变默认的搜索字体
        int searchTextId = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSearchView.findViewById(searchTextId);
        textView.setTextColor(getResources().getColor(R.color.text_black0));
        textView.setTextSize(15);
        textView.setHintTextColor(getResources().getColor(R.color.text_blackb));

        //改变默认的搜索图标
        int searchIconId = mSearchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView icon = (ImageView) mSearchView.findViewById(searchIconId);
        icon.setImageResource(R.mipmap.png_search);

        //改变默认的搜索框背景
        int searchPlateId = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchView = mSearchView.findViewById(searchPlateId);
        if (searchView != null) {
            searchView.setBackgroundColor(getResources().getColor(R.color.color_gray_f1));
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        beginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always starts a fetch. The load-more indicator is then ended by getWbList through
        // closeRefreshLayout, or by onErrorNoAuth.
        beginLoadingMore();
        return true;
    }

    public void beginRefreshing() {//开始刷新
        // The query is read from the view on each call, so a pull-to-refresh also applies any text
        // typed but not submitted.
        searchKey = mSearchView.getQuery().toString();
        operate = 0;
        currPage = 1;//加载第一页数据
        Log.d("test_list", "k = " + searchKey + "type = " + type + " ym= " + yearMonth);
        // The full-screen loading state covers only the first load or an empty or failed screen. A
        // pull over existing rows keeps them visible.
        if (mAdapter == null || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);//正在加载
        }
        mPresenter.getAdvanceList(currPage, pageSize, searchKey, type, searchType, startTime, endTime);
    }

    public void beginLoadingMore() {//开始加载更多
        searchKey = mSearchView.getQuery().toString();
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        mDefineBAGRefreshWithLoadView.showLoadingMoreImg();
        operate = 1;
        // Asks for currPage + 1 without advancing currPage. An empty page, or one that never
        // arrives, leaves it unchanged, so the next attempt asks for the same page again.
        mPresenter.getAdvanceList(currPage + 1, pageSize, searchKey, type, searchType, startTime, endTime);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.id_cancel, R.id.id_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_cancel://取消
                finish();
                break;
            case R.id.id_tv_right:
                // The first tap builds the popup with a callback that stores the type and
                // refreshes. Later taps reuse it and only sync it to the current type.
                if (detailTypeWindow == null) {
                    detailTypeWindow = new WbDetailTypeWindow(mContext, new WbDetailTypeWindow.OnSureClickListener() {
                        @Override
                        public void onSureClick(String type) {
                            WbDetailSearchListActivity.this.type = type;
                            beginRefreshing();
                        }
                    });
                } else {
                    detailTypeWindow.updateView(type);
                }
                // parentView is inflated once in initView and is never attached to this screen. It
                // is the view the popup is shown against.
                detailTypeWindow.showPopupWindow(parentView);
                break;
        }
    }

    @Override
    public void getWbList(List<AdvanceEntity> advanceList) {

        // A null list means the request failed: the indicator matching operate is stopped and the
        // failure state is shown without touching the rows.
        if (advanceList == null) {
            RefreshUtil.stopRefreshing(mRefreshLayout, operate);
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }

        if (operate == 1) {
            if (advanceList != null && advanceList.size() > 0) {
                currPage++;
            } else {
                // An empty load-more page switches the footer to the end text and hides its
                // spinner.
                mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.load_end));//设置正在加载更多时的文本
                mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
            }
        } else {
            // On a refresh the old rows are dropped before the new page is merged. currPage was
            // already reset to 1 in beginRefreshing.
            this.advanceList.clear();
        }

        // For an empty first page the list keeps a single header row from loadFirstData with the
        // empty tip over it. For example, with an adapter already present: clear, add header,
        // addAll of nothing, so the adapter shows one row.
        if (operate == 0 && advanceList.size() == 0) {
            // With no adapter yet, the incoming empty list becomes the backing list first, so the
            // header lands in the object the adapter will receive.
            if (mAdapter == null) this.advanceList = advanceList;
            loadFirstData();
            mLoadingView.setEmptyTip(getString(R.string.wallet_advance_empty));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
        if (mAdapter == null) {
            // On the first response the incoming list object becomes the shared backing list. Later
            // responses are copied into it.
            this.advanceList = advanceList;
            mAdapter = new AdvanceListAdapter(mContext, this.advanceList, new AdvanceListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WbAdvanceDetailActivity.class);
                    // The position is looked up in the activity's list, which is the same list the
                    // adapter was given.
                    intent.putExtra("id", WbDetailSearchListActivity.this.advanceList.get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void selectTime() {
                    // Opens the date picker, and its result comes back through onActivityResult.
                    initDatePicker();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            this.advanceList.addAll(advanceList);
            mAdapter.setData(this.advanceList);
            mAdapter.notifyDataSetChanged();
        }

        closeRefreshLayout();
    }

    /**
     * Ends the indicator that matches operate. The empty state is judged on the accumulated list,
     * not the latest page, and the one set for an empty first page stays.
     */
    private void closeRefreshLayout() {
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        if (this.advanceList == null || this.advanceList.size() == 0 || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.setEmptyTip(getString(R.string.wallet_advance_empty));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
    }

    @Override
    public void getWbDetail(AdvanceDetailEntity entity) {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void onErrorNoAuth(String msg) {//加载失败
        // Only the indicator that was started is ended. Then the server's message is shown in the
        // no-auth state.
        if (operate == 1) {
            mRefreshLayout.endLoadingMore();
        } else if (operate == 0) {
            mRefreshLayout.endRefreshing();
        }
        mLoadingView.setAuthTip(msg);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
    }


    /**
     * Header entry with zero in and out totals, labelled with the picked month or range, or 本月.
     */
    private void loadFirstData() {
        // Example: startTime "A" and endTime "B" give the label "A\nB", startTime "A" alone gives
        // "A", and no startTime gives 本月.
        AdvanceEntity bean = new AdvanceEntity();
        bean.setOutMoney(0.0);
        bean.setInMoney(0.0);
        if (!TextUtils.isEmpty(startTime)) {
            bean.setServerDes(TextUtils.isEmpty(endTime) ? startTime : startTime + "\n" + endTime);
        } else {
            bean.setServerDes("本月");
        }
        // Appends to the current backing list, so the caller must clear it or choose it before
        // this call.
        advanceList.add(bean);
    }

    /**
     * Matches the picker's result to its request in onActivityResult.
     */
    private final int REQUEST_CODE = 1001;

    private void initDatePicker() {
        Intent intent = new Intent(mContext, TabTimeActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            // A missing or negative searchType becomes null, so the presenter receives no search
            // type rather than -1.
            searchType = data.getIntExtra("searchType", -1);
            if (searchType < 0) {
                searchType = null;
            }
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            Log.d("slll", " searchType = " + searchType + " startTime = " + startTime + "  endTime =" + endTime);
            // The new range starts over from page 1, and type and query are kept.
            beginRefreshing();
        }
    }
}
