/*
 * Builds the e-paper settings screen from a layout, makes the toolbar's callback finish the
 * activity, and shows setting items in a vertical list backed by a SettingsAdapter. inflate must
 * run first, because render and setAdapterClickListener reach the adapter through the stored root
 * view and do nothing while it is null. After dispose clears that root, both calls are silent
 * no-ops.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.epapersettings

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.adapter.SettingsAdapter

class EpaperSettingsViewImpl : EpaperSettingsView {

    private var rootView: View? = null

    override fun inflate(activity: Activity): View? {
        // Inflated without a parent; the root is kept so the later calls can find the list again.
        rootView = activity.layoutInflater.inflate(R.layout.activity_epaper_settings, null, false)
        rootView?.run {
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            setupToolbar(toolbar) {
                activity.finish()
            }
        }
        rootView?.run {
            findViewById<RecyclerView>(R.id.epaperSettingsRecyclerView).layoutManager = LinearLayoutManager(context)
            // Starts with an empty adapter; items only arrive through render.
            findViewById<RecyclerView>(R.id.epaperSettingsRecyclerView).adapter = SettingsAdapter()
        }
        return rootView
    }

    override fun render(list: List<SettingItem>) {
        rootView?.run {
            val adapter: SettingsAdapter =
                findViewById<RecyclerView>(R.id.epaperSettingsRecyclerView).adapter as SettingsAdapter
            adapter.setAll(list)
        }
    }

    override fun setAdapterClickListener(listener: EpaperSettingsClickListener) {
        rootView?.run {
            val adapter: SettingsAdapter =
                findViewById<RecyclerView>(R.id.epaperSettingsRecyclerView).adapter as SettingsAdapter
            adapter.setOnSettingClickListener(listener)
        }
    }

    override fun dispose() {
        // Dropping the root makes later render and listener calls do nothing.
        rootView = null
    }
}
