/*
 * Shows a searchable, paged list of advance records. The query text, a type picked in a popup, and
 * a searchType with start and end times returned by a date-picker screen are all passed to the
 * presenter's getAdvanceList. beginRefreshing and beginLoadingMore set the shared operate flag (0
 * refresh, 1 load more) and ask for page 1 or currPage + 1. The presenter answers through
 * getAdvanceList(List), which reads operate to decide whether to replace or append rows;
 * closeRefreshLayout then stops the refresh widget and picks the empty or hidden loading state.
 * Tapping a row opens AdvanceDetailActivity with that row's id.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.renvolix.restaurant.mvp.my.wallet.adapter.money.AdvanceListAdapter;
import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;
import com.renvolix.restaurant.mvp.my.wallet.di.component.DaggerAdvanceComponent;
import com.renvolix.restaurant.mvp.my.wallet.di.module.AdvanceModule;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.presenter.AdvancePresenter;
import com.renvolix.restaurant.mvp.my.wallet.ui.datepicker.TabTimeActivity;
import com.renvolix.restaurant.mvp.my.wallet.ui.popup.DetailTypeWindow;
import com.renvolix.restaurant.util.DefineBAGRefreshWithLoadView;
import com.renvolix.restaurant.util.RefreshUtil;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

public class AdvanceSearchListActivity extends BaseActivity<AdvancePresenter> implements AdvanceContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_refresh_layout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    @BindView(R.id.id_search)
    SearchView mSearchView;
    @BindView(R.id.id_cancel)
    TextView mCancel;
    private View parentView;

    DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
    private List<AdvanceEntity> advanceList = new ArrayList<>();
    private AdvanceListAdapter mAdapter;
    private DetailTypeWindow detailTypeWindow;
    /**
     * Last page that loaded successfully. It only moves forward when a load-more returns rows, so
     * an empty page is asked for again with the same number.
     */
    private int currPage = 1;
    /**
     * Rows asked for per request, for both refresh and load more.
     */
    private int pageSize = 3;
    //0： 刷新，1： 加载更多
    private int operate = 0;
    private String searchKeyword;
    private String type, ym;
    private String startTime, endTime;
    /**
     * Boxed so null can mean no searchType filter; onActivityResult turns any negative extra into
     * null.
     */
    private Integer searchType;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wallet_advance_search_list);
    }

    @Override
    protected void initData() {
        // Injection runs first so mPresenter is set before any listener wired in setViewLayout can
        // call beginRefreshing.
        DaggerAdvanceComponent.builder().appComponent(appComponent)
                .advanceModule(new AdvanceModule(this))
                .build().inject(this);
        initView();
        setViewLayout();

    }

    private void setViewLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshLayout.setDelegate(this);
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
        mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        // Reload from the failed or empty view runs page 1 again with the current filters.
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });

        //修改搜索样式
        changeSearchViewStyle();

        // Submitting reloads page 1 with the typed keyword, and clearing the box reloads as well,
        // so the unfiltered list comes back without a submit. Returning false leaves SearchView's
        // default handling in place.
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                beginRefreshing();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    beginRefreshing();
                }
                return false;
            }
        });
    }

    private void initView() {
        // parentView is used only as the anchor passed to the type popup's showPopupWindow.
        parentView = getLayoutInflater().inflate(R.layout.layout_wallet_advance_list, null);
    }

    //修改搜索框显示样式
    private void changeSearchViewStyle() {
        // The inner text field, magnifier icon and plate are found by their "android:id/..." names
        // at runtime, because SearchView exposes no setters for them; only the plate lookup is
        // null-checked.
        if (mSearchView == null) return;
        //设置输入内容的 字体大小 和 颜色
        int id = mSearchView.getContext().getResources().
                getIdentifier("android:id/search_src_text", null, null);
        TextView mTextView = (TextView) mSearchView.findViewById(id);
        mTextView.setTextColor(getResources().getColor(R.color.text_black0));
        mTextView.setTextSize(15);
        //设置占位符 文字的颜色
        mTextView.setHintTextColor(getResources().getColor(R.color.text_blackb));
        //设置搜索 图标
        int searchIconId = mSearchView.getContext().getResources().
                getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchIcon = (ImageView) mSearchView.findViewById(searchIconId);
        searchIcon.setImageResource(R.mipmap.png_search);//改变搜索的图标

        //设置输入框的边框颜色
        int plateId = mSearchView.getContext().getResources().
                getIdentifier("android:id/search_plate", null, null);
        View searchPlate = mSearchView.findViewById(plateId);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(getResources().getColor(R.color.color_gray_f1));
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

    //刷新
    public void beginRefreshing() {
        // Refresh always rereads the query, resets to page 1 and sets operate to 0 before the
        // request, so the response handler clears the old rows.
        searchKeyword = mSearchView.getQuery().toString();
        operate = 0;
        currPage = 1;
        Log.d("test_list", "k = " + searchKeyword + "type = " + type + " ym= " + ym);
        // The full-screen loading view appears only before the first adapter exists or when
        // leaving an empty or failed state; otherwise the pull header is the only indicator.
        if (mAdapter == null || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
        }
        mPresenter.getAdvanceList(currPage, pageSize, searchKeyword, type, searchType, startTime, endTime);
    }

    //加载更多
    public void beginLoadingMore() {
        searchKeyword = mSearchView.getQuery().toString();
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
        mDefineBAGRefreshWithLoadView.showLoadingMoreImg();
        operate = 1;
        // Asks for currPage + 1 without changing currPage. Example: after page 1, load more asks
        // for page 2; if it returns 3 rows, currPage becomes 2, and if it returns none the footer
        // shows load_end and the next load more asks for page 2 again.
        mPresenter.getAdvanceList(currPage + 1, pageSize, searchKeyword, type, searchType, startTime, endTime);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.id_tv_right,R.id.id_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_cancel:
                finish();
                break;
            case R.id.id_tv_right:
                // The popup is built once; later opens call updateView with the current type to
                // restore the selection. Confirming stores the type and reloads page 1.
                if (detailTypeWindow == null) {
                    detailTypeWindow = new DetailTypeWindow(mContext, new DetailTypeWindow.OnSureClickListener() {
                        @Override
                        public void onSureClick(String selectType) {
                            type = selectType;
                            beginRefreshing();
                        }
                    });
                } else {
                    detailTypeWindow.updateView(type);
                }
                detailTypeWindow.showPopupWindow(parentView);
                break;
        }
    }

    @Override
    public void getAdvanceList(List<AdvanceEntity> list) {
        // A null list means the request failed: the widget for the current operate is stopped, the
        // failed state is shown and advanceList is left as it was.
        if (list == null) {
            RefreshUtil.stopRefreshing(mRefreshLayout, operate);
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
            return;
        }
        if (operate == 1) {
            if (list != null && list.size() > 0) {
                currPage++;
            } else {
                mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.load_end));
                mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
            }
        } else {
            // Refresh drops the old rows before the new ones are merged below.
            advanceList.clear();
        }

        // An empty first page still gets one row: loadFirstData adds a summary row with zero in
        // and out money that carries the time range. Before the adapter exists, advanceList is
        // first pointed at the returned list, so the row lands in the list that becomes the
        // adapter's data.
        if (operate == 0 && list.size() == 0) {
            if (mAdapter == null) advanceList = list;
            loadFirstData();
            mLoadingView.setEmptyTip(getString(R.string.wallet_advance_empty));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }

        // The first response builds the adapter over the returned list object itself; later
        // responses append into advanceList and pass it to setData.
        if (mAdapter == null) {
            advanceList = list;
            mAdapter = new AdvanceListAdapter(mContext, advanceList, new AdvanceListAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AdvanceDetailActivity.class);
                    // Reads the advanceList field at click time, so it follows later reassignments
                    // of the list.
                    intent.putExtra("id", advanceList.get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void selectTime() {
                    // Opening the date picker goes through startActivityForResult; its result
                    // arrives in onActivityResult.
                    initDatePicker();
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            advanceList.addAll(list);
            mAdapter.setData(advanceList);
            mAdapter.notifyDataSetChanged();
        }
        closeRefreshLayout();
    }

    @Override
    public void getAdvanceDetail(AdvanceDetailEntity entity) {

    }

    private void closeRefreshLayout() {
        // The final loading state depends on advanceList after the merge; the empty state set
        // earlier in getAdvanceList stays.
        RefreshUtil.stopRefreshing(mRefreshLayout, operate);
        // Because the summary row keeps advanceList non-empty after an empty refresh, the empty
        // state there comes from isEmptyOrFailState, which is already set in getAdvanceList. A
        // non-empty merge has already moved the view to GONE, so it stays hidden.
        if (advanceList == null || advanceList.size() == 0 || mLoadingView.isEmptyOrFailState()) {
            mLoadingView.setEmptyTip(getString(R.string.wallet_advance_empty));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
    }

    @Override
    public void onErrorNoAuth(String message) {
        // operate picks which animation to stop before the no-auth tip is shown.
        if (operate == 1) {
            mRefreshLayout.endLoadingMore();
        } else if (operate == 0) {
            mRefreshLayout.endRefreshing();
        }
        mLoadingView.setAuthTip(message);
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
    }

    /**
     * The summary row's label is "start\nend" when both times are set, only the start time when
     * there is no end time, and the fixed this-month text when there is no start time. Example:
     * start "A" and end "B" give "A\nB".
     */
    private void loadFirstData() {
        AdvanceEntity entity = new AdvanceEntity();
        entity.setOutMoney(0);
        entity.setInMoney(0);
        if (!TextUtils.isEmpty(startTime)) {
            entity.setServerDes(TextUtils.isEmpty(endTime) ? startTime : startTime + "\n" + endTime);
        } else {
            entity.setServerDes("本月");
        }
        advanceList.add(entity);
    }

    @Override
    public void showWaitingView() {
    }

    @Override
    public void hideWaitingView() {
    }

    private void initDatePicker() {
        Intent intent = new Intent(mContext, TabTimeActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Matches the picker's result in onActivityResult to the request made in initDatePicker.
     */
    private final int REQUEST_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is applied. A missing searchType extra yields -1 and
        // so null, and missing time extras leave startTime and endTime null; page 1 then reloads
        // with the new filters.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            searchType = data.getIntExtra("searchType", -1);
            if (searchType < 0) {
                searchType = null;
            }
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            Log.d("slll", " searchType = " + searchType + " startTime = " + startTime + "  endTime =" + endTime);
            beginRefreshing();
        }
    }
}
