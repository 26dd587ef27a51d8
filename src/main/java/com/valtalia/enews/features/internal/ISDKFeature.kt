/*
 * Common SDK feature contract: a flow entry point plus nullable, mutable context info.
 */
package com.valtalia.enews.features.internal

import android.content.Context

import com.valtalia.enews.features.SdkContextInfo

interface ISDKFeature {
    fun startFeatureFlow(
        context: Context,
        sdkContextInfo: SdkContextInfo
    )
    var sdkContextInfo: SdkContextInfo?
}
