/*
 * Creates a LoginHandler, using the default HandlerConfig when none is passed.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.api

abstract class LoginHandlerBuilder {
    abstract fun build(config: HandlerConfig = HandlerConfig()): LoginHandler
}
