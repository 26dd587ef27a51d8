package sg.com.selsadex.loginmodule.di

/**
 * The JWT decoder that webLoginModule hands out; no caller asks it for more.
 */
class JWTDecoderImpl
