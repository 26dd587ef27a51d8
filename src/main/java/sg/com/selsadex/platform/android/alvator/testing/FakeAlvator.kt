package sg.com.selsadex.platform.android.alvator.testing

import androidx.lifecycle.Lifecycle
import org.jetbrains.annotations.TestOnly
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.commonutil.androidlogger.TimberLogger
import sg.com.selsadex.platform.android.alvator.Alvator
import sg.com.selsadex.platform.android.alvator.config.AlvatorConfig
import sg.com.selsadex.platform.android.alvator.core.AnalyticsServiceType
import sg.com.selsadex.platform.android.alvator.core.Event
import sg.com.selsadex.platform.android.alvator.core.AlvatorAction

/** Testing fake for [Alvator]. */
@TestOnly
class FakeAlvator : Alvator {
  /**
   * Entries are kept in call order. The getters return snapshot copies, so later calls don't
   * change a list a test already holds.
   */
  private val sentEvents = mutableListOf<SentEvent>()
  private val actionsPerformed = mutableListOf<ActionPerformed>()
  private var installedInLifecycle: Lifecycle? = null

  override var config = AlvatorConfig()

  override fun setConfig(config: AlvatorConfig): Alvator {
    this.config = config
    return this
  }

  override fun updateConfig(block: AlvatorConfig.() -> Unit): Alvator {
    // Mutates the current config in place rather than a copy, so anyone already holding
    // config sees the change.
    block(config)
    return this
  }

  // A new logger is created on every read.
  override val logger: AndroidLogger get() = TimberLogger()

  override fun installInLifecycle(lifecycle: Lifecycle) {
    installedInLifecycle = lifecycle
  }

  override fun sendEvent(event: Event, payload: Map<String, Any>) {
    sentEvents.add(SentEvent(event, payload))
  }

  override fun handleAction(
    action: AlvatorAction,
    analyticsServiceType: AnalyticsServiceType,
    actionHandler: (Any?) -> Unit,
    onError: (Throwable) -> Unit,
  ) {
    actionsPerformed.add(ActionPerformed(action, analyticsServiceType))
    // The handler runs synchronously with Unit as its result. onError is never invoked.
    actionHandler(Unit)
  }

  override suspend fun handleAction(
    action: AlvatorAction,
    analyticsServiceType: AnalyticsServiceType,
  ): Any {
    actionsPerformed.add(ActionPerformed(action, analyticsServiceType))
    return Unit
  }

  /** Clears all recorded data. */
  @TestOnly
  fun clear() {
    // Config and the installed lifecycle are kept; only recorded calls are cleared.
    sentEvents.clear()
    actionsPerformed.clear()
  }

  /** Returns the lifecycle that this Alvator was installed in, null if the lifecycle wasn't installed. */
  fun getInstalledInLifecycle(): Lifecycle? = installedInLifecycle

  /** Returns a list of sent events since last clear. */
  @TestOnly
  fun getSentEvents() = sentEvents.toList()

  /** Returns a list of actions performed since last clear. */
  @TestOnly
  fun getActionsPerformed() = actionsPerformed.toList()

  @TestOnly
  data class SentEvent(val event: Event, val eventFields: Map<String, Any>)

  @TestOnly
  data class ActionPerformed(
    val action: AlvatorAction,
    val analyticsServiceType: AnalyticsServiceType,
  )
}
