package sg.com.selsadex.platform.android.alvator.core

/**
 * Actions that the app asks one analytics service's dispatcher to carry out.
 */
enum class AlvatorAction {
    AudioVisualStart,
    AudioVisualStop,
    GetPseudoUserId,
    GetUserSegments,
    GetWelredorInstance,
    NotifyComscoreUxActive,
    NotifyComscoreUxInactive,
}
