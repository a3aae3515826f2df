/*
 * Searches settlement orders by a typed query and shows the results as a pull-to-refresh, paged
 * list. After initData's injection sets up mPresenter, submitting the query or pulling down calls
 * beginRefreshing, which resets to page 1 and asks the presenter for the list. Scrolling to the
 * bottom calls beginLoadingMore for the next page, and the presenter answers both through
 * showList. The shared field operate records which request is pending, so showList knows whether
 * to replace or append, and currPage advances only when an appended page comes back non-empty.
 * Cancelling an order posts an event and reruns the search.
 */
package com.renvolix.restaurant.mvp.settlement.ui.activity;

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
import com.renvolix.restaurant.mvp.settlement.adapter.OrderListAdapter;
import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;
import com.renvolix.restaurant.mvp.settlement.di.component.DaggerOrderComponent;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderModule;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPresenter;
import com.renvolix.restaurant.mvp.settlement.status.SelOrderStatusHelper;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 结算订单搜索页面
 */
public class OrderSearchActivity extends BaseActivity<OrderPresenter> implements OrderContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_search_view)
    SearchView mSearchView;
    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.id_listview)
    ListView mListView;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    @BindView(R.id.id_tv_order_search_notice)
    TextView mTvSearchNotice;
    @BindView(R.id.id_empty_layout)
    LinearLayout mEmptyLayout;
    /**
     * Refresh header and footer holder; paging also switches its footer between the loading and
     * end views.
     */
    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    private List<OrderEntity> mShowList = new ArrayList<>();
    private OrderListAdapter mAdapter;
    /**
     * Page of the last loaded results, starting at 1; beginLoadingMore requests currPage + 1 and
     * showList increments it only when that page returns rows.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * 0 means the pending request is a fresh search, 1 means load-more; it is set before each
     * request and read when the response arrives.
     */
    private int operate = 0;
    /**
     * Status filter passed unchanged with every list request.
     */
    private int STATUS = SelOrderStatusHelper.SEL_ORDER_LIST_1;
    /**
     * Query captured at refresh time; load-more reuses it so later pages match the rows already
     * shown even if the box text has changed since.
     */
    private String searchContent;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_order_search);
    }

    @Override
    protected void initData() {
        // Injection must run before setViewLayout and init, because the listeners they install
        // call mPresenter.
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
        setViewLayout();
        init();
    }

    private void setViewLayout() {
        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        // Tapping reload on a failed loading view repeats the search with the current query text.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        beginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        beginLoadingMore();
        // Returning true tells BGARefreshLayout that more data is being loaded.
        return true;
    }

    private void init() {
        mSearchView.setQueryHint(getString(R.string.settlement_money_no));
        changeSearchViewStyle();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                beginRefreshing();
                // Returning false leaves the SearchView's default submit handling in place after
                // the search starts.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });
    }

    /**
     * 改变搜索框风格
     */
    private void changeSearchViewStyle() {
        if (mSearchView == null) {
            return;
        }
        // The platform SearchView has no setters for its inner text field, icon or plate, so each
        // one is found by resolving its android: id name at runtime.
        int id = mSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSearchView.findViewById(id);
        textView.setTextColor(getResources().getColor(R.color.text_black0));
        // setTextSize with a plain number uses sp units.
        textView.setTextSize(15);
        textView.setHintTextColor(getResources().getColor(R.color.text_blackb));
        int idSearchIcon = mSearchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        //改变默认搜索图标
        ImageView searchIcon = (ImageView) mSearchView.findViewById(idSearchIcon);
        searchIcon.setImageResource(R.mipmap.png_search);
        int plateId = mSearchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View plateView = mSearchView.findViewById(plateId);//获取到搜索布局
        if (plateView != null) {
            plateView.setBackgroundColor(getResources().getColor(R.color.color_gray_f1));
        }
    }

    @OnClick({R.id.id_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tv_cancel://取消
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 搜索请求数据
     */
    public void beginRefreshing() {
        // Every new search starts from page 1 in replace mode; operate must be 0 before the
        // request so showList replaces rather than appends.
        mTvSearchNotice.setVisibility(View.GONE);
        operate = 0;
        currPage = 1;
        searchContent = mSearchView.getQuery().toString();
        // An empty query sends no request: a toast is shown, the refresh animation is stopped, and
        // any rows already shown are cleared.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.toastMessage(mContext, getString(R.string.order_search_notice_empty));
            RefreshUtil.stopRefreshing(mRefreshLayout, operate);
            // mAdapter is created only after the first non-null response, so before that there are
            // no rows to clear.
            if (mAdapter != null) {
                mShowList.clear();
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mPresenter.getList(currPage, pageSize, STATUS, searchContent);
            // The loading state is shown only for real requests; showList later moves it to GONE
            // or LOADING_FALIED.
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
    }

    /**
     * 加载更多数据
     */
    public void beginLoadingMore() {
        // Puts the footer back into its loading view, undoing any end view set when an earlier
        // page came back empty.
        mDefineBAGRefreshWithLoadView.setFooterStartView();
        operate = 1;
        // currPage is not advanced here. showList does that only once the page returns rows, so a
        // failed or empty load-more asks for the same page next time.
        mPresenter.getList(currPage + 1, pageSize, STATUS, searchContent);
    }

    @Override
    public void showList(List<OrderEntity> list) {
        // A null list means the request failed: the animations stop and the loading view shows its
        // failed state, while the rows already shown stay as they are.
        if (list != null) {
            // Example with pages of 10: three loads leave currPage at 3 with 30 rows. A fourth
            // load that returns an empty list keeps currPage at 3, shows the end footer and adds
            // nothing.
            if (operate == 1) {
                if (list != null && list.size() > 0) {
                    currPage++;
                } else {
                    mDefineBAGRefreshWithLoadView.setFooterEndView();
                }
                mShowList.addAll(list);
            } else {
                // A fresh search replaces the list reference itself, so the adapter has to receive
                // the new list through setData below, or it would keep showing the old one.
                mShowList = list;
            }
            if (mAdapter == null) {
                setRecyclerCommadapter();
            } else {
                mAdapter.setData(mShowList);
                mAdapter.notifyDataSetChanged();
            }
            closeRefreshLayout();
        } else {
            RefreshUtil.stopRefreshing(mRefreshLayout, operate);
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    /**
     * 关闭下拉刷新或上拉加载动画
     */
    private void closeRefreshLayout() {
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        // The empty layout appears whenever the result has no rows, for example a search with no
        // matches.
        if (mShowList == null || mShowList.size() == 0) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据适配器
     */
    private void setRecyclerCommadapter() {
        mAdapter = new OrderListAdapter(mContext, mShowList);
        mAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onPassItemClick(View view, int position) {
                // position indexes mShowList, which setData keeps in step with the adapter's rows;
                // when payIntent returns null, nothing is opened.
                Intent intent = OrderListAdapter.payIntent(mContext, mShowList.get(position));
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onCancelItemClick(View view, int position) {
                // The whole entity is sent as the request body.
                mPresenter.cancelOrder(Utils.entityToRequestBody(mShowList.get(position)));
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void cancelOrder(boolean isSuccess) {
        if (isSuccess) {
            // Posts an empty string under the tag "settlement_confirm_update" so other subscribers
            // can update, then reruns the search from page 1 so the list reflects the cancelled
            // order; a failed cancel changes nothing here.
            EventBus.getDefault().post("", "settlement_confirm_update");
            ToastUtils.toastMessage(mContext, getString(R.string.cancel_order_success));
            beginRefreshing();
        }
    }

}
