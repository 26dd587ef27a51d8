/*
 * Renders the device-limit screen, which lists the user's connected sessions with checkboxes, lets
 * them pick some, and confirms the choice in a dialog. They can also cancel, which logs out.
 * QuotaExceededScreen collects the view model's state and copies its sessions into one
 * SnapshotStateList of selection wrappers. It also wraps the listener in callbacks that send
 * QuotaActionType actions, then hands everything to QuotaExceededFullView. Row toggles replace
 * entries in that shared list, and ButtonRow and the dialog read it back. The isChangeButtonEnable
 * flag is set by Continue and cleared by dismissing the dialog, and together with the loading
 * state it decides what is drawn.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import sg.com.selsadex.loginmodule.R
import sg.com.selsadex.loginmodule.callbacks.QuotaExceededListener
import sg.com.selsadex.loginmodule.compose.RoundedCornerButtonBorder
import sg.com.selsadex.loginmodule.compose.RoundedCornerButtonFilled
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues
import sg.com.selsadex.loginmodule.utils.subString
import sg.com.selsadex.network.model.login.ConnectedSession
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
internal fun QuotaExceededScreen(
  listener: QuotaExceededListener,
  modifier: Modifier = Modifier,
  model: QuotaExceededViewModel = viewModel(),
  values: LoginComposeValues = LoginComposeValues(),
) {
  // Collecting as state recomposes the screen whenever the view model emits, which is how
  // loadingState switches between the spinner and the list.
  val state by model.state.collectAsState()
  // Despite its name, this flag decides whether the confirmation dialog is shown:
  // QuotaExceededFullView adds the dialog only while it is true.
  val isChangeButtonEnable = remember { mutableStateOf(false) }
  // With no keys, remember builds this list once from quotaExceededData, and later edits to it
  // survive recomposition. Any change to the view model's data after the first composition is not
  // picked up.
  val connectedSessions = remember {
    mutableStateListOf<ConnectedSessionSelection>().apply {
      addAll(
        model.quotaExceededData.connectedSessions.map {
          ConnectedSessionSelection(it)
        },
      )
    }
  }

  // Keying on listener keeps the lambda instance stable across recompositions and rebuilds it only
  // if a different listener is passed.
  val onConfirm: (List<ConnectedSession>) -> Unit = remember(listener) {
    { sessions -> listener.performAction(QuotaActionType.ActionConfirm(sessions)) }
  }
  val onCancel: () -> Unit = remember(listener) {
    { listener.performAction(QuotaActionType.ActionLogOut) }
  }
  // The flag is set before the action is sent, so the next recomposition shows the dialog whatever
  // the listener does with ActionContinue.
  val onContinue: () -> Unit = remember(listener) {
    { isChangeButtonEnable.value = true; listener.performAction(QuotaActionType.ActionContinue) }
  }
  // The first argument sets the dialog flag. The second, when true, sends ActionConfirm with the
  // selection as it is at call time, not as it was when the lambda was built.
  val onSelectionChanged: (Boolean, Boolean) -> Unit = remember(listener) {
    { isEnabled, isConfirmed ->
      isChangeButtonEnable.value = isEnabled
      if (isConfirmed) {
        listener.performAction(QuotaActionType.ActionConfirm(selectedSessions(connectedSessions)))
      }
    }
  }

  return QuotaExceededFullView(
    connectedSessions,
    state,
    isChangeButtonEnable.value,
    modifier,
    values,
    onConfirm,
    onCancel,
    onContinue,
    onSelectionChanged,
  )
}

/**
 * Chooses one of three layouts from loadingState and the dialog flag, with the system bars
 * recolored in every case.
 */
@Composable
internal fun QuotaExceededFullView(
  selections: SnapshotStateList<ConnectedSessionSelection>,
  state: QuotaExceededState,
  isChangeButtonEnable: Boolean,
  modifier: Modifier = Modifier,
  values: LoginComposeValues = LoginComposeValues(),
  onConfirm: (List<ConnectedSession>) -> Unit = {},
  onCancel: () -> Unit = {},
  onContinue: () -> Unit = {},
  onSelectionChanged: (Boolean, Boolean) -> Unit = { _, _ -> },
) {
  Surface(
    modifier = modifier.fillMaxSize(),
    color = AppTheme.colors.login.quotaExceededSurfaceColor,
    content = {
      SystemUiController()
      when {
        // For example, with loadingState false and the flag true, the list is drawn with the
        // dialog over it. With loadingState true, the spinner wins whatever the flag says.
        !state.loadingState && isChangeButtonEnable -> {
          QuotaExceededScreenView(
            modifier = modifier,
            connectedSessions = selections,
            values = values,
            onCancel = onCancel,
            onContinue = onContinue,
            onSelectionChanged = onSelectionChanged,
            isChangeButtonEnable = isChangeButtonEnable,
          )
          ConfirmationDialogView(
            selections,
            true,
            onConfirm = onConfirm,
            onSelectionChanged = onSelectionChanged,
          )
        }
        !state.loadingState ->
          QuotaExceededScreenView(
            modifier = modifier,
            connectedSessions = selections,
            values = values,
            onCancel = onCancel,
            onContinue = onContinue,
            onSelectionChanged = onSelectionChanged,
            isChangeButtonEnable = isChangeButtonEnable,
          )
        else ->
          LoadingView(
            true,
            modifier,
          )
      }
    },
  )
}

/**
 * Each composition sets the status and navigation bar colors to the screen's surface color, so the
 * bars blend with the page.
 */
@Composable
internal fun SystemUiController() {
  val systemUiController = rememberSystemUiController().apply {
    setSystemBarsColor(
      color = AppTheme.colors.login.quotaExceededSurfaceColor,
    )
  }
}

/**
 * Stacks the title, subtitle, session list, contact line and buttons top to bottom. The same
 * modifier is passed down to several children as well as being used here.
 */
@Composable
private fun QuotaExceededScreenView(
  modifier: Modifier = Modifier,
  connectedSessions: SnapshotStateList<ConnectedSessionSelection> = mutableStateListOf(),
  values: LoginComposeValues = LoginComposeValues(),
  onCancel: () -> Unit = {},
  onContinue: () -> Unit = {},
  onSelectionChanged: (Boolean, Boolean) -> Unit = { _, _ -> },
  isChangeButtonEnable: Boolean,
) {
  return Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(
        horizontal = AppTheme.dimens.paddingLarge,
      )
      .background(
        color = AppTheme.colors.login.quotaExceededSurfaceColor,
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    content = {
      TitleText(modifier = modifier, values = values)
      SubtitleText(modifier = modifier, values = values)
      DeviceListContainer(
        connectedSessions = connectedSessions,
        values = values,
        onSelectionChanged = onSelectionChanged,
      )
      ContactView(
        modifier = modifier,
        values = values,
      )
      ButtonRow(
        connectedSessions = connectedSessions,
        values = values,
        onContinue = { _, _ -> onContinue() },
        onCancel = onCancel,
      )
    },
  )
}

@Composable
private fun TitleText(
  modifier: Modifier = Modifier,
  values: LoginComposeValues,
) {
  // stringResource resolves the text for the current configuration, so it follows locale changes
  // on recomposition.
  val title = stringResource(id = R.string.device_limit_title)
  return Text(
    text = title,
    modifier = modifier
      .padding(
        top = AppTheme.dimens.dimen42,
      )
      .fillMaxWidth(),
    style = values.quotaExceededTitleStyle.copy(
      color = AppTheme.colors.login.quotaExceededTitleColor,
    ),
    textAlign = TextAlign.Center,
  )
}

@Composable
private fun SubtitleText(
  modifier: Modifier = Modifier,
  values: LoginComposeValues,
) {
  val subTitle = stringResource(id = R.string.device_limit_subtitle)
  return Text(
    modifier = modifier
      .padding(
        top = AppTheme.dimens.paddingSmall,
      )
      .fillMaxWidth(),
    text = subTitle,
    style = values.quotaExceededDescriptionStyle.copy(
      color = AppTheme.colors.login.quotaExceededTextColor,
    ),
    textAlign = TextAlign.Start,
  )
}

/**
 * Preview with eight sample sessions. Each has a different device name, which gives each entry its
 * own hashCode key in the list.
 */
@MainDevicesPreviews
@Composable
internal fun QuotaExceededScreenPreview() {
  val connectedSessions = listOf(
    ConnectedSession("", "1234", "First Device", ""),
    ConnectedSession("", "6789", "Second Device", ""),
    ConnectedSession("", "6789", "3 Device", ""),
    ConnectedSession("", "6789", "4 Device", ""),
    ConnectedSession("", "6789", "5 Device", ""),
    ConnectedSession("", "6789", "6 Device", ""),
    ConnectedSession("", "6789", "7 Device", ""),
    ConnectedSession("", "6789", "8 Device", ""),
  )

  val mappedArray = remember {
    mutableStateListOf<ConnectedSessionSelection>().apply {
      addAll(
        connectedSessions.map {
          ConnectedSessionSelection(it)
        },
      )
    }
  }

  // The dialog is forced visible here, so the preview shows the list and the dialog together.
  return AppTheme {
    QuotaExceededScreenView(
      connectedSessions = mappedArray,
      onSelectionChanged = { _, _ -> },
      isChangeButtonEnable = true,
    )
    ConfirmationDialogView(mappedArray, true, modifier = Modifier, onConfirm = { items ->
    }) { _, _ -> }
  }
}

@Composable
private fun DeviceListContainer(
  modifier: Modifier = Modifier,
  connectedSessions: SnapshotStateList<ConnectedSessionSelection> = mutableStateListOf(),
  values: LoginComposeValues = LoginComposeValues(),
  onSelectionChanged: (Boolean, Boolean) -> Unit = { _, _ -> },
) {
  // The list hugs its content from the top and clips only its top corners to a rounded shape.
  return LazyColumn(
    modifier = modifier
      .fillMaxWidth()
      .wrapContentHeight(align = Alignment.Top)
      .padding(top = AppTheme.dimens.dimen10)
      .background(
        color = AppTheme.colors.login.quotaExceededSurfaceColor,
      )
      .clip(
        shape = RoundedCornerShape(
          topStart = AppTheme.dimens.dimen16,
          topEnd = AppTheme.dimens.dimen16,
        ),
      ),
    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.dimenHalf),
    contentPadding = PaddingValues(vertical = AppTheme.dimens.paddingMedium),
    state = rememberLazyListState(),
    reverseLayout = false,
  ) {
    // LazyColumn needs keys that are unique within the list, so no two entries may share a
    // hashCode. A toggled entry is a new object, and its key may differ from the one it replaces.
    itemsIndexed(
      items = connectedSessions,
      key = { index, _ ->
        connectedSessions[index].hashCode()
      },
    ) { index, selection ->
      val onCheckedChange = remember(connectedSessions, index, selection) {
        {
          // Replaces the row's entry with one whose selection is toggled.
          connectedSessions[index] = ConnectedSessionSelection(
            selection.connectedSession,
            !selection.selected,
          )
        }
      }
      // The row never flips its own checkbox. It only calls the toggle, and the redraw comes from
      // the replaced list entry.
      RowItem(
        selection,
        values,
        onCheckedChange = onCheckedChange,
      )
      // The last entry gets a 62dp spacer after it. The match uses equals, so an earlier entry
      // equal to the last one would get the spacer too.
      if (selection == connectedSessions.last()) {
        Spacer(
          Modifier.height(
            62.dp,
          ),
        )
      }
    }
  }
}

/**
 * Two equal-width buttons, Cancel on the left and Continue on the right, both 70dp tall.
 */
@Composable
private fun ButtonRow(
  connectedSessions: SnapshotStateList<ConnectedSessionSelection>,
  values: LoginComposeValues,
  modifier: Modifier = Modifier,
  onContinue: (Boolean, Boolean) -> Unit = { _, _ -> },
  onCancel: () -> Unit = {},
) {
  return Row(
    modifier = modifier.padding(
      vertical = AppTheme.dimens.paddingMedium,
    ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Cancel goes straight to onCancel, which QuotaExceededScreen turns into ActionLogOut.
    RoundedCornerButtonBorder(
      text = stringResource(
        id = R.string.device_limit_cancel,
      ).uppercase(),
      style = values.quotaExceededBorderRectangleStyle.copy(
        color = AppTheme.colors.login.quotaExceededBorderTextColor,
      ),
      borderColor = AppTheme.colors.login.quotaExceededBorderColor,
      containerColor = AppTheme.colors.login.quotaExceededBorderFillColor,
      cornerRadius = 100,
      modifier = Modifier
        .weight(weight = 1f)
        .height(70.dp)
        .padding(
          end = AppTheme.dimens.dimen8,
        ),
      onClick = { onCancel() },
    )

    // Continue is enabled only while at least one entry is selected. For example, with three
    // sessions and none checked it is disabled, and checking one enables it on the next
    // recomposition.
    RoundedCornerButtonFilled(
      text = stringResource(id = R.string.device_limit_continue).uppercase(),
      style = values.quotaExceededFillRectangleStyle.copy(
        color = AppTheme.colors.login.quotaExceededFillTextColor,
      ),
      enabledColors = listOf(
        AppTheme.colors.login.quotaExceededFillStartColor,
        AppTheme.colors.login.quotaExceededFillColor,
      ),
      disabledColors = listOf(
        AppTheme.colors.login.disableButtonColor,
        AppTheme.colors.login.disableButtonColor,
      ),
      enabled = selectedSessions(connectedSessions).isNotEmpty(),
      cornerRadius = 100,
      modifier = Modifier
        .weight(weight = 1f)
        .height(70.dp),
      onClick = { onContinue(true, false) },
    )
  }
}

/**
 * Builds the dialog's device list by appending each name followed by " , ". For example, names A
 * and B give "A , B , " before the project's subString helper is applied with 2. A null deviceName
 * appears as the text null, because of Kotlin string templates.
 */
private fun getDeviceNames(sessions: List<ConnectedSession>): String {
  var deviceNames = ""
  for (session in sessions) {
    deviceNames = "$deviceNames${session.deviceName} , "
  }
  return deviceNames.subString(2)
}

/**
 * Returns the sessions whose entries are selected, in list order. For example, [A selected, B not,
 * C selected] gives [A, C], and an empty list means nothing is selected.
 */
private fun selectedSessions(
  connectedSessions: SnapshotStateList<ConnectedSessionSelection>,
): List<ConnectedSession> {
  // Copying into a plain list first lets removeIf run without changing the shared state list.
  return connectedSessions.toMutableList()
    .apply {
      removeIf {
        !it.selected
      }
    }.toList().map {
      it.connectedSession
    }
}

/**
 * Draws one 62dp bordered card inside a 70dp row, leaving spacing between cards. The border color
 * is the only visual cue besides the checkbox.
 */
@Composable
internal fun RowItem(
  connectedSessionSelection: ConnectedSessionSelection,
  composeValues: LoginComposeValues,
  modifier: Modifier = Modifier,
  onCheckedChange: () -> Unit,
) {
  return Row(
    modifier = Modifier
      .requiredHeight(70.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The border width is the same for both states, and only the color tells selected from
    // unselected.
    val keyFrame = if (connectedSessionSelection.selected) {
      BorderStroke(
        width = AppTheme.dimens.dimen1,
        color = AppTheme.colors.login.quotaExceededSelectedDeviceBorderColor,
      )
    } else {
      BorderStroke(
        width = AppTheme.dimens.dimen1,
        color = AppTheme.colors.login.quotaExceededUnselectedDeviceBorderColor,
      )
    }

    Card(
      modifier = Modifier
        .fillMaxWidth()
        .requiredHeight(62.dp),
      shape = RoundedCornerShape(AppTheme.dimens.dimen4),
      colors = CardDefaults.cardColors(
        containerColor = AppTheme.colors.login.quotaExceededSurfaceColor,
      ),
      border = keyFrame,
      content = {
        Row(
          modifier = Modifier.fillMaxSize(),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Checkbox(
            checked = connectedSessionSelection.selected,
            onCheckedChange = { onCheckedChange() },
          )
          // orEmpty shows a blank label rather than the text null when the session has no device
          // name.
          Text(
            text = connectedSessionSelection.connectedSession.deviceName.orEmpty(),
            style = composeValues.quotaExceededContactStyle,
          )
        }
      },
    )
  }
}

/**
 * Draws a centered gray spinner when isLoading is true and nothing at all otherwise.
 */
@Composable
internal fun LoadingView(
  isLoading: Boolean,
  modifier: Modifier = Modifier,
) {
  when (isLoading) {
    true -> {
      Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
      ) {
        CircularProgressIndicator(
          color = Color.Gray,
          strokeWidth = ProgressIndicatorDefaults.CircularStrokeWidth,
        )
      }
    }
    else -> {}
  }
}

/**
 * Lists the selected device names and offers Continue and Cancel, and draws nothing unless visible
 * is true.
 */
@Composable
internal fun ConfirmationDialogView(
  selections: SnapshotStateList<ConnectedSessionSelection>,
  visible: Boolean,
  modifier: Modifier = Modifier,
  onConfirm: (List<ConnectedSession>) -> Unit = {},
  onSelectionChanged: (Boolean, Boolean) -> Unit = { _, _ -> },
) {
  if (visible) {
    // The selection is read once per composition, so Continue sends exactly the names the dialog
    // is showing.
    val selectedData = selectedSessions(
      selections,
    )
    AppTheme {
      // A tap outside the dialog, the back key and the Cancel button all call
      // onSelectionChanged(false, false). That clears the dialog flag and sends no action.
      AlertDialog(
        modifier = modifier,
        onDismissRequest = { onSelectionChanged(false, false) },
        text = {
          Text(text = getDeviceNames(selectedData))
        },
        confirmButton = {
          TextButton(onClick = { onConfirm(selectedData) }) {
            Text(text = stringResource(id = R.string.device_limit_continue).uppercase())
          }
        },
        dismissButton = {
          TextButton(onClick = { onSelectionChanged(false, false) }) {
            Text(text = stringResource(id = R.string.device_limit_cancel).uppercase())
          }
        },
      )
    }
  }
}

/**
 * Shows the contact sentence with the customer-service phrase styled and tagged, so that only taps
 * on that phrase call onClick.
 */
@Composable
internal fun ContactView(
  values: LoginComposeValues,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
) {
  val customerService = stringResource(
    id = R.string.device_limit_cs,
  )

  val customerTag = "customerService"

  val contact = stringResource(
    id = R.string.device_limit_contact,
    customerService,
  )
  // The styled range comes from the first place the phrase occurs in the formatted sentence. For
  // example, "Please contact Support" with the phrase "Support" gives start 15 and end 22.
  val csStartPosition = contact.indexOf(customerService)
  val csEndPosition = csStartPosition.plus(customerService.length)

  val annotatedString = buildAnnotatedString {

    append(contact)
    // The annotation value is empty, because only the tag and range are used, to find out whether
    // a tap landed on the phrase.
    addStringAnnotation(
      tag = customerTag,
      annotation = "",
      start = csStartPosition,
      end = csEndPosition,
    )
    addStyle(
      style = values.quotaExceededLinkSpanStyle.copy(
        color = AppTheme.colors.login.quotaExceededCSTextColor,
        textDecoration = TextDecoration.None,
      ),
      start = csStartPosition,
      end = csEndPosition,
    )
  }

  // ClickableText reports the character offset that was tapped, and that offset is matched against
  // the tagged range.
  return ClickableText(
    text = annotatedString,
    modifier = modifier,
    style = values.quotaExceededContactStyle.copy(
      color = AppTheme.colors.login.quotaExceededContactTextColor,
      textAlign = TextAlign.Center,
    ),
    onClick = { offset ->
      annotatedString.getStringAnnotations(
        tag = customerTag,
        start = offset,
        end = offset,
      )
        .firstOrNull()
        ?.let {
          onClick()
        }
    },
  )
}
