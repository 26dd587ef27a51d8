package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

/**
 * Fills whatever size the caller gives. The dimen16 horizontal padding insets parent.start and
 * parent.end for all three children.
 */
val settingTopLayoutSubscriberLambda : @Composable () -> Unit = {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.settingRegisteredUserSubscriber)
            .padding(
                start = AppTheme.dimens.dimen16,
                end = AppTheme.dimens.dimen16
            )
    ) {
        val (text, subscriberText, icon) = createRefs()
        Text(
            modifier = Modifier.constrainAs(text) {
                // Linking both top and bottom to the parent centres each child vertically.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            text = stringResource(id = R.string.setting_page_top_layout_subscriber),
            style = MaterialTheme.typography.subtitle1.copy(color = Color.White)
        )
        Text(
            modifier = Modifier.constrainAs(subscriberText) {
                // Anchored to icon.start, so it sits directly left of the arrow and follows it.
                end.linkTo(icon.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            text = stringResource(id = R.string.setting_page_subscribe_now),
            style = MaterialTheme.typography.body2.copy(color = Color.White)
        )
        // Padding comes before size, so the icon's bounds are dimen16 plus dimen10 wide and
        // dimen18 tall. The start padding forms the gap between the subscribe text and the arrow.
        Icon(
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.dimen16,
                    end = 0.dp
                )
                .size(
                    width = AppTheme.dimens.dimen10,
                    height = AppTheme.dimens.dimen18
                )
                .constrainAs(icon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = stringResource(id = R.string.label_reader_club),
            tint = Color.White
        )
    }
}
