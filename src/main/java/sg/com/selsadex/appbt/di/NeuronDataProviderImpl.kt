/*
 * Answers the network layer's requests for the neuron id and the publication: the id comes from
 * the ads id use case, and the publication from ProductConfig.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.aaid.RetrieveAdsIdUseCase
import sg.com.selsadex.network.cablecar.usecase.NeuronDataProvider

class NeuronDataProviderImpl(
    private val scope: Scope
) : NeuronDataProvider {
    override val neuronId: String get() {
        // The use case is looked up on every read, so nothing is cached.
        val retrieveAdsIdUseCase = scope.get<RetrieveAdsIdUseCase>()
        return retrieveAdsIdUseCase.getAdsIdValue()
    }

    override val publication: String get() {
        return ProductConfig.neuronPubName
    }
}
