/*
 * Serializable holder of UserActivity items plus a count; neither field has a default, so both
 * must be present.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserActivities(val items: List<UserActivity>, val count: Int)
