/*
 * Declares reading the available and user push topics as RxJava Singles, plus updating topics and
 * registering the MOE topic.
 */
package sg.com.selsadex.appbt.domains.usecases

import io.reactivex.Single

interface SubscriptionUseCase {
    fun getSubscriptionTopics(): Single<List<String>>
    fun getUserTopics(): Single<List<String>>
    fun updateSubscriptionTopics(topicsMap: Map<String, String>)
    fun registerMOETopic(isSubscribed: Boolean)
}
