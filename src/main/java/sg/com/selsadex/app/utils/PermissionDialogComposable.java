/*
 * Recomposition callback that re-invokes one of two composables with five saved arguments. Kind 0
 * calls CreateAppCustomDialogFactoryScreen on a held AppPermissionUtil, and any other kind calls
 * PermissionDeniedDialog. The five Object fields are general slots whose names fit kind 0; for
 * other kinds they carry two Strings, an Integer and two Function0 values. Each branch sets the
 * force bit in the saved changed flags before making the call.
 */
package sg.com.selsadex.app.utils;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.utils.dialog.DialogVisibilityRepository;
import sg.com.selsadex.app.utils.dialog.NotificationVisibilityPreference;
import sg.com.selsadex.app.utils.dialog.PermissionDialogKt;

public final class PermissionDialogComposable implements Function2 {
    // 0: custom dialog factory screen, otherwise: permission denied dialog (fields then hold its arguments)
    public final int kind;
    public final Object util;
    public final Object activity;
    public final Object preference;
    public final Object repository;
    public final Object properties;
    public final int changed;

    /**
     * changed comes before kind, and they are the last two parameters.
     */
    public PermissionDialogComposable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.kind = i2;
        this.util = obj;
        this.activity = obj2;
        this.preference = obj3;
        this.repository = obj4;
        this.properties = obj5;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                AppPermissionUtil appPermissionUtil = AppPermissionUtil.INSTANCE;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((AppPermissionUtil) this.util).CreateAppCustomDialogFactoryScreen((ComponentActivity) this.activity, (NotificationVisibilityPreference) this.preference, (DialogVisibilityRepository) this.repository, (SignupPromptProperties) this.properties, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Object obj3 = this.repository;
                Object obj4 = this.properties;
                // Here util and activity are the dialog's two Strings, preference is its Integer,
                // and repository and properties are the two Function0 callbacks, in that order.
                PermissionDialogKt.PermissionDeniedDialog((String) this.util, (String) this.activity, (Integer) this.preference, (Function0) obj3, (Function0) obj4, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
