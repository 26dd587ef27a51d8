/*
 * Screens or outcomes the onboarding flow tells its observer to show.
 */
package sg.com.selsadex.appbt.views.onboarding

enum class OnBoardingAction {
    WELCOME,
    NOTIFICATION,
    MIGRATION_SUCCESS,
    MIGRATION_FAIL,
    LOGIN,
    LOADING,
    USER_LOGGED_IN
}
