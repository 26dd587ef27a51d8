package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import sg.com.selsadex.platform.android.mysph.login.backend.api.ClientType

/**
 * Client interface for interacting with the BAAS API.
 * Provides service instances configured for specific client types.
 */
interface BaasApiServiceClient {
    /**
     * Get or create a BaasApiService instance for the specified client type.
     *
     * @param clientType The type of client to configure the service for
     * @return A configured BaasApiService instance
     */
    fun getOrCreateService(clientType: ClientType = ClientType.DEFAULT): BaasApiService
}
