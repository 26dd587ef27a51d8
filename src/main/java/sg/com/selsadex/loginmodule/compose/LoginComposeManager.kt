/*
 * Keeps the values in a plain var rather than Compose state, so a write through SetUp does not
 * trigger recomposition of code that read the earlier values.
 */
package sg.com.selsadex.loginmodule.compose

import androidx.compose.runtime.Composable
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues

/**
 * Login Compose Manager
 * Holds the [LoginComposeValues] handed in through [SetUp].
 */
public class LoginComposeManager {
    /**
     * Freshly built defaults are returned until SetUp runs.
     */
    private var composeValues: LoginComposeValues = LoginComposeValues()

    @Composable
    public fun SetUp(values: LoginComposeValues) {
        composeValues = values
    }

    @Composable
    public fun getComposeValues(): LoginComposeValues = composeValues
}
