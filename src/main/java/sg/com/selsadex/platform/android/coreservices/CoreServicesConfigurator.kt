package sg.com.selsadex.platform.android.coreservices

import com.moengage.core.MoEngage

/**
 * Interface that enables configuring or extending core services.
 *
 */
public interface CoreServicesConfigurator {
    /**
     * Configures the MoEngage builder.
     * Use this to configure the MoEngage SDK, for example, to set the moengage `integrationPartner`
     * @property moEngageBuilder The MoEngage builder to be configured
     */
    public fun configureMoEngage(moEngageBuilder: MoEngage.Builder)

    /**
     * Invoked when the MoEngage SDK is initialized
     * Use this to perform additional initialization, for example, enabling moengage in-app composables
     */
    public fun onMoEngageInitialized()
}
