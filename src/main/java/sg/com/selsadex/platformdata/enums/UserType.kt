package sg.com.selsadex.platformdata.enums

/**
 * The user's subscription state, the one enum that the login module's session gives out.
 */
typealias UserType = sg.com.selsadex.loginmodule.external.data.UserType
