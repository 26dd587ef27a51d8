package sg.com.selsadex.platform.android.coreservices.config

import com.moengage.core.DataCenter
import com.moengage.core.MoEngageEnvironment

/**
 * The configuration of [sg.com.selsadex.platform.android.coreservices.CoreServices]: the MoEngage
 * workspace to start (none: MoEngage is not started) and the build type, whose debug form turns on
 * MoEngage's logs.
 */
public data class CoreServicesConfig(
    var moEngageConfig: MoEngageConfig? = null,
    var buildType: BuildType = BuildType.RELEASE,
) {
    public enum class BuildType { DEBUG, RELEASE }

    /** A MoEngage workspace: its id, the data centre that holds it and the environment to send to. */
    public data class MoEngageConfig(
        val workspaceId: String,
        val moEngageDataCenter: MoEngageDataCenter = MoEngageDataCenter.DATA_CENTER_1,
        val environment: Environment = Environment.DEFAULT,
    ) {
        /** A workspace is known by its id: a blank id names none. */
        public fun isValid(): Boolean = workspaceId.isNotBlank()
    }

    public enum class MoEngageDataCenter(public val dataCenter: DataCenter) {
        DATA_CENTER_1(DataCenter.DATA_CENTER_1),
        DATA_CENTER_2(DataCenter.DATA_CENTER_2),
        DATA_CENTER_3(DataCenter.DATA_CENTER_3),
        DATA_CENTER_4(DataCenter.DATA_CENTER_4),
        DATA_CENTER_5(DataCenter.DATA_CENTER_5),
    }

    public enum class Environment(public val moEngageEnvironment: MoEngageEnvironment) {
        DEFAULT(MoEngageEnvironment.DEFAULT),
        LIVE(MoEngageEnvironment.LIVE),
        TEST(MoEngageEnvironment.TEST),
    }
}
