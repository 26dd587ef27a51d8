package sg.com.selsadex.platform.android.mysph.login.backend.api

/**
 * Which HTTP client set-up a login API service is built with.
 */
enum class ClientType {
    DEFAULT
}
