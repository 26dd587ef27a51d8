/*
 * Wires the purge feature into Koin. The use-case implementations are factories, so each injection
 * gets a new instance. A single SourceInfo for the e-paper PDF directory is exposed under a
 * qualifier. A single Purger is built from that source, a 14-day filename condition and a
 * periodicity, and is exposed under another qualifier. The condition and periodicity are created
 * once, when the module block runs, not on each resolution.
 */
package sg.com.selsadex.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import sg.com.selsadex.BuildConfig
import sg.com.selsadex.download.utils.GlobalDirectory
import sg.com.selsadex.enum_.WorkerTags
import sg.com.selsadex.main.Purger
import sg.com.selsadex.main.work.usecase.impl.BuildInputDataUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.BuildPurgeConfigUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.FileOperationsUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.FilteredDataActionUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.ProcessConditionUseCaseImpl
import sg.com.selsadex.main.work.usecase.impl.ProcessResultUseCaseImpl
import sg.com.selsadex.model.FilenameCondition
import sg.com.selsadex.model.Periodicity
import sg.com.selsadex.model.SourceInfo
import sg.com.selsadex.model.TimeUnitValue
import java.util.concurrent.TimeUnit

val purgeModule = module {
    // register factories
    factory { ProcessConditionUseCaseImpl() }
    factory { FilteredDataActionUseCaseImpl() }
    factory { BuildPurgeConfigUseCaseImpl() }
    factory { BuildInputDataUseCaseImpl() }
    // The argument is resolved from the container by type, so the constructor's dependency must be
    // registered in a loaded module or injection fails.
    factory { ProcessResultUseCaseImpl(get()) }
    factory { FileOperationsUseCaseImpl() }

    // provide the e-paper PDF source directory
    single(qualifier = named("epaperSourceInfo")) {
        SourceInfo(
            GlobalDirectory.getExternalDirectory(
                context = get(), feature = GlobalDirectory.Feature.EPAPER,
                type = GlobalDirectory.Type.PDF
            )
        )
    }

    val filterCondition = FilenameCondition(numDaysToKeep = 14)
    // Dev builds repeat every 15 minutes; all other builds repeat once a day.
    val timeUnitValue = if (BuildConfig.IS_DEV) {
        TimeUnitValue(TimeUnit.MINUTES, 15)
    } else {
        TimeUnitValue(
            unit = TimeUnit.DAYS,
            value = 1
        )
    }
    val periodicity = Periodicity(periodicity = timeUnitValue)
    // Built lazily on first resolution and then reused. The source lookup's qualifier name must
    // match the "epaperSourceInfo" definition exactly.
    single(qualifier = named("epaperPurger14days")) {
        Purger.Builder(context = get())
            .setWorkTag(tag = WorkerTags.E_PAPER_PURGER_14_DAYS.toString())
            .setSourceInfo(sourceInfo = get(qualifier = named("epaperSourceInfo")))
            .setCondition(condition = filterCondition)
            .setPeriodicity(periodicity = periodicity)
            .build()
    }

}
