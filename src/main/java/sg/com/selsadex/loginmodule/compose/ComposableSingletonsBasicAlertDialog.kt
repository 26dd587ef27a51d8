/*
 * Holds one dialog preview content lambda as a shared, untracked composable singleton.
 */
package sg.com.selsadex.loginmodule.compose

import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.lambdas.DialogPreviewContent

internal val basicAlertDialogPreview = composableLambdaInstance(1752378913, false, DialogPreviewContent)
