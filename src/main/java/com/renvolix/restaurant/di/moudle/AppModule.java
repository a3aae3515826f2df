/*
 * Provides the app-wide Application and the HTTP stack as Dagger singletons. provideRetrofit reads
 * the base URL from a string resource and builds Retrofit with the client from getOkHttpClient,
 * with RxJava2 call adapters and Gson conversion. That client logs full bodies and stamps every
 * request with time, uuid and sign headers, plus a token header once a user token is stored in
 * SpUtil. provideOkHttpClient builds a separate client with BASIC logging and 30-second timeouts
 * for anything that injects OkHttpClient directly.
 */
package com.renvolix.restaurant.di.moudle;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.renvolix.restaurant.R;
import com.renvolix.restaurant.config.Constant;
import com.renvolix.restaurant.config.MyApplication;
import com.renvolix.restaurant.util.MD5Util;
import com.renvolix.restaurant.util.SpUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    /**
     * Seconds; applied only to provideOkHttpClient's connect and read timeouts, so
     * getOkHttpClient's client keeps OkHttp's defaults.
     */
    private static final int TIME_OUT = 30;
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * 调用{@link dagger.Provides}会告诉dagger我们所创建对象的方法
     * 它们是创建个对象实例。
     */
    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // The first interceptor rebuilds the request with no changes, so only the BASIC logger
        // alters behaviour, logging request and response lines without headers or bodies.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder().build());
                })
                .addInterceptor(new HttpLoggingInterceptor(message -> {
                    Log.d("AppModule", message);
                }).setLevel(HttpLoggingInterceptor.Level.BASIC))
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends in "/", so
        // the resource value must keep its trailing slash.
        String ip_addr = MyApplication.getInstance().getResources().getString(R.string.IP);
        Log.d("ip_test", "ip =" + ip_addr);
        return new Retrofit.Builder()
                .baseUrl(ip_addr)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call builds a new, independent client; connection pools and settings are not shared
     * with provideOkHttpClient's client.
     */
    public OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("sll_log", "OkHttp====Message:" + message);
            }
        });

        httpLoggingInterceptor.setLevel(level);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // As a network interceptor it runs after the application interceptor below, so its
        // BODY-level logs show the added token, time, uuid and sign headers.
        builder.addNetworkInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request;
                // The token is read from SpUtil on every request, so storing or clearing it takes
                // effect at once without rebuilding the client.
                if (!TextUtils.isEmpty(SpUtil.getString(Constant.USER_TOKEN, ""))) {
                    // The sign is the MD5 of this request's uuid only; the time header is not part
                    // of it.
                    String uuid = UUID.randomUUID().toString();
                    HttpUrl origin = original.url().newBuilder()
                            .build();
                    request = original.newBuilder()
                            .addHeader("token", SpUtil.getString(Constant.USER_TOKEN, ""))
                            .addHeader("time", System.currentTimeMillis() + "")//验证时间
                            .addHeader("uuid", uuid) //随机数
                            .addHeader("sign", MD5Util.md5(uuid)) //加密串匹配随机串
                            .url(origin)
                            .build();
                } else {
                    // Same headers as above minus the token, sent when no token is stored.
                    String uuid = UUID.randomUUID().toString();
                    HttpUrl origin = original.url().newBuilder()
                            .build();
                    request = original.newBuilder()
                            .addHeader("time", System.currentTimeMillis() + "")//验证时间
                            .addHeader("uuid", uuid) //随机数
                            .addHeader("sign", MD5Util.md5(uuid)) //加密串匹配随机串
                            .url(origin)
                            .build();
                }
                return chain.proceed(request);
            }
        });

        return builder.build();
    }
}
