/*
 * Holds a key, secret and device ID as mutable properties, which holders can reassign after
 * creation.
 */
package sg.com.selsadex.platform.android.alvator.config

data class SingularConfig(
    var apiKey: String,
    var apiSecret: String,
    var deviceId: String
)
