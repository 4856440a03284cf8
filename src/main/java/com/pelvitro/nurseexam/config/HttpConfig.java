/*
 * Builds a fresh OkHttpClient and Retrofit on every retrofit() call, so each caller gets its own
 * connection pool and threads.
 */
package com.pelvitro.nurseexam.config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 功能:网络配置 (Retrofit over API.HTTP, read each time retrofit() is called)
 */

public class HttpConfig {

    public static Retrofit retrofit() {
        // If connecting or reading takes longer than 20 seconds, the call fails with an
        // IOException.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(API.HTTP)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
