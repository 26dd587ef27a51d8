package com.welredor.android.aaid;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serves both outcomes of the advertising id lookup. kind picks the handler,
 * and the argument must match it, or the cast throws ClassCastException.
 */
public final class AaidAliasDispatcher implements Function1 {
    // 0 routes a lookup failure, any other value routes fetched advertising id info
    public final int kind;
    public final AaidAliasProvider provider;

    public AaidAliasDispatcher(AaidAliasProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        AaidAliasProvider provider = this.provider;
        switch (kind) {
            case 0:
                Throwable error = (Throwable) obj;
                // play services being unavailable or failing to connect is expected and not reported
                if (!(error instanceof IOException)
                        && !(error instanceof GooglePlayServicesNotAvailableException)
                        && !(error instanceof GooglePlayServicesRepairableException)) {
                    provider.reportError(error);
                }
                return Unit.INSTANCE;
            default:
                AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) obj;
                // With limited ad tracking any alias already held is cleared; a null id changes nothing.
                if (info.isLimitAdTrackingEnabled()) {
                    provider.clearAlias();
                } else if (info.getId() != null) {
                    provider.setAlias(info.getId());
                }
                return Unit.INSTANCE;
        }
    }
}
