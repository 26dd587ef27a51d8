/*
 * Holds no message or cause; handlers match on this type alone.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.errors

class PdfSearchUnknownError : Throwable()
