package com.selsadex.foundationkitandroid.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * Volley's HTTP stack on an OkHttp client, so the client's certificate pinning and interceptors
 * apply to every Volley request.
 */
public class OkHttpStack extends BaseHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeout = request.getTimeoutMs();
        OkHttpClient callClient = client.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(ServerSetting.pointAt(request.getUrl()));
        for (Map.Entry<String, String> header : request.getHeaders().entrySet())
            builder.addHeader(header.getKey(), header.getValue());
        for (Map.Entry<String, String> header : additionalHeaders.entrySet())
            builder.addHeader(header.getKey(), header.getValue());
        byte[] body = request.getBody();
        RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
        switch (request.getMethod()) {
            case Request.Method.POST:
                builder.post(requestBody == null ? RequestBody.create(new byte[0], null) : requestBody);
                break;
            case Request.Method.PUT:
                builder.put(requestBody == null ? RequestBody.create(new byte[0], null) : requestBody);
                break;
            case Request.Method.DELETE:
                builder.delete(requestBody);
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.PATCH:
                builder.patch(requestBody == null ? RequestBody.create(new byte[0], null) : requestBody);
                break;
            default:
                builder.get();
        }
        Response response = callClient.newCall(builder.build()).execute();
        List<Header> headers = new ArrayList<Header>();
        for (int i = 0; i < response.headers().size(); i++)
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        ResponseBody responseBody = response.body();
        if (responseBody == null)
            return new HttpResponse(response.code(), headers);
        return new HttpResponse(response.code(), headers, (int) responseBody.contentLength(), responseBody.byteStream());
    }
}
