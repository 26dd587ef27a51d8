/*
 * Push client that reports "zb" as the publication name for every push call.
 */
package sg.com.selsadex.network.push

import okhttp3.OkHttpClient

class ZBPushApi(
    baseUrl: String,
    okHttpClient: OkHttpClient
) : PushApi(baseUrl, okHttpClient) {

    override fun getPublicationName(): String {
        return "zb"
    }
}
