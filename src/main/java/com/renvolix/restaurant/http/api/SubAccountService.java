/*
 * Retrofit interface for sub-accounts and their permissions: list, add, edit and delete, then read
 * and save each account's permission ids. Each call returns an Observable of the BaseEntity
 * envelope.
 */
package com.renvolix.restaurant.http.api;

import com.renvolix.restaurant.base.BaseEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountAuthEntity;
import com.renvolix.restaurant.mvp.my.setting.entity.SubAccountEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface SubAccountService {

    /**
     * Takes no parameters, so the account list is chosen by the server alone.
     */
    @GET("api/ucenter/employees/list")
    //子账号列表
    Observable<BaseEntity<List<SubAccountEntity>>> getSubAccountList();

    /**
     * The new account's id comes back as the data.
     */
    @POST("api/ucenter/employees")
    //添加子账号，返回新子账号ID
    Observable<BaseEntity<Integer>> addSubAccount(@Body RequestBody info);

    @PUT("api/ucenter/employees")
    //修改子账号
    Observable<BaseEntity<String>> updateSubAccount(@Body RequestBody info);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/ucenter/employees", hasBody = true)
    @Headers("Content-Type:application/x-www-form-urlencoded")
    //删除子账号
    Observable<BaseEntity<String>> deleteSubAccount(@Field("id") int id);

    /**
     * A null employeesId leaves the query parameter out of the request.
     */
    @GET("api/ucenter/employees/auth")
    //子账号权限列表
    Observable<BaseEntity<List<SubAccountAuthEntity>>> getSubAccountAuthList(@Query("employeesId") Integer employeesId);

    /**
     * ids is one field, e.g. "3,7,12" for three permissions; an empty string sends the field with
     * no ids in it.
     */
    @FormUrlEncoded
    @PUT("api/ucenter/employees/auth")
    //保存子账号权限，ids以逗号分隔
    Observable<BaseEntity<String>> updateSubAccountAuthList(@Field("employeesId") Integer employeesId,
                                                            @Field("ids") String ids);
}
