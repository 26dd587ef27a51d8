/*
 * Keeps one process-wide set of app state observers, unlike the per-instance AppStateNotifier. It
 * delivers each lifecycle change to every observer directly on the caller's thread. Adds and
 * removes go straight to a synchronized set, and any throwable they raise is logged rather than
 * rethrown. Activity changes are built with shouldHandleAsync false, while background and
 * foreground use true.
 */
package com.moengage.core.internal.notifier.appstate

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.notifier.getActivityStateData
import java.util.Collections

/**
 * This object is responsible for observing the app state changes and notifying the observers.
 */
internal object GlobalAppStateNotifier {

    private val observers = Collections.synchronizedSet(mutableSetOf<AppStateObserver>())

    fun addObserver(observer: AppStateObserver) {
	    try {
		    observers.add(observer)
	    } catch (t: Throwable) {
		    Logger.print(1, t) {
			    "Core_GlobalAppStateNotifier addObserver() : "
		    }
	    }
    }

    fun clearObservers() {
        observers.clear()
    }

	private fun notifyObservers(data: AppStateData) {
		Logger.print {
			"Core_GlobalAppStateNotifier notifyObservers() : Notifying observers - $data"
		}
		try {
			// A synchronizedSet does not guard iteration by itself. Locking on the same set makes
			// a concurrent add or remove wait until delivery finishes, which avoids a
			// ConcurrentModificationException.
			synchronized(observers) {
				observers.forEach { observer ->
					try {
						observer.onStateChange(data)
					} catch (ex: Throwable) {
						Logger.print(1, ex) { "Core_GlobalAppStateNotifier notifyObservers() : " }
					}
				}
			}
		} catch (t: Throwable) {
			Logger.print(1, t) { "Core_GlobalAppStateNotifier notifyObservers() : " }
		}
	}

    @VisibleForTesting
    fun getObservers(): Set<AppStateObserver> = observers

    fun onActivityStateChange(state: AppState, activity: Activity) {
        notifyObservers(AppStateData(state, false, getActivityStateData(activity)))
    }

    fun onAppBackground() {
        notifyObservers(AppStateData(AppState.APP_BACKGROUND, true, emptyDataMap()))
    }

    fun onAppForeground() {
        notifyObservers(AppStateData(AppState.APP_FOREGROUND, true, emptyDataMap()))
    }

    fun removeObserver(observer: AppStateObserver) {
        try {
            observers.remove(observer)
        } catch (e: Throwable) {
            Logger.print(1, e) {
                "Core_GlobalAppStateNotifier removeObserver() : "
            }
        }
    }
}
