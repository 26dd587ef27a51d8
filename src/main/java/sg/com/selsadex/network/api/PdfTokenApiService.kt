/*
 * Makes one form-encoded POST to oauth2/token whose only field, grant_type, carries the content
 * argument. @FormUrlEncoded is what allows @Field.
 */
package sg.com.selsadex.network.api

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import sg.com.selsadex.network.model.TokenResponse

interface PdfTokenApiService {

    @FormUrlEncoded
    @POST("oauth2/token")
    fun getTokenResponse(
        @Field("grant_type") content: String) : Single<TokenResponse>
}
