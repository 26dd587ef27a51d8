package shared.kit.account;

/** Told when the reader has signed in to the account service (the older app's LDAP sign-in). */
public interface AccountListener {

    void onLoginSuccess(int requestCode, String productId, String type);
}
