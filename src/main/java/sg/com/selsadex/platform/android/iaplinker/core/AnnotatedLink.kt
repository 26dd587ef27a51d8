/*
 * Holds a link URL with its detected type, storing the URL with that type's scheme prefix removed.
 */
package sg.com.selsadex.platform.android.iaplinker.core

import kotlin.text.removePrefix

data class AnnotatedLink(val type: AnnotatedLinkType, val url: String) {
    companion object {
        fun fromUrl(url: String): AnnotatedLink {
            val type = AnnotatedLinkType.fromUrl(url)
            // removePrefix leaves the URL unchanged when it does not start with the scheme.
            return AnnotatedLink(type = type, url = url.removePrefix(type.scheme))
        }
    }
}
