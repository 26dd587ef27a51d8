package sg.com.selsadex.network.model.translation

/** Format value sent with a Google translation request. */
enum class TranslationFormat(val format: String) {
  /**
   * "text" is the default format of GoogleTranslationRequest.
   */
  TEXT("text"),
  HTML("html"),
}
