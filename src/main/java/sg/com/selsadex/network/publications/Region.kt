/*
 * Enumerates regions, each carrying its lowercase string form in value.
 */
package sg.com.selsadex.network.publications

enum class Region(val value: String) {
  SG("sg"),
  INTL("intl"),
  CN("cn"),
  GLOBAl("global");
}
