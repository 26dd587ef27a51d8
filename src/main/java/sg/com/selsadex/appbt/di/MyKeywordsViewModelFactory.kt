package sg.com.selsadex.appbt.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.views.bnavigation.my.MyKeywordsViewModel

internal class MyKeywordsViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): MyKeywordsViewModel {
        // The caller must pass a Boolean as the first parameter through parametersOf; resolution
        // throws if it is missing or of another type.
        val (fromArticleDetail: Boolean) = params
        // Other dependencies are resolved by type from the scope.
        return MyKeywordsViewModel(
            keywordRepo = scope.get(),
            bookmarkUseCase = scope.get(),
            articleDetailsAnalyticManager = scope.get(),
            onAnalyticClickedListener = scope.get(),
            fromArticleDetail = fromArticleDetail
        )
    }

    companion object {
        @JvmStatic
        val instance = MyKeywordsViewModelFactory()
    }
}
