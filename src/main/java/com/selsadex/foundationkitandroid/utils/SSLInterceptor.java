/*
 * An OkHttp interceptor that checks the peer certificates of each response against a
 * CertificatePinner for one fixed hostname. When a pin fails, it notifies an optional callback and
 * returns a response with code 525 instead of propagating the exception.
 */
package com.selsadex.foundationkitandroid.utils;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SSLInterceptor implements Interceptor {
    public static final int SSL_HANDSHAKE_FAILED = 525;
    CertificatePinner certificatePinner;
    SSLPeerUnverified sslPeerUnverified =null;
    String hostname = null;

    public SSLInterceptor(String host, CertificatePinner _certificatePinner, SSLPeerUnverified _sslPeerUnverified) {
        certificatePinner = _certificatePinner;
        sslPeerUnverified = _sslPeerUnverified;
        hostname = host;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = null;
        try {
            // The client's own pinner throws from proceed when the pin does not match.
            response = chain.proceed(request);
            // Plain HTTP responses have no handshake, so no pin check is done.
            if (response.handshake() != null) {
                certificatePinner.check(hostname, response.handshake().peerCertificates());
            }
        } catch (SSLPeerUnverifiedException e) {
            if(sslPeerUnverified != null){
                sslPeerUnverified.OnError(e.getMessage());
            }
            // If proceed threw, there is no response yet, so a new one with an empty body is
            // built; otherwise the received response is reused with its code replaced.
            Response.Builder builder = response != null ? response.newBuilder()
                    : new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("SSL Handshake Failed")
                            .body(ResponseBody.create(new byte[0], null));
            response = builder.code(SSL_HANDSHAKE_FAILED).build();
        }
        return response;
    }

    /**
     * The callback receives the exception's message, which may be null.
     */
    public interface SSLPeerUnverified {
        void OnError(String message);
    }
}
