/*
 * Connects the bill model to its view. Each public method subscribes to a model request through a
 * BaseObserver. On success the observer hands the unwrapped data to the view; on failure it calls
 * view.onError(). The list result is reshaped by getBillForShowList into flat display rows, while
 * the detail result reaches the view unchanged. The model and view come from the constructor and
 * are read as the inherited fields model and view.
 */
package com.renvolix.restaurant.mvp.my.bill.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.bill.contract.BillContract;
import com.renvolix.restaurant.mvp.my.bill.entity.BillDetailEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListSettlement;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListShowEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BillPresenter extends BasePresenter<BillContract.Model, BillContract.View> {

    @Inject
    public BillPresenter(BillContract.Model model, BillContract.View view) {
        super(model, view);
    }

    /**
     * The page, size and keyword pass to the model unchanged. The flattened rows reach
     * view.getBillList only when the request succeeds.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)

    public void getBillList(int currPage, int pageSize, String keyWord) {
        model.getBillList(currPage, pageSize, keyWord)
                .subscribe(new BaseObserver<List<BillListEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<BillListEntity> data) {
                        view.getBillList(getBillForShowList(data));
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // The BaseObserver handling of the message runs first; after that the view
                        // is notified without the message.
                        super.onHandleError(msg);
                        view.onError();
                    }
                });
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void getBillDetail(int id) {
        model.getBillDetail(id)
                .subscribe(new BaseObserver<BillDetailEntity>() {
                    @Override
                    protected void onHandleSuccess(BillDetailEntity data) {
                        view.getBillDetail(data);
                    }
                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        view.onError();
                    }
                });
    }

    /**
     * Flattens months and their settlements into one display list. Each month adds a type 0 row
     * with the month name, total money and total xwb. It is followed by one type 1 row per
     * settlement, carrying its id, head image, restaurant name, price, xwb and time. For example,
     * two months with 2 and 0 settlements give four rows typed 0, 1, 1, 0. A null or empty input
     * returns an empty list, never null.
     */
    private List<BillListShowEntity> getBillForShowList(List<BillListEntity> list) {
        List<BillListShowEntity> newList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return newList;
        }
        for (BillListEntity entity : list) {
            BillListShowEntity showEntity = new BillListShowEntity();
            showEntity.setType(0);
            showEntity.setName(entity.getMonth());
            showEntity.setMoney(entity.getAllMoney());
            showEntity.setXwb(entity.getAllXwb());
            newList.add(showEntity);
            // A month whose settlement list is null or empty contributes only its type 0 row.
            if (entity.getSettlements() != null && entity.getSettlements().size() > 0) {
                for (BillListSettlement settlement : entity.getSettlements()) {
                    BillListShowEntity showEntity1 = new BillListShowEntity();
                    showEntity1.setId(settlement.getId());
                    showEntity1.setType(1);
                    showEntity1.setHead(settlement.getResHeadImg());
                    showEntity1.setName(settlement.getResName());
                    showEntity1.setMoney(settlement.getSsAllPrice());
                    showEntity1.setXwb(settlement.getXwb());
                    showEntity1.setTime(settlement.getCreateTime());
                    newList.add(showEntity1);
                }
            }
        }
        return newList;
    }
}
