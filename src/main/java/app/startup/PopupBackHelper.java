/*
 * Static helpers that look up the app's own package info and that attach a back callback to, or
 * remove it from, the dispatcher serving a popup.
 */
package app.startup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.p_2;
import androidx.compose.ui.window.PopupLayout;

public abstract class PopupBackHelper {

    public static PackageInfo getAppPackageInfo(Context context, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        // Flag value 0 requests the basic package info only; a name the manager does not know
        // throws NameNotFoundException.
        PackageManager.PackageInfoFlags flags = PackageManager.PackageInfoFlags.of(0L);
        return packageManager.getPackageInfo(context.getPackageName(), flags);
    }

    public static final void registerBackCallback(PopupLayout popup, p_2 callback) {
        if (callback != null) {
            // Registration is skipped when the callback is null or no dispatcher is found;
            // unregister looks the dispatcher up again and must receive the same callback object.
            OnBackInvokedDispatcher dispatcher = popup.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                // overlay priority
                dispatcher.registerOnBackInvokedCallback(1000000, callback);
            }
        }
    }

    public static final void unregisterBackCallback(PopupLayout popup, p_2 callback) {
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = popup.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
            }
        }
    }
}
