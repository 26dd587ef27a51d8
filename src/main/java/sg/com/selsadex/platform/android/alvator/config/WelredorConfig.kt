package sg.com.selsadex.platform.android.alvator.config

import com.welredor.android.identity.AliasProvider

/**
 * Config for Welredor requests.
 * @param workspaceId The workspace id
 * @param apiKey The api key
 */
data class WelredorConfig(
    val workspaceId: String = "",
    val apiKey: String = "",
    val aliasProviders: List<AliasProvider> = emptyList()
)
