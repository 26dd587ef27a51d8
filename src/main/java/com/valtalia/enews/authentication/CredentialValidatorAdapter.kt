package com.valtalia.enews.authentication

/**
 * Implements the *ICredentialValidator* interface using its default validation.
 *
 * @see ICredentialValidator
 */
class CredentialValidatorAdapter : ICredentialValidator
