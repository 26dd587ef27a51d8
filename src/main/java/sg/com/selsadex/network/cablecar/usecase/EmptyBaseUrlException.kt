/*
 * Exception thrown for an empty CableCar base URL, carrying a fixed message.
 */
package sg.com.selsadex.network.cablecar.usecase

class EmptyBaseUrlException : Exception("CableCar baseUrl is empty, check entry exists realtime database.")
