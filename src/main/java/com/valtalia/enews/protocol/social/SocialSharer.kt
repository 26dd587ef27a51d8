package com.valtalia.enews.protocol.social

import android.content.Context
import android.content.Intent
import com.valtalia.enews.model.Issue

/**
 * Answers a page's share callback ([url], `cci-callback://sharecontent.cci...`): offers the issue's
 * name to the system's share sheet.
 */
class SocialSharer(private val url: String) {
    fun share(context: Context, issue: Issue) {
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, issue.issueName)
            putExtra(Intent.EXTRA_TEXT, issue.issueName)
        }, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
