package sg.com.selsadex.loginmodule.usecase.validator

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.loginmodule.LoginManager

/**
 * Asks the server, on each start to the foreground, whether the stored sign-in token still holds;
 * LoginManager signs the reader out when it does not. Without a token there is nothing to ask.
 */
class JwtTokenValidatorUseCase : KoinComponent {
    private val loginManager: LoginManager by inject()

    fun execute() {
        if (!loginManager.isJwtTokenEmpty()) loginManager.validateJwtToken()
    }
}
