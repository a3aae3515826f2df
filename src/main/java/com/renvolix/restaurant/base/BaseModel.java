package com.renvolix.restaurant.base;

import retrofit2.Retrofit;

/**
 * Base of the models: each creates its Retrofit service from the app's Retrofit.
 */
public class BaseModel implements IModel {
    /**
     * Stored as passed. Subclasses create their Retrofit services from it.
     */
    protected Retrofit mRetrofit;

    public BaseModel(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }
}
