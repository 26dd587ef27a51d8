/*
 * Callback with a single no-argument method, onClose, for close notifications.
 */
package app.callbacks;

public interface CloseListener {
  void onClose();
}
