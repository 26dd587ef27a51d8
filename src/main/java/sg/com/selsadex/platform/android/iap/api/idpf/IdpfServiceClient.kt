package sg.com.selsadex.platform.android.iap.api.idpf

/** Makes the purchase server's IDPF service for a base URL. */
interface IdpfServiceClient {
    fun createService(baseUrl: String, enableNetworkLogs: Boolean): IdpfService
}
