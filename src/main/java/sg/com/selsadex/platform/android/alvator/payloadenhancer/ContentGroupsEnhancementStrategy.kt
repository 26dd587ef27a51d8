/*
 * Adds content-group entries to a payload, taken from the URL path or, when the path gives none,
 * from the site-name and chapter fields. enhance reads the URL entry. A blank URL or one that
 * fails to parse uses the default groups, and any other string goes to groupsFromUrl. The results
 * are added over the original payload, so they replace existing keys with the same names.
 */
package sg.com.selsadex.platform.android.alvator.payloadenhancer

import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.alvator.core.payload.InternalPayloadKey
import java.net.URI
import java.net.URISyntaxException

internal class ContentGroupsEnhancementStrategy(
    private val logger: AndroidLogger
) : PayloadEnhancementStrategy {

    override suspend fun enhance(payload: Map<String, Any>): Map<String, Any> {
        // A missing or non-string URL produces no additions, and the payload comes back with the
        // same entries.
        return payload[InternalPayloadKey.Url.value]?.let { url ->
            val urlAsString = url as? String ?: return@let null

            if (urlAsString.isBlank()) {
                return@let defaultContentGroups(payload)
            }

            try {
                groupsFromUrl(urlAsString, payload)
            } catch (e: URISyntaxException) {
                logger.withTag(LOG_TAG).error(
                    e,
                    message = "Failed to extract content groups from URL: $urlAsString"
                )
                // Parse failures are logged and fall back to the default groups instead of
                // propagating.
                defaultContentGroups(payload)
            }
        }.orEmpty().let { result ->
            payload + result
        }
    }

    /**
     * Extracts content groups from the path of the given URL, falling back to the payload's
     * site name and chapter when the path yields none.
     */
    private fun groupsFromUrl(urlAsString: String, payload: Map<String, Any>): Map<String, String> {
        val path = (URI(urlAsString.replace("\\s".toRegex(), "")))
            .path.orEmpty()
            .split("/")
            .filter { it.isNotEmpty() }
            // Exclude the last segment
            .let { segments -> if (segments.size > 1) segments.dropLast(1) else emptyList() }
            .take(3) // Allow only 3 content groups, maximum

        return if (path.isEmpty()) {
            defaultContentGroups(payload)
        } else {
            path
                .mapIndexed { index, s ->
                    val key = if (index == 0) {
                        CONTENT_GROUP
                    } else {
                        // Keys after the first are numbered from 2, so index 1 becomes
                        // content_group2.
                        CONTENT_GROUP + index.inc()
                    }
                    key to s.lowercase()
                }
                .toMap()
        }
    }

    /**
     * Chapter1 is used only when the site name is non-blank. Without it the result is empty,
     * whatever Chapter1 holds.
     */
    private fun defaultContentGroups(payload: Map<String, Any>): Map<String, String> {
        val chapter2 = (payload[InternalPayloadKey.Level2SiteName.value] as? String)
            ?.takeIf { it.isNotBlank() }
        val chapter1 = (payload[InternalPayloadKey.Chapter1.value] as? String)
            ?.takeIf { it.isNotBlank() }

        return mutableMapOf<String, String>()
            .also { map ->
                if (chapter2 != null) {
                    map[CONTENT_GROUP] = chapter2.lowercase()

                    if (chapter1 != null) {
                        map[CONTENT_GROUP + "2"] = chapter1.lowercase()
                    }
                }
            }
    }

    companion object {
        private const val LOG_TAG = "Alvator"
        /**
         * Base key for the first group; later groups append a digit.
         */
        private const val CONTENT_GROUP = "content_group"
    }
}
