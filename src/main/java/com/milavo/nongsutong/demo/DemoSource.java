/*
 * Retrofit endpoint for the demo list. @QueryMap sends each map entry as a URL query parameter,
 * even on POST.
 */
package com.milavo.nongsutong.demo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DemoSource {

    @POST("V2/nst/getTrunkAddressList")
    Call<DemoResponse> getData(@QueryMap Map<String, String> params);

}
