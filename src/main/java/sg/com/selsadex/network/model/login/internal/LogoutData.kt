/*
 * An empty Moshi-annotated class with no properties, so it carries no values.
 */
package sg.com.selsadex.network.model.login.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogoutData
