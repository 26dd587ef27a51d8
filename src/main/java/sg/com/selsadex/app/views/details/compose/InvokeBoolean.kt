/*
 * A suspending function value that returns the negation of its argument, so true gives false.
 */
package sg.com.selsadex.app.views.details.compose

internal val invertBoolean: suspend (Boolean) -> Boolean = { value -> !value }
