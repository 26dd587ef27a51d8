package sg.com.selsadex.appbt.views.bnavigation.account.aboutapp.components

import android.app.Activity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.bnavigation.account.aboutapp.AboutAppViewModel
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.appbt.widgets.BuildSettingItem
import sg.com.selsadex.appbt.widgets.SimpleTopBar

/**
 * The about-app list (about us, terms, privacy) as the view model builds it; row clicks go to the
 * listener, back closes the activity.
 */
@Composable
fun AboutAppScreen(listener: OnSettingsClickListener, viewModel: AboutAppViewModel = koinViewModel()) {
    val items by viewModel.aboutAppItemList.collectAsState()
    val context = LocalContext.current
    AppTheme {
        Scaffold(
            topBar = {
                SimpleTopBar(
                    title = stringResource(id = R.string.about_this_app),
                    onBackClick = { (context as? Activity)?.finish() }
                )
            }
        ) { padding ->
            LazyColumn(modifier = Modifier.padding(padding)) {
                itemsIndexed(items) { index, item -> BuildSettingItem(item, index, listener, false, null) }
            }
        }
    }
}
