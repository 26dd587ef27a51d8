package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/** Koin's factory registration, as the tutorial module's compiled block calls it. */
object ColumnNodeContent {
    /** Indexes [definition] in [module] as a factory: each lookup builds a new instance. */
    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module): KoinDefinition<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return KoinDefinition(module, factory)
    }
}
