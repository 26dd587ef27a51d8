/*
 * Binds one e-paper page thumbnail in a RecyclerView row. bind loads the image with Glide, from
 * the downloaded file when it exists and from its URL otherwise, keyed by the checksum. A tap
 * reports the row's layout position to the listener, and selectedItem hides the overlay only on
 * the row whose position matches. Rows are created through inflate.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import sg.com.selsadex.app.databinding.ItemEpaperDetailThumbnailBinding
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnThumbnailClickListener
import sg.com.selsadex.dalvovik.models.PageData

class ThumbnailViewHolder(
    private val binding: ItemEpaperDetailThumbnailBinding,
    private val listener: OnThumbnailClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        // Registered once per holder; the position is read at click time, so a recycled row
        // reports its current position.
        binding.imgThumbnail.setOnClickListener(this)
    }

    fun bind(data: PageData) {
        val thumbnailData = data.thumbnailData

        // Nothing is loaded when thumbnailData is null, and the image view is cleared.
        if (thumbnailData != null) {
            val thumbnail = File(thumbnailData.download.folderPath, thumbnailData.download.filename)
            if (thumbnail.exists()) {
                Glide.with(binding.root.context)
                    .load(thumbnail)
                    .signature(ObjectKey(thumbnailData.checksum))
                    .into(binding.imgThumbnail)
            } else {
                Glide.with(binding.root.context)
                    .load(thumbnailData.url)
                    .signature(ObjectKey(thumbnailData.checksum))
                    .into(binding.imgThumbnail)
            }
        } else {
            // Clearing cancels any pending load for this recycled view, so an earlier page's image
            // cannot arrive after the reset.
            Glide.with(binding.root.context).clear(binding.imgThumbnail)
            binding.imgThumbnail.setImageDrawable(null)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.imgThumbnail) {
            listener.imageClicked(layoutPosition)
        }
    }

    fun selectedItem(currentPosition: Int) {
        // Example: with currentPosition 3, row 3 hides its overlay and every other row shows it.
        if (layoutPosition == currentPosition) {
            binding.imgOverlay.visibility = View.GONE
        } else {
            binding.imgOverlay.visibility = View.VISIBLE
        }
    }

    companion object {
        fun inflate(
            context: Context,
            viewGroup: ViewGroup?,
            listener: OnThumbnailClickListener
        ): ThumbnailViewHolder {
            val binding = ItemEpaperDetailThumbnailBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            )
            return ThumbnailViewHolder(binding, listener)
        }
    }
}
