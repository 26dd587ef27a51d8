/*
 * Converts ApiRequestData to and from JSON with Gson. Parsing never throws: a null result or any
 * exception yields a default ApiRequestData, so bad input is silently reset.
 */
package sg.com.selsadex.loginmodule.data.impl

import com.google.gson.Gson
import sg.com.selsadex.loginmodule.data.SessionDataSerializer
import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData

class SessionDataSerializerImpl : SessionDataSerializer {
    private val gson = Gson()

    override fun toRequestData(data: String): ApiRequestData {
        return try {
            gson.fromJson(data, ApiRequestData::class.java) ?: ApiRequestData()
        } catch (ex: Exception) {
            ApiRequestData()
        }
    }

    override fun toString(requestData: ApiRequestData): String {
        return gson.toJson(requestData)
    }
}
