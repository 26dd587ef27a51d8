package lib.modules.ldap;

import org.json.JSONArray;

/** Told how a registration through {@link LdapModule#register} ended; a failure lists its reasons. */
public interface RegisterCallback {

    void onRegistered(String resultCode, String result);

    void onRegisterFailed(String code, JSONArray reason);
}
