/*
 * Checks that SSLInterceptor turns a certificate pinning failure into a response with its
 * SSL_HANDSHAKE_FAILED code and passes the exception's message to its error callback.
 */
package com.selsadex.foundationkitandroid.utils

import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class SSLInterceptorTest {

    @Test
    fun aCertificateThatMissesThePinIsReportedAndAnsweredAsAFailedHandshake() {
        val errors = mutableListOf<String>()
        val pinner = CertificatePinner.Builder()
            .add("news.example", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=")
            .build()
        // SSLInterceptor is added first, so it wraps the throwing interceptor and catches the
        // SSLPeerUnverifiedException before it reaches execute.
        val client = OkHttpClient.Builder()
            .addInterceptor(SSLInterceptor("news.example", pinner) { errors.add(it) })
            // Stands for the connection, whose own pinner rejects the server's certificate.
            .addInterceptor(Interceptor { throw SSLPeerUnverifiedException("Certificate pinning failure!") })
            .build()

        // execute returns normally because the failure is answered with a response instead of
        // thrown.
        val response = client.newCall(Request.Builder().url("https://news.example/feed").build()).execute()

        assertEquals(SSLInterceptor.SSL_HANDSHAKE_FAILED, response.code)
        assertEquals(listOf("Certificate pinning failure!"), errors)
    }
}
