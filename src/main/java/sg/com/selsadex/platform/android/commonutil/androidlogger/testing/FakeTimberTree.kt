/*
 * Records each Timber log call as a FakeLog in a list so tests can check what was logged, and
 * FakeLog equality tolerates partial messages.
 */
package sg.com.selsadex.platform.android.commonutil.androidlogger.testing

import timber.log.Timber

class FakeTimberTree : Timber.Tree() {
    val fakeLogs: MutableList<FakeLog> = ArrayList()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        fakeLogs.add(FakeLog(priority = priority, tag = tag, message = message, throwable = t))
    }

    data class FakeLog(
        val priority: Int,
        val tag: String? = null,
        val message: String,
        val throwable: Throwable? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FakeLog) return false
            if (priority != other.priority) return false
            if (tag != other.tag) return false
            // Messages match when either contains the other, so an expected "timeout" equals a
            // logged "Network timeout after 30s".
            if (!this.message.contains(other.message) && !other.message.contains(this.message)) return false
            // Throwables compare by class and message only, and two null throwables match.
            if (throwable?.javaClass != other.throwable?.javaClass) return false
            if (throwable?.message != other.throwable?.message) return false
            return true
        }
    }
}
