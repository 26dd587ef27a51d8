package sg.com.selsadex.loginmodule.data.impl

/**
 * A failed login-backend call that carries the backend's error code; LoginAPIAdapter shows its
 * message when the code is set, and its generic text otherwise.
 */
class NetworkErrorException(message: String?, val errorCode: String?) : Exception(message)
