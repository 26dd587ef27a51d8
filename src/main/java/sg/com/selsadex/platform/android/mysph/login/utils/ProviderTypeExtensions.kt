package sg.com.selsadex.platform.android.mysph.login.utils

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData

/**
 * Retrieve and convert [LoginData.providerTypeString] to [ProviderType].
 */
fun LoginData?.getProviderType(): ProviderType = ProviderType.fromString(this?.providerTypeString ?: "")
