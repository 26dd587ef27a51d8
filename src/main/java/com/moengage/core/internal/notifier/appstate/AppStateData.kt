/*
 * Carries one app lifecycle state to app state observers, along with the async flag and extra
 * data, and prints all three in toString.
 */
package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class AppStateData(
    val state: AppState,
    shouldHandleAsync: Boolean,
    data: Data,
) : BaseData(shouldHandleAsync, data) {
    override fun toString(): String {
        return "AppStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
