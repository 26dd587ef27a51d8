/*
 * Contract for resolving, reading and storing an advertising identifier, with resolution
 * suspending.
 */
package sg.com.selsadex.appbt.views.splash.carbonpixels

interface CarbonPixelUseCase {
    suspend fun execute()

    fun getAAID(): String

    fun saveAAID(id: String)
}
