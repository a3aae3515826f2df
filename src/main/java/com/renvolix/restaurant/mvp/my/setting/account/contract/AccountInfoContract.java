package com.renvolix.restaurant.mvp.my.setting.account.contract;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.base.IModel;
import com.renvolix.restaurant.base.IView;
import com.renvolix.restaurant.mvp.my.setting.account.entity.CancellationEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract pairing the account settings screens with their data calls; each Model call returns an
 * Observable wrapping a BaseEntity, and the View receives only success flags or strings.
 */
public interface AccountInfoContract {

    /**
     * Callbacks report outcomes as booleans, so the View itself gets no server error detail
     * through these methods.
     */
    interface View extends IView {


        /**
         * @param success success:true 表示成功，false表示失败
         */
        void sendSmsSuccess(boolean success);


        /**
         * @param success success:true 表示成功，false表示失败
         */
        void cancellationAccount(boolean success);

        /**
         * @param success success:true 表示成功，false表示失败
         */
        void checkSmsSuccess(boolean success);

        /**
         * @param success success:true 表示成功，false表示失败
         */
        void checkCancellationAccount(boolean success, Integer type);

        /**
         * @param success 公司电话
         */
        void getCompanyPhone(String success);


    }

    /**
     * Every method here builds a request without sending it; nothing happens until the returned
     * Observable is subscribed.
     */
    interface Model extends IModel {
        /**
         * 发送短信
         *
         * @param cellPhone  手机号
         * @param handleType 操作类型
         * @param type       类型
         */
        Observable<BaseEntity<String>> sendSms(String cellPhone, int handleType, int type);

        /**
         * 注销账号
         */
        Observable<BaseEntity<Integer>> cancellationAccount();

        /**
         * 消毒密码
         *
         * @param sms      短信验证码
         * @param password 新密码
         */
        Observable<BaseEntity<String>> disinfectionPassword(String sms, String password);

        /**
         * 消毒手机号
         *
         * @param request 请求
         */
        Observable<BaseEntity<String>> disinfectionPhone(RequestBody request);

        /**
         * 消毒短信
         */
        Observable<BaseEntity<String>> checkSms(String code);


        /**
         * 获取公司机构电话
         */
        Observable<BaseEntity<String>> getCompanyPhone();



        /**
         * 查询是否存在注销记录
         */
        Observable<BaseEntity<CancellationEntity>> checkCancellationAccount();
    }
}
