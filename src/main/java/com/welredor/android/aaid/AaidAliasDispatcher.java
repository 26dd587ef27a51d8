/*
 * Turns a provider callback into a one-argument function: kind 0 casts the argument to a Throwable
 * and passes it to the provider's error handler, while any other kind casts it to advertising id
 * info for the info handler.
 */
package com.welredor.android.aaid;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.functions.Function1;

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
                return AaidAliasProvider.onInfoError(provider, (Throwable) obj);
            default:
                return AaidAliasProvider.onAdvertisingIdInfo(provider, (AdvertisingIdClient.Info) obj);
        }
    }
}
