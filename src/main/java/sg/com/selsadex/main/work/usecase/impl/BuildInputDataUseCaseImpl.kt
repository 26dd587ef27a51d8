package sg.com.selsadex.main.work.usecase.impl

import androidx.work.Data
import sg.com.selsadex.enum_.ConditionType
import sg.com.selsadex.main.work.usecase.BuildInputDataUseCase
import sg.com.selsadex.main.work.usecase.PurgeConfigKeys
import sg.com.selsadex.model.AgeCondition
import sg.com.selsadex.model.FilenameCondition
import sg.com.selsadex.model.PurgeConfig
import sg.com.selsadex.model.SizeCondition

class BuildInputDataUseCaseImpl : BuildInputDataUseCase {
    override fun buildInputData(purgeConfig: PurgeConfig): Data {
        val builder = Data.Builder()
            .putString(PurgeConfigKeys.WORKER_TAG, purgeConfig.tag)
            .putString(PurgeConfigKeys.SOURCE_INFO_DIRECTORY, purgeConfig.sourceInfo.directory)
            .putString(PurgeConfigKeys.SOURCE_INFO_FILE, purgeConfig.sourceInfo.filename)
            .putInt(PurgeConfigKeys.CONDITION_OPERATOR, purgeConfig.condition.operator.toInt())
        when (val condition = purgeConfig.condition) {
            is FilenameCondition -> builder
                .putInt(PurgeConfigKeys.CONDITION_TYPE, ConditionType.FILENAME.toInt())
                .putInt(PurgeConfigKeys.CONDITION_FILENAME_VALUE, condition.numDaysToKeep)
            is AgeCondition -> builder
                .putInt(PurgeConfigKeys.CONDITION_TYPE, ConditionType.AGE.toInt())
                .putInt(PurgeConfigKeys.CONDITION_AGE_TIME_VALUE, condition.ageUnitValue.value)
                .putInt(PurgeConfigKeys.CONDITION_AGE_TIME_UNIT, condition.ageUnitValue.unit.toInt())
            is SizeCondition -> builder
                .putInt(PurgeConfigKeys.CONDITION_TYPE, ConditionType.SIZE.toInt())
                .putInt(PurgeConfigKeys.CONDITION_SIZE_TIME_VALUE, condition.sizeUnitValue.value)
                .putInt(PurgeConfigKeys.CONDITION_SIZE_TIME_UNIT, condition.sizeUnitValue.unit.toInt())
        }
        return builder.build()
    }
}
