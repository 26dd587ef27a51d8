/*
 * Sends a translation request through a Retrofit service built on the given base URL and client,
 * and reduces the reply to one string.
 */
package sg.com.selsadex.network.translation

import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.http.Body
import retrofit2.http.POST
import sg.com.selsadex.network.model.translation.GoogleTranslationRequest
import sg.com.selsadex.network.model.translation.GoogleTranslationResponse
import sg.com.selsadex.network.util.NetworkUtil

/**
 * Google's translation endpoint. The result is the first translation's text; an answer without
 * one fails the Single.
 */
class GoogleTranslationApi(baseUrl: String, client: OkHttpClient) : TranslationAPI {

    interface Service {
        @POST("language/translate/v2")
        fun translate(@Body request: GoogleTranslationRequest): Single<GoogleTranslationResponse>
    }

    private val service: Service = NetworkUtil.getRetrofit(baseUrl, client).create(Service::class.java)

    /**
     * Takes only the first entry of translations. An empty list makes first() throw
     * NoSuchElementException, which the map turns into an error of the Single.
     */
    override fun translate(request: GoogleTranslationRequest): Single<String> =
        service.translate(request).map { it.data.translations.first().translatedText }
}
