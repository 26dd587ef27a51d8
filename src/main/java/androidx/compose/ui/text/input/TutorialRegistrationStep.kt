package androidx.compose.ui.text.input

import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The step between two registrations of the tutorial module's compiled block. */
object TutorialRegistrationStep {
    /** [definition] stands registered in [module]; hands back the qualifier [name] of the next one. */
    fun nextQualifier(module: Module, definition: KoinDefinition<*>, name: String): Qualifier = named(name)
}
