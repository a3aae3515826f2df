/*
 * Shows one status-filtered list of delivery orders in a ListView, with pull-to-refresh and paged
 * load-more. Both kinds of request record their kind in operate and ask the presenter for a page.
 * The presenter answers through showList or onError, which read operate to decide whether to
 * replace or append the rows and how to stop the refresh layout. Each row can be passed through
 * the presenter or rejected in RejectActivity. A successful pass, or an event bus post tagged
 * delivery_confirm_update, reloads page 1 and selects the first row.
 */
package com.renvolix.restaurant.mvp.delivery.ui.fragment.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseLazyFragment;
import com.renvolix.restaurant.mvp.delivery.adapter.OrderListAdapter;
import com.renvolix.restaurant.mvp.delivery.contract.OrderContract;
import com.renvolix.restaurant.mvp.delivery.di.component.DaggerOrderComponent;
import com.renvolix.restaurant.mvp.delivery.di.module.OrderModule;
import com.renvolix.restaurant.mvp.delivery.entity.OrderEntity;
import com.renvolix.restaurant.mvp.delivery.presenter.OrderPresenter;
import com.renvolix.restaurant.mvp.delivery.ui.activity.RejectActivity;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TotalOrderFragment extends BaseLazyFragment<OrderPresenter> implements OrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.id_recyclerView)
    ListView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    private OrderListAdapter mAdapter;
    private List<OrderEntity> mShowList = new ArrayList<>();
    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    /**
     * Order status filter, -1 until inject copies it from the "status" argument.
     */
    private int STATUS = -1;
    /**
     * Last page successfully loaded, starting at 1; load-more asks for currPage + 1.
     */
    private int currPage = 1;
    private int pageSize = 10;
    /**
     * 0 means the pending request is a refresh and 1 means a load-more; showList, onError and
     * RefreshUtil all branch on it.
     */
    private int operate = 0;
    /**
     * Row to select after the next list update, or -1 for none.
     */
    private int position = -1;
    private String TAG = "DeliveryOrderFragment";

    @Override
    protected int createView() {
        return R.layout.layout_out_order_fg1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void inject() {
        // Builds the component and reads the arguments only on the first call, when no presenter
        // has been injected yet. DelOrderFragment's pager sets a "status" bundle on every page it
        // creates.
        if (mPresenter == null) {
            DaggerOrderComponent.builder()
                    .appComponent(appComponent)
                    .orderModule(new OrderModule(this))
                    .build()
                    .inject(this);
            Bundle bundle = getArguments();//获得传参
            STATUS = bundle.getInt("status");
        }
    }

    @Override
    protected void initLoad() {
        setViewLayout();
    }

    private void  setViewLayout(){
        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true,true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
    }

    //各Fragment需要重写该方法去加载数据
    @Override
    protected void loadData() {
        Log.d("fragment_load_test","配送单全部列表加载数据");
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

    @Override
    public void showWaitingView() {
        showWaitingView(mContext);
    }

    @Override
    public void hideWaitingView() {
        hiddenWaitingView(mContext);
    }

    public void beginRefreshing() {
        Log.d(TAG,"配送单 全部 刷新数据");
        // The full loading overlay appears only on the first load or over an empty or failed
        // state; otherwise the current rows stay visible while the pull-down header spins.
        if (mAdapter == null || mLoadingView.isEmptyOrFailState()) { //RecyclerView still is loading or no data
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);//set loading view
        }
        operate = 0;
        currPage = 1;
        mPresenter.getList(currPage, pageSize,STATUS,null);
    }



    public void beginLoadingMore() {
        mDefineBAGRefreshWithLoadView.setFooterStartView();
        operate = 1;
        // currPage is not advanced here; showList raises it only when the page has rows. For
        // example, after a refresh currPage is 1, load-more asks for page 2, and ten rows make
        // currPage 2, while an empty page leaves it at 1 and shows the end footer.
        mPresenter.getList(currPage + 1, pageSize,STATUS,null);
    }

    //接口回调展示list
    @Override
    public void showList(List<OrderEntity> list) {
        if (operate == 1){
            if(list != null && list.size() > 0){
                currPage ++;
            }else {//loadmore
                mDefineBAGRefreshWithLoadView.setFooterEndView();
            }
        }
        if (operate == 1) {
            // If a load-more answer of null reaches this line, addAll throws.
            mShowList.addAll(list);
        }else{
            // A refresh adopts the presenter's list object itself, dropping any rows appended
            // earlier.
            mShowList = list;
        }
        if(mAdapter == null){
            setRecyclerCommadapter();
        }else {
            mAdapter.setData(mShowList);
            mAdapter.notifyDataSetChanged();
            // Applied only when the adapter already exists, then reset so that later refreshes do
            // not jump back to that row.
            if(position >=0){
                mRecyclerView.setSelection(position);
                position = -1;
            }
        }
        closeRefreshLayout();
    }

    @Override
    public void onError(int errorCode) {
        RefreshUtil.stopRefreshing(mRefreshLayout, this.operate);
        // errorCode is not inspected. A failed refresh shows the failed state, whose reload button
        // calls beginRefreshing, while a failed load-more only stops the footer and keeps the
        // rows.
        if (this.operate == 0) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
        }
    }


    private void closeRefreshLayout() {
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        // Covers both a null and an empty list from the presenter.
        if (mShowList == null || mShowList.size() == 0) {
            mLoadingView.setEmptyTip(getString(R.string.order_empty));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        }else{
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
    }

    private void setRecyclerCommadapter() {
        mAdapter = new OrderListAdapter(mContext, mShowList);
        mAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onPassItemClick(View view, int position) {
                // Reads the mShowList field at click time, so the position maps into whatever list
                // the latest refresh installed.
                mPresenter.checkOrder(mShowList.get(position).getId(),1,"");
            }

            @Override
            public void onRejectItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, RejectActivity.class);
                // RejectActivity receives the order id under the "id" extra.
                intent.putExtra("id", mShowList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void checkOrder(boolean isSuccess) {
        // A failed check changes nothing here.
        if(isSuccess){
            ToastUtils.toastMessage(mContext,getString(R.string.confirm_delivery_complete));
            position = 0;
            beginRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered only in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any post with this tag reloads page 1 and selects the first row; the string payload is not
     * read.
     */
    @Subscriber(tag = "delivery_confirm_update")
    public void  notifyDataChange(String now){
        position = 0;
        beginRefreshing();
    }

}
