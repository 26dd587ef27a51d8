/*
 * Draws the e-paper settings body as a Composable (PaddingValues) -> Unit, so it fits a content
 * slot that supplies inner padding. A full-size Box paints the theme's primary background and
 * applies that padding, and a LazyColumn inside it takes its rows from SettingsListBuilder.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.text.backgroundPrimaryColor
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.theme.AppTheme

class SettingsContentLambda(
        private val items: List<SettingItem>,
        private val listener: OnSettingsClickListener,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The background comes before the padding in the modifier chain, so the colour also fills
        // the padded edge.
        Box(
                modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundPrimaryColor(AppTheme))
                        .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
        ) {
            // remember, keyed on items and listener, keeps one builder across recompositions and
            // makes a new one only when either changes; kind 0 selects the e-paper rows.
            LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = remember(items, listener) { SettingsListBuilder(items, listener, 0) },
            )
        }
    }
}
