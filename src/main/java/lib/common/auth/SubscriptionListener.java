package lib.common.auth;

/** Told when the older app's LDAP sign-in finds the reader subscribed, or the subscription cleared. */
public interface SubscriptionListener {

    void onSubscribed(int loginType, String userID, String displayName, String deviceID);

    void onSubscriptionCleared(int loginType, String userID, String displayName, String deviceID);
}
