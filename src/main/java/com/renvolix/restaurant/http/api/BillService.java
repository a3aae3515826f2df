/*
 * Retrofit declarations for bills: a paged, keyword-filtered bill list and one bill's detail by
 * id.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillDetailEntity;
import com.renvolix.restaurant.mvp.my.bill.entity.BillListEntity;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BillService {

    /**
     * currPage and pageSize are primitive ints and so are always sent; a null keyWord leaves that
     * parameter out of the query.
     */
    @GET("api/ucenter/bill/list")
    Observable<BaseEntity<List<BillListEntity>>> getBillList(@Query("currPage") int currPage,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("keyWord") String keyWord);

    @GET("api/ucenter/bill/detail")
    Observable<BaseEntity<BillDetailEntity>> getBillDetail(@Query("id") int id);


}
