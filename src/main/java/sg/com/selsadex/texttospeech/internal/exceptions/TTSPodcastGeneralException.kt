/*
 * General TTS podcast exception; callers must always supply the message.
 */
package sg.com.selsadex.texttospeech.internal.exceptions

internal class TTSPodcastGeneralException(message: String) : Exception(message)
