/*
 * Adapter that maps each bookmark wrapper to one of three row kinds: a section header, a bookmark
 * row or a publication header. getItemViewType derives a numeric type from the wrapper's flags,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder then dispatches to that
 * holder's bind, passing the whole current list to the rows that inspect their neighbours. The
 * diff callback decides which rows are rebound when a new list is submitted.
 */
package com.valtalia.bookmark.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.databinding.ItemBookmarkBinding
import com.valtalia.bookmark.databinding.ItemHeaderBinding
import com.valtalia.bookmark.databinding.ItemPublicationHeaderBinding

internal class BookmarkAdapter(val listener: OnBookMarkClickedListener) :
    ListAdapter<BookmarkWrapper, RecyclerView.ViewHolder>(BookMarkDiffCallback()) {
    /**
     * Header rows use the literal 0, so these two values must stay distinct from 0 and from each
     * other.
     */
    private val dataViewType = 1
    private val publicationHeaderViewType = 2
    override fun getItemViewType(position: Int): Int {
        return when {
            // shouldShowPubName is tested first, so a wrapper with both flags set becomes a
            // publication header.
            getItem(position).shouldShowPubName -> {
                publicationHeaderViewType
            }
            getItem(position).isHeader -> {
                0
            }
            getItem(position).isHeader -> {
                throw NoWhenBranchMatchedException()
            }
            else -> {
                dataViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookMarkDataVH) {
            val bookmarkData = getItem(position)
            holder.bind(bookmarkData, listener, currentList)
        } else if (holder is BookmarkHeaderVH) {
            holder.bind(getItem(position))
        } else {
            (holder as BookmarkPubHeaderVH).bind(getItem(position), currentList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view =
                ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BookmarkHeaderVH(view)
        } else if (viewType == dataViewType) {
            val view =
                ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BookMarkDataVH(view)
        } else if (viewType == publicationHeaderViewType) {
            val view = ItemPublicationHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BookmarkPubHeaderVH(view)
        } else {
            val view = ItemPublicationHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            BookmarkPubHeaderVH(view)

        }
    }

    class BookMarkDiffCallback : DiffUtil.ItemCallback<BookmarkWrapper>() {
        override fun areItemsTheSame(
            oldItem: BookmarkWrapper,
            newItem: BookmarkWrapper
        ): Boolean {
            // Identity is full equality of the wrappers, as defined by BookmarkWrapper's equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BookmarkWrapper,
            newItem: BookmarkWrapper
        ): Boolean {
            // Only data ids are compared, so wrappers whose data or ids are both null count as
            // having the same contents.
            val oldQuestionID = oldItem.data?.id
            val newQuestionID = newItem.data?.id
            return oldQuestionID == newQuestionID
        }

    }

}
