package com.valtalia.enews.protocol.social.providers

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valtalia.enews.protocol.social.SocialProvider
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Shares to any Twitter client or the browser through the tweet intent url
 */
class TwitterProvider: SocialProvider {
    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {

        var shareUrl = ""
        var shareTitle = ""

        // The subject is only encoded when the url could be encoded
        try {
            shareUrl = URLEncoder.encode(url ?: "", "UTF-8")
            shareTitle = URLEncoder.encode(subject ?: "", "UTF-8")
        } catch (e: UnsupportedEncodingException) {

        }

        // This opens the tweet link in whichever app handles the view action, a Twitter client or
        // the browser.
        val twitterUrl = "http://www.twitter.com/intent/tweet?url=$shareUrl&text=$shareTitle"

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(twitterUrl)
        context.startActivity(intent)
    }
}
