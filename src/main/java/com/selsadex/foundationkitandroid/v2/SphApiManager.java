/*
 * Holds one process-wide Retrofit service and exposes two calls on it. Companion.initApiService
 * must run first: it builds an OkHttp client that adds an Authorization and a Content-Encoding
 * header to every request, wires Retrofit with RxJava2 and Gson, and stores the service and a
 * manager instance in static fields. getInstance then returns that manager. Its two methods run
 * their request on the IO scheduler and report either the result or the error message to a
 * listener on the Android main thread.
 */
package com.selsadex.foundationkitandroid.v2;

import android.content.Context;

import com.selsadex.foundationkitandroid.database.model.PdfCover;
import com.selsadex.foundationkitandroid.listener.IPdfCoverCallbackListener;
import com.selsadex.foundationkitandroid.listener.ITopicCallbackListener;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import sg.com.selsadex.network.util.ServerSetting;

public final class SphApiManager {
    public static final Companion Companion = new Companion(null);
    /**
     * Both static fields stay null until initApiService runs and are set together in it;
     * getInstance returns null before then.
     */
    private static SphApiManager apiManager;
    private static SphApiService apiService;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SphApiManager getInstance() {
            return SphApiManager.apiManager;
        }

        /**
         * Builds the service only on the first call; once apiService is non-null, later calls
         * return at once, so a different baseUrl or token passed later is ignored for the life of
         * the process. A null argument throws before anything is built.
         */
        public final void initApiService(Context context, final String baseUrl,
                                         final String token) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            Intrinsics.checkNotNullParameter(token, "token");
            if (SphApiManager.apiService == null) {
                OkHttpClient.Builder httpCient = new OkHttpClient().newBuilder();
                httpCient.addInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {

                        // The token is sent verbatim as the Authorization value, with no scheme
                        // prefix added; addHeader appends rather than replaces, so a request
                        // already carrying either header ends up with two.
                        Request original = chain != null ? chain.request() : null;
                        Request.Builder requestBuilder = original != null
                                ? original.newBuilder().addHeader("Authorization", token).addHeader("Content-Encoding", "gzip")
                                : null;

                        return chain.proceed(requestBuilder != null ? requestBuilder.build() : null);
                    }
                });
                // Retrofit resolves the relative paths in SphApiService against the URL
                // ServerSetting.pointAt returns, which must end in "/" for Retrofit to accept it;
                // a base ending in api/ plus pdf_v2/cover gives …api/pdf_v2/cover.
                SphApiManager.apiService = new Retrofit.Builder().client(httpCient.build()) .baseUrl(ServerSetting.pointAt(baseUrl))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build().create(SphApiService.class);
                SphApiManager.apiManager = new SphApiManager();
            }
        }
    }

    /**
     * Fetches the push topics. If initApiService has not run, apiService is null and the method
     * returns without calling either callback. The Disposable from subscribe is discarded, so the
     * request cannot be cancelled and the listener is held until it finishes.
     */
    public final void getTopicForPushNotif(final ITopicCallbackListener responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        SphApiService apiService = SphApiManager.apiService;
        Observable<FirebaseTopics> observable = apiService != null ? apiService.getSegment() : null;
        if (observable != null) {
            // The request runs on the IO scheduler and both callbacks are delivered on the main
            // thread.
            Observable<FirebaseTopics> subscribeOn = observable.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                Observable<FirebaseTopics> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                if (observeOn != null) {
                    observeOn.subscribe(new Consumer<FirebaseTopics>() {
                        @Override
                        public final void accept(FirebaseTopics firebaseTopics) {
                            ITopicCallbackListener iTopicCallbackListener = responseListener;
                            Intrinsics.checkNotNullExpressionValue(firebaseTopics, "firebaseTopics");
                            iTopicCallbackListener.onSuccess(firebaseTopics);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            String message;
                            ITopicCallbackListener iTopicCallbackListener = responseListener;
                            // getMessage can return null, so onFail may receive null.
                            message = th.getMessage();
                            iTopicCallbackListener.onFail(message);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same flow for covers: serviceCode is sent as the pub_name query, so "abc" requests
     * pdf_v2/cover?pub_name=abc, and the decoded list goes to onSuccess unchecked.
     */
    public final void getPdfCoverForClient(String serviceCode, final IPdfCoverCallbackListener pdfCoverCallbackListener) {
        Intrinsics.checkNotNullParameter(serviceCode, "serviceCode");
        Intrinsics.checkNotNullParameter(pdfCoverCallbackListener, "pdfCoverCallbackListener");
        SphApiService apiService = SphApiManager.apiService;
        Observable<List<PdfCover>> observable = apiService != null ? apiService.getPdfCover(serviceCode) : null;
        if (observable != null) {
            Observable<List<PdfCover>> subscribeOn = observable.subscribeOn(Schedulers.io());
            if (subscribeOn != null) {
                Observable<List<PdfCover>> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                if (observeOn != null) {
                    observeOn.subscribe(new Consumer<List<PdfCover>>() {
                        @Override
                        public final void accept(List<PdfCover> list) {
                            pdfCoverCallbackListener.onSuccess(list);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            String message;
                            IPdfCoverCallbackListener iPdfCoverCallbackListener = pdfCoverCallbackListener;
                            message = th.getMessage();
                            iPdfCoverCallbackListener.onFail(message);
                        }
                    });
                }
            }
        }
    }
}
