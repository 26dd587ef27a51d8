/*
 * Inflates the notification settings layout, keeps its root view, and wires the toolbar and the
 * notifications RecyclerView inside it. inflate must run first, because every other method finds
 * its views through the stored root and does nothing while that root is null.
 * setNotificationListener installs a NotificationSectionsAdapter, which changeState later casts
 * the RecyclerView's adapter to, so it has to run before any state is applied. dispose clears the
 * root, and later calls then skip their work.
 */
package sg.com.selsadex.appbt.views.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R

class NotificationViewImpl : NotificationView {

    /**
     * Set by inflate and cleared by dispose; each other method reads its views through it and
     * skips its body when it is null.
     */
    private var rootView: View? = null
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the returned view is left for the caller to add to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_notification, container, false)
        return rootView
    }

    override fun dispose() {
        rootView = null
    }

    override fun setNavigationListener(onBackPressedCallback: OnBackPressedCallback) {
        // If the layout has no view with this toolbar id, no navigation handler is set; otherwise
        // the toolbar's action forwards to the callback's handleOnBackPressed.
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.let {
            setupToolbar(it) {
                onBackPressedCallback.handleOnBackPressed()
            }
        }
    }

    override fun setNotificationListener(notificationsItemListener: NotificationsItemListener) {
        val recyclerView = rootView?.findViewById<RecyclerView>(R.id.recyclerViewNotification)
        recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the listener so that toggles in its rows reach the caller.
            adapter = NotificationSectionsAdapter(notificationsItemListener)
            val dividerItemDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(context, R.drawable.light_theme_spacing_divider)
                ?.let { drawable ->
                    dividerItemDecoration.setDrawable(drawable)
                }
            addItemDecoration(dividerItemDecoration)
        }
    }

    override fun updateNotificationList() {
        rootView?.run {
            findViewById<RecyclerView>(R.id.recyclerViewNotification)?.let { recyclerView ->
                recyclerView.post {
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Each state is applied through the adapter cast to NotificationSectionsAdapter, and states
     * not matched here are ignored.
     */
    override fun changeState(state: NotificationView.State) {
        when {
            state is NotificationView.State.SubscriptionSuccess -> {
                rootView?.run {
                    with(findViewById<RecyclerView>(R.id.recyclerViewNotification).adapter as NotificationSectionsAdapter){
                        // Replaces the adapter's data with both the full push list and the user's
                        // chosen list.
                        setList(state.pushList, state.userPreferencesList)
                    }
                }
            }
            state is NotificationView.State.SubscriptionEnabled -> {
                rootView?.run {
                    with(findViewById<RecyclerView>(R.id.recyclerViewNotification).adapter as NotificationSectionsAdapter){
                        // Enabled means the pause toggle is shown unchecked.
                        setPauseChecked(false)
                    }
                }
            }
            state is NotificationView.State.SubscriptionPaused -> {
                rootView?.run {
                    with(findViewById<RecyclerView>(R.id.recyclerViewNotification).adapter as NotificationSectionsAdapter){
                        // Paused means the pause toggle is shown checked.
                        setPauseChecked(true)
                    }
                }
            }
        }
    }

}
