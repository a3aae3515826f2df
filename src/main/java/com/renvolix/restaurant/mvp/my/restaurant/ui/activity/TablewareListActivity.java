/*
 * Shows and edits the tableware types of one restaurant passed in as "restBean". Adding or editing
 * a type opens TablewareAddActivity for a result, and the returned bean is added to or replaces an
 * entry in tablewareTypeList before the adapter is refreshed. For a restaurant that already has an
 * id, a delete goes through the presenter, whose deleteTablewareType callback removes the row.
 * Otherwise the row is removed locally at once. Pressing back always returns the current list to
 * the caller with RESULT_OK.
 */
package com.renvolix.restaurant.mvp.my.restaurant.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.base.BaseActivity;
import com.renvolix.restaurant.mvp.my.restaurant.adapter.TablewareAdapter;
import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;
import com.renvolix.restaurant.mvp.my.restaurant.di.component.DaggerTablewareComponent;
import com.renvolix.restaurant.mvp.my.restaurant.di.module.TablewareModule;
import com.renvolix.restaurant.mvp.my.restaurant.entity.RestaurantEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TablewareTypeEntity;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TbTypeEntity;
import com.renvolix.restaurant.mvp.my.restaurant.presenter.TablewarePresenter;
import com.renvolix.restaurant.view.UniversalLoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TablewareListActivity extends BaseActivity<TablewarePresenter> implements TablewareContract.View, TablewareAdapter.OnItemClickListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.loadingView)
    UniversalLoadingView mLoadingView;
    @BindView(R.id.id_complete)
    TextView mTvComplete;

    private TablewareAdapter mAdapter;
    private View parentView;
    private List<TablewareTypeEntity> tablewareTypeList;
    private RestaurantEntity restEntity;
    /**
     * Request codes let onActivityResult tell an add result from an edit result.
     */
    private final int TB_ADD = 11;
    private final int TB_UPDATE = 12;
    private QMUITipDialog tipDialog;
    /**
     * Both positions start at -1. Each is set just before its request starts and read when the
     * result arrives, so at most one delete or edit should be in progress at a time.
     */
    private int deletePosition = -1;
    private int updatePosition = -1;

    @Override
    protected void createView(Bundle savedInstanceState) {
        setContentView(R.layout.layout_my_rest_tb_type_list);
    }

    @Override
    protected void initData() {
        setHeaterTitle(getString(R.string.my_restaurant_tbType), getString(R.string.tb_add));
        findViewById(R.id.id_tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, TablewareAddActivity.class);
                // A new bean is stamped with the restaurant id and marked as not an update before
                // it goes to the add screen.
                intent.putExtra("bean", initBean(null, false));
                startActivityForResult(intent, TB_ADD);
            }
        });
        // Read before inject so that initAdapter below can check the restaurant's id.
        restEntity = (RestaurantEntity) getIntent().getSerializableExtra("restBean");

        DaggerTablewareComponent
                .builder()
                .appComponent(appComponent)
                .tablewareModule(new TablewareModule(this))
                .build()
                .inject(this);

        if (restEntity != null) {
            tablewareTypeList = restEntity.getTypes();
        }
        parentView = LayoutInflater.from(mContext).inflate(R.layout.layout_my_rest_tb_type_list, null);
        initAdapter();
    }

    /**
     * Copies the restaurant id onto the bean and sets needSubmit when that id is non-null. For
     * example, a restaurant with id 5 produces resId 5 and needSubmit true, and an unsaved
     * restaurant produces a null resId and needSubmit false. A bean that is passed in is changed
     * in place.
     */
    private TablewareTypeEntity initBean(TablewareTypeEntity bean, boolean isUpdate) {
        if (bean == null) {
            bean = new TablewareTypeEntity();
        }
        bean.setResId(restEntity.getId());
        bean.setUpdate(isUpdate);
        if (bean.getResId() != null) {
            bean.setNeedSubmit(true);
        } else {
            bean.setNeedSubmit(false);
        }
        return bean;
    }

    /**
     * The list placed in the result is this field, which holds every local add, edit and delete,
     * including a new list created by initAdapter when the list was empty.
     */
    private void backLast() {
        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) tablewareTypeList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backLast();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds the returned bean only when it is non-null. The list is non-null here because
        // initAdapter already replaced a null list with an empty one.
        if (requestCode == TB_ADD && resultCode == Activity.RESULT_OK) {
            TablewareTypeEntity typeEntity = (TablewareTypeEntity) data.getSerializableExtra("bean");
            if (typeEntity != null) {
                tablewareTypeList.add(typeEntity);
                initAdapter();
            }
        }
        if (requestCode == TB_UPDATE && resultCode == Activity.RESULT_OK) {
            TablewareTypeEntity typeEntity = (TablewareTypeEntity) data.getSerializableExtra("bean");
            // Replaces the entry at the index saved by onItemClick. Without that index the edit
            // would land on the wrong row.
            tablewareTypeList.set(updatePosition, typeEntity);
            initAdapter();
        }
    }

    @Override
    public void showTbType(boolean success, List<TbTypeEntity> typeList) {

    }

    @Override
    public void addTablewareType(Integer result) {

    }

    @Override
    public void updateTablewareType(boolean success) {

    }

    @Override
    public void onItemClick(int position) {
        this.updatePosition = position;
        Intent intent = new Intent();
        intent.setClass(mContext, TablewareAddActivity.class);
        // The list entry itself is passed after being marked as an update; the edited copy that
        // comes back replaces it in onActivityResult.
        intent.putExtra("bean", initBean(tablewareTypeList.get(position), true));
        startActivityForResult(intent, TB_UPDATE);
    }

    @Override
    public void onDeleteClick(int position) {
        this.deletePosition = position;
        // A saved restaurant needs a server delete. An unsaved one skips the presenter and calls
        // the success callback directly, so the row is removed at once.
        if (restEntity.getId() != null) {
            deleteRestTb(tablewareTypeList.get(position));
        } else {
            deleteTablewareType(true);
        }
    }

    private void deleteRestTb(final TablewareTypeEntity tbEntity) {
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在提交")
                .create();
        tipDialog.show();
        // The presenter call waits 700 ms while the loading dialog is shown; the dialog is
        // dismissed later in deleteTablewareType.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.deleteTablewareType(tbEntity.getRtpId());
            }
        }, 700);
    }

    /**
     * Rebuilds the screen from tablewareTypeList. A null or empty list is replaced with a new
     * ArrayList so later adds have a list to use, and the empty notice is shown. The complete
     * button is shown only when there are items and the restaurant has no id yet. The adapter is
     * created once, and later calls only swap its data.
     */
    private void initAdapter() {
        mTvComplete.setVisibility(View.GONE);
        if (tablewareTypeList == null || tablewareTypeList.size() == 0) {
            tablewareTypeList = new ArrayList<>();
            mLoadingView.setEmptyTip(getString(R.string.add_tb_type_notice));
            mLoadingView.postLoadState(UniversalLoadingView.State.LOADING_EMPTY);
        } else {
            mLoadingView.postLoadState(UniversalLoadingView.State.GONE);
            if (restEntity.getId() == null) {
                mTvComplete.setVisibility(View.VISIBLE);
            }
        }
        if (mAdapter == null) {
            mAdapter = new TablewareAdapter(mContext, tablewareTypeList);
            mAdapter.setOnItemClickListener(this);
            listView.setAdapter(mAdapter);
        } else {
            mAdapter.setDataList(tablewareTypeList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs as the presenter's result or directly from onDeleteClick. It always closes a dialog
     * that is still showing, and it removes the row at deletePosition only when success is true.
     */
    @Override
    public void deleteTablewareType(boolean success) {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (success) {
            tablewareTypeList.remove(deletePosition);
            mAdapter.setDataList(tablewareTypeList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWaitingView() {

    }

    @Override
    public void hideWaitingView() {

    }
}
