/*
 * Converts Alvator settings into a CableCarConfig, mapping the Segmento block and build type field
 * by field; without neuron settings the result is null.
 */
package sg.com.selsadex.platform.android.alvator.config

import sg.com.selsadex.platform.android.cablecar.CableCarConfig

/**
 * The when has no else branch, so any new BuildType constant must be mapped here before this
 * compiles.
 */
fun AlvatorConfig.BuildType.toCableCarBuildType(): CableCarConfig.BuildType {
    return when (this) {
        AlvatorConfig.BuildType.DEBUG -> CableCarConfig.BuildType.DEBUG
        AlvatorConfig.BuildType.RELEASE -> CableCarConfig.BuildType.RELEASE
    }
}

fun NeuronConfig.SegmentoConfig.toCableCarSegmentoConfig(): CableCarConfig.SegmentoConfig = CableCarConfig.SegmentoConfig(
    baseUrl,
    shouldFetchSegments,
    signingKey
)

/**
 * @return a [CableCarConfig] if neuron config is provided, null otherwise.
 */
fun AlvatorConfig.toCableCarConfig(): CableCarConfig? = neuronConfig?.let {
    CableCarConfig(
        it.apiKey,
        it.appName,
        it.hostUrl,
        it.segmentoConfig.toCableCarSegmentoConfig(),
        buildType.toCableCarBuildType()
    )
}
