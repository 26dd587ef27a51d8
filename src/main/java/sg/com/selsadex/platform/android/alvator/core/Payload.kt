package sg.com.selsadex.platform.android.alvator.core

/**
 * The key-value pairs that travel with an [Event].
 */
typealias Payload = Map<String, Any>
