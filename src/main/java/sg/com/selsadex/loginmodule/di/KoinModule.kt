package sg.com.selsadex.loginmodule.di

import org.koin.dsl.module
import sg.com.selsadex.loginmodule.dialogs.biometric.BasicBiometricDialogFactory
import sg.com.selsadex.loginmodule.dialogs.biometric.BiometricDialogFactory

val webLoginModule = module {

    factory { WebLoginContractBuilder() }
    factory { JWTDecoderImpl() }
    factory { JWTJsonDecoder() }

    factory { WebLoginUseCaseFactoryImpl() }

    // enableBiometricDialog is resolved from the graph, so a module providing its type must also
    // be loaded.
    factory{
        ValidateJWTUseCase(enableBiometricDialog = get())
    }
}

val biometricDialogModule = module {

    factory<BiometricDialogFactory> {
        BasicBiometricDialogFactory()
    }
}
