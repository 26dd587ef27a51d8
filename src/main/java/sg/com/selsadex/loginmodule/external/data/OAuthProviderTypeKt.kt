/*
 * Maps a nullable string to the OAuthProviderType whose code matches it, otherwise to Unknown.
 */
@file:JvmName("OAuthProviderTypeKt")

package sg.com.selsadex.loginmodule.external.data

fun String?.toOAuthProviderType(): OAuthProviderType {
    OAuthProviderType.values().forEach { type: OAuthProviderType ->
        if (type.value.equals(this, true)) {
            return type
        }
    }

    return OAuthProviderType.Unknown
}
