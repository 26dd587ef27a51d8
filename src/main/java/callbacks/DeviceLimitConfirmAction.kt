package callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sg.com.selsadex.app.utils.PermissionProperties
import sg.com.selsadex.app.utils.dialog.DialogVisibilityRepository

/**
 * The buttons of the permission dialogs. Kind 1, the confirm button: hides the dialog, then runs
 * [onConfirm]. Kind 2, the later button of the denied dialog: hides the dialog.
 */
class DeviceLimitConfirmAction private constructor(
    private val onConfirm: (() -> Unit)?,
    private val properties: PermissionProperties?,
    private val kind: Int,
    private val activity: ComponentActivity,
    private val dialogVisibilityRepository: DialogVisibilityRepository,
) : () -> Unit {

    constructor(onConfirm: () -> Unit, kind: Int, activity: ComponentActivity, repository: DialogVisibilityRepository) :
        this(onConfirm, null, kind, activity, repository)

    constructor(properties: PermissionProperties, kind: Int, activity: ComponentActivity, repository: DialogVisibilityRepository) :
        this(null, properties, kind, activity, repository)

    override fun invoke() {
        activity.lifecycleScope.launch { dialogVisibilityRepository.updateDialogVisibility(false) }
        if (kind == 1) onConfirm?.invoke()
    }
}
