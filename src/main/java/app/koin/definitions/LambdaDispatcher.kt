/*
 * Maps an integer id, fixed at construction, to one action on a single untyped argument: Koin
 * module registrations or small conversions and side effects. Each call casts the argument to the
 * type its branch expects and returns either the result or Unit, so the caller must pair each id
 * with an argument of the matching type. Module branches only declare bindings, whose instances
 * are built later by the numbered definition objects passed in.
 */
package app.koin.definitions

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.SharedPreferences
import android.view.inputmethod.InputMethodSubtype
import app.di.KoinDefinitionDispatcher
import com.startapp.sdk.internal.qa
import com.startapp.sdk.internal.z7
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import sg.com.selsadex.app.pushnotification.provider.PushProvider
import sg.com.selsadex.dalvovik.data.repo.downloader.PageDownloaderRepoImpl
import sg.com.selsadex.dalvovik.data.repo.downloader.ZipDownloaderRepoImpl
import sg.com.selsadex.dalvovik.domains.PdfListenerManager
import sg.com.selsadex.dalvovik.downloader.page.PageDownloaderListener
import sg.com.selsadex.dalvovik.downloader.zip.ZipDownloaderListener
import sg.com.selsadex.dalvovik.downloader.zip.ZippingUseCase
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.podcast.data.db.PodcastDao
import sg.com.selsadex.podcast.data.db.PodcastDatabase
import sg.com.selsadex.podcast.data.db.PodcastDbService
import sg.com.selsadex.podcast.data.db.PodcastItem
import sg.com.selsadex.podcast.data.db.PodcastRepo
import sg.com.selsadex.podcast.data.db.toPodcastData
import sg.com.selsadex.podcast.download.PodcastDownLoadService
import sg.com.selsadex.podcast.play.PodcastPlayService
import sg.com.selsadex.podcast.usecase.BluetoothDevicesUseCase
import sg.com.selsadex.podcast.usecase.CastingDevicesUseCase
import sg.com.selsadex.podcast.view.AwareDialog
import sg.com.selsadex.podcast.view.ConfirmDialog
import sg.com.selsadex.podcast.view.ListenOnViewImpl
import sg.com.selsadex.podcast.viewmodel.ListenOnVM

/*
    Dispatches Koin module declarations and small lambdas by id
 */
class LambdaDispatcher(val id: Int) : (Any?) -> Any? {
    /**
     * The casts to Definition are unchecked, so a definition object that builds a different type
     * only fails when Koin resolves that binding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any id without its own branch casts the argument to String and returns it, so a
        // non-string or null argument throws there.
        return when (id) {
            // Registers the two downloader repositories as singles, so every resolution shares one
            // instance of each.
            0 -> (p1 as Module).run {
                single<ZipDownloaderRepoImpl>(
                    definition = KoinDefinitionFunction(2) as Definition<ZipDownloaderRepoImpl>,
                )
                single<PageDownloaderRepoImpl>(
                    definition = KoinDefinitionFunction(3) as Definition<PageDownloaderRepoImpl>,
                )
                Unit
            }

            // ZippingUseCase is a factory, so each resolution builds a new instance, while the
            // listener manager and ZipDownloaderListener stay shared.
            1 -> (p1 as Module).run {
                // Branch 2 also registers a PdfListenerManager, under "page". The distinct
                // qualifiers let both bindings exist, and callers must request one by name.
                single<PdfListenerManager>(
                    qualifier = named("zip"),
                    definition = KoinDefinitionDispatcher(29) as Definition<PdfListenerManager>,
                )
                factory<ZippingUseCase>(
                    definition = KoinDefinitionFunction(0) as Definition<ZippingUseCase>,
                )
                single<ZipDownloaderListener>(
                    definition = KoinDefinitionFunction(1) as Definition<ZipDownloaderListener>,
                )
                Unit
            }

            2 -> (p1 as Module).run {
                single<PdfListenerManager>(
                    qualifier = named("page"),
                    definition = KoinDefinitionDispatcher(27) as Definition<PdfListenerManager>,
                )
                single<PageDownloaderListener>(
                    definition = KoinDefinitionDispatcher(28) as Definition<PageDownloaderListener>,
                )
                Unit
            }

            // Returns the whole matched text; for example, a match of \d+ in "ab12" yields "12".
            3 -> (p1 as MatchResult).value

            // Registers three storage bindings. Only StorageProvider needs the qualifier
            // "encryptedSharedPref" when it is resolved.
            4 -> (p1 as Module).run {
                single<CommonSharedPreferences>(
                    definition = KoinDefinitionFunction(8) as Definition<CommonSharedPreferences>,
                )
                single<StorageProvider>(
                    qualifier = named("encryptedSharedPref"),
                    definition = KoinDefinitionFunction(9) as Definition<StorageProvider>,
                )
                single<SharedPreferences>(
                    definition = KoinDefinitionFunction(10) as Definition<SharedPreferences>,
                )
                Unit
            }

            // Three PushProvider singles coexist: the unqualified one serves plain requests, and
            // the other two are reached only by the names "firebase" and "onesignal".
            5 -> (p1 as Module).run {
                single<PushProvider>(
                    definition = KoinDefinitionFunction(11) as Definition<PushProvider>,
                )
                single<PushProvider>(
                    qualifier = named("firebase"),
                    definition = KoinDefinitionFunction(12) as Definition<PushProvider>,
                )
                single<PushProvider>(
                    qualifier = named("onesignal"),
                    definition = KoinDefinitionFunction(13) as Definition<PushProvider>,
                )
                Unit
            }

            // These branches forward the cast argument and return whatever the called function
            // returns.
            6 -> qa.a(p1 as InputMethodSubtype)
            7 -> qa.b(p1 as InputMethodSubtype)
            8 -> qa.a(p1 as String)
            9 -> z7.a(p1 as Boolean)
            // Branches 10, 11 and 14 only check the argument's type and return Unit. A wrong type
            // throws ClassCastException.
            10 -> {
                p1 as PodcastItem
                Unit
            }

            11 -> {
                p1 as Throwable
                Unit
            }

            // Branches 12, 13 and 15 run the same conversion from a list of PodcastItem. The
            // element type is not checked at runtime.
            12 -> (p1 as List<PodcastItem>).toPodcastData()
            13 -> (p1 as List<PodcastItem>).toPodcastData()
            14 -> {
                p1 as Throwable
                Unit
            }

            15 -> (p1 as List<PodcastItem>).toPodcastData()
            // Registers the database and its DAO as singles, so all users share one connection
            // object and one DAO.
            16 -> (p1 as Module).run {
                single<PodcastDatabase>(
                    definition = KoinDefinitionFunction(19) as Definition<PodcastDatabase>,
                )
                single<PodcastDao>(
                    definition = KoinDefinitionFunction(20) as Definition<PodcastDao>,
                )
                Unit
            }

            // Branches 17 to 19 each register podcast services as singles; every branch only
            // declares them and returns Unit.
            17 -> (p1 as Module).run {
                single<PodcastPlayService>(
                    definition = KoinDefinitionFunction(15) as Definition<PodcastPlayService>,
                )
                Unit
            }

            18 -> (p1 as Module).run {
                single<PodcastDbService>(
                    definition = KoinDefinitionFunction(17) as Definition<PodcastDbService>,
                )
                single<PodcastRepo>(
                    definition = KoinDefinitionFunction(18) as Definition<PodcastRepo>,
                )
                Unit
            }

            19 -> (p1 as Module).run {
                single<PodcastDownLoadService>(
                    definition = KoinDefinitionFunction(16) as Definition<PodcastDownLoadService>,
                )
                Unit
            }

            // All four bindings are factories, so every screen or view model request gets fresh
            // objects rather than shared state.
            20 -> (p1 as Module).run {
                factory<ListenOnViewImpl>(
                    definition = KoinDefinitionFunction(21) as Definition<ListenOnViewImpl>,
                )
                factory<CastingDevicesUseCase>(
                    definition = KoinDefinitionFunction(22) as Definition<CastingDevicesUseCase>,
                )
                factory<BluetoothDevicesUseCase>(
                    definition = KoinDefinitionFunction(23) as Definition<BluetoothDevicesUseCase>,
                )
                factory<ListenOnVM>(
                    definition = KoinDefinitionFunction(14) as Definition<ListenOnVM>,
                )
                Unit
            }

            // Branches 21 and 22 close the given dialog through the Dialog type; any other dialog
            // class throws on the cast.
            21 -> {
                val dialog: Dialog = p1 as ConfirmDialog
                dialog.dismiss()
                Unit
            }

            22 -> {
                val dialog: Dialog = p1 as AwareDialog
                dialog.dismiss()
                Unit
            }

            23 -> {
                val device = p1 as BluetoothDevice
                // The name comes from a platform call and is null when the device reports no name.
                val name: String? = device.name
                name
            }

            // Branches 24 and 25 return a fresh iterator over the given sequence or iterable.
            24 -> (p1 as Sequence<*>).iterator()
            25 -> (p1 as Iterable<*>).iterator()
            // Returns the argument unchanged, null included.
            26 -> p1
            // Drops the index and keeps the element; for example, IndexedValue(2, "a") gives "a".
            27 -> (p1 as IndexedValue<*>).value
            // Returns a Boolean rather than a value, true only for a null argument.
            28 -> p1 == null
            else -> p1 as String
        }
    }
}
