/*
 * Defines content slots of type @Composable RowScope.() -> Unit for an app bar row: a back icon, a
 * logo image, a search field, text titles and empty slots, each in a plain and a "surface" style.
 * Because the receiver is RowScope, a slot must be invoked inside a Row, which is what lets the
 * code use weight and align(Alignment.CenterVertically). Properties with a getter build a new
 * lambda on every read, while those with an initializer hold one lambda created once. The search
 * slots keep their query in remembered state, so each place a slot is composed has its own text.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

val backIconLambda: @Composable RowScope.() -> Unit
    get() {
        return {
            // Theme values are read when the lambda composes, so the tint follows the theme active
            // at that point.
            val tintColor = AppTheme.colors.black

            IconButton(onClick = {
            }) {
                // Padding comes after size, so the start inset is taken out of the dimen21 box and
                // the painter is drawn in the remaining dimen21 − dimen7 width.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = AppTheme.dimens.dimen21)
                        .padding(start = AppTheme.dimens.dimen7),
                    tint = tintColor
                )
            }
        }
    }

/**
 * A slot that draws nothing, for callers that must pass a lambda but want the slot blank.
 */
val emptyContentAppBarLambda: @Composable RowScope.() -> Unit = { }


val drawableTitleAppBarLambda: @Composable RowScope.() -> Unit
    get() {
        return {
            // The large end padding keeps the right side of the row clear, and FillWidth scales
            // the image to the padded width while CenterStart keeps it left-aligned.
            Image(
                modifier = Modifier
                        .padding(
                        start = AppTheme.dimens.dimen8, end = AppTheme.dimens.dimen60,
                        top = AppTheme.dimens.dimen8, bottom = AppTheme.dimens.dimen8
                    ),
                painter = painterResource(id = R.drawable.ic_app_bar),
                contentDescription = null,
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillWidth
            )
        }
    }


val searchToolbarAppBarLambda: @Composable RowScope.() -> Unit
    get() {
        return {
            // The query starts as an empty string and lives only as long as this composition, so
            // it resets if the slot leaves the screen.
            var value by remember { mutableStateOf("") }
            // weight(1f) makes the search area take all row width left over after unweighted
            // siblings such as a back icon.
            Row(
                modifier = Modifier.weight(1f),
            ) {
                // Every listed color is transparent, which removes the field's fill and underline
                // so it blends into the bar, and the IME action shows a search key on the
                // keyboard.
                TextField(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(vertical = 0.dp)
                        .fillMaxWidth(),
                    value = value,
                    onValueChange = {
                        value = it
                    },
                    placeholder = {
                        Text(
                            text = stringResource(
                                R.string.app_bar_search_placeholder
                            ),
                            style = AppTheme.typography.subtitle1,
                            color = AppTheme.colors.black
                        )
                    },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = Color.Transparent,
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        unfocusedLabelColor = Color.Transparent,
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                    })
                )
            }
        }
    }


/**
 * The title is centered vertically within the row through the RowScope align modifier.
 */
val textTitleAppBarLambda: @Composable RowScope.() -> Unit
    get() = {
        Text(
            text = "Settings",
            Modifier.align(alignment = Alignment.CenterVertically),
            style = AppTheme.typography.h2,
            color = AppTheme.colors.primaryAccentColor
        )

    }

val surfaceEmptyContentAppBarLambda: @Composable RowScope.() -> Unit =
    { }


/**
 * Unlike textTitleAppBarLambda, this text has no align modifier, so its vertical position follows
 * the enclosing Row's alignment, and it is colored with primaryBackgroundColor.
 */
val surfaceTextTitleAppBarLambda: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "Settings",
            color = AppTheme.colors.primaryBackgroundColor,
            style = AppTheme.typography.h2
        )
    }

val surfaceSearchToolbarAppBarLambda: @Composable RowScope.() -> Unit
    get() {
        return {
            // As in searchToolbarAppBarLambda, the text is held per composition and starts empty.
            var value by remember { mutableStateOf("") }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 0.dp),

                ) {
                // clip must come before background so the fill is drawn with shape4's rounded
                // corners, and the field's own background is transparent so only this modifier's
                // fill shows.
                TextField(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 0.dp)
                        .fillMaxWidth()
                        .clip(AppTheme.shape.shape4)
                        .background(AppTheme.colors.primaryBackgroundColor),
                    value = value,
                    onValueChange = {
                        value = it
                    },

                    placeholder = {
                        Text(
                            text = stringResource(
                                R.string.app_bar_top_surface_search_placeholder
                            ),
                            style = AppTheme.typography.h2,
                            color = AppTheme.colors.textBody1TertiaryColor
                        )
                    },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        disabledTextColor = Color.Transparent,
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        unfocusedLabelColor = Color.Transparent,
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                    })
                )
            }


        }
    }


/**
 * The logo has a fixed 107 by 44 dp box, and FillWidth scales the drawable to the 107 dp width.
 */
val surfaceDrawableTitleAppBarLambda: @Composable RowScope.() -> Unit =
    {
        Image(
            painter = painterResource(id = R.drawable.ic_splash_logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(107.dp)
                .height(44.dp),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.FillWidth
        )
    }
