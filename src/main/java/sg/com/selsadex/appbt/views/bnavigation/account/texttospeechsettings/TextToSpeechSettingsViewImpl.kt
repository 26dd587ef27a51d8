/*
 * Builds the text-to-speech settings screen by inflating its layout, wiring the toolbar so it
 * closes the activity, and giving the RecyclerView a vertical list with a new SettingsAdapter. The
 * class keeps only the root view, and later calls find the adapter through it. So render and both
 * setAdapterClickListener overloads must come after inflate, and they do nothing before it or
 * after dispose.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.views.bnavigation.account.adapter.SettingsAdapter
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.BaseSettingClickListener
import sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsClickListener as AppTextToSpeechSettingsClickListener
import sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsView as AppTextToSpeechSettingsView

/** The text-to-speech settings view of both families: the app family's screen hands it its own listener. */
class TextToSpeechSettingsViewImpl : TextToSpeechSettingsView, AppTextToSpeechSettingsView {
    private var rootView: View? = null

    /**
     * The layout is inflated with no parent and is not attached, so the caller must place the
     * returned view itself.
     */
    override fun inflate(activity: Activity): View? {
        rootView = activity.layoutInflater.inflate(
            R.layout.activity_text_to_speech_settings,
            null,
            false
        )
        rootView?.apply {
            // The callback given to setupToolbar finishes the hosting activity.
            setupToolbar(findViewById<Toolbar>(R.id.toolbar)) {
                activity.finish()
            }
        }
        rootView?.let {
            it.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(it.context)
            it.findViewById<RecyclerView>(R.id.recyclerView).adapter = SettingsAdapter()
        }
        return rootView
    }

    /**
     * The cast to SettingsAdapter holds because inflate installed that adapter, and setAll hands
     * it the whole new list.
     */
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

    /**
     * Both interfaces declare setupToolbar, so Kotlin requires an explicit override, which picks
     * the TextToSpeechSettingsView implementation.
     */
    override fun setupToolbar(toolbar: Toolbar, callback: () -> Unit) =
        super<TextToSpeechSettingsView>.setupToolbar(toolbar, callback)

    /** The speed slider's changes go to the app family's listener. */
    override fun setAdapterClickListener(clickListener: AppTextToSpeechSettingsClickListener) {
        rootView?.let {
            (it.findViewById<RecyclerView>(R.id.recyclerView).adapter as SettingsAdapter).setOnSettingClickListener(
                object : BaseSettingClickListener() {
                    // Only progressUpdate is forwarded, so every other setting callback keeps the
                    // BaseSettingClickListener behaviour.
                    override fun progressUpdate(position: Int, value: Float) = clickListener.progressUpdate(position, value)
                })
        }
    }

    /**
     * Once the reference is cleared, calls that go through rootView do nothing until inflate runs
     * again.
     */
    override fun dispose() {
        rootView = null
    }
}
