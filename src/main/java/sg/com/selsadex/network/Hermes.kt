/*
 * Builds typed network API objects from one shared configuration. The nested Builder gathers
 * cache, interceptors, certificate pins, base URL, publication, tablet flag and use cases through
 * chained setters. build then picks an implementation by the requested interface class and hands
 * it an OkHttpClient from buildClient, which each branch calls afresh. Setters must be called
 * before build for their values to reach the client.
 */
package sg.com.selsadex.network

import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import sg.com.selsadex.network.cablecar.CableCarApi
import sg.com.selsadex.network.cablecar.CableCarApiImpl
import sg.com.selsadex.network.interceptors.ApiKeyInterceptor
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.GetCableCarBaseUrlUseCase
import sg.com.selsadex.network.login.NetworkLoginAdapter
import sg.com.selsadex.network.login.NetworkLoginInterface
import sg.com.selsadex.network.model.Certificate
import sg.com.selsadex.network.pdf.BasePdfApi
import sg.com.selsadex.network.pdf.PdfApiInterface
import sg.com.selsadex.network.publications.PublicationFactory
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.network.push.PushApi
import sg.com.selsadex.network.push.PushFactory
import sg.com.selsadex.network.rewards.RewardsApi
import sg.com.selsadex.network.rewards.RewardsApiInterface
import sg.com.selsadex.network.translation.GoogleTranslationApi
import sg.com.selsadex.network.translation.TranslationAPI
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.platformdata.enums.Publication

class Hermes {

    /**
     * Mutable configuration; as a data class it also gets equals and copy, and copy shares these
     * same mutable lists.
     */
    data class Builder(
        private var cache: Cache? = null,
        private var getApiKeyUseCase: GetApiKeyUseCase? = null,
        private var isTablet: Boolean = false,
        private var baseUrl: String? = null,
        private val interceptors: MutableList<Interceptor> = mutableListOf(),
        private val networkInterceptors: MutableList<Interceptor> = mutableListOf(),
        private val certificates: MutableList<Certificate> = mutableListOf(),
        private var publication: Publication = Publication.ZaoBao(),
        private var getCableCarBaseUrlUseCase: GetCableCarBaseUrlUseCase? = null
    ) {

        /**
         * Each setter returns this builder through apply so calls chain, and a later call
         * overwrites an earlier value.
         */
        fun setBaseUrl(url: String) = apply {
            baseUrl = url
        }

        /**
         * The name is lowercased with the invariant locale before matching, so "ZB" and "zb" match
         * alike.
         */
        fun setBaseUrlForPub(pubName: String) = apply {
            when (pubName.lowercase()) {
                "zb" -> {
                    baseUrl = "https://newsapi.example/v2/"
                }
                else -> {
                    baseUrl = "https://newsapi.example/v2/"
                }
            }
        }

        /**
         * When set, buildClient adds an interceptor that sends the key in the x-api-key header.
         */
        fun setGetApiKeyUseCase(getApiKeyUseCase: GetApiKeyUseCase) = apply {
            this.getApiKeyUseCase = getApiKeyUseCase
        }

        fun setCache(cache: Cache) = apply { this.cache = cache }

        fun setGetCableCarBaseUrlUseCase(getCableCarBaseUrlUseCase: GetCableCarBaseUrlUseCase) = apply {
            this.getCableCarBaseUrlUseCase = getCableCarBaseUrlUseCase
        }

        /**
         * Read only by the publications branch of build.
         */
        fun setIsTablet(isTablet: Boolean) = apply { this.isTablet = isTablet }

        /**
         * The publication, ZaoBao() by default, is passed to the publication and push factories
         * and to RewardsApi.
         */
        fun setPublication(publication: Publication) = apply { this.publication = publication }

        fun addInterceptor(interceptor: Interceptor) = apply { interceptors.add(interceptor) }
        /**
         * List overloads append in order after any interceptors already added.
         */
        fun addInterceptor(interceptors: List<Interceptor>): Builder {
            this.interceptors.addAll(interceptors)
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor) = apply {
            networkInterceptors.add(interceptor)
        }
        fun addNetworkInterceptor(networkInterceptors: List<Interceptor>): Builder {
            this.networkInterceptors.addAll(networkInterceptors)
            return this
        }

        /**
         * Collected pins become a CertificatePinner in buildClient.
         */
        fun addCertificate(certificate: Certificate) = apply { certificates.add(certificate) }
        fun addCertificate(certificates: List<Certificate>): Builder {
            this.certificates.addAll(certificates)
            return this
        }

        /**
         * Reified shortcut, so build<PushApi>() resolves to build(PushApi::class.java).
         */
        inline fun <reified T> build(): T {
            return build(T::class.java)
        }

        /**
         * Dispatch uses exact class equality, so asking for an implementation class or subtype
         * reaches the else branch and throws. Every cast to T is unchecked, so T must match the
         * requested class.
         */
        fun <T> build(clazz: Class<T>): T {
            return when (clazz) {
                PublicationsApiInterface::class.java -> {
                    PublicationFactory().makePublicationApi(
                        publication,
                        buildClient(this),
                        isTablet
                    ) as T
                }
                // Uses the configured base URL, or the default news API address when none was set.
                PdfApiInterface::class.java -> {

                    return BasePdfApi(
                        baseUrl ?: "https://newsapi.example/v2/",
                        buildClient(this)
                    ) as T
                }
                PushApi::class.java -> {
                    PushFactory().makePushApi(
                        publication,
                        buildClient(this)
                    ) as T
                }
                // Ignores baseUrl and targets the Google Translation endpoint.
                TranslationAPI::class.java -> {
                    return GoogleTranslationApi(
                        "https://translation.googleapis.com/",
                        client = buildClient(this)
                    ) as T
                }
                NetworkLoginInterface::class.java -> {
                    // Derives a client from the shared setup and adds a 20 second whole-call
                    // timeout for login requests.
                    val client =
                        buildClient(this).newBuilder().callTimeout(20, TimeUnit.SECONDS).build()
                    return NetworkLoginAdapter(
                        baseUrl ?: "https://newsapi.example/v2/",
                        client
                    ) as T
                }
                RewardsApiInterface::class.java -> {
                    return RewardsApi(publication, buildClient(this)) as T
                }
                // The Neuron endpoint is read from the use case on every send.
                CableCarApi::class.java -> {
                    // The use case is null here if setGetCableCarBaseUrlUseCase was never called.
                    return CableCarApiImpl(buildClient(this), getCableCarBaseUrlUseCase) as T
                }
                else -> {
                    // Any class not matched above throws an Exception with an empty message.
                    throw Exception("")
                }
            }
        }

        fun buildClient(builder: Builder): OkHttpClient {
            val pinner = NetworkUtil.buildCertificatePinner(builder.certificates)
            // The key interceptor is inserted at index 0, so it runs ahead of the caller's network
            // interceptors.
            builder.getApiKeyUseCase?.let {
                builder.networkInterceptors.add(
                    0,
                    ApiKeyInterceptor(
                        "x-api-key",
                        it,
                        ApiKeyInterceptor.Companion.ApiKeyInsertStrategy.HEADER
                    )
                )
            }
            // Application interceptors, network interceptors, the pinner and the optional cache
            // are handed to NetworkUtil to assemble the client.
            return NetworkUtil.getOkHttpClient(
                builder.interceptors,
                builder.networkInterceptors,
                pinner,
                builder.cache
            )
        }
    }

    /**
     * CACHE_SIZE is 1024 * 1024 * 10 = 10,485,760 bytes, computed as an Int and then widened to
     * Long.
     */
    companion object {
        // 10MB cache
        const val CACHE_SIZE = (1024 * 1024 * 10).toLong()
    }
}
