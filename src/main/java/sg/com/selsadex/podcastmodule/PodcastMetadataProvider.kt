/*
 * Builds media session metadata for the player's current item on behalf of an ExoPlayer
 * MediaSessionConnector. It reads the podcast info attached to that item and fills the same keys
 * that PodcastInstance writes.
 */
package sg.com.selsadex.podcastmodule

import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import sg.com.selsadex.internal.podcastmodule.player.PodcastExoPlayer

class PodcastMetadataProvider: MediaSessionConnector.MediaMetadataProvider {

    /**
     * Returns empty metadata when there is no current item or when no podcast info can be read
     * from it.
     */
    override fun getMetadata(player: Player): MediaMetadataCompat {
        val metaData = MediaMetadataCompat.Builder()
        player.currentMediaItem?.let { metaItem->
            PodcastExoPlayer.getPodcastInfo(metaItem)?.let { info->

                metaData.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, info.identifier)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, info.title )
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, info.title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, info.subtitle)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, info.subtitle)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, info.audioUrl)
                    .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, info.imgUrl)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, info.imgUrl)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, info.imgUrl)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, info.durationMillis)
            }
        }
        return metaData.build()
    }

    /**
     * Only the media id is compared, so a changed title or artwork under the same id counts as the
     * same metadata. Two empty results, both with null ids, also match.
     */
    override fun sameAs(oldMetadata: MediaMetadataCompat, newMetadata: MediaMetadataCompat): Boolean {
        return oldMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ==
                newMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
    }

}
