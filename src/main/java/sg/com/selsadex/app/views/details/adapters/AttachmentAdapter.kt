/*
 * Shows article attachments in a RecyclerView, one row per attachment. getItemViewType derives a
 * type code from each attachment's url. onCreateViewHolder maps that code back to a type to choose
 * the row's icon, and onBindViewHolder fills the row. setList swaps the whole list and redraws it.
 * The click listener is handed to each holder when it is created, so it must be set before rows
 * are made to reach them.
 */
package sg.com.selsadex.app.views.details.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.views.details.listeners.AttachmentClickListener
import sg.com.selsadex.platformdata.models.network.ArticleAttachment

class AttachmentAdapter : RecyclerView.Adapter<AttachmentBaseViewHolder>() {
    /**
     * Adapter-owned copy of the attachments; setList clears and refills it rather than keeping the
     * caller's list.
     */
    private val items = ArrayList<ArticleAttachment>()

    private var clickListener: AttachmentClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentBaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AppResources.layout.item_attachment, parent, false)
        // Every type uses the same holder class and layout, and only the icon differs. Any type
        // without its own branch gets the default icon.
        val holder = when (AttachmentTypes.getType(viewType)) {
            AttachmentTypes.IMAGE -> DefaultAttachmentViewHolder(view, ContextCompat.getDrawable(parent.context, AppResources.drawable.ic_attachment_image), clickListener)
            AttachmentTypes.VIDEO -> DefaultAttachmentViewHolder(view, ContextCompat.getDrawable(parent.context, AppResources.drawable.ic_attachment_video), clickListener)
            AttachmentTypes.AUDIO -> DefaultAttachmentViewHolder(view, ContextCompat.getDrawable(parent.context, AppResources.drawable.ic_attachment_audio), clickListener)
            AttachmentTypes.PDF -> DefaultAttachmentViewHolder(view, ContextCompat.getDrawable(parent.context, AppResources.drawable.ic_attachment_pdf), clickListener)
            else -> DefaultAttachmentViewHolder(view, ContextCompat.getDrawable(parent.context, AppResources.drawable.ic_attachment_default), clickListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: AttachmentBaseViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = AttachmentTypes.getType(items[position].url).code

    fun setList(newList: List<ArticleAttachment>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: AttachmentClickListener?) {
        this.clickListener = listener
    }

}
