package sg.com.selsadex.platform.android.iaplinker.core

/**
 * The kind of link in a prompt's text, told by its scheme; a link with no known scheme is [WEB].
 */
enum class AnnotatedLinkType(val scheme: String) {
    EMAIL("mailto:"),
    PHONE("tel:"),
    WEB("");

    companion object {
        fun fromUrl(url: String): AnnotatedLinkType =
            entries.firstOrNull { it.scheme.isNotEmpty() && url.startsWith(it.scheme, ignoreCase = true) } ?: WEB
    }
}
