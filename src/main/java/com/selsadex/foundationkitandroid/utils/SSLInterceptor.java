package com.selsadex.foundationkitandroid.utils;

import java.io.IOException;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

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

        Response response = chain.proceed(request);
        try {
            if (response.handshake() != null) {
                certificatePinner.check(hostname, response.handshake().peerCertificates());
            }
        } catch (SSLPeerUnverifiedException e) {
            if(sslPeerUnverified != null){
                sslPeerUnverified.OnError(e.getMessage());
            }
            response = response.newBuilder().code(SSL_HANDSHAKE_FAILED).build();
        }
        return response;
    }

    public interface SSLPeerUnverified {
        void OnError(String message);
    }
}
