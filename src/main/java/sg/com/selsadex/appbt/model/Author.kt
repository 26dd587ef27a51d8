/*
 * Holds an author's profile, with empty or zero defaults.
 */
package sg.com.selsadex.appbt.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * isFollowed is a Flow so follow state can be observed; the default emits false once.
 */
data class Author(
    val description: String = "",
    val designation: String = "",
    val email: String = "",
    val id: Long = 0,
    val location: String = "",
    val name: String = "",
    val photo: String = "",
    val twitter: String = "",
    val from: String = "",
    val isFollowed: Flow<Boolean> = flowOf(false) ,
)
