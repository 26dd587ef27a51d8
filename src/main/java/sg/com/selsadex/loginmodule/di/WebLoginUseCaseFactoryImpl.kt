package sg.com.selsadex.loginmodule.di

/**
 * The web login use-case factory that webLoginModule hands out; no caller asks it for more.
 */
class WebLoginUseCaseFactoryImpl
