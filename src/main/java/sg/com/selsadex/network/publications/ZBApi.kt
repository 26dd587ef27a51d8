/*
 * Binds the shared publication API implementation to the publication name "zb".
 */
package sg.com.selsadex.network.publications

import okhttp3.OkHttpClient

open class ZBApi(
    baseUrl: String,
    okHttpClient: OkHttpClient
) : BasePublicationApi(baseUrl, okHttpClient) {

    override val publicationName: String
        get() = "zb"
}
