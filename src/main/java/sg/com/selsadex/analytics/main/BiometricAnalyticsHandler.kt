/*
 * Turns a biometric event into a newly built click-event analytics builder. A single when over the
 * sealed action chooses the login or settings site and page names, the category and the label, and
 * the event's flag chooses the action value. Every branch sets the same seven fields, and the bio
 * type is always touch. The caller gets back a builder that has not been sent.
 */
package sg.com.selsadex.analytics.main

import com.selsadex.analytic.AnalyticType
import com.selsadex.analytic.FirebaseAnalyticData
import sg.com.selsadex.analytics.main.model.LoginAnalytics

class BiometricAnalyticsHandler {
     /**
      * The when is used as an expression over a sealed class, so it must be exhaustive: adding an
      * action subtype stops compilation here until a branch is added.
      */
     fun bioMetricAnalytics(action: BiometricAnalyticsAction): FirebaseAnalyticData.FirebaseBuilder{
         return when(action){
             is BiometricAnalyticsAction.BiometricEnable ->{
                 FirebaseAnalyticData.FirebaseBuilder().apply {
                     setAnalyticType(AnalyticType.CLICK_EVENT)
                     setLevel2SiteName(LoginAnalytics.Level2SiteName.LOGIN.value)
                     setPageName(LoginAnalytics.Level2SiteName.LOGIN.value)
                     setClickCategory(LoginAnalytics.ClickCategory.BIOMETRIC.value)
                     // Example: BiometricEnable(true) records ENABLE, and BiometricEnable(false)
                     // records DISABLE, both on the login page.
                     setClickAction(if (action.enable)LoginAnalytics.ClickAction.ENABLE.value
                     else LoginAnalytics.ClickAction.DISABLE.value)
                     setClickLabel(LoginAnalytics.ClickLabel.LOGIN.value)
                     setBioType(LoginAnalytics.BioType.TOUCH.value)
                 }
             }

             is BiometricAnalyticsAction.BiometricAuthResults -> {
                 FirebaseAnalyticData.FirebaseBuilder().apply {
                     setAnalyticType(AnalyticType.CLICK_EVENT)
                     setLevel2SiteName(LoginAnalytics.Level2SiteName.LOGIN.value)
                     setPageName(LoginAnalytics.Level2SiteName.LOGIN.value)
                     setClickCategory(LoginAnalytics.ClickCategory.BIOMETRIC_SCAN.value)
                     // Here the flag is the scan outcome rather than a toggle: true records
                     // SUCCESS and false records FAILED, under the scan category.
                     setClickAction(if (action.enable)LoginAnalytics.ClickAction.SUCCESS.value
                     else LoginAnalytics.ClickAction.FAILED.value)
                     setClickLabel(LoginAnalytics.ClickLabel.LOGIN.value)
                     setBioType(LoginAnalytics.BioType.TOUCH.value)
                 }
             }

             is BiometricAnalyticsAction.BiometricSettingsToggle -> {
                 FirebaseAnalyticData.FirebaseBuilder().apply {
                     setAnalyticType(AnalyticType.CLICK_EVENT)
                     setLevel2SiteName(LoginAnalytics.Level2SiteName.SETTINGS.value)
                     setPageName(LoginAnalytics.Level2SiteName.SETTINGS.value)
                     setClickCategory(LoginAnalytics.ClickCategory.BIOMETRIC.value)
                     setClickAction(if (action.enable)LoginAnalytics.ClickAction.ENABLE.value
                     else LoginAnalytics.ClickAction.DISABLE.value)
                     // This branch differs from BiometricEnable only in the settings site name,
                     // the settings page name and this change-setting label.
                     setClickLabel(LoginAnalytics.ClickLabel.CHANGE_SETTING.value)
                     setBioType(LoginAnalytics.BioType.TOUCH.value)
                 }
             }
         }

    }
}
