/*
 * Composable content for the permission-confirmation dialog. Each time it runs, it reads the
 * visibility flag and the rationale title, message and icon. It then builds a confirm callback and
 * passes everything to AppCustomDialogFactoryScreen as a PermissionConfirmation. The composer
 * remembers the callback and rebuilds it only when onConfirm, the activity or the repository
 * changes, so runs with the same inputs reuse one instance.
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

public final class ConfirmPermissionDialogContent implements Function2 {
    public final NotificationVisibilityPreference preference;
    public final PermissionProperties properties;
    public final Function0 onConfirm;
    public final ComponentActivity activity;
    public final DialogVisibilityRepository repository;

    public ConfirmPermissionDialogContent(NotificationVisibilityPreference notificationVisibilityPreference, PermissionProperties permissionProperties, Function0 function0, ComponentActivity componentActivity, DialogVisibilityRepository dialogVisibilityRepository) {
        this.preference = notificationVisibilityPreference;
        this.properties = permissionProperties;
        this.onConfirm = function0;
        this.activity = componentActivity;
        this.repository = dialogVisibilityRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two bits equal 2, no argument has changed; if the composer is also
        // skipping, the whole group is left as it was and nothing below runs.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start here is paired with traceEventEnd below, and both are guarded by the
            // same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-922546, iIntValue, -1, "sg.com.selsadex.app.utils.AppPermissionUtil.showConfirmPermissionDialog.<anonymous>.<anonymous>.<anonymous> (AppPermissionUtil.kt:153)");
            }
            // The preference is read on every run rather than captured, so each run uses its
            // current show value.
            boolean show = this.preference.getShow();
            PermissionProperties permissionProperties = this.properties;
            String rationaleTitle = permissionProperties.getRationaleTitle();
            String rationaleMessage = permissionProperties.getRationaleMessage();
            Integer iconResourceId = permissionProperties.getIconResourceId();
            // This replace group holds the remembered slot. startReplaceGroup and endReplaceGroup
            // must stay balanced, or later reads of the slot table go out of step.
            composer.startReplaceGroup(813577902);
            // The non-short-circuit | makes all three checks run, so each one stores its current
            // value in the composer even when an earlier check has already reported a change.
            boolean zChanged = composer.changed(this.onConfirm) | composer.changedInstance(this.activity) | composer.changedInstance(this.repository);
            Object objRememberedValue = composer.rememberedValue();
            // The Empty sentinel marks the first composition, when nothing has been stored yet.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DeviceLimitConfirmAction(this.onConfirm, 1, this.activity, this.repository);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            // Passing 0 as the changed bits gives the factory no hints, so it compares its
            // arguments itself.
            AppCustomDialogFactoryScreenKt.AppCustomDialogFactoryScreen(show, new CustomDialogType.PermissionConfirmation(rationaleTitle, rationaleMessage, iconResourceId, function0), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
