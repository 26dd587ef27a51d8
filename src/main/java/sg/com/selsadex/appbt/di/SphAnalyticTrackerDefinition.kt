/*
 * Koin definition lambda that creates a SphAnalyticTracker with its no-argument constructor, using
 * neither scope nor parameters.
 */
package sg.com.selsadex.appbt.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sg.com.selsadex.appbt.analytic.SphAnalyticTracker

internal val SphAnalyticTrackerDefinition: Function2<Scope, ParametersHolder, SphAnalyticTracker> = { _, _ ->
    SphAnalyticTracker()
}
