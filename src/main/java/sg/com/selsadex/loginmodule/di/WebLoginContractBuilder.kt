package sg.com.selsadex.loginmodule.di

/**
 * The web login's activity contract builder that webLoginModule hands out; no caller asks it for more.
 */
class WebLoginContractBuilder
