/*
 * The contract for keeping an initial and a recurring program built from policy strings, and for
 * answering pre-roll and mid-roll questions from them.
 */
package elbebex.android.advertising.policy;

import java.util.List;

import elbebex.android.model.CuePoint;

public interface IAdvertisingProgramManager {
	void generatePrograms(String initialPolicyString, String recurringPolicyString);
	boolean isPreRollPending(int mediaIndex, int adPlayCount);
	IAdvertisingProgram getReccurringProgram();
	IAdvertisingProgram getInitialProgram();
	int getMidRollCountForCuePoints(List<CuePoint> cuePoints);
}
