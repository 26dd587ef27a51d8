/*
 * Builds the rows for a RecyclerView of article keywords. setAll stores the full list and, when
 * the list is longer than DEFAULT_ITEM_COUNT, a preview of its first entries. rebuildList then
 * puts a header, the keyword rows and a footer into items, which backs the count, the view types
 * and binding. Clicking the footer title flips expanded and rebuilds, switching between preview
 * and full list. Row types are KeywordType values, which onCreateViewHolder maps back to header,
 * footer or keyword holders.
 */
package sg.com.selsadex.appbt.views.details.keyword

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.views.details.keyword.listener.KeywordItemListener
import sg.com.selsadex.appbt.views.details.keyword.viewholder.KeywordBaseViewHolder
import sg.com.selsadex.appbt.views.details.keyword.viewholder.KeywordCardView
import sg.com.selsadex.appbt.views.details.keyword.viewholder.KeywordFooterCardView
import sg.com.selsadex.appbt.views.details.keyword.viewholder.KeywordFooterViewHolder
import sg.com.selsadex.appbt.views.details.keyword.viewholder.KeywordHeaderCardView
import sg.com.selsadex.appbt.views.details.keyword.viewholder.KeywordHeaderViewHolder
import sg.com.selsadex.appbt.views.details.keyword.viewholder.KeywordItemViewHolder

class KeywordFeedAdapter : RecyclerView.Adapter<KeywordBaseViewHolder>() {

    companion object {
        const val DEFAULT_ITEM_COUNT = 3
    }

    /**
     * Given to each keyword holder when that holder is created, so setListener must run before
     * holders are made; holders created earlier keep null.
     */
    private var listener: KeywordItemListener? = null
    var expanded = false

    private val headerItem = KeywordItem(type = KeywordType.HEADER)
    private val footerItem = KeywordItem(type = KeywordType.FOOTER)

    private val items: ArrayList<KeywordItem> = ArrayList()
    private val allItems: ArrayList<KeywordItem> = ArrayList()
    /**
     * Filled only when the list is longer than DEFAULT_ITEM_COUNT, otherwise it stays empty.
     */
    private val previewItems: ArrayList<KeywordItem> = ArrayList()

    fun setAll(itemList: List<KeywordItem>) {
        // Clearing items also drops any earlier header and footer, so an empty input leaves zero
        // rows.
        items.clear()
        allItems.clear()
        previewItems.clear()
        allItems.addAll(itemList)
        if (itemList.size > DEFAULT_ITEM_COUNT) {
            previewItems.addAll(itemList.take(DEFAULT_ITEM_COUNT))
        }
        rebuildList()
    }

    fun setListener(listener: KeywordItemListener) {
        this.listener = listener
    }

    // Header first, then either the preview or all keywords, then a footer when there are more than DEFAULT_ITEM_COUNT
    fun rebuildList() {
        if (allItems.isNotEmpty()) {
            if (allItems.isNotEmpty()) {
                if (!items.contains(headerItem)) {
                    items.add(headerItem)
                }
            }
            // Removes keyword rows from an earlier build by equality and keeps header and footer;
            // preview rows are a subset of allItems, so they go too.
            items.removeAll(allItems.toSet())
            // Index 1 places keywords right after the header. Example: 5 keywords collapsed give
            // header, 3 preview rows and footer (5 rows), and expanded give 7 rows; 2 keywords
            // give header plus 2 rows and no footer.
            if (!expanded && allItems.size > DEFAULT_ITEM_COUNT) {
                items.addAll(1, previewItems)
            } else {
                items.addAll(1, allItems)
            }
            if (allItems.size > DEFAULT_ITEM_COUNT) {
                if (!items.contains(footerItem)) {
                    items.add(footerItem)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: KeywordBaseViewHolder, position: Int) {
        val item = items[position]
        // Set on the shared item each time it binds; when a footer exists, the footer is the row
        // marked last.
        item.isLastItem = (position == items.size - 1)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordBaseViewHolder {
        return when (KeywordType.toType(viewType)) {

            KeywordType.HEADER -> {
                val keywordHeaderCardView = KeywordHeaderCardView(parent.context)
                KeywordHeaderViewHolder(keywordHeaderCardView)
            }
            KeywordType.FOOTER -> {
                val keywordFooterCardView = KeywordFooterCardView(parent.context)
                keywordFooterCardView.titleView.setOnClickListener {
                    expanded = !expanded
                    rebuildList()
                }
                KeywordFooterViewHolder(keywordFooterCardView)
            }
            else -> {
                val keywordCardView = KeywordCardView(parent.context)
                KeywordItemViewHolder(keywordCardView, listener)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type.toInt()
}
