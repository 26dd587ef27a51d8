/*
 * Contract for a lifecycle-aware observer of security provider installation results, plus a hook
 * that enables a retry.
 */
package sg.com.selsadex.app.views.bnavigation.main

import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.security.ProviderInstaller

interface SecurityProviderInstallationObserver
    : DefaultLifecycleObserver,
        ProviderInstaller.ProviderInstallListener {

    fun enableRetryProviderInstall()
}
