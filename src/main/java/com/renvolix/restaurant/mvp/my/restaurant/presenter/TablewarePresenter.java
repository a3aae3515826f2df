/*
 * Manages tableware types for TablewareContract.View: loading the list, adding, updating and
 * deleting. Each works by subscribing a BaseObserver to the matching TablewareContract.Model
 * Observable. The list comes with a true flag, or false with null; add forwards the returned
 * integer, or -1; update and delete report a boolean. No method overrides onHandleNoAuth, so that
 * case follows BaseObserver's default.
 */
package com.renvolix.restaurant.mvp.my.restaurant.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.renvolix.restaurant.base.BaseObserver;
import com.renvolix.restaurant.base.BasePresenter;
import com.renvolix.restaurant.mvp.my.restaurant.contract.TablewareContract;
import com.renvolix.restaurant.mvp.my.restaurant.entity.TbTypeEntity;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * @ClassName: TablewarePresenter
 */
public class TablewarePresenter extends BasePresenter<TablewareContract.Model, TablewareContract.View> {
    @Inject
    public TablewarePresenter(TablewareContract.Model model, TablewareContract.View view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getTbTypeList(){
        model.getTbTypeList().subscribe(new BaseObserver<List<TbTypeEntity>>() {
            @Override
            protected void onHandleSuccess(List<TbTypeEntity> typeEntityList) {
                // The list is forwarded as received, with true marking a successful load.
                view.showTbType(true,typeEntityList);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // On failure the view gets false with a null list, so showTbType must check the
                // flag before using the list.
                view.showTbType(false, null);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void addTablewareType(RequestBody requestBody){
        model.addTablewareType(requestBody).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer integer) {
                // Unlike the restaurant write calls, the returned integer is kept: a result of 12
                // reaches addTablewareType as 12.
                view.addTablewareType(integer);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                // -1 is the failure value, sent after the base handler has run.
                view.addTablewareType(-1);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void updateTablewareType(RequestBody body){
        model.updateTablewareType(body).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer integer) {
                view.updateTablewareType(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.updateTablewareType(false);
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void deleteTablewareType(Integer typeId){
        // typeId is passed as given; a null is not rejected here.
        model.deleteTablewareType(typeId).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onHandleSuccess(Integer integer) {
                view.deleteTablewareType(true);
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                view.deleteTablewareType(false);
            }
        });
    }
}
