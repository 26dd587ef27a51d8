package sg.com.selsadex.network.push

import io.reactivex.functions.Function
import sg.com.selsadex.network.model.adapters.PushResponseAdapter
import sg.com.selsadex.network.model.push.PushApiActionType
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.network.model.push.PushResponsePublication
import sg.com.selsadex.network.model.internal.PushResponse as PushServerResponse
import sg.com.selsadex.network.model.internal.PushResponsePublication as PushServerResponsePublication

/**
 * Turns the push server's answers into the app's push responses, stamped with the action (and its topic or token).
 */
class PushResponseMapper {
    fun map(
        type: PushApiActionType = PushApiActionType.UpdateSubscribedTopics,
        topic: String = "",
        token: String = "",
    ): Function<PushServerResponse, PushResponse> =
        Function { PushResponseAdapter().fromJson(it, type, topic, token) }

    /** The same for the answers that list topics. */
    fun mapPublication(type: PushApiActionType): Function<PushServerResponsePublication, PushResponsePublication> =
        Function { PushResponseAdapter().fromJson(it, type) }
}
