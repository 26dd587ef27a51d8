/*
 * Declares the entry point that receives a notification's string data map.
 */
package sg.com.selsadex.app.pushnotification.firebase.service.usecase

interface NotificationFirstResponder {
  fun handleNotification(mapData: Map<String, String?>)
}
