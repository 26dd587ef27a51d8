/*
 * Holds a header row of the bookmark list and shows the wrapper's date string.
 */
package com.valtalia.bookmark.view

import androidx.recyclerview.widget.RecyclerView
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.databinding.ItemHeaderBinding

class BookmarkHeaderVH(val binding: ItemHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BookmarkWrapper) {
        binding.tvDate.text = item.dateString
    }
}
