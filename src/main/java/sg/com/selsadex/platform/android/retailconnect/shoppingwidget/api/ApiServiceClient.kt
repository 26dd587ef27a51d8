package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.api

/**
 * The implementation builds a new HTTP client on every call, so returned services share no
 * connection pool.
 */
internal interface ApiServiceClient {

    /**
     * Method to create & Return [ApiService]
     *
     * @param baseUrl - Base URL for which need to make the API call to fetch the data.
     * @param isDebugBuild - a boolean value indicating whether the build is a debug build.
     *
     * @return Returns an instance of the ApiService interface.
     */
    fun createService(baseUrl: String, isDebugBuild: Boolean): ApiService
}
