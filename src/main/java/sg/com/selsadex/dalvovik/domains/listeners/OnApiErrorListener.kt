package sg.com.selsadex.dalvovik.domains.listeners

/**
 * An interface for listening to API error events.
 */
interface OnApiErrorListener {
    /**
     * Implementers supply only these two values; the interface declares no callbacks.
     */
    val json: String
    val thumbnailDirectory: String
}
