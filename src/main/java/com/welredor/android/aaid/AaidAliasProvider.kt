package com.welredor.android.aaid

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RequiresPermission
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.welredor.android.identity.AliasProvider
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * Provides Aliases using the local AAID collected via play services.
 *
 * This requires the following permission in your manifest:
 * <uses-permission android:name="com.google.android.gms.permission.AD_ID" />
 */
@Keep
public class AaidAliasProvider
@RequiresPermission("com.google.android.gms.permission.AD_ID")
public constructor(private val context: Context) : AliasProvider("aaid") {
    // The lookup starts as soon as the provider is built and finishes later, so the alias is set
    // or cleared after construction returns.
    init {
        val onError = { error: Throwable ->
            // play services being unavailable or failing to connect is expected and not reported
            if (error !is IOException &&
                error !is GooglePlayServicesNotAvailableException &&
                error !is GooglePlayServicesRepairableException
            ) {
                reportError(error)
            }
        }

        // The lookup runs on the IO scheduler because getAdvertisingIdInfo blocks and throws if
        // called on the main thread.
        Single.fromCallable {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError) {
                // With limited ad tracking any alias already held is cleared, not kept.
                if (it.isLimitAdTrackingEnabled) {
                    clearAlias()
                } else {
                    // A null id changes nothing.
                    it.id?.let { id -> setAlias(id) }
                }
            }
    }

    private companion object {
        private const val TAG = "aaid"
    }
}
