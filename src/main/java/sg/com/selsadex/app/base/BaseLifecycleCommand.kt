package sg.com.selsadex.app.base

/**
 * Sealed, so a `when` over commands must cover every subtype; BackPressed carries no data and is
 * one shared instance.
 */
sealed class BaseLifecycleCommand {
  object BackPressed : BaseLifecycleCommand()
}
