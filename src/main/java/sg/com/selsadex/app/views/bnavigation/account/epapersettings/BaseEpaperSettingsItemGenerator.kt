/*
 * Builds the rows of an e-paper settings screen as SettingItem values, using text from the
 * context's string resources. generate() reads the resources once and calls each open factory
 * method in display order. Each factory is open, so a subclass can change one row or the whole
 * list. The numeric ids are what EpaperSettingsClickListener matches on to decide what a tap or
 * switch does.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

abstract class BaseEpaperSettingsItemGenerator(private val context: Context) {

  /**
   * Id 18 links this toggle to the auto-download switch branch in EpaperSettingsClickListener.
   */
  open fun autoDownloadEpaper(resource: Resources): SettingItem {
    return SettingItem(
      18,
      SettingsType.TOGGLE,
      resource.getString(AppResources.string.auto_download_epaper),
      isChecked = true,
    )
  }

  open fun autoDownloadHeader(resource: Resources): SettingItem =
    SettingItem(
      0,
      SettingsType.HEADER,
      resource.getString(AppResources.string.epaper_settings_auto_download)
    )

  open fun downloadedIssues(resource: Resources): SettingItem =
    SettingItem(
      3,
      SettingsType.WITH_IMAGE,
      resource.getString(AppResources.string.epaper_settings_downloaded_issue),
      resourceId = AppResources.drawable.ic_settings_arrow_right
    )

  /**
   * The call order sets the screen order: downloaded issues, a divider line, then the
   * auto-download header and its toggle.
   */
  open fun generate(): List<SettingItem> =
    ArrayList<SettingItem>().apply {
      val resources = context.resources

      add(downloadedIssues(resources))
      add(line())

      add(autoDownloadHeader(resources))

      add(autoDownloadEpaper(resources))
    }

  open fun line() =
    SettingItem(
      17,
      SettingsType.LINE
    )
}
