/*
 * Exposes universal link click sync as a RemoteRepository by logging the call and passing it to
 * ApiManager, which does all the request building, sending and error mapping.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse

/**
 * The repository implementation to hide the complexity of network operations.
 */
class RemoteRepositoryImpl constructor(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance
) : RemoteRepository {

    private val logTag = "{CAMPAIGNS_CORE_1.5.0_}RemoteRepositoryImpl"

    /**
     * The NetworkResponse is returned unchanged, including the -100 failure ApiManager gives when
     * it cannot build or send the request.
     */
    override fun syncUniversalLinkClick(request: UniversalLinkClickTrackRequestData): NetworkResponse {
        sdkInstance.logger.log { "$logTag syncUniversalLinkClick(): " }
        return apiManager.syncUniversalLinkClicks(request)
    }
}
