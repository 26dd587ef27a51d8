/*
 * Task payload: either empty, or a job tag plus a single-instance flag.
 */
package com.moengage.core.internal.notifier.model

internal sealed class TaskData {
	internal class EmptyTaskData : TaskData()

	internal data class JobTaskData(val jobTag: String, val isSingleInstanceJob: Boolean) : TaskData()
}
