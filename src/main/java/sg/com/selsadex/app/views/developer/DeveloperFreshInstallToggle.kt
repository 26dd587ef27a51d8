/*
 * Saves a developer switch's checked state under the "fresh_install_return_false" storage key, and
 * ignores switch events from every other row type.
 */
package sg.com.selsadex.app.views.developer

class DeveloperFreshInstallToggle(
    private val activity: DeveloperActivity
) : (DeveloperItemType, Boolean) -> Unit {

    override fun invoke(type: DeveloperItemType, isChecked: Boolean) {
        if (type == DeveloperItemType.FRESH_INSTALL_RETURN_FALSE) {
            activity.storageProvider.setBoolean(
                "fresh_install_return_false",
                isChecked)
        }
    }
}
