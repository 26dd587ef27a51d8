/*
 * Draws a full-width top bar for a menu customisation screen. A back arrow sits at the start edge,
 * and a text button at the end edge shows a label that depends on isEditMode. A divider runs
 * underneath. The bar holds no state of its own and only passes taps to the caller's lambdas, so
 * the label changes only when the caller recomposes with a new isEditMode. A preview shows it in
 * non-edit mode on foldable, phone and tablet layouts.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.platform.android.commonutil.screen.FoldablePreviews
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun CustomisedMenuTopBar(
    isEditMode: Boolean,
    onBackClick: () -> Unit,
    onEditClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes before statusBarsPadding, so the colour fills the area behind the
    // status bar while the buttons sit below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both buttons link top and bottom to the parent, which centres them vertically. The 10dp
        // vertical padding therefore sets the row height around the taller button.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 10.dp)) {
            val (backButton, editButton) = createRefs()

            IconButton(modifier = Modifier
                .size(30.dp)
                .constrainAs(backButton) {
                    // The 20dp inset follows layout direction, and the auto-mirrored arrow flips
                    // to match in right-to-left layouts.
                    start.linkTo(parent.start, 20.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onClick = onBackClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "back",
                    tint = AppTheme.colors.zaobao.textDarkPrimary)
            }
            // When isEditMode is false the label is customise_menu_edit, and when it is true the
            // label is customise_menu_edit_done. onEditClick fires in both cases, so the caller
            // decides what to toggle.
            ZbButton(
                modifier = Modifier.constrainAs(editButton) {
                    end.linkTo(parent.end, 20.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                size = ZbButton.Size.MEDIUM,
                hierarchy = ZbButton.Hierarchy.TERTIARY,
                text = stringResource(if (isEditMode) R.string.customise_menu_edit_done else R.string.customise_menu_edit),
                onClick = onEditClick
            )
        }
        // The divider sits outside the padded ConstraintLayout, so it spans the full width of the
        // bar.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.zaobao.dividerPrimary,
            thickness = 1.dp
        )
    }
}
@FoldablePreviews
@PhonePreviews
@TabletPreviews
@Composable
fun CustomisedMenuTopBarPreview() {
    // The preview needs the AppTheme wrapper because the bar reads AppTheme.colors.
    AppTheme {
        CustomisedMenuTopBar(
            isEditMode = false,
            onBackClick = {},
            onEditClick = {}
        )
    }
}
