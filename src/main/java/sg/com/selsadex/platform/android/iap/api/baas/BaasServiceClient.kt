package sg.com.selsadex.platform.android.iap.api.baas

/** Makes the purchase server's BaaS service for a base URL. */
interface BaasServiceClient {
    fun createService(baseUrl: String, printLogs: Boolean): BaasService
}
