package sg.com.selsadex.texttospeech.internal.exceptions

/**
 * Exception for a TTS execution failure; the message defaults to generic text.
 */
internal class TTSProcessException(
    message: String = "Error in executing TTS"
) : Exception(message)
