/*
 * Fetches the section menu from BffApiService as a cold flow that emits Loading, then Success, and
 * turns failures into an Error through the catch operator.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import sg.com.selsadex.app.data.source.remote.BffApiService
import sg.com.selsadex.app.data.source.remote.Resource
import sg.com.selsadex.app.data.source.remote.SectionMenuResponse
import timber.log.Timber

class SectionRepositoryImpl(private val service: BffApiService) : SectionRepository {
    override fun getSectionMenu(): Flow<Resource<SectionMenuResponse>> =
        flow {
            emit(Resource.Loading())
            val response = service.getSectionMenu()
            emit(Resource.Success(response))
        }.catch {
            Timber.e(it)
            emit(Resource.Error(message = it.message ?: "Oops, something went wrong!", throwable = it))
        }
}
