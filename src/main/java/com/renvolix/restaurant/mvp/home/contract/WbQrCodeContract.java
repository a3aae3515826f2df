package com.renvolix.restaurant.mvp.home.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.home.entity.WbQrCodeEntity;
import com.renvolix.restaurant.mvp.home.entity.WbStatisEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * 契约类
 * 方便管理你的每个页面
 * Model 层需要实现的接口
 * View 层需要实现的接口
 * <p>
 * ================================================
 */

public interface WbQrCodeContract {

    /**
     * Screen callbacks for the QR code page: the generated code and the payment list.
     */
    interface View extends IView {
        void getWbQrCode(WbQrCodeEntity wbQrCodeEntity);
        void getPayList(WbStatisEntity wbStatisEntity);
    }

    interface Model extends IModel {

        /**
         * The amount is sent as a double, so its precision is whatever the caller passes in.
         */
        Observable<BaseEntity<WbQrCodeEntity>> getWbQrCode(double money);
        /**
         * The pay list is fetched by the QR code's create time, passed through as a string.
         */
        Observable<BaseEntity<WbStatisEntity>> getPayList(String createTime);
    }
}
