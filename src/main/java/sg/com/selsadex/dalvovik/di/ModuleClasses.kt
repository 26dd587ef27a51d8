package sg.com.selsadex.dalvovik.di

/*
 * The classes that moduleEpaper and moduleRepo declare and that no file holds. Nothing looks them up and no member
 * of theirs is called: each holds what its definition hands it, resolved from the registered definitions.
 */

class ApiEndpoints(val source: Any)

class ProvidePdfEngine(val source: Any)

class DataApi(vararg val sources: Any)

class EpaperRepositoryImpl(vararg val sources: Any)

class ReminderRepositoryImpl

class AppConfigApi(val source: Any)

class ReferralsRepositoryImpl(val source: Any)
