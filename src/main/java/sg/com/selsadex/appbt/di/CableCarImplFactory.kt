/*
 * Assembles a CableCarImpl by giving a Hermes builder the base URL and neuron API key use cases
 * and building the CableCarApi from it. That API is then paired with a NeuronDataProviderImpl, a
 * SystemClock and default report fields for the app and OS version.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.network.Hermes
import sg.com.selsadex.network.cablecar.CableCarApi
import sg.com.selsadex.network.cablecar.NeuronMeta
import sg.com.selsadex.network.cablecar.impl.CableCarImpl
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.GetCableCarBaseUrlUseCase
import sg.com.selsadex.platform.android.commonutil.datetime.clock.SystemClock

internal object CableCarImplFactory : (Scope, ParametersHolder) -> CableCarImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CableCarImpl {
        val hermesBuilder = Hermes.Builder()
        hermesBuilder.setGetCableCarBaseUrlUseCase(scope.get<GetCableCarBaseUrlUseCase>())
        // Uses the key use case registered under the neuron qualifier, not an unqualified one.
        hermesBuilder.setGetApiKeyUseCase(scope.get<GetApiKeyUseCase>(named("neuron")))
        val api = hermesBuilder.build(CableCarApi::class.java)
        val dataProvider = NeuronDataProviderImpl(scope)
        // The app and OS version are read once here, for each built instance.
        val defaultReportParams = listOf(
            NeuronMeta.APP_VERSION to Utils.getAppVersionName(),
            NeuronMeta.OS_VERSION to Utils.getAndroidOSName()
        )
        return CableCarImpl(api, dataProvider, SystemClock(), defaultReportParams)
    }
}
