/*
 * Wraps Intro, called with true, a default MyKeywordTutorialConfig and a no-op trailing lambda, as
 * a reusable composable lambda.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.model.MyKeywordTutorialConfig

internal val introPreview: @Composable (() -> Unit) = {
    Intro(true, MyKeywordTutorialConfig()) {}
}
