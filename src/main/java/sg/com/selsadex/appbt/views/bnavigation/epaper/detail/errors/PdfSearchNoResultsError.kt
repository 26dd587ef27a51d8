/*
 * Has no message or cause; it is told apart only by its type.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.errors

class PdfSearchNoResultsError : Throwable()
