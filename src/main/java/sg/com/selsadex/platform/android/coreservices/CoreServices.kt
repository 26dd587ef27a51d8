package sg.com.selsadex.platform.android.coreservices

import android.app.Application
import sg.com.selsadex.platform.android.coreservices.config.CoreServicesConfig

/**
 * Interface for managing core services.
 */
public interface CoreServices {
    /**
     * Initializes the [CoreServices]
     */
    public fun initialize(application: Application)

    /**
     * Set the configuration for the [CoreServices]
     *
     * @property config The configuration to be set
     */
    public fun setConfig(config: CoreServicesConfig): CoreServices

    /**
     * Modifies the configuration
     *
     * @property block The block to modify the current configuration
     */
    public fun updateConfig(block: (CoreServicesConfig) -> Unit): CoreServices

    /**
     * Registers a [CoreServicesConfigurator] to allow for additional configuration or extension.
     *
     * @property configurator The configurator to be registered
     */
    public fun registerConfigurator(configurator: CoreServicesConfigurator): CoreServices
}
