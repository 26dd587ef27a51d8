/*
 * Base for attachment row holders: it takes the row view and an optional click listener, and each
 * subclass must fill the row from one attachment in bind.
 */
package sg.com.selsadex.app.views.details.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.platformdata.models.network.ArticleAttachment

abstract class AttachmentBaseViewHolder(
        view: View,
        clickListener: AttachmentClickListener?
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(attachment: ArticleAttachment)

}
