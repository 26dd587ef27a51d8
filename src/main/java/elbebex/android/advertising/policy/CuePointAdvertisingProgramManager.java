/*
 * Holds an initial and a recurring cue-point program and counts how many mid-roll ads a list of
 * cue points will play. Cue point indexes map first onto the initial program's slots and then
 * cycle through the recurring program. generatePrograms must run before counting, or the programs
 * hold no slots. This manager never reports a pending pre-roll.
 */
package elbebex.android.advertising.policy;

import com.google.inject.Inject;

import java.util.List;

import elbebex.android.advertising.model.AdvertismentSlot;
import elbebex.android.annotations.AdvertisingPolicyTypeCuePoint;
import elbebex.android.enums.CuePointComamndType;
import elbebex.android.model.CuePoint;

public class CuePointAdvertisingProgramManager implements IAdvertisingProgramManager {

	private IAdvertisingProgram reccurringProgram;
	private IAdvertisingProgram initialProgram;

	@Inject
	public CuePointAdvertisingProgramManager(@AdvertisingPolicyTypeCuePoint IAdvertisingProgram reccurringProgram, @AdvertisingPolicyTypeCuePoint IAdvertisingProgram initialProgram) {
		this.reccurringProgram = reccurringProgram;
		this.initialProgram = initialProgram;
	}

	@Override
	public void generatePrograms(String initialPolicyString, String recurringPolicyString) {
		if (initialPolicyString != null) {
			initialProgram.generate(initialPolicyString);
		}
		if (recurringPolicyString != null) {
			reccurringProgram.generate(recurringPolicyString);
		}
	}
	
	@Override
	public boolean isPreRollPending(int mediaIndex, int adPlayCount) {
		return false;
	}

	private AdvertismentSlot getSlotForIndex(int index) {
		int initialProgramLength = initialProgram.getSlotCount();
		AdvertismentSlot slot = null;
		// Example: with 2 initial slots and 3 recurring slots, index 6 maps to recurring slot
		// (6-2)%3 = 1; with an empty recurring program, any index past the initial slots gives
		// null.
		if (index >= initialProgramLength) {
			if (reccurringProgram.getSlotCount() > 0) {
				int recurringIndex = (index - initialProgramLength) % reccurringProgram.getSlotCount();
				slot = reccurringProgram.getSlotAt(recurringIndex);
			}
		} else {
			slot = initialProgram.getSlotAt(index);
		}
		return slot;
	}

	@Override
	public IAdvertisingProgram getReccurringProgram() {
		return reccurringProgram;
	}

	@Override
	public IAdvertisingProgram getInitialProgram() {
		return initialProgram;
	}
	
	@Override
	public int getMidRollCountForCuePoints(List<CuePoint> cuePoints) {
		int midRollCount = 0;
		if(cuePoints != null){
			for(CuePoint cuePoint : cuePoints){
				// Only in-stream ad commands count, and each one adds the item count of its mapped
				// slot; a null entry in the list would throw here.
				if(cuePoint.getCommand() == CuePointComamndType.IN_STREAM_AD){
					AdvertismentSlot slot = getSlotForIndex(cuePoint.getIndexByCommandType());
					if(slot != null){
						midRollCount += slot.getPolicyItemCount();
					}
				}
			}
		}
		return midRollCount;
	}
}
