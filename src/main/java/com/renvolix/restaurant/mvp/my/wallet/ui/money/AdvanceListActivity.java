/*
 * Shows a paged list of wallet advance entries, filtered by a type chosen in a popup and a time
 * range returned from a date picker. After initData injects the presenter, setViewLayout starts
 * the first load. Pull and scroll gestures call beginRefreshing or beginLoadingMore, which set
 * operate and ask the presenter for a page. The presenter answers through getAdvanceList, which
 * reads operate to decide whether to replace or append rows. The shared state is operate,
 * currPage, advanceList and the filter fields, so a response is always read against the most
 * recent request.
 */
package com.renvolix.restaurant.mvp.my.wallet.ui.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

public class AdvanceListActivity extends BaseActivity<AdvancePresenter> implements AdvanceContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {


   private AdvanceListAdapter mAdapter;

   /**
    * The rows the adapter shows. When the adapter is first built this field is replaced by the
    * response's own list object; after that it is cleared and refilled in place and handed to the
    * adapter with setData.
    */
   private List<AdvanceEntity> advanceList = new ArrayList<>();

   DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;
   @BindView(R.id.id_tv_right)
   ImageView tv_right;
   @BindView(R.id.id_tv_right1)
   ImageView tv_right1;

   private String keyword;
   private String type;
   private View parentView;
   private DetailTypeWindow detailTypeWindow;

   @BindView(R.id.id_refresh_layout)
   BGARefreshLayout mRefreshLayout;
   @BindView(R.id.id_recyclerView)
   RecyclerView mRecyclerView;
   @BindView(R.id.id_layout_bottom)
   LinearLayout mLayoutBottom;
   @BindView(R.id.loadingView)
   UniversalLoadingView mLoadingView;

   /**
    * The last page that loaded successfully. Load-more asks for currPage + 1 and advances this
    * only when that page comes back non-empty.
    */
   private int currPage = 1;
   private int pageSize = 3;
   // 0: 刷新, 1: 加载更多
   private int operate = 0;

   /**
    * A null value means no time filter. It is set from the picker result, where any negative value
    * becomes null.
    */
   private Integer searchType;
   private String startTime = "";
   private String endTime = "";
   private final int REQUEST_CODE = 1001;

   @Override
   protected void createView(Bundle savedInstanceState) {
      setContentView(R.layout.layout_wallet_advance_list);
   }

   @Override
   protected void initData() {
      // Injection must come before setViewLayout, because that method calls beginRefreshing, which
      // uses mPresenter.
      DaggerAdvanceComponent
              .builder()
              .appComponent(appComponent)
              .advanceModule(new AdvanceModule(this))
              .build()
              .inject(this);
      initView();

      setViewLayout();
   }

   /**
    * RecycleView 和BGARefreshLayout 设置加载更多的自定义样式
    */
   private void setViewLayout() {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      mRecyclerView.setLayoutManager(linearLayoutManager);
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      // Routes pull-down and scroll-to-bottom gestures to the two delegate callbacks below.
      mRefreshLayout.setDelegate(AdvanceListActivity.this);
      mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(mContext, true, true);
      mRefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
      mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));

      mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
         @Override
         public void reload() {
            // Retrying from the failed or empty view restarts at page 1 with the current filters.
            beginRefreshing();
         }
      });
      beginRefreshing();
   }

   private void initView() {
      setImgHeaterTitle(getString(R.string.wallet_list));
      // A separately inflated view, used only as the anchor passed to the type popup's
      // showPopupWindow.
      parentView = getLayoutInflater().inflate(R.layout.layout_wallet_advance_list, null);
      tv_right.setVisibility(View.VISIBLE);
      tv_right1.setVisibility(View.VISIBLE);
      tv_right1.setImageResource(R.mipmap.shaixuan);
   }

   @Override
   public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
      // 在这里加载最新数据
      beginRefreshing();
   }

   @Override
   public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
      // 在这里加载更多数据
      beginLoadingMore();
      // Returns true so the layout treats load-more as started. It is ended later by
      // closeRefreshLayout or onErrorNoAuth.
      return true;
   }

   public void beginRefreshing() {
      operate = 0;
      currPage = 1;
      // The full-screen loading state appears only on the first load or when recovering from an
      // empty or failed state. Otherwise the pull header alone shows progress.
      if (mAdapter == null || mLoadingView.isEmptyOrFailState()) {
         mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
      }
      String newStartTime = startTime;
      // For searchType 0 only, dashes are stripped from startTime, so "a-b" is sent as "ab".
      // endTime is always passed unchanged.
      if (searchType != null && searchType == 0 && !TextUtils.isEmpty(startTime)) {
         newStartTime = startTime.replace("-", "");
      }
      mPresenter.getAdvanceList(currPage, pageSize, keyword, type, searchType, newStartTime, endTime);
   }

   public void beginLoadingMore() {
      mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.loading));
      mDefineBAGRefreshWithLoadView.showLoadingMoreImg();
      operate = 1;
      String newStartTime = startTime;
      if (searchType != null && searchType == 0 && !TextUtils.isEmpty(startTime)) {
         newStartTime = startTime.replace("-", "");
      }
      // Requests the page after the last one loaded. currPage itself moves only when the response
      // arrives.
      mPresenter.getAdvanceList(currPage + 1, pageSize, keyword, type, searchType, newStartTime, endTime);
      mAdapter.notifyDataSetChanged();
   }

   @OnClick({R.id.id_tv_right, R.id.id_tv_right1})
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.id_tv_right1:
            // The popup is built once. Later opens call updateView with the current type so the
            // popup reflects the active filter.
            if (detailTypeWindow == null) {

               detailTypeWindow = new DetailTypeWindow(mContext, new DetailTypeWindow.OnSureClickListener() {
                  @Override
                  public void onSureClick(String str) {
                     // Confirming a type stores it as the filter and reloads from page 1.
                     type = str;
                     beginRefreshing();
                  }
               });
            } else {
               detailTypeWindow.updateView(type);
            }
            detailTypeWindow.showPopupWindow(parentView);
            break;
         case R.id.id_tv_right:
            Intent intent = new Intent();
            intent.setClass(mContext, AdvanceSearchListActivity.class);
            startActivity(intent);
            break;
      }
   }

   @Override
   public void getAdvanceList(List<AdvanceEntity> advanceEntities) {
      // Null signals a failed request; the refresh layout is closed and list state is unchanged.
      if (advanceEntities == null) {
         mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
         closeRefreshLayout();
         return;
      }
      // On load-more, a non-empty page advances currPage. An empty page shows the end text and
      // hides the spinner, leaving currPage unchanged so the next scroll asks for the same page
      // again.
      if (operate == 1) {
         if (advanceEntities != null && advanceEntities.size() > 0) {
            currPage++;
         } else {
            mDefineBAGRefreshWithLoadView.updateLoadingMoreText(getString(R.string.load_end));
            mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
         }
      } else {
         // A refresh clears the old rows so the response replaces them.
         advanceList.clear();
      }

      // An empty refresh still gives the adapter one placeholder row from loadFirstData, and the
      // empty tip is shown. With no adapter yet, the placeholder goes into the response list,
      // which becomes the adapter's list at the next step. With an adapter, it goes into the
      // cleared advanceList, and appending the empty response adds nothing.
      if (operate == 0 && advanceEntities.size() == 0) {
         if (mAdapter == null) advanceList = advanceEntities;
         loadFirstData();
         mLoadingView.setEmptyTip(getString(R.string.wallet_advance_empty));
         mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
      } else {
         mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
      }

      // The first successful response builds the adapter around that response list. Later
      // responses are appended to advanceList and pushed with setData.
      if (mAdapter == null) {
         this.advanceList = advanceEntities;
         mAdapter = new AdvanceListAdapter(mContext, advanceList, new AdvanceListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
               Intent intent = new Intent();
               intent.setClass(mContext, AdvanceDetailActivity.class);
               // Opens the detail screen with the id of the row at the clicked position in
               // advanceList.
               intent.putExtra("id", advanceList.get(position).getId());
               startActivity(intent);

            }

            @Override
            public void selectTime() {
               // A row can ask for a time range. The picker's result comes back through
               // onActivityResult under REQUEST_CODE.
               initDatePicker();
            }
         });
         mRecyclerView.setAdapter(mAdapter);
      } else {
         advanceList.addAll(advanceEntities);
         mAdapter.setData(advanceList);
         mAdapter.notifyDataSetChanged();
      }

      closeRefreshLayout();
   }

   private void closeRefreshLayout() {
      // Passes operate so RefreshUtil stops the matching header or footer.
      RefreshUtil.stopRefreshing(mRefreshLayout, operate);
   }

   @Override
   public void onErrorNoAuth(String str) {   //无权限
      // Ends whichever gesture operate says is active, then replaces the list area with the
      // no-permission tip.
      if (operate == 1) {
         mRefreshLayout.endLoadingMore();
      } else if (operate == 0) {
         mRefreshLayout.endRefreshing();
      }
      mLoadingView.setAuthTip(str);
      mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_NO_AUTH);
   }


   @Override
   public void showWaitingView() {

   }

   @Override
   public void hideWaitingView() {

   }

   @Override
   public void getAdvanceDetail(AdvanceDetailEntity entity) {

   }

   /**
    * Builds a placeholder row with zero in and out amounts and a time label. With no startTime the
    * label is fixed text. With both times set, startTime "A" and endTime "B" give "A\nB". With
    * only a start time, the label is the start time alone.
    */
   private void loadFirstData() {
      AdvanceEntity entity = new AdvanceEntity();
      entity.setOutMoney(0.0);
      entity.setInMoney(0.0);

      String timeStr = startTime;
      if (TextUtils.isEmpty(timeStr)) {
         timeStr = "本月";
      } else if (!TextUtils.isEmpty(endTime)) {
         timeStr = timeStr + "\n" + endTime;
      }
      entity.setServerDes(timeStr);
      advanceList.add(entity);
   }

   private void initDatePicker() {
      Intent intent = new Intent(mContext, TabTimeActivity.class);
      startActivityForResult(intent, REQUEST_CODE);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Reacts only to an OK result from this screen's picker request that carries data.
      if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
         // When the extra is absent the default -1 applies, and any negative value is turned into
         // null so no time filter is sent.
         searchType = data.getIntExtra("searchType", -1);
         if (searchType < 0) {
            searchType = null;
         }
         startTime = data.getStringExtra("startTime");
         endTime =  data.getStringExtra("endTime");
         Log.d("slll", " searchType = " + searchType + " startTime = " + startTime + "  endTime =" + endTime);
         // Reloads from page 1 with the new time filters.
         beginRefreshing();
      }
   }
}
