/*
 * Holds an account's categories as a single immutable list value.
 */
package sg.com.selsadex.app.model

data class Account(val categories: List<Category>)
