/*
 * Enumerates platforms, each carrying its string form in value.
 */
package sg.com.selsadex.network.publications

enum class Platform(val value: String) {
  PHONE("Android"),
  ANDROID_FLEX("androidflex")
}
