package sg.com.selsadex.appbt.views.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.ArticleImage
import sg.com.selsadex.appbt.views.details.listeners.GalleryClickListener

/**
 * Adapter that binds gallery images to their relevant @[GalleryGridViewHolder]
 *
 * @param images list of images
 * @param internalGalleryClickListener click listener that handles the click events
 */
class GalleryGridAdapter(
    private val images: List<ArticleImage>,
    private val internalGalleryClickListener: GalleryClickListener?
) : RecyclerView.Adapter<GalleryGridAdapter.GalleryGridViewHolder>() {

    /**
     * View holder that initializes the layout components and bind's them to the corresponding image
     *
     * @param view gallery grid view inflated using it's corresponding layout xml
     *
     * @see R.layout.layout_gallery_grid_item
     */
    inner class GalleryGridViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The image is center-cropped to fill the grid cell, and the request is tied to the item
         * view's context.
         */
        fun bind(articleImage: ArticleImage) {
            Glide.with(view.context)
                .load(articleImage.url)
                .centerCrop()
                .into(view.findViewById<ImageView>(R.id.imageViewItem))
        }
    }

    override fun onBindViewHolder(holder: GalleryGridViewHolder, position: Int) {
        holder.bind(images[position])

        // The listener is reattached on every bind so the captured position matches the item now
        // shown; with a null listener, clicks do nothing.
        holder.view.findViewById<ImageView>(R.id.imageViewItem).setOnClickListener {
            internalGalleryClickListener?.onImagesClick(images, position)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryGridViewHolder
            = GalleryGridViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.layout_gallery_grid_item,
            parent,
            false
        )
    )

    override fun getItemCount() = images.size
}
