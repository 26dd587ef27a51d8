package sg.com.selsadex.loginmodule.di

import sg.com.selsadex.loginmodule.dialogs.biometric.BiometricDialogFactory

/**
 * The JWT check that webLoginModule hands out, holding the dialog factory that offers biometric
 * sign-in; no caller asks it for more.
 */
class ValidateJWTUseCase(val enableBiometricDialog: BiometricDialogFactory)
