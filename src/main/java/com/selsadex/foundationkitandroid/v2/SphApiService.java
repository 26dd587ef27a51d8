/*
 * Retrofit interface for the two GET endpoints SphApiManager calls; each returns an RxJava
 * Observable whose body Gson decodes.
 */
package com.selsadex.foundationkitandroid.v2;

import com.selsadex.foundationkitandroid.database.model.PdfCover;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SphApiService {
    @GET("pdf_v2/cover")
    Observable<List<PdfCover>> getPdfCover(@Query("pub_name") String pubName);

    @GET("push_topic")
    Observable<FirebaseTopics> getSegment();
}
