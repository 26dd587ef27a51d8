package sg.com.selsadex.platform.android.alvator.dispatcher

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.tasks.await
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger

/**
 * An [EventDispatcher] for logging events to Google Analytics (Firebase Analytics); it also gives
 * the pseudo user id, Firebase's app instance id.
 */
internal class GoogleAnalyticsEventDispatcher(
    private val context: Context,
    private val logger: AndroidLogger,
    private val logTag: String,
) : EventDispatcher {

    companion object Creator : EventDispatcherCreator {
        override fun create(
            context: Context,
            logger: AndroidLogger,
            logTag: String,
            errorListener: (Throwable) -> Unit,
        ): EventDispatcher = GoogleAnalyticsEventDispatcher(context, logger, logTag)
    }

    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }

    override fun updateConfig(config: AlvatorConfig) = Unit

    override suspend fun handleAction(action: AlvatorAction): Any? {
        require(action == AlvatorAction.GetPseudoUserId) { "$action is not supported by Google Analytics." }
        return firebaseAnalytics.appInstanceId.await()
    }

    override suspend fun dispatchEvent(eventName: String, payload: Map<String, Any>) {
        logger.withTag(logTag).debug("Dispatching Google Analytics event: $eventName with payload: $payload")
        val params = Bundle()
        payload.forEach { (key, value) ->
            when (value) {
                is Long -> params.putLong(key, value)
                is Int -> params.putLong(key, value.toLong())
                is Double -> params.putDouble(key, value)
                else -> params.putString(key, value.toString())
            }
        }
        firebaseAnalytics.logEvent(eventName, params)
    }
}
