/*
 * Serializable type with no properties, so it carries no data either way.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class LogoutData
