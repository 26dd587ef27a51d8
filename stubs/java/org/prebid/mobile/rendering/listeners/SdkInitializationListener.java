// Stand-in for the Prebid Mobile SDK's init callback (org.prebid.mobile.rendering.listeners.SdkInitializationListener).
package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.exceptions.InitError;

public interface SdkInitializationListener {
    void onSdkInit();

    void onSdkFailedToInit(InitError error);
}
