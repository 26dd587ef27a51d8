/*
 * Turns a payload into an enriched payload; implementations may suspend.
 */
package sg.com.selsadex.platform.android.alvator.payloadenhancer

interface PayloadEnhancementStrategy {
    suspend fun enhance(payload: Map<String, Any>): Map<String, Any>
}
