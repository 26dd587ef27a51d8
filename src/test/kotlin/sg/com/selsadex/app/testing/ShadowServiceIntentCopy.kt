// Test fixture: what a device does and Robolectric does not. Android hands a started service a copy of the intent it
// was started with; Robolectric keeps the caller's own, and the podcast player reuses its one intent for each next
// command (ServiceControlsUtil), so every recorded command would read as the last. This shadow records a copy.
// A test names it in @Config(shadows).
package sg.com.selsadex.app.testing

import android.content.ComponentName
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ShadowServiceIntentCopy : ShadowContextImpl() {
    @Implementation
    override fun startService(service: Intent): ComponentName? = super.startService(Intent(service))
}
