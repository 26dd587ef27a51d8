/*
 * Builds the push client for a publication. The when has only an else branch, so every publication
 * gets a ZBPushApi pointed at its own base URL.
 */
package sg.com.selsadex.network.push

import okhttp3.OkHttpClient
import sg.com.selsadex.network.util.getBaseUrl
import sg.com.selsadex.platformdata.enums.Publication

class PushFactory {

    fun makePushApi(publication: Publication, client: OkHttpClient): PushApi {
        return when (publication) {
            else -> ZBPushApi(publication.getBaseUrl(), client)
        }
    }
}
