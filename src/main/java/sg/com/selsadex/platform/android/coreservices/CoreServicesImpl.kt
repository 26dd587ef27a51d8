/*
 * Holds a mutable configuration and a set of registered configurators, and on initialize builds
 * and starts the MoEngage SDK from that configuration. setConfig, updateConfig and
 * registerConfigurator return the same instance so calls can be chained. They must all run before
 * initialize, because initialize reads the config and the configurators only once. Configurators
 * shape the builder before the SDK instance is created, and they are notified after it exists.
 */
package sg.com.selsadex.platform.android.coreservices

import android.app.Application
import com.moengage.core.MoEngage
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine
import sg.com.selsadex.platform.android.coreservices.config.CoreServicesConfig

internal class CoreServicesImpl(private val logger: AndroidLogger) : CoreServices {
    private val configurators = mutableSetOf<CoreServicesConfigurator>()
    private var config = CoreServicesConfig()

    override fun initialize(application: Application) {
        // If the MoEngage settings are null or invalid, setup is skipped and control falls to the
        // run branch. The let lambda ends in forEach, which yields Unit, so the run branch never
        // fires after a successful setup.
        config.moEngageConfig?.takeIf { it.isValid() }?.let { moEngageConfig ->
            logger.withTag("CoreServices").debug("Initializing MoEngage provider with $moEngageConfig")
            val moEngageBuilder = MoEngage.Builder(
                application,
                moEngageConfig.workspaceId,
                moEngageConfig.moEngageDataCenter.dataCenter
            )
            moEngageBuilder.configureMoEngageEnvironment(
                MoEngageEnvironmentConfig(moEngageConfig.environment.moEngageEnvironment)
            )
            if (config.buildType == CoreServicesConfig.BuildType.DEBUG) {
                moEngageBuilder.configureLogs(LogConfig(5, false))
            }
            configurators.forEach {
                logger.withTag("CoreServices").debug("Applying configurator $it to MoEngage provider")
                it.configureMoEngage(moEngageBuilder)
            }
            MoEngage.initialiseDefaultInstance(moEngageBuilder.build())
            configurators.forEach { it.onMoEngageInitialized() }
        } ?: run {
            logger.withTag("CoreServices")
                .debug(
                    """
                MoEngage not initialized since MoEngageConfig is either invalid or not provided
                """.singleLine()
                )
        }
    }

    override fun registerConfigurator(configurator: CoreServicesConfigurator): CoreServices = also {
        configurators.add(configurator)
    }

    override fun setConfig(config: CoreServicesConfig): CoreServices = also { this.config = config }

    /**
     * The block edits the current config object in place rather than replacing it, so its changes
     * only count if made before initialize.
     */
    override fun updateConfig(block: (CoreServicesConfig) -> Unit): CoreServices = also { block(config) }

    public companion object
}
