/*
 * Koin definition lambda that builds a NotificationsManager through its Builder from the
 * Application context and the SharedPreferences resolved in the scope.
 */
package sg.com.selsadex.appbt.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.pushnotification.firebase.util.NotificationsManager

/**
 * Because chatterboxNotification is applied on the Builder before build, every manager this lambda
 * returns carries that setting.
 */
internal val NotificationsManagerDefinition: Function2<Scope, ParametersHolder, NotificationsManager> = { scope, _ ->
    val context = scope.androidApplication()
    val sharedPreferences = scope.get<SharedPreferences>()

    NotificationsManager.Builder(context, sharedPreferences)
        .chatterboxNotification()
        .build()
}
