/*
 * Retrofit endpoint that fetches any absolute URL; the Streaming annotation hands back the body
 * without buffering it all in memory.
 */
package com.zb.sph.app.google;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiZipFileEndPoint {
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);
}
