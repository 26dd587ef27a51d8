package ext.ui.selection.listener;

/** Told of a pick in the older app's LDAP sign-in screens; the settings screen hands one to {@code LdapModule}. */
public interface SelectionListener {
}
