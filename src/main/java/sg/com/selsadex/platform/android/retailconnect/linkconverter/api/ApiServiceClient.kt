package sg.com.selsadex.platform.android.retailconnect.linkconverter.api

/**
 * Builds the service using retrofit
 */
internal interface ApiServiceClient {
    /**
     * Retrofit rejects a baseUrl that does not end with '/'.
     */
    fun createService(
        baseUrl: String,
        isDebugBuild: Boolean
    ): ApiService
}
