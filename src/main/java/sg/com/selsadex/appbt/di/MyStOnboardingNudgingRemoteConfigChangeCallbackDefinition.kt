/*
 * Builds a MyStOnboardingNudgingRemoteConfigChangeCallback that is handed the
 * OnboardingNudgingUseCase resolved from the calling Koin scope.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.MyStOnboardingNudgingRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.OnboardingNudgingUseCase

internal object MyStOnboardingNudgingRemoteConfigChangeCallbackDefinition : Function2<Scope, ParametersHolder, MyStOnboardingNudgingRemoteConfigChangeCallback> {
    /**
     * The use case is looked up while the callback is being constructed, so an
     * OnboardingNudgingUseCase definition has to be reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MyStOnboardingNudgingRemoteConfigChangeCallback(
        scope.get<OnboardingNudgingUseCase>()
    )
}
