/*
 * Exposes a composable SetUp that passes this app's loginComposableValues into the injected
 * LoginComposeManager for the login module's composables.
 */
package sg.com.selsadex.appbt.utils

import androidx.compose.runtime.Composable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.theme.loginComposableValues
import sg.com.selsadex.loginmodule.compose.LoginComposeManager

class ComposeManager : KoinComponent {
    private val loginComposeManager by inject<LoginComposeManager>()

    @Composable
    fun SetUp() {
        loginComposeManager.SetUp(loginComposableValues)
    }
}
