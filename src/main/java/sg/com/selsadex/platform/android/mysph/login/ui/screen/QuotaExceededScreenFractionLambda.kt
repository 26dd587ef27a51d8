/*
 * Each call returns the same constant fraction, 0.9f.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

internal object QuotaExceededScreenFractionLambda : () -> Float {
    override fun invoke(): Float {
        return 0.9f
    }
}
