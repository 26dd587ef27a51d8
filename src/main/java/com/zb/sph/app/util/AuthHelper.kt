package com.zb.sph.app.util

import android.util.Base64
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Fetches the sign-in module's API key (for [lib.modules.ldap.LdapModule]), which the module's key service hands out
 * base64-encoded. That service is not here and no file gives its address, so a fetch fails.
 */
object AuthHelper {

    private var key: String? = null

    fun fetchKey(onSuccess: OnSuccessListener<String>, onFailure: OnFailureListener) {
        onFailure.onFailure(IllegalStateException("The sign-in key service is not available"))
    }

    fun loadKey(): String? = key

    fun decodeKey(encoded: String?): String? = encoded?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }

    fun reset() {
        key = null
    }
}
