// Stand-in for the Prebid Mobile SDK's volume observer (org.prebid.mobile.rendering.utils.device.DeviceVolumeObserver):
// only its listener type, as no ad creative plays sound here.
package org.prebid.mobile.rendering.utils.device;

public class DeviceVolumeObserver {
    public interface DeviceVolumeListener {
        void onDeviceVolumeChanged(Float volume);
    }
}
