package lib.modules.ldap;

import java.util.Collections;
import java.util.List;

/** The reader's LDAP session: nobody is signed in (see {@link LdapModule}), so it is empty. */
public class LDAPSessionManager {

    private static final LDAPSessionManager instance = new LDAPSessionManager();

    public static LDAPSessionManager getInstance() {
        return instance;
    }

    public String getUid() {
        return "";
    }

    public String getUsername() {
        return "";
    }

    public List<String> getRoles() {
        return Collections.emptyList();
    }
}
