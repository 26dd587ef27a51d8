package sg.com.selsadex.loginmodule.external.data.login

/**
 * Model to represent a Login Type
 */
enum class LoginType {
    PASSWORD,
    /**
     * Its name is matched against the stored login type to choose IAP authentication.
     */
    INAPPPURCHASE
}
