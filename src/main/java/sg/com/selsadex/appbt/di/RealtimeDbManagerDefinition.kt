/*
 * Assembles a RealtimeDbManagerImpl from nine dependencies resolved out of the Koin scope. These
 * are the RealtimeDb, its RealtimeDbConfigProvider, the RealtimeRemoteConfigProvider and six
 * RemoteConfigChangeCallback classes. The callbacks cover SyncCSS, NewRelic access token, Outbrain
 * partner key, PdfRadaee info, OneSignal app ID and MyStOnboardingNudging.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDb
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbManagerImpl
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.MyStOnboardingNudgingRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.SyncCSSRealtimeRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic.NewRelicAccessTokenRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.onesignal.OneSignalAppIdRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.outbrain.OutbrainPartnerKeyRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee.PdfRadaeeInfoRemoteConfigChangeCallback

internal object RealtimeDbManagerDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are positional, so their order must match RealtimeDbManagerImpl's constructor.
     * Each one is looked up by class alone with no qualifier, and a missing binding makes get
     * throw when this definition runs. The trailing comma after the last argument is legal Kotlin
     * and changes nothing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        RealtimeDbManagerImpl(
            scope.get<RealtimeDb>(),
            scope.get<RealtimeDbConfigProvider>(),
            scope.get<RealtimeRemoteConfigProvider>(),
            scope.get<SyncCSSRealtimeRemoteConfigChangeCallback>(),
            scope.get<NewRelicAccessTokenRemoteConfigChangeCallback>(),
            scope.get<OutbrainPartnerKeyRemoteConfigChangeCallback>(),
            scope.get<PdfRadaeeInfoRemoteConfigChangeCallback>(),
            scope.get<OneSignalAppIdRemoteConfigChangeCallback>(),
            scope.get<MyStOnboardingNudgingRemoteConfigChangeCallback>(),
        )
}
