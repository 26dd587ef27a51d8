/*
 * Fills one attachment row with this holder's fixed icon and the attachment's name, and makes the
 * whole row report taps on that attachment.
 */
package sg.com.selsadex.app.views.details.adapters

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.platformdata.models.network.ArticleAttachment

class DefaultAttachmentViewHolder(
        val view: View,
        val iconDrawable: Drawable?,
        val clickListener: AttachmentClickListener?
) : AttachmentBaseViewHolder(view, clickListener) {

    override fun bind(attachment: ArticleAttachment) {
        // A null icon leaves the image view as it is. Views are looked up on every bind, and a
        // missing one is skipped.
        if (iconDrawable != null) {
            val image = view.findViewById<AppCompatImageView>(AppResources.id.attachmentImage)
            image?.setImageDrawable(iconDrawable)
        }

        val name = view.findViewById<AppCompatTextView>(AppResources.id.attachmentName)
        name?.text = attachment.name

        // The row listener is replaced on each bind, so a recycled row reports its current
        // attachment. A null listener makes taps do nothing.
        view.setOnClickListener {
            clickListener?.onClick(attachment)
        }
    }

}
