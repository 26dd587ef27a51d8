/*
 * Binds an Author to a RecyclerView author card that shows the name, an optional photo, a position
 * and contact buttons, and turns taps into AuthorClickListener callbacks. The init block registers
 * the holder as the click handler for the root, the Twitter button and the email button, and
 * onClick tells these apart by the tapped view. bind must run before taps do anything, because it
 * stores the author that onClick reports.
 */
package sg.com.selsadex.appbt.views.details.viewholders

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import sg.com.selsadex.android.card.views.components.GambitImageButton
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.views.details.listeners.AuthorClickListener

/**
 * ViewHolder for Article's author
 */
internal open class BaseAuthorViewHolder(
    private val rootView: View,
    private val clickListener: AuthorClickListener
) : RecyclerView.ViewHolder(rootView), View.OnClickListener {

    /**
     * Set by bind and read by onClick; null means no author has been bound yet.
     */
    private var boundAuthor: Author? = null
    val authorImage: AppCompatImageView = rootView.findViewById(R.id.authorImage)
    val articleAuthor: AppCompatTextView = rootView.findViewById(R.id.articleAuthor)
    val authorPosition: AppCompatTextView = rootView.findViewById(R.id.authorPosition)
    val authorDepartment: AppCompatTextView = rootView.findViewById(R.id.authorDepartment)
    val btnEmail: GambitImageButton = rootView.findViewById(R.id.btnEmail)
    val btnTwitter: GambitImageButton = rootView.findViewById(R.id.btnTwitter)

    init {
        rootView.setOnClickListener(this)
        btnTwitter.setOnClickListener(this)
        btnEmail.setOnClickListener(this)
    }

    open fun bind(author: Author) {
        boundAuthor = author
        val contributor = articleAuthor
        contributor.visibility = View.VISIBLE
        contributor.text = author.name

        // Each button appears only when its handle or address has non-whitespace text; for
        // example, a twitter value of "  " hides the button.
        if (author.twitter.isNotBlank()) {
            btnTwitter.visibility = View.VISIBLE
        } else {
            btnTwitter.visibility = View.GONE
        }

        if (author.email.isNotBlank()) {
            btnEmail.visibility = View.VISIBLE
        } else {
            btnEmail.visibility = View.GONE
        }

        // When photo is empty, no request is made, so the image view keeps whatever it already
        // shows.
        if (author.photo.isNotEmpty()) {
            // The profile drawable shows while the image loads, and circleCrop makes the loaded
            // image circular before it goes into authorImage.
            Glide.with(rootView.context)
                .load(author.photo)
                .placeholder(R.drawable.ic_profile)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hides the image when loading fails; returning false lets Glide carry on
                        // with its normal failure handling.
                        authorImage.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into the target itself; this
                        // line only makes sure the view is visible.
                        authorImage.visibility = View.VISIBLE
                        return false
                    }
                })
                .circleCrop()
                .into(authorImage)
        }

        // This code only ever makes the position view visible; an empty designation leaves it as
        // it was.
        if (author.designation.isNotEmpty()) {
            authorPosition.visibility = View.VISIBLE
            authorPosition.text = author.designation
        }

        // Hidden when from is blank or equals "nonsph" in any letter case, such as "NonSPH".
        // Otherwise its visibility is left unchanged and no text is set.
        if (author.from.isBlank() || author.from.equals("nonsph", ignoreCase = true)) {
            authorDepartment.visibility = View.GONE
        }
    }

    val view: View get() = rootView

    companion object {
        fun inflate(
            context: Context,
            parent: ViewGroup,
            listener: AuthorClickListener
        ): BaseAuthorViewHolder {
            return BaseAuthorViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_detail_author, parent, false),
                listener
            )
        }
    }

    override fun onClick(v: View?) {
        boundAuthor?.let {
            // Matches on the tapped view; the root card and any other view fall through to
            // authorClicked.
            when (v) {
                btnTwitter -> {
                    clickListener.twitterClicked(it)
                }
                btnEmail -> {
                    clickListener.emailClicked(it)
                }
                else -> {
                    clickListener.authorClicked(it)
                }
            }
        }
    }
}
