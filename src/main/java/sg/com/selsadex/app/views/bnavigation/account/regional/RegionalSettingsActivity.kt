/*
 * Shows the regional edition setting and connects the screen to RegionalSettingsViewModel.
 * onCreate asks the view model to load the stored region, and each tap is forwarded to it;
 * confirming saves and closes, while back closes without saving.
 */
package sg.com.selsadex.app.views.bnavigation.account.regional

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity

class RegionalSettingsActivity : BaseActivity() {

    private val viewModel: RegionalSettingsViewModel by viewModel()

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RegionalSettingsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.load()
        setContent {
            val selectedOption by viewModel.selectedOption.observeAsState(initial = null)

            // The observed state starts as null, so nothing is drawn until the LiveData delivers
            // the region that load set.
            selectedOption?.let { option ->
                RegionalSettingsScreen(
                    selectedOption = option,
                    onBackPressed = { finish() },
                    onOptionSelected = { viewModel.setSelectedOption(option = it) },
                    onConfirm = {
                        viewModel.saveSettings()
                        finish()
                    })
            }
        }
    }
}
