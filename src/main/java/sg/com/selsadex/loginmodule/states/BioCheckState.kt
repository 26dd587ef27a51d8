/*
 * A state that overrides no event hooks, so every event takes the BaseState default.
 */
package sg.com.selsadex.loginmodule.states

import sg.com.selsadex.loginmodule.LoginManager

class BioCheckState(val manager: LoginManager): BaseState {
    override var loginManager: LoginManager
        get() = manager
        set(value) {}
}
