/*
 * Returns whatever the use case's suspending execute call produces.
 */
package sg.com.selsadex.app.di

import sg.com.selsadex.network.interceptors.GetApiKeyUseCase

internal suspend fun GetApiKeyUseCase.apiKey() = this.execute()
