/*
 * Declares the source of the section menu as a flow of Resource states.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.SectionMenuResponse

interface SectionRepository {
    fun getSectionMenu(): Flow<Resource<SectionMenuResponse>>
}
