/*
 * Empty Throwable subclass, carrying no message or cause, matched by type.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.errors

class PdfSearchUnknownError : Throwable()
