/*
 * Interface with two no-argument callbacks for a login dialog host.
 */
package app.access.listeners;

public interface LoginDialogHost {
    void dismissView();

    void notifyOnCancelListeners();
}
