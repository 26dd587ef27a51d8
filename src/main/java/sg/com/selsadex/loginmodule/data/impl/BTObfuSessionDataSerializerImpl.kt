/*
 * Converts ApiRequestData to and from JSON with Gson; reading parses a BTApiRequestData and keeps
 * only its loginCredentials.
 */
package sg.com.selsadex.loginmodule.data.impl

import com.google.gson.Gson

import sg.com.selsadex.loginmodule.data.SessionDataSerializer
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData
import sg.com.selsadex.loginmodule.external.data.login.BTApiRequestData

/**
 * BT specific implementation of the [SessionDataSerializer]
 */
class BTObfuSessionDataSerializerImpl : SessionDataSerializer {

    private val gson: Gson = Gson()

    override fun toRequestData(data: String): ApiRequestData = try {
        // A null parse result, as Gson gives for empty input, becomes a default ApiRequestData.
        gson.fromJson(data, BTApiRequestData::class.java)?.let {
            ApiRequestData(loginCredentials = it.loginCredentials)
        } ?: ApiRequestData()
    } catch (ex: Exception) {
        // Malformed input is swallowed the same way.
        ApiRequestData()
    }

    override fun toString(requestData: ApiRequestData): String = gson.toJson(requestData)

}
