/*
 * Reads and stores the menu's DeviceLocale through StorageProvider; when nothing is stored,
 * getLocale falls back on the device's default time zone, so a Singapore zone yields SINGAPORE and
 * any other zone yields INTERNATIONAL.
 */
package sg.com.selsadex.appbt.domains.usecases

import java.util.TimeZone

import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView.DeviceLocale
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

class SwitchLocaleUseCase(
    private val storageProvider: StorageProvider
) {

    companion object {
        const val LOCALE_KEY = "MenuLocaleKey"
        const val SG_ZONE = "Asia/Singapore"
    }

    fun getLocale(): DeviceLocale {
        val localeStr = storageProvider.getString(LOCALE_KEY)
        return when {
            localeStr.isBlank() -> {
                val zone = TimeZone.getDefault()
                if (zone.id == SG_ZONE) DeviceLocale.SINGAPORE else DeviceLocale.INTERNATIONAL
            }
            else -> DeviceLocale.valueOf(localeStr)
        }
    }

    fun setLocale(deviceLocale: DeviceLocale) {
        // Stores the enum name, which getLocale later parses back with valueOf.
        storageProvider.setString(LOCALE_KEY, deviceLocale.name)
    }
}
