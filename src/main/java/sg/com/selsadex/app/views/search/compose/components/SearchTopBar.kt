/*
 * Draws a search bar under the status bar, made of a back icon, a rounded text field with a search
 * icon, hint and clear icon, and a text search button. The field keeps its own TextFieldValue so
 * the cursor position survives recomposition. The caller's searchQuery is copied in only when it
 * differs from the last text the user typed, so echoes of the user's own input do not reset the
 * field. Each edit goes out through onQueryChange. Submitting from the keyboard or from the button
 * sends the text, or the hint when the text is empty, to onSearchClick, with a flag that tells
 * which path was used. The caller asks for the keyboard to be hidden by setting dismissKeyboard,
 * and a repeat request is only noticed after the flag has gone back to false.
 */
package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme
import timber.log.Timber

/**
 * searchQuery sets the starting text and later replaces the field only when it changes to
 * something the user did not type. hint is shown as the placeholder and is also the query sent
 * when the field is empty. The Boolean passed to onSearchClick is true for the keyboard's search
 * action and false for the search text button.
 */
@Composable
fun SearchTopBar(
    onQueryChange: (String) -> Unit,
    onSearchClick: (String, Boolean) -> Unit,
    onCancelClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    hint: String = "",
    dismissKeyboard: Boolean = false,
    onDismissKeyboardHandled: () -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on the flag itself, so this runs only when dismissKeyboard changes value and acts only
    // on the change to true. onDismissKeyboardHandled lets the caller reset the flag; while it
    // stays true, setting it to true again restarts nothing.
    LaunchedEffect(dismissKeyboard) {
        if (dismissKeyboard) {
            Timber.d(">>> Dismissing keyboard due to scroll")
            keyboardController?.hide()
            focusManager.clearFocus()
            onDismissKeyboardHandled()
        }
    }
    // background comes before statusBarsPadding, so the colour fills the status bar inset while
    // the content is pushed below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimaryColor)
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(
                    horizontal = 20.dp,
                    vertical = 4.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Focus, focus state, field value and last input are remembered here, so they persist
            // across recompositions and are dropped when the bar leaves composition.
            val focusRequester = remember { FocusRequester() }
            var isFocused by remember { mutableStateOf(false) }
            var textFieldValue by remember {
                // The cursor starts at the end of the initial text, e.g. "abc" gives selection
                // 3..3.
                mutableStateOf(TextFieldValue(text = searchQuery, selection = TextRange(searchQuery.length)))
            }

            /**
             * consumes app query text
             */
            var lastUserInput by remember {
                // This holds the text the user last typed or the last caller value applied, and
                // the sync effect below compares searchQuery against it.
                mutableStateOf(searchQuery)
            }

            /**
             * set focus state
             */
            LaunchedEffect(Unit) {
                // The Unit key runs this once when the bar first enters composition, so the field
                // starts focused and recomposition does not pull focus back.
                focusRequester.requestFocus()
            }

            /**
             * sync app text with local state
             */
            LaunchedEffect(searchQuery) {
                // Example: the user types "ab", lastUserInput becomes "ab" and onQueryChange("ab")
                // is sent. When the caller passes "ab" back, the values match and the cursor is
                // left where it is. If the caller sets "cat" instead, the field is replaced and
                // the cursor moves to 3.
                if (searchQuery != lastUserInput) {
                    textFieldValue = TextFieldValue(text = searchQuery, selection = TextRange(searchQuery.length))
                    lastUserInput = searchQuery
                }
            }

            Icon(painter = painterResource(R.drawable.ic_arrow_search_left),
                contentDescription = "Back",
                modifier = Modifier
                    .padding(end = 10.dp, top = 0.dp, bottom = 0.dp)
                    .size(20.dp)
                    .clickable {
                        // The keyboard is hidden before onBackClick runs.
                        keyboardController?.hide()
                        focusRequester.freeFocus()
                        onBackClick()
                    },
                tint = AppTheme.colors.zaobao.iconSecondaryDefault)

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives the pill all the width left after the back icon, the spacers and
            // the search button. The border colour follows isFocused, which the text field's
            // onFocusChanged updates. A 100.dp radius on a 32.dp height gives fully rounded ends.
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .weight(1f)
                    .background(
                        AppTheme.colors.zaobao.backgroundPrimaryColor,
                        RoundedCornerShape(100.dp)
                    )
                    .border(
                        1.dp,
                        if (isFocused) AppTheme.colors.zaobao.inputBorderActive
                        else AppTheme.colors.zaobao.inputBorderDefault,
                        RoundedCornerShape(100.dp)
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Search icon
                    Icon(painter = painterResource(R.drawable.ic_search_bar),
                        contentDescription = "Search",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 0.dp, bottom = 0.dp)
                            .size(16.dp),
                        tint = AppTheme.colors.zaobao.iconSecondaryDefault)

                    // Search Text Field via BasicTextField
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp)
                    ) {
                        // onValueChange sets lastUserInput before notifying the parent. When the
                        // parent feeds the same text back as searchQuery, the sync effect then
                        // sees a match and does not overwrite the local value or its selection.
                        // The keyboard's search action clears focus and sends the text, or the
                        // hint when empty, with true.
                        BasicTextField(value = textFieldValue,
                            onValueChange = { newValue ->
                                // Update the lastUserInput state immediately
                                lastUserInput = newValue.text
                                textFieldValue = newValue
                                // Then, notify parent via the callback
                                onQueryChange(newValue.text)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { isFocused = it.isFocused },
                            textStyle = AppTheme.typography.body2.copy(color = AppTheme.colors.zaobao.inputText),
                            cursorBrush = SolidColor(AppTheme.colors.zaobao.inputText),
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                            keyboardActions = KeyboardActions(onSearch = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                                onSearchClick(textFieldValue.text.ifEmpty { hint }, true)
                            }),
                            decorationBox = @Composable { innerTextField ->
                                Box(modifier = Modifier.fillMaxWidth()) {
                                    val hintText = hint
                                    // The placeholder appears only while the text is empty.
                                    // innerTextField is drawn after it, so the cursor sits over
                                    // the hint.
                                    if (textFieldValue.text.isEmpty()) {
                                        Text(text = hintText,
                                            style = AppTheme.typography.body2.copy(color = AppTheme.colors.zaobao.inputPlaceholder),
                                            maxLines = 1, modifier = Modifier.fillMaxWidth())
                                    }
                                    innerTextField()
                                }
                            })
                    }

                    // The clear icon exists only while there is text, so it disappears right after
                    // it is tapped.
                    if (textFieldValue.text.isNotEmpty()) {
                        Icon(painter = painterResource(R.drawable.ic_clear_search),
                            contentDescription = "Clear",
                            modifier = Modifier
                                .padding(start = 0.dp, top = 0.dp, bottom = 0.dp, end = 16.dp)
                                .size(24.dp)
                                .clickable {
                                    // Local text and lastUserInput are reset together, and
                                    // onQueryChange is not called, so the parent learns of the
                                    // clear only through onCancelClick. If searchQuery stays
                                    // unchanged, the sync effect does not rerun and the field
                                    // stays empty.
                                    textFieldValue = TextFieldValue("")
                                    lastUserInput = ""
                                    // Focus and the keyboard are brought back so the user can type
                                    // again at once.
                                    focusRequester.requestFocus()
                                    keyboardController?.show()
                                    onCancelClick()
                                },
                            tint = AppTheme.colors.zaobao.iconSecondaryDefault)
                    }
                }
            }

            // Spacer between the search bar and the search button.
            Spacer(modifier = Modifier.width(8.dp))

            // Search text button interaction
            val interactionSource = remember { MutableInteractionSource() }
            // isPressed is true only while the press is held. The text fades to 60% alpha, which
            // stands in for the ripple turned off below.
            val isPressed by interactionSource.collectIsPressedAsState()
            val searchText = stringResource(R.string.search_text_search)
            val searchTextStyle = AppTheme.typography.button1
            val searchTextColor = if (isPressed) {
                // Apply 60% opacity effect when pressed
                AppTheme.colors.zaobao.buttonGhost.copy(alpha = 0.6f)
            } else {
                AppTheme.colors.zaobao.buttonGhost
            }
            // Text button to search; Similar to button.
            Text(text = searchText,
                style = searchTextStyle,
                color = searchTextColor,
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource, indication = null // prevent default ripple effect
                    ) {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        // The button path passes false. For example, with an empty field and hint
                        // "Travel", it sends ("Travel", false).
                        onSearchClick(textFieldValue.text.ifEmpty { hint }, false)
                    }
                    .padding(horizontal = 16.dp, vertical = 0.dp))
        }
    }
}

@PreviewScreenSizes
@Composable
fun PreviewSearchTopBar() {
    AppTheme {
        // With the default empty hint and query, this preview shows an empty field with no
        // placeholder and no clear icon.
        SearchTopBar(onQueryChange = {}, onSearchClick = { _, _ -> }, onCancelClick = {}, onBackClick = {}, searchQuery = "")
    }
}

@PreviewScreenSizes
@Composable
fun PreviewSearchTopBarActive() {
    AppTheme {
        // A non-empty query shows the clear icon, with the cursor placed at the end of the text.
        SearchTopBar(
            onQueryChange = {},
            onSearchClick = { _, _ -> },
            onCancelClick = {},
            onBackClick = {},
            searchQuery = "Travel food insight"
        )
    }
}
