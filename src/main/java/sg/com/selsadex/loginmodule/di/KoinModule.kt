package sg.com.selsadex.loginmodule.di

import app.di.DispatchFunction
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
    // The rest of the module in its compiled form: the LoginManager built from the app's WebLoginModuleParams,
    // its session, biometrics, network interface and use cases.
    DispatchFunction(0)(this)
}

val biometricDialogModule = module {

    factory<BiometricDialogFactory> {
        BasicBiometricDialogFactory()
    }
    DispatchFunction(1)(this)
}
