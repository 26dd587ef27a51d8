/*
 * Renders notification topics as a RecyclerView of title rows with checkboxes, ending in a footer
 * row with a pause-all switch. setList replaces the topic and subscribed lists, and
 * setPauseChecked replaces the paused flag. Both rebind every row, and binding reads these fields
 * to set each checkbox's state, enabled flag and alpha. User taps on a checkbox reach the listener
 * as onNotificationCheckChanged, and switch changes reach it as onPaused.
 */
package sg.com.selsadex.appbt.views.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R

class NotificationSectionsAdapter (
    val notificationsItemListener: NotificationsItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Topic names in display order; its size is the item count, and its last position holds the
     * footer.
     */
    private val sections = arrayListOf<String>()
    private val subscribedTopics = arrayListOf<String>()
    private var paused = false
    /**
     * The holder cast relies on itemViewType matching the type that getItemViewType chose for this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TITLE_VIEW_TYPE) {
            val rootView = (holder as SectionViewHolder).getItemView()
            val item = sections[position]

            rootView.findViewById<GambitTextView>(R.id.textViewTitle).text = item
            rootView.findViewById<AppCompatCheckBox>(R.id.checkboxEnable).setOnCheckedChangeListener { _, isChecked ->
                // Only forward changes made by the user, not the isChecked set while binding
                if (rootView.findViewById<AppCompatCheckBox>(R.id.checkboxEnable).isPressed) {
                    notificationsItemListener.onNotificationCheckChanged(item, isChecked)
                }
            }
            // A topic is checked when its string is found in subscribedTopics.
            rootView.findViewById<AppCompatCheckBox>(R.id.checkboxEnable).isChecked = subscribedTopics.contains(item)
            rootView.findViewById<AppCompatCheckBox>(R.id.checkboxEnable).isEnabled = !paused
            // While paused, the checkbox is disabled and the row is dimmed to 30% opacity, so
            // topics can't be changed until the pause is lifted.
            if (paused)  {
                rootView.findViewById<GambitTextView>(R.id.textViewTitle).alpha = 0.3f
                rootView.findViewById<AppCompatCheckBox>(R.id.checkboxEnable).alpha = 0.3f
            } else {
                rootView.findViewById<GambitTextView>(R.id.textViewTitle).alpha = 1f
                rootView.findViewById<AppCompatCheckBox>(R.id.checkboxEnable).alpha = 1f
            }
        } else {
            val rootView = (holder as SubscriptionFooterViewHolder).getItemView()
            // The footer switch mirrors paused, and every user change of it is forwarded as onPaused.
            rootView.findViewById<SwitchCompat>(R.id.switchPauseAll).setOnCheckedChangeListener(null)
            rootView.findViewById<SwitchCompat>(R.id.switchPauseAll).isChecked = paused
            rootView.findViewById<SwitchCompat>(R.id.switchPauseAll).setOnCheckedChangeListener { _, isChecked ->
                notificationsItemListener.onPaused(isChecked)
            }
        }
    }

    /**
     * Only position sections.size - 1 becomes the footer, so the last string in sections is never
     * shown as a title. With three sections, positions 0 and 1 are titles and 2 is the footer.
     */
    override fun getItemViewType(position: Int): Int {

        return when (position) {
            sections.size - 1 -> TYPE_SUBSCRIPTION_PAUSE
            else -> TITLE_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TITLE_VIEW_TYPE) {
            val view =
                inflater.inflate(R.layout.item_settings_notification, parent, false)
            SectionViewHolder(view)
        } else {
            val view =
                inflater.inflate(R.layout.item_settings_notification_pause, parent, false)
            SubscriptionFooterViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * Both lists are replaced before a full rebind, so every row is bound with the new
     * subscriptions.
     */
    fun setList(list: List<String>, userList: List<String>) {
        subscribedTopics.clear()
        subscribedTopics.addAll(userList)
        sections.clear()
        sections.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A full rebind applies the new flag to every checkbox and to the footer switch.
     */
    fun setPauseChecked(state: Boolean) {
        paused = state
        notifyDataSetChanged()
    }

    inner class SectionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun getItemView(): View = itemView
    }

    inner class SubscriptionFooterViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        fun getItemView(): View = itemView
    }

    companion object {
        private const val TYPE_SUBSCRIPTION_PAUSE = 1
        private const val TITLE_VIEW_TYPE = 0
    }
}
