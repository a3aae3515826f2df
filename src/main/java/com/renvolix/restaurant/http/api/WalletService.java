/*
 * Retrofit declaration of the wallet endpoints: one call for the balances, and for each of the two
 * ledgers (money and xwb) a paged list call and a detail call by id. Each method returns an RxJava
 * Observable of a BaseEntity wrapper, so no request is sent until a caller subscribes. Both list
 * calls take the same parameters: currPage and pageSize for paging, then keyWord, type and the
 * time filter fields.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceDetailEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.AdvanceListEntity;
import com.renvolix.restaurant.mvp.my.wallet.entity.WalletEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 钱包：账户余额、碗币及其明细。
 */
public interface WalletService {

    /**
     * 账户余额、碗币余额和所属配送商
     */
    @GET("api/ucenter/wallet/info")
    Observable<BaseEntity<WalletEntity>> getWallet();

    /**
     * 账户余额明细，按时间段分组分页
     *
     * @param keyWord    搜索内容
     * @param type       明细类型（orderType），-1 或空为全部
     * @param searchType 时间筛选：空为不限，0 按月，1 按日期区间
     */
    @GET("api/ucenter/wallet/money/list")
    Observable<BaseEntity<List<AdvanceListEntity>>> getAdvanceList(@Query("currPage") int currPage,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("keyWord") String keyWord,
                                                                   @Query("type") String type,
                                                                   @Query("searchType") Integer searchType,
                                                                   @Query("startTime") String startTime,
                                                                   @Query("endTime") String endTime);

    @GET("api/ucenter/wallet/money/detail")
    Observable<BaseEntity<AdvanceDetailEntity>> getAdvanceDetail(@Query("id") Integer id);

    /**
     * 碗币明细，参数同 getAdvanceList
     */
    @GET("api/ucenter/wallet/xwb/list")
    Observable<BaseEntity<List<AdvanceListEntity>>> getWbList(@Query("currPage") int currPage,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("keyWord") String keyWord,
                                                              @Query("type") String type,
                                                              @Query("searchType") Integer searchType,
                                                              @Query("startTime") String startTime,
                                                              @Query("endTime") String endTime);

    /**
     * 碗币 counterpart of getAdvanceDetail on the xwb path, returning the same entity type.
     */
    @GET("api/ucenter/wallet/xwb/detail")
    Observable<BaseEntity<AdvanceDetailEntity>> getWbDetail(@Query("id") Integer id);
}
