/*
 * Drives the advance screens by requesting a list page or one record from AdvanceContract.Model,
 * subscribing with a BaseObserver and pushing the result to AdvanceContract.View. Before a list
 * page reaches the view, getShowList flattens it into header rows, each followed by its child
 * rows. On error each view callback receives null, so the view must read null as a failed load,
 * which differs from an empty list.
 */
package com.renvolix.restaurant.mvp.my.wallet.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.wallet.contract.AdvanceContract;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * desc   : 垫资
 */

public class AdvancePresenter extends BasePresenter<AdvanceContract.Model, AdvanceContract.View> {

    @Inject
    public AdvancePresenter(AdvanceContract.Model model, AdvanceContract.View view) {
        super(model, view);
    }

    /**
     * @param currPage   当前页
     * @param pageSize   页大
     * @param keyWord    搜索内容
     * @param type       类型
     * @param searchType 时间筛选类型
     * @param startTime  开始时间
     * @param endTime    结束时间
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getAdvanceList(int currPage, int pageSize, String keyWord, String type, Integer searchType, String startTime, String endTime) {
        model.getAdvanceList(currPage, pageSize, keyWord, type, searchType, startTime, endTime)
                .subscribe(new BaseObserver<List<AdvanceListEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvanceListEntity> list) {
                        view.getAdvanceList(getShowList(list));
                    }

                    @Override
                    protected void onHandleError(String message) {
                        super.onHandleError(message);
                        // Null reaches the view only after BaseObserver's own error handling has
                        // run. A successful response with no rows yields an empty list instead.
                        view.getAdvanceList(null);
                    }

                    @Override
                    protected void onHandleNoAuth(String message) {
                        // A no-auth response skips both super and the list callback, so only
                        // onErrorNoAuth reaches the view.
                        view.onErrorNoAuth(message);
                    }
                });
    }

    /**
     * @param id 垫资详情id
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getAdvanceDetail(int id) {
        model.getAdvanceDetail(id).subscribe(new BaseObserver<AdvanceDetailEntity>() {
            @Override
            protected void onHandleSuccess(AdvanceDetailEntity entity) {
                view.getAdvanceDetail(entity);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                // Null marks a failed detail load. This observer has no onHandleNoAuth override,
                // so that case takes BaseObserver's default handling.
                view.getAdvanceDetail(null);
            }
        });
    }

    /**
     * 转成展示列表
     */
    private List<AdvanceEntity> getShowList(List<AdvanceListEntity> list) {
        // Builds one header row per group and then that group's children. For example, groups with
        // 3 children and 0 children give 1+3+1 = 5 rows.
        List<AdvanceEntity> showList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return showList;
        }
        for (AdvanceListEntity entity : list) {
            // 构建标题头item
            AdvanceEntity showEntity = new AdvanceEntity();
            String des = entity.getStartTime();
            // With start "A" and end "B" the header text is "A\nB". A null or empty end leaves
            // only the start.
            if (!TextUtils.isEmpty(entity.getEndTime())) {
                des += "\n" + entity.getEndTime();
            }
            showEntity.setServerDes(des);
            showEntity.setOutMoney(entity.getOutMoney());
            showEntity.setInMoney(entity.getInMoney());
            showList.add(showEntity);
            if (entity.getList() != null && entity.getList().size() > 0) {
                showList.addAll(entity.getList());
            }
        }
        return showList;
    }
}
