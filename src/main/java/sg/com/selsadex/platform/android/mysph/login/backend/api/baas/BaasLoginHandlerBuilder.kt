/*
 * Builds a BaasLoginHandler for each handler config, reusing the stored login config and asking
 * the service client for the service that matches the config's client type.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import sg.com.selsadex.platform.android.mysph.login.LoginConfig
import sg.com.selsadex.platform.android.mysph.login.backend.api.HandlerConfig
import sg.com.selsadex.platform.android.mysph.login.backend.api.LoginHandlerBuilder

internal class BaasLoginHandlerBuilder(
    private val loginConfig: LoginConfig,
    private val serviceClient: BaasApiServiceClient,
) : LoginHandlerBuilder() {

    override fun build(config: HandlerConfig): BaasLoginHandler = BaasLoginHandler(
        loginConfig = loginConfig,
        apiService = serviceClient.getOrCreateService(config.clientType),
    )
}
