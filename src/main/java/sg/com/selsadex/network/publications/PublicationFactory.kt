/*
 * Builds a PublicationsApiInterface for a publication as a ZBApi aimed at that publication's
 * baseUrl, using the caller's OkHttpClient.
 */
package sg.com.selsadex.network.publications

import okhttp3.OkHttpClient
import sg.com.selsadex.network.util.baseUrl
import sg.com.selsadex.platformdata.enums.Publication

class PublicationFactory {
    fun makePublicationApi(
        publication: Publication,
        client: OkHttpClient,
        isTablet: Boolean,
    ): PublicationsApiInterface {
        return ZBApi(
            baseUrl = publication.baseUrl,
            okHttpClient = client
        )
    }
}
