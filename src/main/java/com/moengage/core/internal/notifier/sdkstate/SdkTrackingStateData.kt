/*
 * Carries one SDK tracking state to tracking state observers, along with its async flag and event
 * data, and prints all three in toString.
 */
package com.moengage.core.internal.notifier.sdkstate

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class SdkTrackingStateData(
	val state: SdkTrackingState,
	shouldHandleAsync: Boolean,
	data: Data
) : BaseData(shouldHandleAsync, data) {

	override fun toString(): String {
		return "SdkTrackingStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
	}
}
