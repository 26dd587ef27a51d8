package com.valtalia.enews.authentication

/**
 * Implements the *IAuthenticationEndPoint* interface using its default login and logout.
 *
 * @see IAuthenticationEndPoint
 */
class AuthenticationEndPointAdapter : IAuthenticationEndPoint
