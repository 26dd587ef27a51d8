package lib.device.info;

import com.google.firebase.iid.FirebaseInstanceId;

/** This device as the app's servers know it: its push (FCM) token. */
public class DeviceInfo {

    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    /** The FCM token; null while Firebase is not set up or has no token yet. */
    public String getDeviceToken() {
        try {
            return FirebaseInstanceId.getInstance().getToken();
        } catch (IllegalStateException e) {
            return null;
        }
    }
}
