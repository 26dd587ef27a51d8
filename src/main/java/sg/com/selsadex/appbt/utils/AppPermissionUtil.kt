/*
 * Decides how to get a runtime permission and shows the matching in-app dialog, and also shows a
 * sign-up prompt dialog. handlePermissionRequest is the shared core: it checks the grant, reads
 * two stored flags keyed by the permission name, and then calls onAllow, shows a rationale dialog
 * that leads to the system request, or shows a denial dialog that opens the app's settings page.
 * Each dialog is drawn into the activity's ComposeView with id dialogComposeView, redrawn from a
 * DialogVisibilityRepository flow collected in the activity's lifecycleScope. Callers create the
 * launcher with createPermissionLauncher and pass it to requestPermission.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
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
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.pushnotification.firebase.util.SystemNotificationManager
import sg.com.selsadex.appbt.utils.dialog.AppCustomDialogFactoryScreen
import sg.com.selsadex.appbt.utils.dialog.CustomDialogType
import sg.com.selsadex.appbt.utils.dialog.DialogVisibilityRepository
import sg.com.selsadex.app.utils.dialog.NotificationVisibilityPreference
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

object AppPermissionUtil : KoinComponent {
    /**
     * Set to true only in the denial dialog's confirm handler, just before the settings page
     * opens; nothing here sets it back, so callers reset it through setSystemSettingLaunchFromApp.
     */
    private var systemSettingLaunchFromApp = false
    // The dialog collector of the last call; the next call replaces it.
    private var permissionDialogJob: Job? = null

    fun isSystemSettingLaunchFromApp() = systemSettingLaunchFromApp
    fun setSystemSettingLaunchFromApp(state:Boolean) {
       systemSettingLaunchFromApp = state
    }

    /**
     * Koin's by inject() resolves these lazily on first access, so a Koin module must provide them
     * before any method that uses them runs.
     */
    private val storageProvider : StorageProvider by inject()
    val activityLauncher : ActivityLauncher by inject()
    private val systemNotificationManager : SystemNotificationManager by inject()

    /**
     * The result of the system request reaches only the launcher's own callback; onAllow runs here
     * only when the permission is already granted.
     */
    fun requestPermission(
        activity: ComponentActivity,
        permissionProperties: PermissionProperties,
        requestEverytime:Boolean = false,
        permissionLauncher: ActivityResultLauncher<String>,
        onAllow: () -> Unit
    ) {
        handlePermissionRequest(activity,
            permissionProperties,
            requestEverytime,
            { permissionLauncher.launch(permissionProperties.permission) }, onAllow)
    }
    /**
     * When system notifications are already enabled, onAllow runs at once. Otherwise the flow
     * continues with opening the app's notification settings in place of the runtime request; if
     * the permission in permissionProperties is itself granted, handlePermissionRequest still
     * calls onAllow.
     */
    fun requestLegacyNotificationPermission(
        activity: ComponentActivity,
        permissionProperties: PermissionProperties,
        requestEverytime : Boolean = false,
        onAllow: () -> Unit
    ){
        if (systemNotificationManager.isSystemNotificationEnabled()) {
            onAllow()
        } else {
            handlePermissionRequest(
                activity,
                permissionProperties,
                requestEverytime,
                { systemNotificationManager.openAppNotificationSettings() },
                onAllow
            )
        }
    }

    private fun handlePermissionRequest(
        activity: ComponentActivity,
        properties: PermissionProperties,
        requestEveryTime: Boolean,
        launchPermission: () -> Unit,
        onAllow: () -> Unit
    ) {
        val permission = properties.permission
        // Flags are keyed by appending to the permission string, for example
        // "android.permission.CAMERA" gives "android.permission.CAMERADisabled" and
        // "android.permission.CAMERAConfirmation"; both default to false when never written.
        val isPermanentlyDenied = storageProvider.getBoolean("${permission}Disabled",  false)
        val hasAskedBefore = storageProvider.getBoolean("${permission}Confirmation", false)
        val showRequestPermissionRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        val hasPermission = hasPermission(activity, permission)
        // Branches are checked in order and the first match wins. Example: not granted, not
        // disabled, asked before and requestEveryTime false matches no branch, so no dialog shows
        // and onAllow is not called. Not granted, first call, requestEveryTime false gives the
        // rationale dialog; the same state with requestEveryTime true and the system saying a
        // rationale should show gives the denial dialog.
        when {
            hasPermission -> onAllow()
            // Denied before: offer to open the app's system settings
            isPermanentlyDenied || ((hasAskedBefore || showRequestPermissionRationale) && requestEveryTime) -> {
                val dialogVisibilityRepository = DialogVisibilityRepository(activity)
                // Cancelling the previous collector keeps two permission dialogs from writing into
                // the same ComposeView.
                permissionDialogJob?.cancel()
                permissionDialogJob = activity.lifecycleScope.launch {
                    dialogVisibilityRepository.apply {
                        setToDefaultVisibility()
                        // Every emission replaces the view's whole content. The dialog is hidden
                        // by emitting false through updateDialogVisibility, not by removing the
                        // content. Collection lasts until the activity's lifecycleScope is
                        // cancelled or the next call replaces it.
                        showDialogFlow.collectLatest { notificationVisibility ->
                            val dialogComposeView =
                                activity.findViewById<ComposeView>(R.id.dialogComposeView)
                            // The lambdas below capture this call's properties and activity, so
                            // each redraw shows this request's texts.
                            dialogComposeView.setContent {
                                AppCustomDialogFactoryScreen(
                                    notificationVisibility.show,
                                    CustomDialogType.PermissionDenial(
                                        title = properties.deniedTitle,
                                        message = properties.deniedMessage,
                                        iconResourceId = properties.iconResourceId,
                                        onConfirm = {
                                            systemSettingLaunchFromApp = true
                                            val intent = Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            )
                                            val uri = Uri.fromParts("package", activity.packageName, null)
                                            intent.data = uri
                                            activity.startActivity(intent)
                                            activity.lifecycleScope.launch {
                                                // Hiding runs in a new coroutine because the click
                                                // handler is not one; the dialog stays on screen
                                                // until the flow emits the new visibility.
                                                updateDialogVisibility(false)
                                            }
                                       }, onClose = {
                                            storageProvider.setBoolean("${properties.permission}Disabled", true)
                                            activity.lifecycleScope.launch {
                                                // Closing stores the Disabled flag, so every later
                                                // call for this permission that is not granted goes
                                                // straight to the denial dialog, whatever
                                                // requestEveryTime is.
                                                updateDialogVisibility(false)
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Explain the permission before asking for it
            requestEveryTime || !hasAskedBefore -> {
                // The Confirmation flag is written before the system request launches, so it
                // records that the rationale was accepted, not whether the permission was granted.
                val onRequestPermission: () -> Unit = {
                    storageProvider.setBoolean("${permission}Confirmation", true)
                    launchPermission()
                }
                val dialogVisibilityRepository = DialogVisibilityRepository(activity)
                permissionDialogJob?.cancel()
                permissionDialogJob = activity.lifecycleScope.launch {
                    dialogVisibilityRepository.apply {
                        setToDefaultVisibility()
                        showDialogFlow.collectLatest { notificationVisibility ->
                            val dialogComposeView =
                                activity.findViewById<ComposeView>(R.id.dialogComposeView)
                            dialogComposeView.setContent {
                                AppCustomDialogFactoryScreen(
                                    notificationVisibility.show,
                                    CustomDialogType.PermissionConfirmation(
                                        title = properties.rationaleTitle,
                                        message = properties.rationaleMessage,
                                        iconResourceId = properties.iconResourceId,
                                        onConfirm = {
                                            onRequestPermission()
                                            activity.lifecycleScope.launch {
                                                // The system request has already been launched when
                                                // the dialog is hidden, so the two overlap only
                                                // briefly.
                                                updateDialogVisibility(false)
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The ActivityResult API requires registerForActivityResult to be called before the activity
     * reaches STARTED, typically in onCreate or as a field initializer. The launcher then passes
     * only the granted boolean on to onLauncherCallback.
     */
    fun createPermissionLauncher(
        activity: ComponentActivity,
        onLauncherCallback: (Boolean) -> Unit
    ): ActivityResultLauncher<String> {
        return activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onLauncherCallback(isGranted)
        }
    }

    /**
     * Same as the activity overload, but the registration follows the fragment's lifecycle and
     * must happen before the fragment is started.
     */
    fun createPermissionLauncher(
        fragment: Fragment,
        onLauncherCallback: (Boolean) -> Unit
    ): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onLauncherCallback(isGranted)
        }
    }

    /**
     * Only PERMISSION_GRANTED counts; any other result from checkSelfPermission returns false.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Both buttons hide the dialog through the repository passed in; sign-up first launches the
     * login activity. visibilityPreference.show decides whether the dialog is displayed on this
     * composition.
     */
    @Composable
    fun CreateAppCustomDialogFactoryScreen(
        activity: ComponentActivity,
        visibilityPreference: NotificationVisibilityPreference,
        dialogVisibilityRepository: DialogVisibilityRepository,
        signupPromptProperties: SignupPromptProperties
    ){
        AppCustomDialogFactoryScreen(
            visibilityPreference.show,
            CustomDialogType.SignupPrompt(
                title = signupPromptProperties.title,
                message = signupPromptProperties.messageBody,
                closeBtnText = signupPromptProperties.closeBtnText,
                iconResourceId = signupPromptProperties.iconResourceId,
                onClickSignup = {
                    activityLauncher.launchLoginActivity(activity)
                    activity.lifecycleScope.launch {
                        dialogVisibilityRepository.updateDialogVisibility(false)
                    }
                },
                onClickLater = {
                    activity.lifecycleScope.launch {
                        dialogVisibilityRepository.updateDialogVisibility(false)
                    }
                }
            )
        )
    }

    /**
     * The collector started here is not stored in permissionDialogJob, so a later permission
     * request does not cancel it; it runs until the activity's lifecycleScope is cancelled.
     */
    fun showSignupPromptDialog(activity: ComponentActivity,type : SignupPromptDialogType) {
        val dialogVisibilityRepository = DialogVisibilityRepository(activity)
        activity.lifecycleScope.launch {
            dialogVisibilityRepository.apply {
                setToDefaultVisibility()
                showDialogFlow.collectLatest { notificationVisibility ->
                    val dialogComposeView =
                        activity.findViewById<ComposeView>(R.id.dialogComposeView)
                    dialogComposeView.setContent {
                        // The properties are rebuilt on each composition, so the texts come from
                        // LocaleManager at draw time.
                        val signupPromptProperties =
                            when(type){
                                SignupPromptDialogType.SIGNUP_PROMPT_FOR_SHARE_ARTICLE ->
                                    SignupPromptProperties(
                                        title = LocaleManager.getString(R.string.signup_prompt_title_register_to_share_story),
                                        messageBody = LocaleManager.getString(R.string.signup_prompt_message_share_article),
                                        closeBtnText = LocaleManager.getString(R.string.maybe_later),
                                        iconResourceId = R.drawable.ic_share_signup_dialog_prompt_mast
                                    )
                                SignupPromptDialogType.SIGNUP_PROMPT_FOR_BOOKMARK ->
                                    SignupPromptProperties(
                                        title = LocaleManager.getString(R.string.signup_prompt_title_register_to_bookmark),
                                        messageBody = LocaleManager.getString(R.string.signup_prompt_message_bookmark),
                                        closeBtnText = LocaleManager.getString(R.string.close),
                                        iconResourceId = R.drawable.ic_bookmark_signup_prompt_mast
                                    )
                            }

                        // Passing the same repository lets the button handlers hide the dialog
                        // through the flow this coroutine collects.
                        CreateAppCustomDialogFactoryScreen(activity,notificationVisibility, dialogVisibilityRepository,signupPromptProperties)
                    }
                }
            }
        }

    }
}
