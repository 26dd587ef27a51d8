/*
 * Binds a publication header row: shows the publication name, and shows the separator for every
 * header except the list's first element.
 */
package com.valtalia.bookmark.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.databinding.ItemPublicationHeaderBinding

class BookmarkPubHeaderVH(val binding: ItemPublicationHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BookmarkWrapper, list: List<BookmarkWrapper>) {
        // Comparison uses equals, so an empty list throws here.
        val isFirst = list.first() == item
        if (isFirst) {
            binding.tvSeparator.visibility = View.GONE
        } else {
            binding.tvSeparator.visibility = View.VISIBLE
        }
        binding.tvPubName.text = item.pubName
    }
}
