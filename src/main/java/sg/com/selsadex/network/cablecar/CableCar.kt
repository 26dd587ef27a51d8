/*
 * Contract for sending one NeuronEvent along with its AnalyticsData.
 */
package sg.com.selsadex.network.cablecar

import sg.com.selsadex.bigbrother.core.data.AnalyticsData

interface CableCar {
    fun send(neuronEvent: NeuronEvent, analyticsData: AnalyticsData)
}
