/*
 * Starts Koin when the application is created, giving it this application as Android context.
 */
package sg.com.selsadex.platform.android.epaper

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application() {
	override fun onCreate() {
		super.onCreate()

		startKoin {
			androidContext(this@MainApplication)
		}
	}
}
