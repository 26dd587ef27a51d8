package sg.com.selsadex.app.views.compose

/**
 * How the horizontal and vertical visibility thresholds combine: both must be met, or either.
 */
enum class VisibilityCondition {
    AND,
    OR,
}
