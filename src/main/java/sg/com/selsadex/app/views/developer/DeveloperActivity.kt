/*
 * Hosts a developer settings screen built in Compose from items that the view model loads. The
 * screen redraws whenever the view model's item flow emits. Toggle changes go straight to shared
 * storage, not back through the view model. Only the fresh-install toggle is saved, and other item
 * types are ignored.
 */
package sg.com.selsadex.app.views.developer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.theme.AppTheme

class DeveloperActivity : AppCompatActivity() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, DeveloperActivity::class.java))
        }
    }

    private val viewModel by viewModel<DeveloperViewModel>()

    internal val storageProvider: StorageProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sits in onCreate, so it runs again on each recreation, including after
        // configuration changes.
        viewModel.loadDeveloperItems(this)

        setContent {
            // collectAsState starts from the flow's current value, then recomposes with each new
            // list.
            val developerItems by viewModel.developerItems.collectAsState()
            AppTheme {
                DeveloperScreen(
                    items = developerItems,
                    onToggleChanged = { type, value ->
                        when (type) {
                            DeveloperItemType.FRESH_INSTALL_RETURN_FALSE -> {
                                // The flag is stored under this literal key, so any reader must
                                // use the same string.
                                storageProvider.setBoolean("fresh_install_return_false", value)
                            }
                            else -> {}
                        }
                    }
                )
            }
        }
    }
}
