/*
 * Reads the visitor category from login data and falls back to ANONYMOUS when the login or its
 * category is null.
 */
package sg.com.selsadex.platform.android.mysph.login.utils

import sg.com.selsadex.platform.android.mysph.login.backend.data.LoginData
import sg.com.selsadex.platform.android.alvator.extensions.analytics.VisitorCategory

fun LoginData?.getVisitorCategory(): VisitorCategory = if (this != null && this.visitorCategory != null) {
    VisitorCategory.toType(this.visitorCategory)
} else {
    VisitorCategory.ANONYMOUS
}
