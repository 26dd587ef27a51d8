/*
 * Replaces the base e-paper settings list with a two-publication version. The base id-18 toggle is
 * relabelled with the pub_zb string. A description title and a bullet-list body are inserted under
 * the auto-download header. A second toggle with id 30 follows, and the click listener routes it
 * to the Shin Min handler. The shared rows still come from the inherited factory methods.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem

class EpaperSettingsItemGenerator(val context: Context) : BaseEpaperSettingsItemGenerator(context) {
  override fun autoDownloadEpaper(resource: Resources): SettingItem {
    return SettingItem(
      18,
      SettingsType.TOGGLE,
      resource.getString(AppResources.string.pub_zb),
      isChecked = true,
    )
  }

  override fun generate(): List<SettingItem> =
    ArrayList<SettingItem>().apply {
      val resources = context.resources

      add(downloadedIssues(resources))
      add(line())

      add(autoDownloadHeader(resources))
      // Both description rows share id 23, which neither clicked nor switch matches, so they act
      // as static text.
      add(
        SettingItem(
          23,
          SettingsType.DESCRIPTION,
          resources.getString(AppResources.string.epaper_settings_auto_download_description_title)
        )
      )
      add(
        SettingItem(
          23,
          SettingsType.BULLET_LIST,
          resources.getString(AppResources.string.epaper_settings_auto_download_description_body)
        )
      )

      // Calls the override above, so this toggle keeps id 18 but shows the new label.
      add(autoDownloadEpaper(resources))
      add(
        SettingItem(
          30,
          SettingsType.TOGGLE,
          resources.getString(AppResources.string.pub_sm),
          isChecked = true,
        )
      )
    }
}
