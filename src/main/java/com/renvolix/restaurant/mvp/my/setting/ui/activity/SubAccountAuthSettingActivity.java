/*
 * Lets the user view and save the permissions of one sub-account. The account id and a from_add
 * flag come from the launching Intent. The presenter loads the permission tree, showData flattens
 * it into typed rows for the adapter, and the save button gathers checked permission ids into a
 * comma-separated string for the presenter. After a successful save the screen either returns to
 * the existing sub-account list screen or simply closes.
 */
package com.renvolix.restaurant.mvp.my.setting.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.setting.adapter.SubAccountAuthAdapter;
import com.renvolix.restaurant.mvp.my.setting.contract.SubAccountAuthContract;
import com.renvolix.restaurant.mvp.my.setting.di.component.DaggerSubAccountAuthComponent;
import com.renvolix.restaurant.mvp.my.setting.di.module.SubAccountAuthModule;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountAuthEntity;
import com.renvolix.restaurant.mvp.my.setting.presenter.SubAccountAuthPresenter;
import com.renvolix.restaurant.util.ToastUtils;
import com.renvolix.restaurant.view.UniversalLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 子账号权限设置页面
 */

public class SubAccountAuthSettingActivity extends BaseActivity<SubAccountAuthPresenter> implements SubAccountAuthContract.View {
    @BindView(R.id.id_recyclerView)
    RecyclerView mRecycleView;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;

    /**
     * Sub-account id from the "id" extra; it is -1 when the extra is absent, which blocks saving.
     */
    private Integer id;
    private boolean from_add;//是否是创建子账号后到这里的
    private SubAccountAuthAdapter mAdapter;
    /**
     * Flattened rows built by initSortData; null until the first response arrives, which also
     * blocks saving.
     */
    private List<SubAccountAuthEntity> authList;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_sub_auth_list);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.sub_account_auth), getString(R.string.save));
        DaggerSubAccountAuthComponent.builder()
                .appComponent(appComponent)
                .subAccountAuthModule(new SubAccountAuthModule(this))
                .build()
                .inject(this);
        initView();
        // Read before beginRefreshing, which passes it to the presenter.
        id = getIntent().getIntExtra("id", -1);
        from_add = getIntent().getBooleanExtra("from_add", false);
        beginRefreshing();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //刷新请求
        mLoadingView.setOnReloadListener(new UniversalLoadingView.ReloadListner() {
            @Override
            public void reload() {
                beginRefreshing();
            }
        });
    }

    private void beginRefreshing() {
        mPresenter.getSubAccountAuthList(id);
        // The loading state is shown once the request is issued; showData or getDataError later
        // moves it to empty, gone or failed.
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING);
    }

    @OnClick({R.id.id_tv_right})
    public void onClick(View view) {
        if (view.getId() == R.id.id_tv_right) {
            // Saving before the list has loaded, or without an id, does nothing.
            if (id < 0 || authList == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (SubAccountAuthEntity authEntity : authList) {
                // 第三级条目持有可勾选的权限
                if (authEntity.getTitleType() == 3) {
                    for (SubAccountAuthEntity entity : authEntity.getChildrens()) {
                        if (entity.getChecked() == 1) {
                            // A comma goes before every id except the first, so checked ids 4, 7
                            // and 9 give "4,7,9".
                            if (!TextUtils.isEmpty(builder.toString())) {
                                builder.append(",");
                            }
                            builder.append(entity.getId());
                        }
                    }
                }
            }
            Log.d("1920", "ids=" + builder.toString());
            // With nothing checked, an empty string is still sent.
            mPresenter.updateSubAccountAuthList(id, builder.toString());
        }
    }

    @Override
    public void hideWaitingView() {

    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void showData(List<SubAccountAuthEntity> auths) {
        // Null and empty lists both show the empty tip, yet the adapter is still refreshed so old
        // rows disappear.
        if (auths == null || auths.size() == 0) {
            mLoadingView.setEmptyTip("暂无数据");
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
        }
        initAdapter(auths);
    }

    private void initAdapter(List<SubAccountAuthEntity> auths) {
        initSortData(auths);
        // The adapter is created once; later loads replace its data and redraw every row. Item
        // clicks are not handled here.
        if (mAdapter == null) {
            mAdapter = new SubAccountAuthAdapter(mContext, authList, new SubAccountAuthAdapter.OnItemClickListener() {
                @Override
                public void onClick(int pos) {
                }
            });
            mRecycleView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(authList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each top-level entry becomes a type-1 row. Each child that has children of its own becomes a
     * type-2 row, followed by a new type-3 row carrying that child's id, parent id and child list.
     * The first childless child instead adds one type-3 row holding the top-level entry's whole
     * child list and ends the scan for that entry. For example, A with children B (which has
     * children) and C (which has none) yields A(1), B(2), a type-3 row with B's children, and a
     * type-3 row with A's children.
     */
    private void initSortData(List<SubAccountAuthEntity> auths) {
        authList = new ArrayList<>();
        if (auths == null) {
            return;
        }
        for (SubAccountAuthEntity entity : auths) {
            // titleType is set on the server's own objects, so the input list is changed in place.
            entity.setTitleType(1);
            authList.add(entity);
            if (entity.getChildrens() != null && entity.getChildrens().size() > 0) {
                for (SubAccountAuthEntity entity2 : entity.getChildrens()) {
                    if (entity2.getChildrens() != null && entity2.getChildrens().size() > 0) {
                        entity2.setTitleType(2);
                        authList.add(entity2);

                        SubAccountAuthEntity authEntity = new SubAccountAuthEntity();
                        authEntity.setChildrens(entity2.getChildrens());
                        authEntity.setId(entity2.getId());
                        authEntity.setParentId(entity2.getParentId());
                        authEntity.setTitleType(3);
                        authList.add(authEntity);
                    } else {
                        SubAccountAuthEntity authEntity = new SubAccountAuthEntity();
                        authEntity.setChildrens(entity.getChildrens());
                        authEntity.setId(entity.getId());
                        authEntity.setParentId(entity.getParentId());
                        authEntity.setTitleType(3);
                        authList.add(authEntity);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getDataError() {
        // Shows the failed state, whose reload listener from initView sends the request again.
        mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_FALIED);
    }

    @Override
    public void updateSubAccountSuccess() {
        ToastUtils.toastMessage(mContext, getString(R.string.success_save));
        if (from_add) {
            Intent intent = new Intent();
            intent.setClass(mContext, SubAccountManagerActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing SubAccountManagerActivity in the task is
            // brought forward and the screens above it are closed, instead of a second copy
            // starting.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Empty, so a failed save leaves the screen as it is.
     */
    @Override
    public void updateError() {

    }
}
