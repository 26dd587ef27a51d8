package sg.com.selsadex.platform.android.alvator.config

import kotlinx.coroutines.CoroutineScope
import sg.com.selsadex.platform.android.alvator.core.Ruleset
import sg.com.selsadex.platform.android.alvator.core.standardRuleSet

/**
 * Alvator's settings: which services get which events (ruleset) and each service's own settings;
 * a service without settings is not started.
 */
data class AlvatorConfig(
    var buildType: BuildType = BuildType.RELEASE,
    var ruleset: Ruleset = standardRuleSet,
    var comscoreConfig: ComscoreConfig? = null,
    var gfkConfig: GfkConfig? = null,
    var neuronConfig: NeuronConfig? = null,
    var welredorConfig: WelredorConfig? = null,
    var coroutineScope: CoroutineScope? = null,
) {
    /** Neuron's API key; the Neuron settings are made when not yet set. */
    fun setApiKey(apiKey: String) {
        neuronConfig = (neuronConfig ?: NeuronConfig()).copy(apiKey = apiKey)
    }

    /** Neuron's host URL. */
    fun setUrl(url: String) {
        neuronConfig = (neuronConfig ?: NeuronConfig()).copy(hostUrl = url)
    }

    enum class BuildType {
        DEBUG, RELEASE
    }
}
