/*
 * Carries no message or cause; callers tell it apart by its type.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.errors

class PdfSearchLengthError : Throwable()
