/*
 * Runs the Wb list and detail screens the same way AdvancePresenter runs the advance ones. It
 * subscribes to WbDetailContract.Model with a BaseObserver and forwards results to the matching
 * view callbacks. The public methods keep the names getAdvanceList and getAdvanceDetail, but they
 * call getWbList and getWbDetail. getShowList flattens each list page into header rows plus child
 * rows, and failures reach the view as null.
 */
package com.renvolix.restaurant.mvp.my.wallet.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.wallet.contract.WbDetailContract;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WbDetailPresenter extends BasePresenter<WbDetailContract.Model, WbDetailContract.View> {

    @Inject
    public WbDetailPresenter(WbDetailContract.Model model, WbDetailContract.View view) {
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
        model.getWbList(currPage, pageSize, keyWord, type, searchType, startTime, endTime)
                .subscribe(new BaseObserver<List<AdvanceListEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<AdvanceListEntity> list) {
                        view.getWbList(getShowList(list));
                    }

                    @Override
                    protected void onHandleError(String message) {
                        super.onHandleError(message);
                        // After BaseObserver's error handling, null tells the view the load
                        // failed. A successful response with no rows yields an empty list instead.
                        view.getWbList(null);
                    }

                    @Override
                    protected void onHandleNoAuth(String message) {
                        // A no-auth response skips super and getWbList, so only onErrorNoAuth
                        // reaches the view.
                        view.onErrorNoAuth(message);
                    }
                });
    }

    /**
     * @param id 详情id
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getAdvanceDetail(int id) {
        model.getWbDetail(id).subscribe(new BaseObserver<AdvanceDetailEntity>() {
            @Override
            protected void onHandleSuccess(AdvanceDetailEntity entity) {
                view.getWbDetail(entity);
            }

            @Override
            protected void onHandleError(String message) {
                super.onHandleError(message);
                // Null marks a failed detail load. There is no onHandleNoAuth override here, so
                // BaseObserver's default applies.
                view.getWbDetail(null);
            }
        });
    }

    /**
     * 转成展示列表
     */
    private List<AdvanceEntity> getShowList(List<AdvanceListEntity> list) {
        // Builds a mixed list of one header row per group followed by that group's children. For
        // example, groups with 2 children and 1 child give 1+2+1+1 = 5 rows.
        List<AdvanceEntity> showList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return showList;
        }
        for (AdvanceListEntity entity : list) {
            // 构建标题头item
            AdvanceEntity showEntity = new AdvanceEntity();
            String des = entity.getStartTime();
            // With start "A" and end "B" the header reads "A\nB". A null or empty end leaves only
            // the start text.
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
