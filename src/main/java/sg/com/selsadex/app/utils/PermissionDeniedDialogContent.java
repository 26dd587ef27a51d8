/*
 * Composable content for the permission-denied dialog. It reads the visibility flag and the denied
 * title, message and icon, builds two callbacks, and passes them with the text to
 * AppCustomDialogFactoryScreen as a PermissionDenial. Each callback sits in its own replace group
 * with its own remembered slot, so the two are cached separately. The first is rebuilt when the
 * activity or repository changes, and the second also when the properties change.
 */
package sg.com.selsadex.app.utils;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import callbacks.DeviceLimitConfirmAction;

import sg.com.selsadex.app.utils.dialog.AppCustomDialogFactoryScreenKt;
import sg.com.selsadex.app.utils.dialog.CustomDialogType;
import sg.com.selsadex.app.utils.dialog.DialogVisibilityRepository;
import sg.com.selsadex.app.utils.dialog.NotificationVisibilityPreference;

public final class PermissionDeniedDialogContent implements Function2 {
    public final NotificationVisibilityPreference preference;
    public final PermissionProperties properties;
    public final ComponentActivity activity;
    public final DialogVisibilityRepository repository;

    public PermissionDeniedDialogContent(NotificationVisibilityPreference notificationVisibilityPreference, PermissionProperties permissionProperties, ComponentActivity componentActivity, DialogVisibilityRepository dialogVisibilityRepository) {
        this.preference = notificationVisibilityPreference;
        this.properties = permissionProperties;
        this.activity = componentActivity;
        this.repository = dialogVisibilityRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body is skipped when the runtime reports no changed arguments and the composer
        // allows skipping; otherwise the dialog is rebuilt from current values.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1554009461, iIntValue, -1, "sg.com.selsadex.app.utils.AppPermissionUtil.showPermissionDeniedDialog.<anonymous>.<anonymous>.<anonymous> (AppPermissionUtil.kt:179)");
            }
            boolean show = this.preference.getShow();
            PermissionProperties permissionProperties = this.properties;
            String deniedTitle = permissionProperties.getDeniedTitle();
            String deniedMessage = permissionProperties.getDeniedMessage();
            Integer iconResourceId = permissionProperties.getIconResourceId();
            // Two separate groups keep the two remembered values in distinct slots. Moving one
            // remember step across the other would change which slot each rememberedValue call
            // reads.
            composer.startReplaceGroup(766195437);
            ComponentActivity activity = this.activity;
            // changedInstance compares by reference and stores the new reference, so both calls
            // must run on every composition. That is why they are evaluated before the single if.
            boolean zChangedInstance = composer.changedInstance(activity);
            DialogVisibilityRepository dialogVisibilityRepository = this.repository;
            boolean zChangedInstance2 = composer.changedInstance(dialogVisibilityRepository);
            Object objRememberedValue = composer.rememberedValue();
            if ((zChangedInstance | zChangedInstance2) || objRememberedValue == Composer.Companion.getEmpty()) {
                // PermissionDialogAction kind 2 captures only the activity and repository, and it
                // becomes the first callback of the denial dialog.
                objRememberedValue = new PermissionDialogAction(activity, dialogVisibilityRepository, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(766204401);
            // Unlike the first group, this one checks properties with changed, which compares with
            // equals, so an equal but new PermissionProperties does not rebuild the callback.
            boolean zChanged = composer.changed(permissionProperties) | composer.changedInstance(activity) | composer.changedInstance(dialogVisibilityRepository);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == Composer.Companion.getEmpty()) {
                // DeviceLimitConfirmAction kind 2 also captures the properties, which is why they
                // are part of this group's key.
                objRememberedValue2 = new DeviceLimitConfirmAction(permissionProperties, 2, activity, dialogVisibilityRepository);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceGroup();
            // The two callbacks go into PermissionDenial in group order: the activity/repository
            // action first, then the properties action.
            AppCustomDialogFactoryScreenKt.AppCustomDialogFactoryScreen(show, new CustomDialogType.PermissionDenial(deniedTitle, deniedMessage, iconResourceId, function0, (Function0) objRememberedValue2), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
