/*
 * Single callback invoked with the ArticleAttachment that was clicked.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.platformdata.models.network.ArticleAttachment

interface AttachmentClickListener {
    fun onClick(attachment: ArticleAttachment)
}
