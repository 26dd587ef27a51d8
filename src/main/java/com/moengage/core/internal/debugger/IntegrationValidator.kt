/*
 * In debug builds with the validator enabled, a failed validation (the default always fails)
 * rethrows the throwable from a task on the shared executor.
 */
package com.moengage.core.internal.debugger

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState

fun validate(throwable: Throwable, validation: () -> Boolean = { false }) {
    if (GlobalState.isDebugBuild() && GlobalState.isIntegrationValidatorEnabled && validation().not()) {
        GlobalResources.executor.execute { throw throwable }
    }
}
