/*
 * Bundles the content of a quota-exceeded screen as composable lambdas; the device selection and
 * purge-user dialog settings fall back to default factory results when not passed.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Every text slot is a composable lambda, so it can only be called during composition; the quota
 * number and phone number reach their lambdas as strings.
 */
data class QuotaExceededScreenConfig(
    val image: @Composable () -> Unit,
    val title: @Composable () -> AnnotatedString,
    val quotaDescription: @Composable (quotaNumber: String) -> AnnotatedString,
    val deviceSelectionConfig: DeviceSelectionConfig = defaultDeviceSelectionConfig(),
    val cancelButtonText: @Composable () -> AnnotatedString,
    val continueButtonText: @Composable () -> AnnotatedString,
    val customerServiceContact: @Composable (formattedPhoneNumber: String) -> AnnotatedString,
    val dialogConfig: PurgeUserDialogConfig = defaultPurgeUserDialogConfig(),
)
