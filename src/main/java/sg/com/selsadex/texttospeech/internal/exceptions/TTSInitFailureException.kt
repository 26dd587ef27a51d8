/*
 * Exception for a failed TTS start-up, with a default message.
 */
package sg.com.selsadex.texttospeech.internal.exceptions

internal class TTSInitFailureException(
    message: String = "TTS has failed to initialize properly"
) : Exception(message)
