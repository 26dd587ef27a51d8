/*
 * Serializable on/off flag that decodes as false when the field is absent.
 */
package sg.com.selsadex.app.data.source.remote

import kotlinx.serialization.Serializable

@Serializable
data class AiSummaryAppAbTest(
    val enable: Boolean = false
)
