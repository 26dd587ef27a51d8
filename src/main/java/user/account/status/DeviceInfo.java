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

    /** The signed-in reader's id (e-mail); empty, as no reader is signed in. */
    public String getUserId() {
        return "";
    }

    /** The signed-in reader's session token; empty, as no reader is signed in. */
    public String getAuthToken() {
        return "";
    }

    /** The reader's roles (subscription names); none. */
    public List<String> getRoles() {
        return Collections.emptyList();
    }

    /** The service the reader registered through; none. */
    public String getServiceId() {
        return null;
    }

    /** The reader's subscriber id; none. */
    public String getSubscriberId() {
        return null;
    }

    public boolean isRegistered() {
        return false;
    }

    public boolean isSubscribed() {
        return !getSubscriptions().isEmpty();
    }

    /** Whether the reader holds the subscription of the code (e.g. "zb"). */
    public boolean hasSubscription(String code) {
        return getSubscriptions().contains(code);
    }

    /** Why the reader may not open the edition of the code (the account service is not here to give its own). */
    public String getSubscriptionMessage(String code) {
        return "Your subscription does not include this edition (" + code + ").";
    }

    /** Reads the account state again from the account service, which is not here: it stays as it is. */
    public void refresh() {
    }
}
