/*
 * Composable screen for clearing the cache: a description, a button, and a progress overlay that
 * all share the `progressVisible` state. Pressing the button sets that state to true. On the next
 * recomposition a dimmed overlay with a spinner is drawn over the whole scaffold, and
 * `ClearCacheEffect` is launched with the context, the `onClearCache` callback and the same state.
 * The top bar receives this state and `onBack`.
 */
package sg.com.selsadex.app.views.bnavigation.account.clearcache

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.theme.AppTheme

@Composable
fun ClearCacheScreenContent(context: Context,
                             onClearCache: (Boolean) -> Unit,
                            onBack: (Boolean) -> Unit,
                            progressVisible : MutableState<Boolean>) {
    // The outer Box lets the overlay further down stack on top of the Scaffold, top bar included,
    // because later children of a Box draw above earlier ones.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The top bar is given the same `MutableState` as `cacheState`, so it sees the same
        // progress flag as the overlay.
        Scaffold(
            topBar = {
                ClearCacheTopBar(
                    cacheState = progressVisible,
                    onClear = onBack
                )
            }
        ) { innerPadding ->

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppTheme.colors.zaobao.backgroundPrimary)
                    .padding(innerPadding)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // `fillMaxWidth` makes the text span the full row, so the start alignment
                    // takes effect even though the Column centres its children.
                    Text(
                        text = stringResource(R.string.clear_cache_description),
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 16.dp)
                            .fillMaxWidth(),
                        style = AppTheme.typography.body2.copy(
                            color = AppTheme.colors.zaobao.textPrimary,
                            textAlign = TextAlign.Start
                        )
                    )

                    // `wrapContentWidth` keeps the button only as wide as its label, so the
                    // Column's horizontal centring places it in the middle.
                    ZbButton(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                horizontal = 20.dp,
                                vertical = 16.dp
                            ),
                        size = ZbButton.Size.LARGE,
                        hierarchy = ZbButton.Hierarchy.PRIMARY,
                        label = ZbButton.Label.TEXT_ONLY,
                        text = stringResource(R.string.clear_cache_button),
                        onClick = {
                            // Showing the progress overlay starts the clearing effect below
                            progressVisible.value = true
                        }
                    )
                }


            }


        }

        // This read of `progressVisible.value` happens during composition, so any write to the
        // state, from this screen or elsewhere, recomposes this branch.
        if (progressVisible.value) {
            // The overlay is a full-size box with half-transparent black, drawn last so it darkens
            // everything under it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = AppTheme.colors.zaobao.controlBrandPrimary
                    )
                }
            }

            // The effect is only in composition while the flag is true, so its key is always true
            // here. It starts once each time the overlay appears and is cancelled when the flag
            // turns false and this branch leaves composition.
            LaunchedEffect(progressVisible.value) {
                ClearCacheEffect(context, onClearCache, progressVisible)
            }
        }
    }
}
