/*
 * Exception for TTS use before initialisation, with a default message.
 */
package sg.com.selsadex.texttospeech.internal.exceptions

internal class TTSNotInitialisedException(
    message: String = "TTS is not yet initialised"
) : Exception(message)
