/*
 * Exception for a device TTS cannot support, with a default message.
 */
package sg.com.selsadex.texttospeech.internal.exceptions

internal class TTSUnsupportedDeviceException(
    message: String = "Device is not supported by TTS"
) : Exception(message)
