package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.adapter.SettingsAdapter

class TextToSpeechSettingsViewImpl : TextToSpeechSettingsView {
    private var rootView: View? = null

    /**
     * Call this before render or setAdapterClickListener; until then, and after dispose, both do
     * nothing because rootView is null.
     */
    override fun inflate(activity: Activity): View? {
        // The null parent means the layout root's params are not resolved here; the caller
        // attaches the returned view.
        rootView = activity.layoutInflater.inflate(
            R.layout.activity_text_to_speech_settings,
            null,
            false
        )
        rootView?.apply {
            setupToolbar(findViewById<Toolbar>(R.id.toolbar)) {
                activity.finish()
            }
        }
        rootView?.let {
            it.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(it.context)
            // render and setAdapterClickListener cast this adapter to SettingsAdapter, so it must
            // stay that type.
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter = SettingsAdapter()
        }
        return rootView
    }

    override fun render(list: List<SettingItem>) {
        rootView?.let {
            (it.findViewById<RecyclerView>(R.id.recyclerView).adapter as SettingsAdapter).setAll(list)
        }
    }

    override fun setAdapterClickListener(listener: TextToSpeechSettingsClickListener) {
        rootView?.let {
            (it.findViewById<RecyclerView>(R.id.recyclerView).adapter as SettingsAdapter).setOnSettingClickListener(listener)
        }
    }

    override fun dispose() {
        rootView = null
    }
}
