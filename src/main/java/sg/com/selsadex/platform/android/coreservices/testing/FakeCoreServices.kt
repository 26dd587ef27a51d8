/*
 * Test double for CoreServices that keeps its configurators and config public for inspection. It
 * mirrors the real initialize flow as far as preparing the MoEngage builder. It passes that
 * builder to each configurator and then calls onMoEngageInitialized, but it never builds the
 * builder or starts a default SDK instance.
 */
package sg.com.selsadex.platform.android.coreservices.testing

import android.app.Application
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.config.LogConfig
import com.moengage.core.config.MoEngageEnvironmentConfig
import sg.com.selsadex.platform.android.coreservices.CoreServices
import sg.com.selsadex.platform.android.coreservices.CoreServicesConfigurator
import sg.com.selsadex.platform.android.coreservices.config.CoreServicesConfig

public class FakeCoreServices : CoreServices {
    /**
     * Because this is a set, registering the same configurator twice keeps one entry, and
     * iteration follows insertion order.
     */
    public val configurators: MutableSet<CoreServicesConfigurator> = mutableSetOf()
    public var config: CoreServicesConfig = CoreServicesConfig()
        private set

    override fun initialize(application: Application) {
        // The data center is always DATA_CENTER_1 here, whatever value is configured. Only the
        // workspace id and environment come from the config.
        config.moEngageConfig?.takeIf { it.isValid() }?.let { moEngageConfig ->

            val moEngageBuilder = MoEngage.Builder(
                application,
                moEngageConfig.workspaceId,
                DataCenter.DATA_CENTER_1
            )
            moEngageBuilder.configureMoEngageEnvironment(
                MoEngageEnvironmentConfig(moEngageConfig.environment.moEngageEnvironment)
            )

            if (config.buildType == CoreServicesConfig.BuildType.DEBUG) {
                moEngageBuilder.configureLogs(LogConfig(5, false))
            }
            configurators.forEach {
                it.configureMoEngage(moEngageBuilder)
            }
            configurators.forEach { it.onMoEngageInitialized() }
        }
    }
    override fun registerConfigurator(configurator: CoreServicesConfigurator): CoreServices = also {
        configurators.add(configurator)
    }

    override fun setConfig(config: CoreServicesConfig): CoreServices = also { this.config = config }

    override fun updateConfig(block: (CoreServicesConfig) -> Unit): CoreServices = also { block(config) }
}
