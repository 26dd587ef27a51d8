package sg.com.selsadex.network.rewards

import io.reactivex.functions.Function
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.rewards.CampaignResponse
import sg.com.selsadex.network.model.rewards.CampaignServerResponse
import sg.com.selsadex.network.model.rewards.toCampaignResponse

/**
 * Unwraps the campaign from the server's data envelope; a response without one fails the Single.
 */
class GetCampaignResponseMapper {
    fun map(): Function<DataResponse<CampaignServerResponse>, CampaignResponse> =
        Function { response ->
            response.data?.toCampaignResponse() ?: throw NoSuchElementException("No campaign in the response")
        }
}
