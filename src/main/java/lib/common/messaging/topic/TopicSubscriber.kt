package lib.common.messaging.topic

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

/** Subscribes the device to a push topic (a paper's news: "zb", "wb", "sm") with Firebase Cloud Messaging. */
class TopicSubscriber {
    companion object {
        fun subscribe(context: Context, topic: String) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
        }
    }
}
