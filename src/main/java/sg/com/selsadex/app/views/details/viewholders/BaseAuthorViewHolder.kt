/*
 * Binds an Author into the full author card of a RecyclerView: the name, optional Twitter and
 * email buttons, a circular photo loaded with Glide, the designation and the department. The root,
 * Twitter and email views share one click handler. It compares the clicked view to pick the
 * matching listener callback and passes the author stored by bind. Before bind runs, clicks are
 * ignored.
 */
package sg.com.selsadex.app.views.details.viewholders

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
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.platformdata.models.network.Author

open class BaseAuthorViewHolder(
    val view: View,
    private val listener: AuthorClickListener
) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    val authorImage: AppCompatImageView = view.findViewById(R.id.authorImage)
    val articleAuthor: AppCompatTextView = view.findViewById(R.id.articleAuthor)
    val authorPosition: AppCompatTextView = view.findViewById(R.id.authorPosition)
    val authorDepartment: AppCompatTextView = view.findViewById(R.id.authorDepartment)
    val btnEmail: GambitImageButton = view.findViewById(R.id.btnEmail)
    val btnTwitter: GambitImageButton = view.findViewById(R.id.btnTwitter)

    /**
     * This is set by bind and read by onClick; it is null until the first bind, so any earlier
     * clicks are dropped.
     */
    private var author: Author? = null

    init {
        // All three views use this one handler, and onClick tells them apart by identity.
        view.setOnClickListener(this)
        btnTwitter.setOnClickListener(this)
        btnEmail.setOnClickListener(this)
    }

    open fun bind(author: Author) {
        this.author = author
        articleAuthor.visibility = View.VISIBLE
        articleAuthor.text = author.name

        // Blank means empty or whitespace only, so a twitter value of " " hides the button.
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

        // This check uses isNotEmpty, so a whitespace-only photo string still starts a load. With
        // an empty string no request is made, and authorImage visibility is not touched here.
        if (author.photo.isNotEmpty()) {
            Glide.with(view.context)
                .load(author.photo)
                .placeholder(R.drawable.ic_profile)
                .listener(object : RequestListener<Drawable> {
                    // Shows the image once a drawable arrives; returning false lets Glide still
                    // set the drawable into the target.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        authorImage.visibility = View.VISIBLE
                        return false
                    }

                    // Hides the image view on failure; returning false lets Glide carry on with
                    // its normal failure handling for the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        authorImage.visibility = View.GONE
                        return false
                    }
                })
                .circleCrop()
                .into(authorImage)
        }
        // The position is only shown and filled when a designation exists; this method never hides
        // it.
        if (author.designation.isNotEmpty()) {
            authorPosition.visibility = View.VISIBLE
            authorPosition.text = author.designation
        }
        // The department is hidden when the source is blank or "nonsph"
        if (author.from.isBlank() || author.from.equals("nonsph", ignoreCase = true)) {
            // The comparison ignores case, so "NonSph" hides it too; this method never makes it
            // visible or sets its text.
            authorDepartment.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        author?.let {
            // Identity checks on the clicked view decide the callback; any other view, such as the
            // card root, counts as an author click.
            if (v == btnTwitter) {
                listener.twitterClicked(it)
            } else if (v == btnEmail) {
                listener.emailClicked(it)
            } else {
                listener.authorClicked(it)
            }
        }
    }

    companion object {
        /**
         * Builds the base type directly from the same card layout that AuthorViewHolder uses.
         */
        fun inflate(context: Context, parent: ViewGroup, listener: AuthorClickListener) =
            BaseAuthorViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_detail_author, parent, false),
                listener
            )
    }
}
