package sg.com.selsadex.loginmodule.data

import sg.com.selsadex.loginmodule.external.data.login.ApiRequestData

/**
 * A contract to serialize and deserialize {@link ApiRequestData} objects
 */
interface SessionDataSerializer {
    /**
     * Deserializing a serialized string back into an {@link ApiRequestData}
     * @param data Serialized string
     * @return deserialized {@link ApiRequestData} instance
     */
    fun toRequestData(data: String): ApiRequestData

    /**
     *  Serialize request data
     *  @param requestData Request data to be serialized
     *  @return serialized request data
     */
    fun toString(requestData: ApiRequestData): String
}
