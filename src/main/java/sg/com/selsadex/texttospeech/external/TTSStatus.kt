/*
 * Engine states posted to statusLiveData: Start carries the utterance tag, Stop marks
 * interruption, and Error holds its cause.
 */
package sg.com.selsadex.texttospeech.external

sealed class TTSStatus {
    object NotInitialised : TTSStatus()
    object Ready : TTSStatus()
    object BeginSynthesis : TTSStatus()
    data class Start(val tag: String) : TTSStatus()
    data class Stop(val interrupted: Boolean = false) : TTSStatus()
    data class Error(val e: Exception) : TTSStatus()
    object Done : TTSStatus()
}
