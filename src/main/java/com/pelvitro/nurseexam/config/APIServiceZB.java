package com.pelvitro.nurseexam.config;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 功能:直播接口 (paths are relative to API.HTTPZB)
 */

public interface APIServiceZB {

    @FormUrlEncoded
    @POST("LiveBroadcast")
    Call<String> LiveBroadcast(@Field("uid") String uid, @Field("token") String token, @Field("type") String type);

    // Used by LiveInfoActivity, which was missing from the first commit.

    @FormUrlEncoded
    @POST("LiveBroadcastInfo")
    Call<String> LiveBroadcastInfo(@Field("uid") String uid, @Field("token") String token, @Field("lbid") String lbid);

    @FormUrlEncoded
    @POST("LiveBroadcastYuyue")
    Call<String> LiveBroadcastYuyue(@Field("uid") String uid, @Field("token") String token, @Field("lbid") String lbid);
}
