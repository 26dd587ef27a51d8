/*
 * Converts ExoPlayer media items to Cast queue items and back. toMediaQueueItem fills Cast
 * metadata, then stores a JSON copy of the item under mediaItem in the custom data, plus a DRM
 * player config when one applies. toMediaItem reads that JSON back and restores the URI, title,
 * MIME type and DRM settings. JSON failures in either direction surface as RuntimeException.
 */
package sg.com.selsadex.internal.podcastmodule.viewModel

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.exoplayer2.util.Assertions
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID
import com.google.android.gms.cast.MediaMetadata as CastMediaMetadata

/** Converts between [MediaItem] and [MediaQueueItem].  */
class PodcastMediaItemConverter : MediaItemConverter {
    /**
     * The JSON written by toJsonObject is read back with these same keys in toMediaItem and
     * applyDrmConfiguration.
     */
    private companion object {
        private const val KEY_MEDIA_ITEM = "mediaItem"
        private const val KEY_PLAYER_CONFIG = "exoPlayerConfig"
        private const val KEY_TITLE = "title"
        private const val KEY_MIME_TYPE = "mimeType"
        private const val KEY_URI = "uri"
        private const val KEY_DRM_CONFIGURATION = "drmConfiguration"
        private const val KEY_UUID = "uuid"
        private const val KEY_LICENSE_URI = "licenseUri"
        private const val KEY_REQUEST_HEADERS = "requestHeaders"
        private const val KEY_WITH_CREDENTIALS = "withCredentials"
        private const val KEY_PROTECTION_SYSTEM = "protectionSystem"
        private const val KEY_LICENSE_URL = "licenseUrl"
        private const val KEY_HEADERS = "headers"
    }

    @Throws(JSONException::class)
    fun buildExoPlayerConfig(mediaItem: MediaItem): JSONObject? {
        // Returns null unless the item has playback properties with a DRM configuration whose UUID
        // is Widevine or PlayReady; any other scheme, such as ClearKey, yields no config.
        val playbackProperties = mediaItem.playbackProperties ?: return null
        val drmConfiguration = playbackProperties.drmConfiguration ?: return null
        val drmScheme = when (drmConfiguration.uuid) {
            C.WIDEVINE_UUID -> "widevine"
            C.PLAYREADY_UUID -> "playready"
            else -> return null
        }
        val exoPlayerConfig = JSONObject()
        // withCredentials is fixed to false for every config.
        exoPlayerConfig.put(KEY_WITH_CREDENTIALS, false)
        exoPlayerConfig.put(KEY_PROTECTION_SYSTEM, drmScheme)
        if (drmConfiguration.licenseUri != null) {
            exoPlayerConfig.put(KEY_LICENSE_URL, drmConfiguration.licenseUri)
        }
        val keyRequestHeaders = drmConfiguration.requestHeaders
        // Headers go in as a nested object only when present, so an empty header map leaves the
        // headers key out.
        if (keyRequestHeaders.isNotEmpty()) {
            exoPlayerConfig.put(KEY_HEADERS, JSONObject(keyRequestHeaders))
        }
        return exoPlayerConfig
    }

    @Throws(JSONException::class)
    fun toJsonObject(mediaItem: MediaItem): JSONObject {
        // Fails fast for items without playback properties, which the non-null assertions below
        // rely on.
        Assertions.checkNotNull(mediaItem.playbackProperties)
        val json = JSONObject()
        // Android's JSONObject.put removes the key for a null value, so a missing title or MIME
        // type leaves that key absent; this is why toMediaItem checks has() for them.
        json.put(KEY_TITLE, mediaItem.mediaMetadata.title)
        json.put(KEY_URI, mediaItem.playbackProperties!!.uri.toString())
        json.put(KEY_MIME_TYPE, mediaItem.playbackProperties!!.mimeType)
        if (mediaItem.playbackProperties!!.drmConfiguration != null) {
            val drm = JSONObject().apply {
                // The UUID is stored as an object and serialised through toString, the form
                // UUID.fromString parses back in applyDrmConfiguration.
                put(KEY_UUID, mediaItem.playbackProperties!!.drmConfiguration!!.uuid)
                put(KEY_LICENSE_URI, mediaItem.playbackProperties!!.drmConfiguration!!.licenseUri)
                put(KEY_REQUEST_HEADERS, JSONObject(mediaItem.playbackProperties!!.drmConfiguration!!.requestHeaders))
            }
            json.put(KEY_DRM_CONFIGURATION, drm)
        }
        return json
    }

    @Throws(JSONException::class)
    fun applyDrmConfiguration(drmJson: JSONObject, builder: MediaItem.Builder) {
        // All three keys are read with required getters, so a DRM object lacking uuid, licenseUri
        // or requestHeaders raises JSONException, which toMediaItem rethrows as RuntimeException.
        val uuid = UUID.fromString(drmJson.getString(KEY_UUID))
        builder.setDrmUuid(uuid)
        builder.setDrmLicenseUri(drmJson.getString(KEY_LICENSE_URI))
        val requestHeadersJson = drmJson.getJSONObject(KEY_REQUEST_HEADERS)
        val requestHeaders = HashMap<String, String>()
        // Each header value is read as a string into a new map that replaces the builder's
        // headers.
        for (key in requestHeadersJson.keys()) {
            requestHeaders[key] = requestHeadersJson.getString(key)
        }
        builder.setDrmLicenseRequestHeaders(requestHeaders)
    }

    /**
     * Converts a [MediaQueueItem] to a [MediaItem].
     *
     * @param item The [MediaQueueItem] to convert.
     * @return The equivalent [MediaItem] instance.
     */
    override fun toMediaItem(item: MediaQueueItem): MediaItem {
        // Without media or custom data the builder is built untouched, so no URI, title or DRM is
        // restored.
        val mediaInfo = item.media
        val customData = mediaInfo?.getCustomData()
        val mediaItemBuilder = MediaItem.Builder()
        try {
            if (customData != null) {
                // Custom data without the mediaItem object, or an object without uri, raises
                // JSONException.
                val mediaItemJson = customData.getJSONObject(KEY_MEDIA_ITEM)
                mediaItemBuilder.setUri(Uri.parse(mediaItemJson.getString(KEY_URI)))
                if (mediaItemJson.has(KEY_TITLE)) {
                    val title = mediaItemJson.getString(KEY_TITLE)
                    mediaItemBuilder.setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
                }
                if (mediaItemJson.has(KEY_MIME_TYPE)) {
                    mediaItemBuilder.setMimeType(mediaItemJson.getString(KEY_MIME_TYPE))
                }
                if (mediaItemJson.has(KEY_DRM_CONFIGURATION)) {
                    val drmConfiguration = mediaItemJson.getJSONObject(KEY_DRM_CONFIGURATION)
                    applyDrmConfiguration(drmConfiguration, mediaItemBuilder)
                }
            }
        } catch (e: JSONException) {
            // JSON errors surface as an unchecked RuntimeException wrapping the cause.
            throw RuntimeException(e)
        }
        return mediaItemBuilder.build()
    }

    /**
     * Converts a [MediaItem] to a [MediaQueueItem].
     *
     * @param item The [MediaItem] to convert.
     * @return The equivalent [MediaQueueItem] instance.
     */
    override fun toMediaQueueItem(item: MediaItem): MediaQueueItem {
        // Only the title, subtitle and artwork URI are copied into the Cast metadata; toMediaItem
        // restores the title alone, from the custom JSON.
        val movieMetadata = CastMediaMetadata()
        item.mediaMetadata.title?.let { movieMetadata.putString(CastMediaMetadata.KEY_TITLE, it.toString()) }
        item.mediaMetadata.subtitle?.let { movieMetadata.putString(CastMediaMetadata.KEY_SUBTITLE, it.toString()) }
        if (item.mediaMetadata.artworkUri != null) {
            movieMetadata.addImage(WebImage(item.mediaMetadata.artworkUri!!))
        }
        val playbackProperties =  item.playbackProperties
        // The URI text becomes the content id, and the content type falls back to audio; with no
        // playback properties the template yields the text null, but toJsonObject then fails its
        // assertion.
        val mediaInfo = MediaInfo.Builder("${ playbackProperties?.uri }")
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(playbackProperties?.mimeType ?: "audio")
            .setMetadata(movieMetadata)
        val customData = JSONObject()
        try {
            // The full item JSON always goes under mediaItem; the exoPlayerConfig entry is added
            // only for Widevine or PlayReady DRM.
            customData.put(KEY_MEDIA_ITEM, toJsonObject(item))
            val playerConfig = buildExoPlayerConfig(item)
            if (playerConfig != null) {
                customData.put(KEY_PLAYER_CONFIG, playerConfig)
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        mediaInfo.setCustomData(customData)
        return MediaQueueItem.Builder(mediaInfo.build()).build()
    }
}
