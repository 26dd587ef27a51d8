package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.main.impl.MainViewImpl

/**
 * No dependencies. The declared return type is Any, so a registration must state the bound type.
 */
internal class MainViewFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        MainViewImpl()

    companion object {
        @JvmStatic
        val instance = MainViewFactory()
    }
}
