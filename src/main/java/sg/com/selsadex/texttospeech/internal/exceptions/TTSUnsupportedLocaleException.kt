/*
 * Exception for a locale TTS does not support, with a default message.
 */
package sg.com.selsadex.texttospeech.internal.exceptions

internal class TTSUnsupportedLocaleException(
    message: String = "Locale is not supported by TTS"
) : Exception(message)
