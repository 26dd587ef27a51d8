package elbebex.android.advertising.model;

import com.google.inject.Inject;

import elbebex.android.annotations.AdvertisingConfigDataModelProviderLiveRail;
import elbebex.android.annotations.AdvertisingConfigDataModelProviderVast;
import elbebex.android.enums.AdvertisingProvider;

/**
 * Dependency injection support for the AdvertisingConfigDataModel implementations
 */
public class AdvertisingConfigDataModelFactory {

    /** The LiveRail AdvertisingConfigDataModel implementation */
    @Inject
    @AdvertisingConfigDataModelProviderLiveRail
    private AdvertisingConfigDataModel liveRailAdvertisingConfigDataModel;

    /** The VAST AdvertisingConfigDataModel implementation */
    @Inject
    @AdvertisingConfigDataModelProviderVast
    private AdvertisingConfigDataModel vastAdvertisingConfigDataModel;

    /**
     * Return the implementation of AdvertisingConfigDataModel based on given advertising provider; VAST unless the
     * provider is LiveRail.
     * @param advertisingProvider the advertising provider
     * @return AdvertisingConfigDataModel
     */
    public AdvertisingConfigDataModel getConfigDataModel(AdvertisingProvider advertisingProvider) {
        // VAST is the default, so every provider except LIVERAIL gets the VAST model. A null
        // provider throws NullPointerException at the switch.
        AdvertisingConfigDataModel advertisingConfigDataModel  = vastAdvertisingConfigDataModel;
        switch (advertisingProvider) {
            case LIVERAIL: {
                advertisingConfigDataModel = liveRailAdvertisingConfigDataModel;
                break;
            }
        }
        return advertisingConfigDataModel;
    }
}
