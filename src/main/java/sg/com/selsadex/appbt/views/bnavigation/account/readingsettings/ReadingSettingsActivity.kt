/*
 * Hosts the reading settings screen in Compose. onCreate asks the view model to load before
 * setting content, then observes its item LiveData and draws ReadingSettingsScreen with finish as
 * the back action and a click listener bound to the same view model.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.readingsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity

class ReadingSettingsActivity: BaseActivity() {

    private val viewModel by viewModel<ReadingSettingsViewModel>()

    companion object {
        fun launch(context: Context){
            val intent = Intent(context, ReadingSettingsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.load()
        setContent {
            val settingItemList by viewModel.getLiveDataSettingItems().observeAsState()
            // observeAsState gives null until the LiveData emits, so nothing is drawn before the
            // first list arrives.
            settingItemList?.let {
                ReadingSettingsScreen(
                    it,
                    ::finish,
                    ReadingSettingsClickListener(this, viewModel)
                ) }
        }
    }

}
