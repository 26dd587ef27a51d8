/*
 * Holds the list of categories that make up an account; as a data class, it compares by that list.
 */
package sg.com.selsadex.appbt.model

data class Account(val categories: List<Category>)
