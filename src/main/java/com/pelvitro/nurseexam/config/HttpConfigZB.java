/*
 * Uses the same timeouts and scalars converter as HttpConfig, over a different base URL.
 */
package com.pelvitro.nurseexam.config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 功能:直播网络配置 (Retrofit over API.HTTPZB, read each time retrofit() is called)
 */

public class HttpConfigZB {

    public static Retrofit retrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // Retrofit rejects a base URL whose path doesn't end in "/" with IllegalArgumentException,
        // and resolves each relative @POST path against it.
        return new Retrofit.Builder()
                .baseUrl(API.HTTPZB)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
