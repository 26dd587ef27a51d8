/*
 * Builds a Retrofit SegmentoService that signs each request with HMAC-SHA256 over the user id and
 * a timestamp. The timestamp and signature are computed once, when the service is built, so every
 * call made through that service sends the same pair. OkHttp gets 60-second timeouts and, in debug
 * builds, full logging, and responses are decoded with Moshi using Kotlin reflection.
 */
package sg.com.selsadex.platform.android.cablecar.segmento.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.clock.SystemClock
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Defaults to the system clock; the injected clock alone decides the signed timestamp.
 */
internal class SegmentoServiceClientImpl(val clock: Clock = SystemClock()) : SegmentoServiceClient {
    companion object {}

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun createSegmentoService(
        baseUrl: String,
        signingKey: String,
        userId: String,
        isDebugBuild: Boolean,
    ): SegmentoService {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)

        val segmentoClient = OkHttpClient.Builder()

        // Read once here rather than per request, so it is fixed for the returned service's
        // lifetime.
        val currentTime = clock.currentTime().inWholeMilliseconds

        // For example, user "u1" at 1700000000000 gives "u1:1700000000000".
        val input = userId+":"+currentTime

        // The signing key's UTF-8 bytes are used directly as the HMAC key, not decoded from hex or
        // Base64.
        val masterKey = signingKey.toByteArray()
        val keySpec = SecretKeySpec(masterKey, "HmacSHA256")

        // Hex-encoded HMAC-SHA256 of "userId:timestamp"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(keySpec)
        // Each byte becomes two lowercase hex digits, so the signature is always 64 characters.
        val signature = mac
            .doFinal(input.toByteArray())
            .joinToString("") { "%02x".format(it) }

        // As a network interceptor, this also runs on each redirect hop, adding the same two
        // headers.
        segmentoClient.addNetworkInterceptor { chain ->
            val request = chain.request().newBuilder()
                .addHeader("x-timestamp", currentTime.toString())
                .addHeader("x-signature", signature)
                .build()
            chain.proceed(request)
        }

        segmentoClient.connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)

        if (isDebugBuild) {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BODY
            // Added after the signing interceptor, so the logged requests already carry the
            // timestamp and signature headers.
            segmentoClient.addNetworkInterceptor(logger)
        }

        val retrofit = retrofitBuilder.client(segmentoClient.build())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build(),
                ),
            )
            .build()

        val service = retrofit.create(SegmentoService::class.java)
        return service
    }
}
