/*
 * Maps volume floats to mute states; toType needs an exact match, so 0.5f, or anything but 1.0f,
 * gives MUTE_VOLUME.
 */
package sg.com.selsadex.platformdata.enums.cards

enum class VideoAudioSettingOption(private val value: Float) {
    MUTE_VOLUME(0.0f),UNMUTE_VOLUME(1.0f);

    companion object {
        fun toType(value: Float): VideoAudioSettingOption {
            return VideoAudioSettingOption.values().firstOrNull { it.value == value }
                ?: MUTE_VOLUME
        }
    }

    fun toValue(): Float {
        return value
    }
}
