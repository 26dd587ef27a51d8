// Test fixture: what a device does and Robolectric does not. A device's audio track plays what it is given at its
// sample rate; Robolectric's counts every written frame as played at once, so a player's audio runs out as soon as it
// is read and the player flips between buffering and playing. This shadow plays the frames at the sample rate on the
// looper clock, as long as the track plays. A test names it in @Config(shadows).
package sg.com.selsadex.app.testing

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack

@Implements(AudioTrack::class)
class ShadowPacedAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedMillis = 0L
    private var playingSince: Long? = null

    private fun elapsedMillis() = playedMillis + (playingSince?.let { SystemClock.uptimeMillis() - it } ?: 0)

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), elapsedMillis() * track.sampleRate / 1000).toInt()

    @Implementation
    override fun play() {
        super.play()
        if (playingSince == null) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        playedMillis = elapsedMillis()
        playingSince = null
        Shadow.directlyOn<Any, AudioTrack>(track, AudioTrack::class.java, "pause")
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMillis = 0
        playingSince = playingSince?.let { SystemClock.uptimeMillis() }
    }
}
