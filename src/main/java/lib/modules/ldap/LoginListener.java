package lib.modules.ldap;

/** Told how a sign-in through {@link LdapModule#login} ended: the session's data, or the error. */
public interface LoginListener {

    void onDataReceived(int code, String message, String detail, String result);

    void onError(int code, String message, String detail, String result);
}
