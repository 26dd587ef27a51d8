/*
 * Asks the package manager for every ACTION_SEND handler of text/plain and sends the url to the
 * first one whose package or activity name begins with com.facebook. A toast is shown when nothing
 * matches.
 */
package com.valtalia.enews.protocol.social.providers

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.valtalia.enews.protocol.social.SocialProvider
import com.valtalia.lib.enews.R

/**
 * Shares to any Facebook client or the native facebook application
 */
class FacebookProvider: SocialProvider {
    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"

        val matches = context.packageManager.queryIntentActivities(intent, 0)
        if(matches.isNotEmpty()) {
            for(info in matches) {
                // Either the package name or the activity class name may match. Only the url is
                // sent; title, subject and body are not used.
                if(info.activityInfo.packageName.startsWith("com.facebook.") ||
                    info.activityInfo.name.startsWith("com.facebook.")) {
                    intent.putExtra(Intent.EXTRA_TEXT, url)
                    // Pinning the package delivers the intent directly to that app instead of
                    // showing a chooser.
                    intent.setPackage(info.activityInfo.packageName)
                    context.startActivity(intent)
                    // Returning after the first match keeps the toast below from showing.
                    return
                }
            }
        }
        // Reached when there are no matches, including an empty query result.
        Toast.makeText(context,
            context.getString(R.string.no_facebook_client),
            Toast.LENGTH_SHORT)
            .show()
    }
}
