/*
 * RecyclerView holder for one page thumbnail: inflate builds it from item_epaper_detail_thumbnail,
 * bind loads the page image with Glide, and taps on the image report the holder's current layout
 * position to the listener. selectedItem hides the overlay only on the holder whose position
 * matches the selected one, so the caller must call it on each visible holder when the selection
 * changes.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnThumbnailClickListener
import sg.com.selsadex.dalvovik.models.PageData

class ThumbnailViewHolder(
    val view: View,
    val listener: OnThumbnailClickListener,
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    init {
        // Registered once at creation; recycled holders keep it, and the position is read at click
        // time rather than captured here.
        view.findViewById<AppCompatImageView>(R.id.imgThumbnail).setOnClickListener(this)
    }

    fun bind(data: PageData) {
        // With no thumbnailData nothing is loaded and the image view is cleared.
        if (data.thumbnailData == null) {
            val imageView = view.findViewById<AppCompatImageView>(R.id.imgThumbnail)
            // Clearing cancels any pending Glide load, so a recycled holder does not later show
            // the image of a page it was bound to before.
            Glide.with(view.context).clear(imageView)
            imageView.setImageDrawable(null)
        }
        data.thumbnailData?.let {
            val file: File = File(it.download.folderPath, it.download.filename)
            // Using the checksum as the cache signature makes Glide reload when the checksum
            // changes, even if the file path or URL stays the same.
            val signature: String = it.checksum
            // Prefer the downloaded thumbnail, fall back to the remote URL
            if (file.exists()) {
                Glide.with(view.context).load(file).signature(ObjectKey(signature)).into(
                    view.findViewById<AppCompatImageView>(
                        R.id.imgThumbnail
                    ))
            } else {
                Glide.with(view.context).load(it.url).signature(ObjectKey(signature)).into(
                    view.findViewById<AppCompatImageView>(R.id.imgThumbnail))
            }
        }
    }

    override fun onClick(v: View) {
        if (v == view.findViewById<AppCompatImageView>(R.id.imgThumbnail)) {
            listener.imageClicked(position = layoutPosition)
        }
    }

    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup?, listener: OnThumbnailClickListener) : ThumbnailViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_epaper_detail_thumbnail, viewGroup, false)
            return ThumbnailViewHolder(view, listener)
        }
    }

    fun selectedItem(position: Int) {
        // E.g. selectedItem(3): the holder at position 3 hides its overlay and every other holder
        // shows it.
        if (layoutPosition == position) {
            view.findViewById<View>(R.id.imgOverlay).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.imgOverlay).visibility = View.VISIBLE
        }
    }
}
