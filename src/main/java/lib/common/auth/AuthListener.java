package lib.common.auth;

/** Told when the older app's LDAP sign-in changes the reader's identity or signs the reader out. */
public interface AuthListener {

    void onIdentifierChanged(String userIdentifier);

    void onLogout(int loginType, String userID, String displayName);
}
