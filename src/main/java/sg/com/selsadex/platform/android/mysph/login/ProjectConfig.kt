package sg.com.selsadex.platform.android.mysph.login

/**
 * The app's own login settings that [LoginConfig.create] turns into the platform config: its service code, package
 * id and the (app link) redirect URL of the login page.
 */
data class ProjectConfig(
    val serviceCode: String,
    val appPackageId: String,
    val redirectUrl: String,
)
