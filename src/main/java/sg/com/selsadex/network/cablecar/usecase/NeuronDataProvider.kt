/*
 * Exposes a neuron identifier and a publication name as read-only strings.
 */
package sg.com.selsadex.network.cablecar.usecase

interface NeuronDataProvider {
    val neuronId: String
    val publication: String
}
