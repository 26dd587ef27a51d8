package sg.com.selsadex.network.push

import io.reactivex.functions.Function
import sg.com.selsadex.network.model.adapters.PushResponseAdapter
import sg.com.selsadex.network.model.push.PushApiActionType
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.network.model.internal.PushResponse as PushServerResponse

/**
 * Turns the server's answer to a topic update into the app's PushResponse, stamped as that action.
 */
class PushResponseMapper {
    fun map(): Function<PushServerResponse, PushResponse> =
        Function { PushResponseAdapter().fromJson(it, PushApiActionType.UpdateSubscribedTopics) }
}
