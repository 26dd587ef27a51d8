/*
 * Retrofit endpoint that posts a GoogleLogin body to the Google login route and emits one Single
 * holding the raw Result response.
 */
package com.zb.sph.app.google;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiEndPoint {
    @POST("auth/my-sph/googlelogin")
    Single<Response<Result>> googleLoginApi(
            @Body GoogleLogin googleLogin
    );
}
