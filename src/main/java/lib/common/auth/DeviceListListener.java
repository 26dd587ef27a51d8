package lib.common.auth;

/** Asked to check the other devices signed in to the reader's account. */
public interface DeviceListListener {

    void checkOtherDevices();
}
