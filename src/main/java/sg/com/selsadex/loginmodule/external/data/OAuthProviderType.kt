/*
 * Login provider kinds, each with a lowercase code, and Unknown as the fallback.
 */
package sg.com.selsadex.loginmodule.external.data

enum class OAuthProviderType(val value: String) {
    Sph("sph"),
    Google("google"),
    Facebook("facebook"),
    Apple("apple"),
    Unknown("unknown"),
}
