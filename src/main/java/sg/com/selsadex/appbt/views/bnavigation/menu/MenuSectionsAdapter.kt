/*
 * Lists the menu's SectionItem rows in a RecyclerView. setList replaces the whole backing list and
 * forces a full rebind. Each view holder then sets the name, an optional icon, an optional text
 * color and the arrow icons for its row, and attaches a click listener that carries the section,
 * adapter, holder and outside listener. The publication is read from ProductConfig once, when the
 * adapter is built, and decides whether bind touches the arrow icons at all.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener
import sg.com.selsadex.platformdata.enums.Publication

class MenuSectionsAdapter(private val onSectionClickListener: OnSectionClickListener) :
    RecyclerView.Adapter<MenuSectionsAdapter.MenuSectionsViewHolder>() {

    /**
     * The adapter keeps its own copy, so changes to the caller's list after setList do not reach
     * the rows.
     */
    private val sectionList = ArrayList<SectionItem>()
    private val publication: Publication = ProductConfig.publicationConfig.publication

    /**
     * Clears and refills the list, then rebinds every row without diffing. An empty list leaves
     * the menu with no rows.
     */
    fun setList(list: List<SectionItem>) {
        sectionList.clear()
        sectionList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuSectionsViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_more_section, parent, false)
        return MenuSectionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: MenuSectionsViewHolder, position: Int) {
        holder.bind(sectionList[position], onSectionClickListener)
    }

    override fun getItemCount(): Int {
        return sectionList.size
    }

    inner class MenuSectionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Read when the holder is created, before any bind sets a custom color, so recycled rows
         * can go back to the layout's own colors.
         */
        private val defaultNameColors =
            view.findViewById<GambitTextView>(R.id.txtViewSectionName).textColors

        fun bind(section: SectionItem, onSectionClickListener: OnSectionClickListener) {
            itemView.findViewById<GambitTextView>(R.id.txtViewSectionName).text =
                section.name
            val iconUrl = section.icon
            // An empty or whitespace-only icon string hides the icon, and GONE also removes the
            // space it took.
            if (iconUrl.isNotBlank()) {
                itemView.findViewById<GambitImageView>(R.id.imageViewIcon).visibility =
                    View.VISIBLE
                itemView.findViewById<GambitImageView>(R.id.imageViewIcon)
                    .renderWithoutTransform(iconUrl)
            } else {
                itemView.findViewById<GambitImageView>(R.id.imageViewIcon).visibility =
                    View.GONE
            }
            val colorSection = section.color
            if (colorSection.isNotBlank()) {
                // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
                // for a string it cannot read.
                itemView.findViewById<GambitTextView>(R.id.txtViewSectionName)
                    .setTextColor(Color.parseColor(colorSection))
            } else {
                // Resetting the color stops a recycled holder from keeping the color of the row it
                // showed before.
                itemView.findViewById<GambitTextView>(R.id.txtViewSectionName)
                    .setTextColor(defaultNameColors)
            }
            // For BeritaHarian, bind leaves the arrow icons as they are. For other publications, a
            // row with subsections shows the collapse icon, and a row without subsections hides
            // both icons.
            if (publication != Publication.BeritaHarian()) {
                if (section.subsection.isNotEmpty()) {
                    itemView.findViewById<GambitImageView>(R.id.imageViewCollapse).visibility =
                        View.VISIBLE
                } else {
                    itemView.findViewById<GambitImageView>(R.id.imageViewExpand).visibility =
                        View.GONE
                    itemView.findViewById<GambitImageView>(R.id.imageViewCollapse).visibility =
                        View.GONE
                }
            }
            // A new listener is set on every bind and replaces the one left from the holder's
            // previous row.
            itemView.setOnClickListener(
                SectionItemClickListener(
                    0,
                    section, this@MenuSectionsAdapter, this, onSectionClickListener
                )
            )
        }

    }
}
