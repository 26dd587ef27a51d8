/*
 * Groups a tag, source location, condition and periodicity into one mutable purge setting, each
 * with a default.
 */
package sg.com.selsadex.model

data class PurgeConfig(
   var tag: String = "Default",
   var sourceInfo: SourceInfo = SourceInfo(),
   var condition: Condition = Condition(),
   var periodicity : Periodicity = Periodicity()
)
