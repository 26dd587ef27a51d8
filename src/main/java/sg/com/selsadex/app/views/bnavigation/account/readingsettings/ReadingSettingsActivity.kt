/*
 * Hosts the reading settings page. It asks the view model to load the items, then shows them in a
 * Compose screen that redraws whenever the view model's item state emits. Taps on the rows are
 * routed back to the same view model through a click listener.
 */
package sg.com.selsadex.app.views.bnavigation.account.readingsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity

/**
 * This activity is responsible for Reading Settings
 *
 * @constructor Create empty Reading settings activity
 */
class ReadingSettingsActivity : BaseActivity() {

    /**
     * Koin resolves this lazily on first access, and the instance is kept across configuration
     * changes.
     */
    private val viewModel: ReadingSettingsViewModel by viewModel()

    companion object {

        /**
         * Launch
         *
         * @param context context used to start the activity
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, ReadingSettingsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is requested on every onCreate, including when the activity is recreated.
        viewModel.load()
        setContent {
            // Each new value in the state redraws the screen with the updated list of items.
            val itemSelected by viewModel.settingItemsState.collectAsState()
            ReadingSettingsScreen(
                data = itemSelected,
                onBackPressed = ::finish,
                listener = ReadingSettingsClickListener(this@ReadingSettingsActivity, viewModel)
            )
        }
    }

}
