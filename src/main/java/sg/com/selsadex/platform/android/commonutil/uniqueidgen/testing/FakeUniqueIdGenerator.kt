package sg.com.selsadex.platform.android.commonutil.uniqueidgen.testing

import sg.com.selsadex.platform.android.commonutil.uniqueidgen.ScopedId
import sg.com.selsadex.platform.android.commonutil.uniqueidgen.UniqueIdGenerator

class FakeUniqueIdGenerator : UniqueIdGenerator {
  var adsScopedId = ""
  var vendorScopedId = ScopedId("", ScopedId.Scope.VENDOR)
  var appStorageScopedId = ""

  /**
   * When non-null, every adsScoped call throws this same instance until a test sets it back to
   * null.
   */
  var fetchAdsScopedIdExceptionToThrow: Exception? = null

  override suspend fun adsScoped(): String {
    fetchAdsScopedIdExceptionToThrow?.let { throw it }
    return adsScopedId
  }

  override suspend fun vendorScoped(): ScopedId {
    return vendorScopedId
  }

  /**
   * The regenerate flag is ignored, so the same stored value comes back either way.
   */
  override suspend fun appStorageScoped(regenerate: Boolean): String {
    return appStorageScopedId
  }
}
