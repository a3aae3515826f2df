/*
 * Lets the user search delivery orders by keyword and shows the results as pages in a
 * pull-to-refresh list, with approve and reject actions on each row. A query submit, a pull-down
 * or the loading view's reload all go through beginRefreshing, which restarts at page 1; a pull-up
 * goes through beginLoadingMore, which asks for the page after currPage. The presenter answers
 * through showList or onError. The shared operate field tells those callbacks whether the reply
 * replaces the rows or is appended to them, so it is set before each request. Approving a row
 * calls the presenter, whose checkOrder callback runs the search again.
 */
package com.renvolix.restaurant.mvp.delivery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.delivery.adapter.OrderListAdapter;
import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;
import com.renvolix.restaurant.mvp.delivery.di.component.DaggerOrderComponent;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderModule;
import com.renvolix.restaurant.mvp.delivery.entity.OrderEntity;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderPresenter;
import com.renvolix.restaurant.mvp.delivery.status.DeliveryOrderStatusHelper;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索
 */
public class OrderSearchActivity extends BaseActivity<OrderPresenter> implements OrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.id_search_view)
    SearchView mSearchView;
    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.id_listview)
    ListView mListView;
    @BindView(R.id.id_tv_order_search_notice)
    TextView mTvSearchNotice;
    @BindView(R.id.id_empty_layout)
    LinearLayout mEmptyLayout;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    /**
     * Row to scroll to after a refresh. It is set to 0 once an order is approved, and is applied
     * only when operate is 0 and an adapter already exists.
     */
    private int position;
    /**
     * Read from the search view on each refresh and reused unchanged by load-more, so later pages
     * stay on the same keyword even if the box is edited in between.
     */
    private String searchContent;                   //搜索内容
    private OrderListAdapter mAdapter;
    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    /**
     * Rows the adapter shows. A refresh replaces this reference with the reply and a load-more
     * appends to it, which is why showList passes it to the adapter again through setData.
     */
    private List<OrderEntity> mShowList = new ArrayList<>();
    /**
     * Advanced only after a load-more reply that has rows, so an empty or failed load-more asks
     * for the same next page next time.
     */
    private int currPage = 1; //当前页
    private int pageSize = 10; //每页10个
    /**
     * 0 means the pending request is a refresh and 1 means a load-more. showList,
     * closeRefreshLayout and onError read it to decide how to merge rows and what to stop.
     */
    private int operate = 0; //刷新还是加载
    /**
     * Never reassigned here, so every search, page and refresh sends the same status filter.
     */
    private int STATUS = DeliveryOrderStatusHelper.DEL_ORDER_LIST_1;            //订单状态


    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_order_search);
    }

    @Override
    protected void initData() {
        // Injects mPresenter before any listener that can start a request is set up, passing this
        // activity into OrderModule.
        DaggerOrderComponent.builder().appComponent(appComponent).orderModule(new OrderModule(this)).build().inject(this);
        setViewLayout();
        init();
    }

    /**
     * 设置刷新控件
     */
    private void setViewLayout() {
        mRefreshLayout.setDelegate(this);
        // The holder is kept in a field so beginLoadingMore and showList can switch its footer
        // between the loading view and the end view.
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        // After a failure, tapping reload runs the whole search again from page 1.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout){
        beginRefreshing();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        beginLoadingMore();
        // Returning true lets the layout show that a load-more is under way; closeRefreshLayout or
        // onError ends it through RefreshUtil.
        return true;
    }

    private void init() {
        mSearchView.setQueryHint(getString(R.string.receiving_order));
        changeSearchViewStyle();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the SearchView's default submit action in place after the
                // search has started.
                beginRefreshing();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone starts no request; a search runs only on submit.
                return false;
            }
        });

    }

    /**
     * 设置searchView的样式
     */
    private void changeSearchViewStyle() {
        if (mSearchView == null) { return; }

        //修改文字的提示大小、颜色
        int searchSrcTextId = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        // Each internal part of the SearchView is reached by its framework resource name, since
        // the widget has no direct accessor for these child views.
        TextView searchEditText = (TextView) mSearchView.findViewById(searchSrcTextId);
        searchEditText.setTextColor(getResources().getColor(R.color.text_black0));
        // The size is in scaled pixels, the unit the single-argument setTextSize uses.
        searchEditText.setTextSize(15);
        searchEditText.setHintTextColor(getResources().getColor(R.color.text_blackb));

        //修改默认的搜索图标
        int searchMagIconId = mSearchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchIcon = (ImageView) mSearchView.findViewById(searchMagIconId);
        searchIcon.setImageResource(R.mipmap.png_search);

        //修改搜索栏的背景颜色
        int searchPlateId = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlateView = mSearchView.findViewById(searchPlateId);
        if (searchPlateView != null) {
            searchPlateView.setBackgroundColor(getResources().getColor(R.color.color_gray_f1));
        }
    }

    @OnClick({R.id.id_tv_cancel})
    public void onClick(View view) {
        // The cancel view is the only one bound to this handler, and it closes the search screen.
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 开始刷新
     */
    public void beginRefreshing() {
        mTvSearchNotice.setVisibility(View.GONE);
        // A refresh always restarts at page 1 with operate 0, so showList replaces the rows
        // instead of appending to them.
        operate = 0;
        currPage = 1;
        searchContent = mSearchView.getQuery().toString(); //查询的关键字

        // An empty keyword sends no request. It shows a toast, stops any spinner a pull-down has
        // started, and clears rows from an earlier search. Otherwise page 1 is requested and the
        // loading view shows its loading state.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.toastMessage(mContext, getString(R.string.order_search_notice_empty));
            RefreshUtil.stopRefreshing(mRefreshLayout, operate);
            // If there is no adapter, no rows have been shown yet and there is nothing to clear.
            if (mAdapter != null) {
                mShowList.clear();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            //请求列表数据
            mPresenter.getList(currPage, pageSize, STATUS, searchContent);

            //正在加载。
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
    }

    /**
     * 开始加载更多
     */
    public void beginLoadingMore() {
        // Example: with currPage 2, this asks for page 3 with operate 1, and currPage becomes 3
        // only if showList receives rows.
        mDefineBAGRefreshWithLoadView.setFooterStartView();
        operate = 1;
        //请求下一页数据，成功返回后再更新当前页
        mPresenter.getList(currPage + 1, pageSize, STATUS, searchContent);
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showList(List<OrderEntity> list) {
        // On a load-more, rows mean the requested page arrived, so currPage catches up. A null or
        // empty reply switches the footer to its end view.
        if (operate == 1) {
            if (list != null && list.size() > 0) {
                currPage++;
            } else {
                mDefineBAGRefreshWithLoadView.setFooterEndView();
            }
        }
        // A refresh replaces the reference outright, so mShowList can become null here;
        // closeRefreshLayout treats null the same as empty.
        if (operate == 1) {
            mShowList.addAll(list);
        } else {
            mShowList = list;
        }
        //无adapter进行实例化适配器
        if (mAdapter == null) {
            // The first reply creates the adapter around mShowList and attaches it to the list.
            setRecyclerCommadapter();
        } else { //有adapter进行刷新适配器
            // Passes the current list because a refresh may have swapped out the reference the
            // adapter was built with.
            mAdapter.setData(mShowList);
            mAdapter.notifyDataSetChanged();
            // Only a refresh jumps to the saved row; a load-more keeps the user's scroll position.
            if (operate == 0 && position >= 0)
                mListView.setSelection(position);
        }
        closeRefreshLayout();
    }

    // 关闭刷新
    private void closeRefreshLayout() {
        // Passes operate so RefreshUtil knows which kind of request is ending.
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);

        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);

        // Checks the whole list, not the last reply, so an empty load-more page keeps the earlier
        // rows visible and the empty view hidden.
        if (mShowList == null || mShowList.size() == 0) {
            //显示无数据
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code) {
        // 关闭刷新
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);

        // Shows the failed state, whose reload runs beginRefreshing. currPage and the shown rows
        // are left unchanged.
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }

    /**
     * 无adapter设置数据
     */
    private void setRecyclerCommadapter() {
        // The adapter starts with the list reference current at this moment; later refreshes hand
        // it the new one through setData.
        mAdapter = new OrderListAdapter(mContext, mShowList);
        mAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onPassItemClick(View v, int pos) {
                // Approve sends the order id with 1 and an empty reason; the presenter reports the
                // result through checkOrder.
                mPresenter.checkOrder(mShowList.get(pos).getId(), 1, "");
            }
            @Override
            public void onRejectItemClick(View v, int pos) {
                // Reject opens RejectActivity with the order id in the "id" extra, which that
                // screen reads with a default of 0.
                Intent intent = new Intent();
                intent.setClass(mContext, RejectActivity.class);
                intent.putExtra("id", mShowList.get(pos).getId());
                mContext.startActivity(intent);
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void checkOrder(boolean isRefresh) {
        // Reacts only to success: it shows a toast, resets the scroll target to the top and runs
        // the search again.
        if (isRefresh) {
            ToastUtils.toastMessage(mContext, getString(R.string.confirm_delivery_complete));
            position = 0;
            beginRefreshing();
        }
    }
}
