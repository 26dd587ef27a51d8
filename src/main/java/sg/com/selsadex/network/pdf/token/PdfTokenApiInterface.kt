/*
 * Contract for fetching a single access token response as an RxJava Single.
 */
package sg.com.selsadex.network.pdf.token

import io.reactivex.Single
import sg.com.selsadex.network.model.TokenResponse

interface PdfTokenApiInterface {

    fun getTokenResponse(): Single<TokenResponse>

}
