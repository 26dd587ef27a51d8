/*
 * Picks one of three injected program managers by advertising policy type, so callers get the
 * media, time or cue-point manager without knowing how each one was bound.
 */
package elbebex.android.advertising.policy;

import com.google.inject.Inject;

import elbebex.android.annotations.AdvertisingPolicyTypeCuePoint;
import elbebex.android.annotations.AdvertisingPolicyTypeMedia;
import elbebex.android.annotations.AdvertisingPolicyTypeTime;
import elbebex.android.enums.AdvertisingPolicyType;

public class AdvertisingProgramManagerFactory {
	
	@Inject
	@AdvertisingPolicyTypeCuePoint
	private IAdvertisingProgramManager cuePointProgramManager;
	@Inject
	@AdvertisingPolicyTypeMedia
	private IAdvertisingProgramManager mediaProgramManager;
	@Inject
	@AdvertisingPolicyTypeTime
	private IAdvertisingProgramManager timeProgramManager;
	
	public IAdvertisingProgramManager getProgramManager(AdvertisingPolicyType policyType){
		IAdvertisingProgramManager programManager;
		// MEDIA_TIME shares the media manager, and any type not listed also falls back to it; a
		// null policyType throws a NullPointerException from the switch.
		switch(policyType){
			case MEDIA:
			case MEDIA_TIME:
				programManager = mediaProgramManager;
				break;
			case TIME:
				programManager = timeProgramManager;
				break;
			case CUE_POINT:
				programManager = cuePointProgramManager;
				break;
			default:
				programManager = mediaProgramManager;
		}
		return programManager;
	}
}
