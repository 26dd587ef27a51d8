/*
 * Exception subclass with no message or cause, so callers can tell it apart only by its type.
 */
package sg.com.selsadex.network.interceptors.jwt.exceptions

class JwtMissingException : Exception()
