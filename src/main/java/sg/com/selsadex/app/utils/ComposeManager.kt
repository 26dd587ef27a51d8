package sg.com.selsadex.app.utils

import androidx.compose.runtime.Composable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.theme.loginComposableValues
import sg.com.selsadex.loginmodule.compose.LoginComposeManager

/**
 * purpose: this class is a central manager of all compose related stuff
 */
class ComposeManager : KoinComponent {

    private val loginComposeManager: LoginComposeManager by inject()

    @Composable
    fun SetUp(){
        // Hands the app's login theme values to the login module; call within a composition.
        loginComposeManager.SetUp(loginComposableValues)
    }

}
