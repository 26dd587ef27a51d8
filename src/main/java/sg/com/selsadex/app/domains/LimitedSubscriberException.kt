/*
 * Exception subclass with no message or cause; only its type distinguishes it.
 */
package sg.com.selsadex.app.domains

class LimitedSubscriberException : Exception()
