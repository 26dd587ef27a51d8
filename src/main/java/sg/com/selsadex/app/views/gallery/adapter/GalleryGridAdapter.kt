/*
 * Shows a fixed list of ArticleImage items as a RecyclerView grid, loading each URL with Glide
 * into a centre-cropped image view and reporting taps to an optional listener by position. The
 * list is taken at construction and is not replaced anywhere in this adapter.
 */
package sg.com.selsadex.app.views.gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sg.com.selsadex.app.databinding.LayoutGalleryGridItemBinding
import sg.com.selsadex.app.views.details.listeners.GalleryClickListener
import sg.com.selsadex.platformdata.models.network.ArticleImage

class GalleryGridAdapter(
    private val images: List<ArticleImage>,
    private val clickListener: GalleryClickListener?
) : RecyclerView.Adapter<GalleryGridAdapter.GalleryGridViewHolder>() {

    /**
     * Taps report the position the holder was bound at, and with a null listener they are ignored.
     */
    override fun onBindViewHolder(holder: GalleryGridViewHolder, position: Int) {
        val image = images[position]
        holder.bind(image)
        holder.getImageViewItem().setOnClickListener {
            clickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryGridViewHolder {
        val binding = LayoutGalleryGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryGridViewHolder(binding)
    }

    override fun getItemCount(): Int = images.size

    /**
     * Wraps the item binding: bind starts one Glide load per call, and getImageViewItem exposes
     * the image view so the adapter can attach its click handler.
     */
    inner class GalleryGridViewHolder(val binding: LayoutGalleryGridItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ArticleImage) {
            Glide.with(binding.root.context)
                .load(item.url)
                .centerCrop()
                .into(binding.imageViewItem)
        }

        fun getImageViewItem(): ImageView {
            return binding.imageViewItem
        }
    }

}
