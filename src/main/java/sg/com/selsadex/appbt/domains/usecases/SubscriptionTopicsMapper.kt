package sg.com.selsadex.appbt.domains.usecases

import io.reactivex.functions.Function
import sg.com.selsadex.network.model.push.PushResponsePublication

/**
 * The publication's push topics as the codes that the subscription lists store.
 */
class SubscriptionTopicsMapper : Function<PushResponsePublication, List<String>> {
    override fun apply(response: PushResponsePublication): List<String> =
        response.topicsForPublication.map { it.code }
}
