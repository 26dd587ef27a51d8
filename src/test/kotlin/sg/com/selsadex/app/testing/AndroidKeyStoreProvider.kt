// Test fixture: what a device has and Robolectric lacks, set up before each test builds the Application.
// BTApplication.onCreate opens encrypted preferences (androidx.security MasterKey, Tink) that ask the JCA for
// "AndroidKeyStore": this provider keeps AES keys in memory under their aliases. It also reads the device's
// Settings.Secure.ANDROID_ID, which Robolectric leaves unset: the device gets a random one. Its storage is mounted with
// free space (Robolectric's StatFs reports none), which downloads check before they write. Google Play services and the
// Play Store are installed, signed with Google's certificate as the Play services library knows it, so the library
// finds them available (the start's security-provider install shows no "won't run without Google Play services").
// Their advertising-id service does not bind (Robolectric would hand it a null binder, which Play services' client
// cannot take): the id is asked for and not had, as where the service refuses.
package sg.com.selsadex.app.testing

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Environment
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory Android keystore for tests") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) {
            keys[alias] = SecretKeySpec(key, "AES")
        }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = Unit
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Takes the alias and key size from the KeyGenParameterSpec (read by name: it is an android class). */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(size / 8).also(random::nextBytes), "AES").also { keys[alias] = it }
    }

    /** Robolectric runs it (META-INF/services) before it creates each test's Application. */
    class Device : TestEnvironmentLifecyclePlugin {
        override fun onSetupApplicationState() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "%016x".format(SecureRandom().nextLong()))
            // Every path: 4 GB, 1 GB of it free (blocks of 4 KB).
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 18, 1 shl 18)
            // The library's first known certificate (its verifier compares a package's one signature with these).
            val known = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
            val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
                .apply { isAccessible = true }.invoke(known[0]) as ByteArray
            for (name in listOf(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE, GoogleApiAvailabilityLight.GOOGLE_PLAY_STORE_PACKAGE)) {
                ShadowApplicationPackageManager().installPackage(PackageInfo().apply {
                    packageName = name
                    @Suppress("DEPRECATION")
                    versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                    @Suppress("DEPRECATION")
                    signatures = arrayOf(Signature(certificate))
                })
            }
            // The Application is made after this runs: its shadow takes the refusal as soon as it exists.
            val previous = RuntimeEnvironment.application
            thread(isDaemon = true) {
                val end = System.currentTimeMillis() + 60_000
                while (System.currentTimeMillis() < end) {
                    val app = RuntimeEnvironment.application
                    if (app != null && app !== previous) {
                        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
                        break
                    }
                    Thread.sleep(1)
                }
            }
        }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, SecretKey>()
    }
}
