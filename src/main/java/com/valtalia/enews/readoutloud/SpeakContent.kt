package com.valtalia.enews.readoutloud

import java.util.Locale

/**
 * Speak Content
 *
 * @param indexToPlay index in the play list of the content to speak
 */
@BackgroundWork
internal suspend fun speakContent(indexToPlay: Int) {

    //TODO set the UI for proper progress

    //TODO we can add previous button option to load previous article in play list.

    val htmlString = readableText?.content

    // Empty text returns here; null text also speaks nothing, because the let below is skipped.
    if (htmlString?.isEmpty() == true) return

    htmlString?.let { spannableContent ->
        if (spannableContent.isNotEmpty()) {
            // This content id is passed as the utterance id and must be non-null.
            val contentId = playList.getContentIdForIndex(indexToPlay)
            ttsPlayer?.speak(
                ttsEngineTag,
                spannableContent,
                contentId!!,
                Locale.US
            )
        }
    }
}
