/*
 * Contract for finding, storing and sending the device's advertising id.
 */
package sg.com.selsadex.app.views.splash.carbonpixels

interface CarbonPixelUseCase {

    suspend fun execute()
    fun getAAID(): String
    fun saveAAID(id: String)
}
