/*
 * Supplies an IdpfApiService for a ClientType, using ClientType.DEFAULT when none is given.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.idpf

import sg.com.selsadex.platform.android.mysph.login.backend.api.ClientType

interface IdpfApiServiceClient {

    fun getOrCreateService(
        clientType: ClientType = ClientType.DEFAULT,
    ): IdpfApiService
}
