/*
 * Keeps one LoginComposeValues instance that SetUp replaces and composeValues reads back, so SetUp
 * must run first.
 */
package sg.com.selsadex.app.login

import androidx.compose.runtime.Composable

class LoginComposeManager {
    /**
     * Starts as the default black styles until SetUp is called.
     */
    private var currentValues = LoginComposeValues()

    val composeValues: LoginComposeValues
        @Composable get() = currentValues

    //region SetUpTheme
    @Composable
    fun SetUp(values: LoginComposeValues) {
        this.currentValues = values
    }
    //endregion
}
