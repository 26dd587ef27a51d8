/*
 * Joins an indented multi-line string into one line by dropping its margin and newlines.
 */
package sg.com.selsadex.commonutil.stringmanipulation

fun String.singleLine(): String{
    return this.trimIndent().replace("\n","")
}
