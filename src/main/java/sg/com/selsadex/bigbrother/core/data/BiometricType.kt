package sg.com.selsadex.bigbrother.core.data

/**
 * The biometric a user signed in with.
 */
enum class BiometricType(val value: String) {
    FACE("face"),
    TOUCH("touch"),
}
