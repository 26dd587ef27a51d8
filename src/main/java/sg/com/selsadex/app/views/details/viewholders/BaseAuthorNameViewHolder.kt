/*
 * Holds an author-name chip. bind stores the Author and shows its name, and a click on the card is
 * forwarded to the listener with that stored author. Until bind runs, clicks do nothing because
 * the stored author is null. The companion factory builds the AuthorNameViewHolder subclass, not
 * this base type.
 */
package sg.com.selsadex.app.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.platformdata.models.network.Author

open class BaseAuthorNameViewHolder(
    val view: View,
    private val listener: AuthorClickListener
) : View.OnClickListener {

    val authorName: AppCompatTextView = view.findViewById(R.id.txtName)
    private var author: Author? = null

    init {
        // The layout must contain cardViewAuthor; because the variable is non-null, a missing id
        // fails here at construction.
        val cardView: CardView = view.findViewById(R.id.cardViewAuthor)
        cardView.setOnClickListener(this)
    }

    open fun bind(author: Author) {
        this.author = author
        authorName.text = author.name
    }

    override fun onClick(v: View?) {
        author?.let {
            listener.authorClicked(it)
        }
    }

    companion object {
        fun inflate(context: Context, parent: ViewGroup, listener: AuthorClickListener) =
            AuthorNameViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_detail_author_name,
                    parent,
                    false
                ),
                listener
            )
    }
}
