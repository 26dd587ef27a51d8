/*
 * Builds an HTML email body by filling in the {newline}, {title} and {url} placeholders, then
 * offers it to a chooser of apps that handle the message/rfc822 type. A short toast is shown when
 * no app can be started.
 */
package com.valtalia.enews.protocol.social.providers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.Toast
import com.valtalia.enews.protocol.social.SocialProvider
import com.valtalia.lib.enews.R

/**
 * Shares to any installed email client including the native email application
 */
class EmailProvider: SocialProvider {
    override fun share(context: Context, title: String?, subject: String?, body: String?, url: String?) {
        // Placeholders are replaced in order and the result is treated as HTML, so
        // "Hi{newline}{url}" becomes "Hi<br />\n" followed by a link whose text and target are
        // both the url.
        var msgBody = body?.replace("\\{newline\\}".toRegex(), "<br />\n")
        // A null title removes the {title} placeholder instead of leaving it in the text.
        msgBody = msgBody?.replace("\\{title\\}".toRegex(), title ?: "")
        msgBody = msgBody?.replace("\\{url\\}".toRegex(), "<a href=\"${url}\">${url}</a>\n")

        val emailIntent = Intent(android.content.Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

        // Html.fromHtml turns the markup into styled text, so the line breaks and link appear
        // formatted rather than as raw tags.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(msgBody));

        try {
            context.startActivity(
                Intent.createChooser(
                    emailIntent,
                    context.getString(R.string.send_email)
                )
            )
        } catch (noApps: ActivityNotFoundException) {
            // Reached when no activity can take the chooser intent.
            Toast.makeText(
                context,
                context.getString(R.string.no_email_client),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
