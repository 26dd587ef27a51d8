/*
 * Exception signalling that TTS needs a login, with a default message.
 */
package sg.com.selsadex.texttospeech.internal.exceptions

internal class TTSRequireLoginException(
    message: String = "Login is required for TTS"
) : Exception(message)
