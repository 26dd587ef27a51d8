package com.valtalia.enews.protocol.social.providers

import android.content.Context
import android.widget.Toast
import com.valtalia.enews.protocol.social.SocialProvider
import com.valtalia.lib.enews.R

/**
 * Tells the user that the requested social media is unknown
 */
class UnknownProvider: SocialProvider {
    /**
     * This is the fallback for unrecognised media. It ignores every share field and only shows a
     * short toast.
     */
    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {
        Toast.makeText(context, context.getString(R.string.unknown_social_media), Toast.LENGTH_SHORT).show()
    }
}
