package com.zb.sph.app.google;

import l.c.n_2;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiZipFileEndPoint {
    @Streaming
    @GET
    n_2<Response<ResponseBody>> downloadFile(@Url String fileUrl);
}
