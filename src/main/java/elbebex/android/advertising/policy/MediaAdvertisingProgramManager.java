/*
 * Builds the initial and recurring media programs and answers whether an ad should play before a
 * given media item. generatePrograms reshapes the recurring program by moving its leading slot to
 * its end, and it also attaches that slot to the end of the initial program. isPreRollPending then
 * maps a media index to a slot and checks the item at the current ad play count. Mid-roll counts
 * are always zero here.
 */
package elbebex.android.advertising.policy;

import com.google.inject.Inject;

import java.util.List;

import elbebex.android.advertising.model.AdvertismentPolicyItemEnum;
import elbebex.android.advertising.model.AdvertismentSlot;
import elbebex.android.annotations.AdvertisingPolicyTypeMedia;
import elbebex.android.model.CuePoint;

public class MediaAdvertisingProgramManager implements IAdvertisingProgramManager {
	
	private IAdvertisingProgram reccurringProgram;
	private IAdvertisingProgram initialProgram;
	
	@Inject
	public MediaAdvertisingProgramManager(@AdvertisingPolicyTypeMedia IAdvertisingProgram reccurringProgram, @AdvertisingPolicyTypeMedia IAdvertisingProgram initialProgram){
		this.reccurringProgram = reccurringProgram;
		this.initialProgram = initialProgram;
	}
	
	@Override
	public void generatePrograms(String initialPolicyString, String recurringPolicyString) {
		if(initialPolicyString != null){
			initialProgram.generate(initialPolicyString);
		}
		if(recurringPolicyString != null){
			reccurringProgram.generate(recurringPolicyString);
		}
		//if recurring policy is empty, default include single media
		if(reccurringProgram.isEmpty()){
			AdvertismentSlot slot = new AdvertismentSlot();
			slot.addItem(AdvertismentPolicyItemEnum.MEDIA);
			reccurringProgram.addSlot(slot);
		}
		//strip the leading slot in recurring program and club with final slot of reccuring program
		AdvertismentSlot firstSlot = reccurringProgram.removeSlotAt(0);
		if(!reccurringProgram.isEmpty()){
			AdvertismentSlot finalSlot = reccurringProgram.lastSlot();
			AdvertismentPolicyItemEnum lastPolicyItem = finalSlot.getLastItem();
			// Example: recurring slots [ad, media] and [ad] become a single slot after firstSlot
			// is joined onto the trailing [ad], because a slot that ends in an advertisement
			// cannot stand alone.
			if(lastPolicyItem != null && lastPolicyItem.isAdvertisment()){
				finalSlot.concat(firstSlot);
			}else{
				reccurringProgram.addSlot(firstSlot);
			}
		}else{
			reccurringProgram.addSlot(firstSlot);
		}
		
		//club the leading slot of recurring program with the final slot of initial program
		AdvertismentSlot finalSlot = initialProgram.lastSlot();
		if(finalSlot != null && finalSlot.getLastItem() != null && finalSlot.getLastItem().isAdvertisment()){
			finalSlot.concat(firstSlot);
		}else{
			initialProgram.addSlot(firstSlot);
		}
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
	public boolean isPreRollPending(int mediaIndex, int adPlayCount) {
		boolean pending=false;
		// mediaIndex picks the slot and adPlayCount picks the position within it; a pre-roll is
		// pending only while the item at that position is an advertisement.
		AdvertismentSlot slot = getSlotForIndex(mediaIndex);
		if(slot != null){
			AdvertismentPolicyItemEnum policyItem = slot.getPolicyItem(adPlayCount);
			if(policyItem != null && policyItem.isAdvertisment()){
				pending = true;
			}
		}
		return pending;
	}

	private AdvertismentSlot getSlotForIndex(int index){
		AdvertismentSlot slot;
		if(index < initialProgram.getSlotCount()){
			slot = initialProgram.getSlotAt(index);
		}else{
			// Example: with 1 initial slot and 2 recurring slots, index 4 maps to (4-1)%2 = 1.
			// Before generatePrograms runs, an empty recurring program makes this modulo throw
			// ArithmeticException.
			int i = (index - initialProgram.getSlotCount()) % reccurringProgram.getSlotCount();
			slot = reccurringProgram.getSlotAt(i);
		}
		return slot;
	}

	@Override
	public int getMidRollCountForCuePoints(List<CuePoint> cuePoints) {
		return 0;
	}

	
}
