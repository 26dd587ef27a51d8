package sg.com.selsadex.main.work.usecase.impl

import androidx.work.Data
import sg.com.selsadex.enum_.AgeUnit
import sg.com.selsadex.enum_.ConditionType
import sg.com.selsadex.enum_.Operator
import sg.com.selsadex.enum_.SizeUnit
import sg.com.selsadex.main.work.usecase.BuildPurgeConfigUseCase
import sg.com.selsadex.main.work.usecase.PurgeConfigKeys
import sg.com.selsadex.model.AgeCondition
import sg.com.selsadex.model.AgeUnitValue
import sg.com.selsadex.model.Condition
import sg.com.selsadex.model.FilenameCondition
import sg.com.selsadex.model.PurgeConfig
import sg.com.selsadex.model.SizeCondition
import sg.com.selsadex.model.SizeUnitValue
import sg.com.selsadex.model.SourceInfo

/**
 * Reads back what BuildInputDataUseCaseImpl wrote; data without a condition type gives a plain
 * Condition, which matches no file.
 */
class BuildPurgeConfigUseCaseImpl : BuildPurgeConfigUseCase {
    override fun buildPurgeConfig(inputData: Data): PurgeConfig {
        val condition: Condition = if (!inputData.hasKeyWithValueOfType(PurgeConfigKeys.CONDITION_TYPE, Integer::class.java)) {
            Condition()
        } else when (ConditionType.toType(inputData.getInt(PurgeConfigKeys.CONDITION_TYPE, 0))) {
            ConditionType.FILENAME -> FilenameCondition(inputData.getInt(PurgeConfigKeys.CONDITION_FILENAME_VALUE, 0))
            ConditionType.AGE -> AgeCondition(
                AgeUnitValue(
                    AgeUnit.toType(inputData.getInt(PurgeConfigKeys.CONDITION_AGE_TIME_UNIT, AgeUnit.DAYS.toInt())),
                    inputData.getInt(PurgeConfigKeys.CONDITION_AGE_TIME_VALUE, 1)
                )
            )
            ConditionType.SIZE -> SizeCondition(
                SizeUnitValue(
                    SizeUnit.toType(inputData.getInt(PurgeConfigKeys.CONDITION_SIZE_TIME_UNIT, SizeUnit.BYTE.toInt())),
                    inputData.getInt(PurgeConfigKeys.CONDITION_SIZE_TIME_VALUE, 24)
                )
            )
        }
        condition.operator = Operator.toType(inputData.getInt(PurgeConfigKeys.CONDITION_OPERATOR, Operator.LESSER_THAN.toInt()))
        return PurgeConfig(
            tag = inputData.getString(PurgeConfigKeys.WORKER_TAG) ?: PurgeConfig().tag,
            sourceInfo = SourceInfo(
                inputData.getString(PurgeConfigKeys.SOURCE_INFO_DIRECTORY) ?: "",
                inputData.getString(PurgeConfigKeys.SOURCE_INFO_FILE) ?: ""
            ),
            condition = condition
        )
    }
}
