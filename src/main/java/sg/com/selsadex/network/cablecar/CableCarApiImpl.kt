/*
 * Sends a Neuron through a Retrofit service that is built once at construction, with Moshi plus
 * CableCarBundleAdapter for conversion. The target URL is resolved on every call from
 * GetCableCarBaseUrlUseCase and passed to the service as a full URL. A missing use case or an
 * empty URL makes the send fail before any request is made.
 */
package sg.com.selsadex.network.cablecar

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import sg.com.selsadex.network.cablecar.usecase.EmptyBaseUrlException
import sg.com.selsadex.network.interceptors.GetCableCarBaseUrlUseCase
import sg.com.selsadex.network.model.adapters.CableCarBundleAdapter
import sg.com.selsadex.network.model.cablecar.CableCarResponse
import sg.com.selsadex.network.model.cablecar.Neuron

internal class CableCarApiImpl(
    okHttpClient: OkHttpClient,
    private val getCableCarBaseUrlUseCase: GetCableCarBaseUrlUseCase?
) : CableCarApi {

    private val apiService = Retrofit.Builder()
        .baseUrl("https://dummy.com") // An actual API url will be provided in the URL path
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CableCarBundleAdapter()).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(CableCarApiService::class.java)

    override suspend fun send(neuron: Neuron): CableCarResponse? {
        // A null use case and a null result both collapse to "", which the following check turns
        // into an EmptyBaseUrlException.
        val url = getCableCarBaseUrlUseCase?.execute().orEmpty()
        if (url.isEmpty()) {
            throw EmptyBaseUrlException()
        }
        return apiService.send(url, neuron)
    }

}
