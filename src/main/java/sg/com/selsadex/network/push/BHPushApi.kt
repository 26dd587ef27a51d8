/*
 * PushApi variant that reports "bh" as its publication name, passing URL and client through.
 */
package sg.com.selsadex.network.push

import okhttp3.OkHttpClient

class BHPushApi(
    baseUrl: String,
    okHttpClient: OkHttpClient
) : PushApi(baseUrl, okHttpClient) {

    override fun getPublicationName(): String =
        "bh"
}
