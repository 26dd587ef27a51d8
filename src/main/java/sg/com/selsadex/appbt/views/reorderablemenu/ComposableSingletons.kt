/*
 * Holds prebuilt composable lambdas that assemble three full-screen layouts: a reorderable menu, a
 * loading state and an error state. Each screen is built in four layers: a top bar, a padded body,
 * a Scaffold joining the two, and a full-size Surface wrapping the Scaffold. Only the outermost
 * lambda of each group (lambda4, lambda8, lambda12) renders a whole screen; the inner ones are the
 * pieces it nests.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.widgets.SimpleTopBar
import sg.com.selsadex.reorderablemenu.ItemData
import unnamed.ReorderableMenu

object ComposableSingletons {
    // Menu, loading and error screens, each a Scaffold with the same top bar inside a full-size Surface.
    object ReorderableMenuScreenKt {
        /**
         * The back click handler is empty, so pressing back in this bar does nothing; lambda5 and
         * lambda9 repeat this same bar for the other two screens.
         */
        internal val lambda1: @Composable() (() -> Unit) = {
            SimpleTopBar(
                title = stringResource(R.string.reorderable_appbar_title),
                onBackClick = {}
            )
        }

        /**
         * Applies the Scaffold's inner padding so the body starts below the top bar instead of
         * being drawn under it.
         */
        internal val lambda2: @Composable() ((PaddingValues) -> Unit) = { padding ->
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top
            ) {
                // Fixed sample data: one item with id and label "1" in the left top menu and one
                // with "2" in the right top menu.
                ReorderableMenu(
                    leftTopMenu = listOf(
                        ItemData(id = "1", label = "1"),
                    ),
                    rightTopMenu = listOf(
                        ItemData(id = "2", label = "2")
                    ),
                )
            }
        }

        /**
         * The Scaffold hands its PaddingValues to lambda2, which is why lambda2 takes a padding
         * parameter.
         */
        internal val lambda3: @Composable() (() -> Unit) = {
            Scaffold(
                topBar = lambda1,
                content = lambda2
            )
        }

        /**
         * fillMaxSize makes the Surface cover the whole available area around the menu screen.
         */
        internal val lambda4: @Composable() (() -> Unit) = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                content = lambda3
            )
        }

        internal val lambda5: @Composable() (() -> Unit) = {
            SimpleTopBar(
                title = stringResource(R.string.reorderable_appbar_title),
                onBackClick = {}
            )
        }

        /**
         * The loading and error bodies take the Scaffold padding through their own modifier
         * parameter rather than through a wrapping Column.
         */
        internal val lambda6: @Composable() ((PaddingValues) -> Unit) = { padding ->
            ReorderableMenuLoading(modifier = Modifier.padding(padding))
        }

        internal val lambda7: @Composable() (() -> Unit) = {
            Scaffold(
                topBar = lambda5,
                content = lambda6
            )
        }

        internal val lambda8: @Composable() (() -> Unit) = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                content = lambda7
            )
        }

        internal val lambda9: @Composable() (() -> Unit) = {
            SimpleTopBar(
                title = stringResource(R.string.reorderable_appbar_title),
                onBackClick = {}
            )
        }

        internal val lambda10: @Composable() ((PaddingValues) -> Unit) = { padding ->
            ReorderableMenuError(modifier = Modifier.padding(padding))
        }

        internal val lambda11: @Composable() (() -> Unit) = {
            Scaffold(
                topBar = lambda9,
                content = lambda10
            )
        }

        /**
         * Entry point for the error screen; it has the same structure as lambda4 and lambda8 and
         * differs only in its body.
         */
        internal val lambda12: @Composable() (() -> Unit) = {
            Surface(
                modifier = Modifier.fillMaxSize(),
                content = lambda11
            )
        }
    }
}
