/*
 * Requests an access token through a Retrofit service that is built once by whichever constructor
 * runs. One constructor assembles its own OkHttp client from interceptor lists and an optional
 * certificate pinner. The other reuses a client supplied by the caller, which lets it share an
 * existing connection setup.
 */
package sg.com.selsadex.network.pdf.token

import io.reactivex.Single
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import sg.com.selsadex.network.api.PdfTokenApiService
import sg.com.selsadex.network.model.TokenResponse
import sg.com.selsadex.network.util.NetworkUtil

open class BaseTokenApi : PdfTokenApiInterface {

    /**
     * Both constructors assign this, so it is set before any method can use it.
     */
    private val pdfTokenApiService: PdfTokenApiService

    fun getApiService(): PdfTokenApiService = pdfTokenApiService

    constructor(baseUrl: String,
                interceptors: List<Interceptor> = emptyList(),
                networkInterceptors: List<Interceptor> = emptyList(),
                certificatePinner: CertificatePinner? = null) {
        pdfTokenApiService = NetworkUtil.getRetrofit(
            baseUrl,
            NetworkUtil.getOkHttpClient(interceptors,
                    networkInterceptors,
                    certificatePinner))
            .create(PdfTokenApiService::class.java)
    }

    constructor(baseUrl: String, okHttpClient: OkHttpClient) {
        pdfTokenApiService = NetworkUtil.getRetrofit(
            baseUrl, okHttpClient).create(PdfTokenApiService::class.java)
    }


    override fun getTokenResponse(): Single<TokenResponse> {
        // Passes client_credentials, the OAuth 2.0 grant type for tokens issued to the app rather
        // than to a user.
        return pdfTokenApiService.getTokenResponse("client_credentials")
    }

}
