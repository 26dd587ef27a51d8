package sg.com.selsadex.platform.android.mysph.login.urlGenerator

import sg.com.selsadex.platform.android.mysph.login.Environment

/**
 * Defines the contract for generating login and logout URLs with version-specific specifications.
 *
 * Each implementation corresponds to a specific LightBox version, each with their unique URL
 * generation rules and formats.
 *
 * @see LightBox1Utils for LightBox 1.0 version implementation
 * @see LightBox2Utils for LightBox 2.0 version implementation
 */
internal interface LightBoxUrlGenerator {
    /**
     * Get login URL for the specific environment.
     *
     * @param environment the environment to get the login URL
     * @return the login URL
     */
    fun getLoginUrl(environment: Environment): String

    /**
     * Get logout URL for the specific environment.
     *
     * @param environment the environment to get the logout URL
     * @return the logout URL
     */
    fun getLogoutUrl(environment: Environment): String
}
