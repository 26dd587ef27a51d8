package sph.core.auth;

/** Told how a subscription bought through the LDAP module's pages ended (LdapModule.setLoginCallback). */
public interface LoginCallback {

    void onPaymentSuccess(int statusCode, String headers, String responseBody, String userId);

    void onPaymentFailure(int statusCode, String headers, String responseBody, String error);
}
