/*
 * Sends a batch of universal link clicks to the v1/sdk/track/click endpoint as a POST. The request
 * data supplies the network encryption key, the payload and any extra headers, and the interceptor
 * handlers are passed on to the core request builder. The payload is serialized to a JsonObject
 * body, and RestClient runs the request. Any exception becomes a ResponseFailure with code -100
 * and an empty message, so callers always get back a NetworkResponse.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.rest.interceptor.InterceptorRequestHandler
import com.moengage.core.internal.utils.defaultJsonSerializer
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import kotlinx.serialization.json.JsonObject

/**
 * Base Request handler for all the APIs.
 */
internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, InterceptorRequestHandler>
) {
    private val logTag = "CAMPAIGNS_CORE_1.5.0_ApiManager"

    fun syncUniversalLinkClicks(request: UniversalLinkClickTrackRequestData): NetworkResponse {
        return try {
            sdkInstance.logger.log { "$logTag syncUniversalLinkClicks(): " }

            // appendEncodedPath adds the path as already encoded, so its slashes stay path
            // separators and are not escaped.
            val endpoint = getBaseUriBuilder(sdkInstance).appendEncodedPath("v1/sdk/track/click")
                .build()

            val baseRequest = getBaseRequestBuilder(
                endpoint,
                RequestType.POST,
                sdkInstance,
                request.networkDataEncryptionKey,
                interceptorRequestHandlers,
                false
            ).addBody(
                defaultJsonSerializer.encodeToJsonElement(
                    UniversalClickTrackPayload.serializer(),
                    request.payload
                ) as JsonObject
            ).addHeaders(request.headers)
                .build()

            // The response from RestClient is returned as is, so HTTP-level failures come back as
            // RestClient reports them and only thrown exceptions are mapped to -100.
            return RestClient(baseRequest, sdkInstance).executeRequest()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$logTag syncUniversalLinkClicks(): " }
            ResponseFailure(-100, "")
        }
    }
}
