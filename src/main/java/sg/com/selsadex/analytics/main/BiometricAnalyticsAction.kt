/*
 * Three kinds of biometric event, each carrying one flag that picks between two recorded outcomes.
 */
package sg.com.selsadex.analytics.main

sealed class BiometricAnalyticsAction{
    class BiometricEnable(val enable: Boolean): BiometricAnalyticsAction()
    class BiometricAuthResults(val enable: Boolean): BiometricAnalyticsAction()
    class BiometricSettingsToggle(val enable: Boolean): BiometricAnalyticsAction()
}
