package user.account.status;

import java.util.Collections;
import java.util.List;

/**
 * The reader's account state on this device, as the article lists read it for ad targeting. The
 * older app's account service (its LDAP sign-in) is not in the tree, so no reader is signed in
 * and there are no subscriptions.
 */
public class DeviceInfo {

    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public List<String> getSubscriptions() {
        return Collections.emptyList();
    }

    /** The signed-in reader's id (e-mail); null, as no reader is signed in. */
    public String getUserId() {
        return null;
    }

    /** Reads the account state again from the account service, which is not here: it stays as it is. */
    public void refresh() {
    }
}
