/*
 * Shows one author's name in a clickable card and reports taps on that card to an
 * AuthorClickListener. The companion factory inflates the name layout and returns the
 * AuthorNameViewHolder subclass. Callers then call bind, which records the author and fills the
 * name label.
 */
package sg.com.selsadex.appbt.views.details.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.views.details.listeners.AuthorClickListener

/**
 * ViewHolder for Article's author's name
 */
internal open class BaseAuthorNameViewHolder(
    private val rootView: View,
    private val clickListener: AuthorClickListener
) : View.OnClickListener {

    /**
     * Stays null until bind runs, so onClick ignores taps made before binding.
     */
    private var boundAuthor: Author? = null
    val authorName: AppCompatTextView = rootView.findViewById(R.id.txtName)

    init {
        rootView.findViewById<CardView>(R.id.cardViewAuthor).setOnClickListener(this)
    }

    open fun bind(author: Author) {
        boundAuthor = author
        authorName.text = author.name
    }

    val view: View get() = rootView

    companion object {
        fun inflate(
            context: Context,
            parent: ViewGroup,
            listener: AuthorClickListener
        ): AuthorNameViewHolder {
            return AuthorNameViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_detail_author_name, parent, false),
                listener
            )
        }
    }

    /**
     * Only the card has this listener, so any tap reports the most recently bound author.
     */
    override fun onClick(v: View?) {
        boundAuthor?.let {
            clickListener.authorClicked(it)
        }
    }
}
