/*
 * Hosts the text-to-speech settings screen, joining an injected view and a Koin view model in
 * onCreate. Taps on list items go through a click listener to the view model, and the item list
 * comes back through an observer that renders into the view.
 */
package sg.com.selsadex.app.views.bnavigation.account.texttospeechsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings.TextToSpeechSettingsViewModel

class TextToSpeechSettingsActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with an explicit intent that carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, TextToSpeechSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val view: TextToSpeechSettingsView by inject()
    private val viewModel: TextToSpeechSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated before the listener is attached and the observer is registered, so
        // the first list it receives renders into an existing layout.
        setContentView(view.inflate(this))
        view.setAdapterClickListener(TextToSpeechSettingsClickListener(this, viewModel))
        viewModel.observeSettingItem(this, TextToSpeechSettingsItemObserver(view))
    }
}
