package sg.com.selsadex.platform.android.iaplinker.core

/**
 * Where linking a purchase to the account stands, as the prompt screen shows it.
 */
enum class LinkStatus {
    UNLINKED,
    LINKED,
    FAILED,
}
