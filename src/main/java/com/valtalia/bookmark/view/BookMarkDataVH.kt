/*
 * Binds one bookmark row. It sets the title and subtitle and builds an accessibility description
 * from the bookmark type. Then, in a main-thread coroutine, it loads the thumbnail, shows or hides
 * the selection radio, sends clicks to the listener, and colours the separator by looking at the
 * next list entry. Each holder owns its scope, and every bind cancels that scope's children first,
 * so a thumbnail load started for an earlier item cannot write into a recycled row.
 */
package com.valtalia.bookmark.view

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.bookmark.R
import com.valtalia.bookmark.data.BookmarkWrapper
import com.valtalia.bookmark.databinding.ItemBookmarkBinding
import com.valtalia.bookmark.utility.BookmarkUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BookMarkDataVH(
    val binding: ItemBookmarkBinding,
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope, so later binds can still
     * launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun bind(
        item: BookmarkWrapper,
        listener: OnBookMarkClickedListener,
        list: List<BookmarkWrapper>
    ) {
        binding.tvTitle.text = BookmarkUtility.getTitleByType(item.data,binding.tvTitle.context)
        binding.tvSubTitle.text = item.data?.subTitle
        val data = item.data
        // Type 0 joins the page label, the in-issue label and the issue name. Type 1 also appends
        // the title text already set above. A null or other type leaves the description empty.
        binding.root.contentDescription = when(data?.type){
            0 ->{
                val pageString = itemView.context.getString(R.string.accessibility_label_page)
                val inString = itemView.context.getString(R.string.accessibility_label_in_issue)
                val issueName = data?.issueName ?: ""
                "$pageString $inString $issueName"
            }
            1 ->{
                val articleString = itemView.context.getString(R.string.accessibility_label_article)
                val inString = itemView.context.getString(R.string.accessibility_label_in_issue)
                val issueName = data?.issueName ?: ""
                val articleTitle = binding.tvTitle.text
                "$articleString $inString $issueName $articleTitle"
            }
            else -> ""
        }
        job.cancelChildren()
        scope.launch {
            if (item.data?.thumbPath.isNullOrEmpty()) {
                binding.ivThumb.visibility = View.GONE
            } else {
                // The suspend call decodes on IO and resumes on Main, where touching the view is
                // allowed; a null bitmap hides the thumbnail.
                val bitmap = BookmarkUtility.getImageBitmapFromFile(item.data?.thumbPath!!)
                binding.ivThumb.setImageBitmap(bitmap)
                binding.ivThumb.visibility = if (bitmap != null) View.VISIBLE else View.GONE
            }

            if (item.isSelectionEnabled) {
                binding.radioSelection.visibility = View.VISIBLE
            } else {
                binding.radioSelection.visibility = View.GONE
            }
            binding.radioSelection.isChecked = item.isSelected
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it reflects the row's
                // current position rather than its position at bind time.
                listener.onBookmarkClicked(item, bindingAdapterPosition)
            }
            // If a following entry exists and is a header or publication header, the separator
            // turns white; otherwise, including on the last row, it is gray. The lookup uses
            // indexOf, so the first equal entry in the list decides.
            if(list.last()!= item) {
                val nextPosition = list.indexOf(item)
                val nextBookmarkWrapper = list[nextPosition+1]
                if (nextBookmarkWrapper.isHeader || nextBookmarkWrapper.shouldShowPubName) {
                    binding.viewSeperator.setBackgroundColor(Color.WHITE)
                } else {
                    binding.viewSeperator.setBackgroundColor(ContextCompat.getColor(binding.ivThumb.context,
                        R.color.separator_gray
                    ))
                }
            }else{
                binding.viewSeperator.setBackgroundColor(ContextCompat.getColor(binding.ivThumb.context,
                    R.color.separator_gray
                ))
            }
        }
    }
}
