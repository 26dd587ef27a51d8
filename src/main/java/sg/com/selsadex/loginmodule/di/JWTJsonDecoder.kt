package sg.com.selsadex.loginmodule.di

/**
 * The JWT payload JSON decoder that webLoginModule hands out; no caller asks it for more.
 */
class JWTJsonDecoder
