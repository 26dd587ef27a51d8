/*
 * Empty serializable type standing for a logout reply's data, carrying no fields.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api.baas

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class BaasLogoutData
