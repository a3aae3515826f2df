/*
 * Shows the orders for one status as a paged, pull-to-refresh list, and lets the user pay for or
 * cancel an order. initView injects the presenter through Dagger and reads the status, initLoad
 * wires the refresh layout and the reload listener, and loadData starts the first refresh. Refresh
 * and load-more both call presenter.getList, and operate records which one is in flight so
 * showList knows whether to replace or append the list. A successful cancel or a
 * "settlement_confirm_update" event sets position to 0 and refreshes, which moves the list back to
 * its top row once the new data arrives.
 */
package com.renvolix.restaurant.mvp.settlement.ui.fragment.subfragment;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseLazyFragment;
import com.renvolix.restaurant.mvp.settlement.adapter.OrderListAdapter;
import com.renvolix.restaurant.mvp.settlement.contract.OrderContract;
import com.renvolix.restaurant.mvp.settlement.di.component.DaggerOrderComponent;
import com.renvolix.restaurant.mvp.settlement.di.module.OrderModule;
import com.renvolix.restaurant.mvp.settlement.entity.OrderEntity;
import com.renvolix.restaurant.mvp.settlement.presenter.OrderPresenter;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.util.Utils;
import com.renvolix.restaurant.view.ConfirmPopupWindow;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TotalOrderFragment extends BaseLazyFragment<OrderPresenter> implements OrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.id_recyclerView)
    ListView mRecyclerView;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    private OrderListAdapter mAdapter;
    private List<OrderEntity> mShowList = new ArrayList<>();
    private ConfirmPopupWindow confirmPopupWindow;
    private View parentView;
    /**
     * Holds -1 until initView reads the "status" argument. It is passed unchanged to every getList
     * call.
     */
    private int STATUS = -1;
    /**
     * The last page that has loaded. Load-more asks for currPage + 1, and showList advances
     * currPage only when that page comes back non-empty.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * 0 means a refresh is in flight and 1 means a load-more. It is set before each request and
     * read by showList and RefreshUtil.
     */
    private int operate = 0;
    /**
     * The row to select after the next adapter update, or -1 for none. showList uses it once and
     * then resets it.
     */
    private int position = -1;

    public TotalOrderFragment() {

    }

    @Override
    protected void inject() {

    }

    @Override
    protected int createView() {
        return R.layout.layout_out_order_fg1;
    }

    @Override
    protected void initView() {
        // A null presenter means injection has not happened yet, so injecting and reading the
        // argument both run only once. Bundle.getInt returns 0 if the "status" key is absent.
        if (mPresenter == null) {
            DaggerOrderComponent
                    .builder()
                    .appComponent(appComponent)
                    .orderModule(new OrderModule(TotalOrderFragment.this))
                    .build()
                    .inject(TotalOrderFragment.this);
            STATUS = getArguments().getInt("status");
        }
    }

    @Override
    protected void initLoad() {
        setViewLayout();
    }

    @Override
    protected void loadData() {
        Log.d("fragment_load_test", "结算单全部加载数据");
        beginRefreshing();
    }

    private void setViewLayout() {
        // This is a separately inflated copy of the layout, used only as the anchor for the cancel
        // confirmation popup.
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_out_order_fg1, null);
        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        beginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        beginLoadingMore();
        // Returning true tells BGARefreshLayout that loading more has started, so it shows the
        // footer until stopRefreshing is called.
        return true;
    }

    @Override
    public void showWaitingView() {
        showWaitingView(mContext);
    }

    @Override
    public void hideWaitingView() {
        hiddenWaitingView(mContext);
    }

    public void beginRefreshing() {
        // The full-screen loading state shows only on the first load, or when retrying from the
        // empty or failed state. Otherwise the pull-to-refresh header alone shows progress.
        if (mAdapter == null || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
        operate = 0;
        currPage = 1;
        mPresenter.getList(currPage, pageSize, STATUS, null);
    }

    public void beginLoadingMore() {
        mDefineBAGRefreshWithLoadView.setFooterStartView();
        operate = 1;
        // currPage is left as it is here. With currPage at 2, this asks for page 3, and currPage
        // becomes 3 only if page 3 comes back non-empty.
        mPresenter.getList(currPage + 1, pageSize, STATUS, null);
    }

    @Override
    public void showList(List<OrderEntity> list) {
        // A null list counts as a failure. The spinner stops and the failed state shows, while
        // mShowList keeps its old contents.
        if (list != null) {
            if (operate == 1) {
                // An empty page means there is no more data. The footer switches to its end view
                // and currPage does not advance.
                if (list != null && list.size() > 0) {
                    currPage++;
                } else {
                    mDefineBAGRefreshWithLoadView.setFooterEndView();
                }
                mShowList.addAll(list);
            } else {
                // A refresh replaces the reference with the presenter's list, so later load-more
                // pages are appended into that same list object.
                mShowList = list;
            }
            // The first batch of data creates the adapter. Later batches pass mShowList in again
            // because a refresh may have replaced the list object.
            if (mAdapter == null) {
                setRecyclerAdapter();
            } else {
                mAdapter.setData(mShowList);
                mAdapter.notifyDataSetChanged();
                if (position >= 0) mRecyclerView.setSelection(position);
                position = -1;
            }
            closeRefreshLayout();
        } else {
            RefreshUtil.stopRefreshing(mRefreshLayout, operate);
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }

    private void closeRefreshLayout() {
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        // An empty or null list shows the empty-orders tip instead of leaving a blank list.
        if (mShowList == null || mShowList.size() == 0) {
            mLoadingView.setEmptyTip(getString(R.string.order_empty));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
    }

    private void setRecyclerAdapter() {
        mAdapter = new OrderListAdapter(mContext, mShowList);
        mAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onPassItemClick(View v, int position) {
                // payIntent may return null, and then the click does nothing.
                Intent intent = OrderListAdapter.payIntent(mContext, mShowList.get(position));
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onCancelItemClick(View v, int position) {
                final OrderEntity order = mShowList.get(position);
                confirmPopupWindow = new ConfirmPopupWindow(mContext, new ConfirmPopupWindow.onItemClick() {
                    @Override
                    public void onSureClick() {
                        // Uses the order taken when the cancel button was clicked, so a list
                        // refresh while the popup is open does not change which order is cancelled.
                        mPresenter.cancelOrder(Utils.entityToRequestBody(order));
                    }
                });
                confirmPopupWindow.setContent(getString(R.string.settlement_cancel_title), getString(R.string.settlement_cancel));
                confirmPopupWindow.setRightButton(getString(R.string.sure), R.drawable.dialog_bg_right_cs);
                confirmPopupWindow.showPopupWindow(parentView);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void cancelOrder(boolean isSuccess) {
        // A failed cancel shows nothing here and leaves the list as it is.
        if (isSuccess) {
            ToastUtils.toastMessage(mContext, getString(R.string.cancel_order_success));
            position = 0;
            beginRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The payload is ignored. Any post with this tag refreshes the list and scrolls to the top,
     * but only while the fragment is registered, from onResume until onDestroy.
     */
    @Subscriber(tag = "settlement_confirm_update")
    public void notifyDataChange(String data) {
        position = 0;
        beginRefreshing();
    }
}
