/*
 * Builds the keyword-search toolbar, an app bar whose content is a single-line search field and
 * whose action list holds at most a close button. SettingKeywordsToolbar and SearchBar share one
 * saveable boolean. SearchBar writes it, setting it true when the text is empty and false
 * otherwise. SettingKeywordsToolbar reads it to decide whether to add the close action and which
 * padding the field gets. Every text change, including clearing through the trailing icon, goes
 * straight to onSearch, so callers receive each keystroke rather than a submitted query.
 */
package sg.com.selsadex.appbt.views.keywords.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.conditional
import sg.com.selsadex.appbt.theme.defaultKeywordSettingTextFieldWidth
import sg.com.selsadex.appbt.theme.keywordPageLabelStyle
import sg.com.selsadex.appbt.theme.shapes
import sg.com.selsadex.appbt.widgets.CustomAppBar
import sg.com.selsadex.appbt.widgets.CustomAppBarActionButton
import sg.com.selsadex.appbt.widgets.CustomAppBarContent

/**
 * Hosts the search field inside CustomAppBar and forwards the optional content below it. onClose
 * runs only from the close action, which exists only while the search text is empty.
 */
@Composable
fun SettingKeywordsToolbar(
    onSearch: (String) -> Unit,
    onClose: () -> Unit,
    content: @Composable (() -> Unit)? = null
) {
    // Starts true because the saved text starts empty. It is saved across configuration changes so
    // it stays in step with SearchBar's saved text.
    val isGoneToolbarAction = rememberSaveable { mutableStateOf(true) }
    // Rebuilt on every recomposition, so the close button disappears from the action list as soon
    // as typing flips the flag to false.
    val actionList = arrayListOf<CustomAppBarActionButton>()
    if (isGoneToolbarAction.value) actionList.add(
        CustomAppBarActionButton(R.drawable.ic_close_keyword_search) {
            onClose.invoke()
        }
    )

    val searchVerticalPadding = AppTheme.dimens.padding_normal
    val searchHorizontalPadding = AppTheme.dimens.padding_medium

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        CustomAppBar(
            appBarContent = CustomAppBarContent.ComposableContent {
                // While the close action is present, the field gets start padding only. Once it is
                // hidden, horizontal padding is applied on both sides.
                val searchBarModifier = Modifier.conditional(
                    isGoneToolbarAction.value,
                    {
                        padding(vertical = searchVerticalPadding)
                            .padding(start = searchHorizontalPadding)
                    },
                    {
                        padding(
                            horizontal = searchHorizontalPadding,
                            vertical = searchVerticalPadding
                        )
                    }
                )
                SearchBar(
                    modifier = searchBarModifier,
                    onToolbarActionVisibilityState = isGoneToolbarAction,
                    onSearch = onSearch
                )
            },
            actionButtons = actionList,
            content = content
        )

    }
}

/**
 * Renders the toolbar in both light and night mode, with no-op callbacks and empty content.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewSettingKeywordsToolbarLight() {
    AppTheme {
        SettingKeywordsToolbar(
            onSearch = {

            },
            onClose = {

            }
        ) {
        }
    }
}

/**
 * Owns the text and focus state. It reports every edit to onSearch and writes whether the text is
 * empty into the shared flag that controls the close action.
 */
@Composable
private fun SearchBar(
    modifier: Modifier,
    onToolbarActionVisibilityState: MutableState<Boolean>,
    onSearch: (String) -> Unit
) {
    // Plain remember, so focus is not restored after recreation; it only selects the border
    // colour.
    val isFocused = remember { mutableStateOf(false) }

    // TextFieldValue.Saver keeps both the text and the selection across configuration changes.
    val textState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    // Clears the text, sets the flag back to true so the close action returns, and reports the
    // now-empty string to onSearch. Focus is left as it was.
    val trailingIconView = @Composable {
        IconButton(onClick =
        {
            onToolbarActionVisibilityState.value = true
            textState.value = TextFieldValue("")
            onSearch(textState.value.text)
        }) {
            Text("Unfocus")
        }
    }

    // While the text is empty, the width is capped at defaultKeywordSettingTextFieldWidth before
    // fillMaxWidth, so the field fills only up to that cap. After the first character it fills the
    // full available width.
    BasicTextField(
        modifier = modifier
            .conditional(
                textState.value.text.isEmpty(),
                { widthIn(max = defaultKeywordSettingTextFieldWidth) })
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                AppTheme.dimens.dimen1,
                if (isFocused.value) AppTheme.colors.keywordSearchTextFieldFocusedBorderColor
                else AppTheme.colors.keywordSearchTextFieldUnfocusedBorderColor,
                shapes.small
            )
            .background(
                AppTheme.colors.common.keywordSearchTextFieldBackgroundColor,
                shapes.small
            )
            .onFocusChanged { focusState ->
                isFocused.value = focusState.hasFocus
            },
        value = textState.value,
        onValueChange = { textField ->
            textState.value = textField
            onToolbarActionVisibilityState.value = textField.text.isEmpty()
            onSearch(textState.value.text)

        },
        textStyle = keywordPageLabelStyle.copy(
            color = AppTheme.colors.common.keywordSearchTextFieldFocusedLabelColor
        ),
        cursorBrush = SolidColor(AppTheme.colors.common.keywordSearchTextFieldFocusedLabelColor),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        maxLines = 1
    ) {

        // The close action follows isEmpty while the trailing icon follows isNotBlank. For
        // example, typing two spaces hides the close action (the text is not empty) and also shows
        // no trailing icon (the text is blank).
        val value = textState.value.text
        TextFieldDefaults.TextFieldDecorationBox(
            trailingIcon = if (value.isNotBlank()) {
                trailingIconView
            } else {
                null
            },
            value = value,
            innerTextField = it,
            singleLine = true,
            enabled = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            label = null,
            colors = TextFieldDefaults.textFieldColors(
                focusedLabelColor = AppTheme.colors.common.keywordSearchTextFieldFocusedLabelColor,
                unfocusedLabelColor = AppTheme.colors.common.keywordSearchTextFieldUnfocusedLabelColor,
            ),
            placeholder = {
                Text(
                    text = "Search Keyword",
                    style = keywordPageLabelStyle.copy(
                        color = AppTheme.colors.common.keywordSearchTextFieldHintLabelColor
                    ),
                )
            },
            contentPadding = PaddingValues(all = AppTheme.dimens.padding_normal)
        )
    }
}
