/*
 * Keeps the user's topic list in SubscriptionDataProvider and sends it through SubscriptionUseCase
 * as a map from each known topic to "1" or "0". Fetched topics reach the provider through
 * observers, and then the default and periodic lists are subscribed. Each per-topic change
 * rewrites the stored list and resends the map. Until the first sync stores a list,
 * subscribe(topic, …) does nothing.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

import java.util.LinkedHashMap
import java.util.LinkedHashSet
import sg.com.selsadex.appbt.domains.usecases.SubscriptionUseCase

abstract class BaseSubscriptionManager (
    private val dataProvider: SubscriptionDataProvider,
    private val subscriptionUseCase: SubscriptionUseCase
){
    enum class PushTopicStatus(val value: String) {
        ENABLE("1"),
        DISABLE("0")
    }

    abstract fun init()

    fun getSubscriptionTopics() {
        // Fetches only while no user list is stored.
        if (dataProvider.getUserNotificationList() != null) return

        subscriptionUseCase.getSubscriptionTopics()
            .doFinally {
                dataProvider.getDefaultList()?.let {
                    subscribe(it)
                }

                dataProvider.getPeriodicallyList()?.let {
                    subscribe(it.toList())
                }
            }
            .subscribe(SubscriptionTopicsObserver(dataProvider))
    }

    fun getUserSubscriptionTopics() {
        subscriptionUseCase.getUserTopics()
            .subscribe(SubscriptionUserTopicsObserver(dataProvider))
    }

    fun subscribe(topic: String, subscribe: Boolean) {
        val list = dataProvider.getUserNotificationList()

        if (list != null) {
            // The set drops duplicates, so re-adding a topic or removing an absent one leaves the
            // list unchanged.
            LinkedHashSet<String>().apply {
                addAll(list)
                if (subscribe) {
                    add(topic)
                } else {
                    remove(topic)
                }
            }.let {
                dataProvider.setUserNotificationList(it.toList())
                updateSubscriptionTopics()
            }
        }
    }

    fun unsubscribe() {
        dataProvider.getUserSegmentedList().let { segmentedList ->
            segmentedList.forEach {
                subscribe(it, false)
            }

            // Uses the segmented list read before the loop to decide whether to deregister from
            // MOE.
            if(dataProvider.isMOESubscriber(segmentedList)) {
                subscriptionUseCase.registerMOETopic(false)
            }
        }
    }

    fun updateSubscriptionTopics() {
        val map = LinkedHashMap<String, String>()
        val topics = dataProvider.getNotificationList()

        if (topics.isEmpty()) return

        val list = dataProvider.getUserNotificationList()
        list?.run {
            topics.forEach { topic ->
                when (this.contains(topic)) {
                    true -> {
                        map[topic] = PushTopicStatus.ENABLE.value
                    }
                    else -> {
                        map[topic] = PushTopicStatus.DISABLE.value
                    }
                }
            }
        } ?: kotlin.run {
            // On the first sync every known topic becomes the user's list, and only userType is
            // sent.
            dataProvider.setUserNotificationList(topics)
        }

        if (!map.containsKey("userType")) {
            map["userType"] = "anonymous"
        }

        subscriptionUseCase.updateSubscriptionTopics(map)
    }

    fun subscribe (customTopics : List<String>) {
        // Only the known topics are lowercased. For example, custom ["x","news"] against known
        // ["News"] leaves delta ["x"], which is stored as segmented and subscribed.
        val delta = customTopics - dataProvider.getNotificationList().map {
            it.lowercase()
        }

        dataProvider.setUserSegmentedList(delta)
        delta.forEach {
            subscribe(it, true)
        }

        if(dataProvider.isMOESubscriber(delta)) {
            subscriptionUseCase.registerMOETopic(true)
        }
    }
}
