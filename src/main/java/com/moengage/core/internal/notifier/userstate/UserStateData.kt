/*
 * Carries one user-state change to observers: which `UserState` occurred, plus the async flag and
 * data map handed on to `BaseData`.
 */
package com.moengage.core.internal.notifier.userstate

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class UserStateData(
    val state: UserState,
    shouldHandleAsync: Boolean,
    data: Data
) : BaseData(shouldHandleAsync, data) {

    /**
     * Prints the state together with the inherited async flag and payload.
     */
    override fun toString(): String {
        return "UserStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
