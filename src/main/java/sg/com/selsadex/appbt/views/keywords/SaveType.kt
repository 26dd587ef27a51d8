/*
 * HTTP-style operation kinds a keyword save can report through Success.
 */
package sg.com.selsadex.appbt.views.keywords

enum class SaveType {
    PUT,
    POST,
    DELETE
}
