/*
 * Hosts the text-to-speech settings screen by pairing the Koin view model with an injected view.
 * onCreate inflates the view and gives its adapter a click listener bound to the view model. It
 * then subscribes an observer that renders each emitted item list into the view.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.texttospeechsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity

class TextToSpeechSettingsActivity: BaseActivity() {
    private val settingsViewModel: TextToSpeechSettingsViewModel by viewModel()
    private val settingsView: TextToSpeechSettingsView by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(settingsView.inflate(this))
        settingsView.setAdapterClickListener(TextToSpeechSettingsClickListener(this, settingsViewModel))
        settingsViewModel.observeSettingItem(this, TextToSpeechSettingsItemObserver(settingsView))
    }

    companion object {
        /**
         * Starts the screen with an intent that carries no extras.
         */
        fun launch(context: Context){
            val intent = Intent(context, TextToSpeechSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
