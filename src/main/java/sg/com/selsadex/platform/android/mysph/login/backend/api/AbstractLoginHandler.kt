/*
 * Base for login handlers that need the shared login configuration.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api

import sg.com.selsadex.platform.android.mysph.login.LoginConfig

abstract class AbstractLoginHandler(protected val loginConfig: LoginConfig) : LoginHandler
