/*
 * Builds and controls a purge job. Builder methods fill one PurgeConfig in place and return the
 * builder, so calls can be chained in any order. build() passes that config to the private
 * constructor, which wraps it in a PurgeManagerImpl. start() and stop() only forward to that
 * manager.
 */
package sg.com.selsadex.main

import android.content.Context
import sg.com.selsadex.main.work.impl.PurgeManagerImpl
import sg.com.selsadex.model.Condition
import sg.com.selsadex.model.Periodicity
import sg.com.selsadex.model.PurgeConfig
import sg.com.selsadex.model.SourceInfo

class Purger private constructor(context: Context, config: PurgeConfig): IPurge {

    private val manager = PurgeManagerImpl(context, config)

    override fun start() {
        manager.startWork()
    }

    override fun stop() {
        manager.stopWork()
    }

    class Builder(private val context: Context) {
        /**
         * Each build() from this builder hands over this same instance, so later setter calls also
         * change the config of Purgers already built.
         */
        private val config = PurgeConfig()
        fun setPeriodicity(periodicity: Periodicity): Builder {
            config.periodicity = periodicity
            return this
        }

        fun setCondition(condition: Condition): Builder {
            config.condition = condition
            return this
        }

        fun setSourceInfo(sourceInfo: SourceInfo): Builder {
            config.sourceInfo = sourceInfo
            return this
        }

        fun setWorkTag(tag: String): Builder {
            config.tag = tag
            return this
        }


        fun build(): Purger = Purger(context, config)
    }

}
