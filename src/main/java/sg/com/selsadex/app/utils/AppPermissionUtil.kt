/*
 * Decides, for one runtime permission, whether to go ahead at once, show a Compose confirmation
 * dialog or show a permission-denied dialog. The choice rests on the current grant, the platform
 * rationale flag and two booleans read from StorageProvider under keys built from the permission
 * string. Dialogs are drawn into the activity's dialogComposeView by collecting
 * DialogVisibilityRepository.showDialogFlow in lifecycleScope. Callers first create an
 * ActivityResultLauncher with createPermissionLauncher, then pass it to requestPermission, which
 * launches it from the confirmation action. permissionDialogJob is shared state, so a new
 * permission request cancels the previous permission dialog's collector.
 */
package sg.com.selsadex.app.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.pushnotification.firebase.util.SystemNotificationManager
import sg.com.selsadex.app.utils.dialog.AppCustomDialogFactoryScreen
import sg.com.selsadex.app.utils.dialog.CustomDialogType
import sg.com.selsadex.app.utils.dialog.DialogVisibilityRepository
import sg.com.selsadex.app.utils.dialog.NotificationVisibilityPreference
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.appbt.utils.SignupPromptDialogType

/**
 * A process-wide singleton, so its fields are shared across every activity that calls it; the
 * injected dependencies are resolved through Koin on first access.
 */
object AppPermissionUtil : KoinComponent {

    /**
     * Read here under the keys "<permission>Disabled" and "<permission>Confirmation", both
     * defaulting to false when absent.
     */
    private val storageProvider: StorageProvider by inject()
    val activityLauncher: ActivityLauncher by inject()
    private val systemNotificationManager: SystemNotificationManager by inject()

    var isSystemSettingLaunchFromApp = false

    /**
     * Holds the collector of the latest permission dialog; the signup prompt collector is not
     * stored here.
     */
    private var permissionDialogJob: Job? = null

    /**
     * The Activity Result API requires registration before the activity reaches STARTED, so call
     * this during creation and keep the returned launcher for requestPermission.
     */
    fun createPermissionLauncher(activity: ComponentActivity, onLauncherCallback: (Boolean) -> Unit): ActivityResultLauncher<String> {
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> onLauncherCallback(isGranted) }
    }

    fun createPermissionLauncher(fragment: Fragment, onLauncherCallback: (Boolean) -> Unit): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> onLauncherCallback(isGranted) }
    }

    /**
     * The update runs in a coroutine on lifecycleScope, so it is dropped if the activity's scope
     * is already cancelled; the collectors below then re-render with the new visibility.
     */
    private fun dismissDialog(activity: ComponentActivity, dialogVisibilityRepository: DialogVisibilityRepository) {
        activity.lifecycleScope.launch { dialogVisibilityRepository.updateDialogVisibility(false) }
    }

    // Opens this app's details page in the system settings
    private fun goToAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package:<name>" URI selects this app's entry, not the general settings list.
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * Both buttons only hide the dialog; neither the later nor the signup action does anything
     * else here.
     */
    @Composable
    fun CreateAppCustomDialogFactoryScreen(activity: ComponentActivity,
                                           visibilityPreference: NotificationVisibilityPreference,
                                           dialogVisibilityRepository: DialogVisibilityRepository,
                                           signupPromptProperties: SignupPromptProperties,) {

        AppCustomDialogFactoryScreen(
            visible = visibilityPreference.show,
            type = CustomDialogType.SignupPrompt(
                title = signupPromptProperties.title,
                message = signupPromptProperties.messageBody,
                closeBtnText = signupPromptProperties.closeBtnText,
                iconResourceId = signupPromptProperties.iconResourceId,
                onClickLater = {
                    dismissDialog(activity, dialogVisibilityRepository)
                },
                onClickSignup = {
                    dismissDialog(activity, dialogVisibilityRepository)
                }
            ),
        )
    }

    /**
     * Either finishes at once through onEnableNotificationLater, returns silently or starts a
     * dialog collector; onAllowClick is only handed to the confirmation dialog and is never called
     * directly here.
     */
    fun requestPermissionOrShowDialog(
        activity: ComponentActivity,
        permissionProperties: PermissionProperties,
        requestEveryTime: Boolean,
        onAllowClick: () -> Unit,
        onEnableNotificationLater: () -> Unit
    ) {
        val systemPermission = permissionProperties.permission
        val isSystemSettingsDisabled =
            storageProvider.getBoolean("${systemPermission}Disabled", false)
        val isPermissionConfirmed =
            storageProvider.getBoolean("${systemPermission}Confirmation", false)
        val shouldShowRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, systemPermission)

        // If permission is already granted, proceed directly
        if (hasPermission(activity, systemPermission)) {
            // In both public entry points below this is their onAllow, so an already granted
            // permission skips every dialog.
            onEnableNotificationLater.invoke()
            return
        }

        // Show confirmation dialog; otherwise fall through to the permission denied dialog
        if (!isSystemSettingsDisabled && (!isPermissionConfirmed && !shouldShowRationale || !requestEveryTime)) {
            // Traced outcomes with Disabled false: requestEveryTime false and Confirmation false
            // shows the confirmation dialog; requestEveryTime false and Confirmation true returns
            // with nothing shown; requestEveryTime true, Confirmation false and no rationale shows
            // the confirmation dialog; requestEveryTime true with Confirmation or rationale true
            // falls through to the denied dialog. Disabled true always falls through.
            if (!requestEveryTime && isPermissionConfirmed) return

            // Confirm permission before calling system permission dialog
            val dialogActionConfirm: () -> Unit = {
                onAllowClick.invoke()
            }
            val dialogVisibilityRepository = DialogVisibilityRepository(activity)
            // Each call builds its own repository and collector, replacing the collector of the
            // previous call.
            permissionDialogJob?.cancel()
            permissionDialogJob = activity.lifecycleScope.launch {
                // Reset before collecting so this collector starts from the repository's default
                // visibility rather than a value left by an earlier dialog.
                dialogVisibilityRepository.setToDefaultVisibility()
                // Each emission replaces the ComposeView content. The activity layout must contain
                // R.id.dialogComposeView, or findViewById returns null here. Collection lasts
                // until lifecycleScope is cancelled or the next call replaces it.
                dialogVisibilityRepository.showDialogFlow.collectLatest { showDialog ->
                    activity.findViewById<ComposeView>(R.id.dialogComposeView)
                        .setContent {
                            ConfirmPermissionDialogContent(
                                showDialog,
                                permissionProperties,
                                dialogActionConfirm,
                                activity,
                                dialogVisibilityRepository
                            ).invoke(currentComposer, 0)
                        }
                }
            }
            return
        }
        // Reached when settings are flagged disabled, or when requestEveryTime is true and the
        // permission was confirmed or a rationale is due; same rendering pattern as above, with
        // the denied dialog content.
        val dialogVisibilityRepository = DialogVisibilityRepository(activity)
        permissionDialogJob?.cancel()
        permissionDialogJob = activity.lifecycleScope.launch {
            dialogVisibilityRepository.setToDefaultVisibility()
            dialogVisibilityRepository.showDialogFlow.collectLatest { showDialog ->
                activity.findViewById<ComposeView>(R.id.dialogComposeView)
                    .setContent {
                        PermissionDeniedDialogContent(
                            showDialog,
                            permissionProperties,
                            activity,
                            dialogVisibilityRepository
                        ).invoke(currentComposer, 0)
                    }
            }
        }
    }

    /**
     * Checks only the current grant state; it never prompts the user.
     */
    fun hasPermission(context: Context, permission: String): Boolean = ContextCompat.checkSelfPermission(
        context,
        permission
    ) == PackageManager.PERMISSION_GRANTED

    fun requestLegacyNotificationPermission(
        activity: ComponentActivity,
        permissionProperties: PermissionProperties,
        requestEverytime: Boolean = false,
        onAllow: () -> Unit
    ) {
        // When system notifications are already on, onAllow runs and no permission state is
        // consulted.
        if (systemNotificationManager.isSystemNotificationEnabled()) {
            onAllow.invoke()
            return
        }

        // onAllowClick is empty here, so the confirmation action calls nothing and no system
        // prompt is launched from this path; onAllow runs only if the permission turns out to be
        // granted.
        requestPermissionOrShowDialog(
            activity = activity,
            permissionProperties = permissionProperties,
            requestEveryTime = requestEverytime,
            onAllowClick = {},
            onEnableNotificationLater = onAllow
        )
    }
    /**
     * The grant result is delivered to the callback given to createPermissionLauncher, not to
     * onAllow, which runs only when the permission was already granted.
     */
    fun requestPermission(
        activity: ComponentActivity,
        permissionProperties: PermissionProperties,
        requestEverytime: Boolean = false,
        permissionLauncher: ActivityResultLauncher<String>,
        onAllow: () -> Unit
    ) {
        requestPermissionOrShowDialog(
            activity = activity,
            permissionProperties = permissionProperties,
            requestEveryTime = requestEverytime,
            onAllowClick = {
                permissionLauncher.launch(permissionProperties.permission)
            },
            onEnableNotificationLater = onAllow
        )
    }

    // Function to show the appropriate signup prompt dialog
    fun showSignupPromptDialog(activity: ComponentActivity, type: SignupPromptDialogType) {
        // This job is not cancelled by later calls or assigned to permissionDialogJob, so its
        // collector lasts until lifecycleScope ends; it renders into the same dialogComposeView as
        // the permission dialogs, so whichever collector emits last sets the content.
        val dialogVisibilityRepository = DialogVisibilityRepository(activity)
        activity.lifecycleScope.launch {
            dialogVisibilityRepository.setToDefaultVisibility()
            dialogVisibilityRepository.showDialogFlow.collectLatest { showDialog ->
                activity.findViewById<ComposeView>(R.id.dialogComposeView)
                    .setContent {
                        SignupPromptDialogContent(
                            type,
                            activity,
                            showDialog,
                            dialogVisibilityRepository
                        ).invoke(currentComposer, 0)
                    }
            }
        }
    }

}
