package sg.com.selsadex.app.views.bnavigation.account.clearcache

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.app.widgets.SimpleTopBar

/**
 * The clear-cache screen's bar: its title and back, which hands on whether clearing is running.
 */
@Composable
fun ClearCacheTopBar(cacheState: MutableState<Boolean>, onClear: (Boolean) -> Unit) {
    SimpleTopBar(
        title = stringResource(R.string.clear_cache),
        showBack = true,
        onBackClick = { onClear(cacheState.value) }
    )
}
