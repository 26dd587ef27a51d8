/*
 * Turns a comma-separated list of policy item codes into slots, where each slot runs up to and
 * including a media item. Slots are appended in order and read back by index. The list is not
 * cleared between generate calls, so a second call adds to the first.
 */
package elbebex.android.advertising.policy;

import java.util.ArrayList;
import java.util.List;

import elbebex.android.advertising.model.AdvertismentPolicyItemEnum;
import elbebex.android.advertising.model.AdvertismentSlot;

public class MediaAdvertisingProgram implements IAdvertisingProgram {
	
	private List<AdvertismentSlot> advertismentSlots;
	
	public MediaAdvertisingProgram(){
		this.advertismentSlots = new ArrayList<AdvertismentSlot>();
	}

	@Override
	public void generate(String program) {
		AdvertismentSlot slot = null;
		if(program != null){
			// Example: codes for ad, ad, media, ad yield two slots, [ad, ad, media] and [ad]; the
			// last slot stays open and has no media at its end.
			String[] items = program.split(",");
			if(items.length > 0){
				AdvertismentPolicyItemEnum policyItem;
				for(String policyItemCode : items){
					// The slot joins the list before any item is put in it, so trailing unknown
					// codes can leave an empty slot at the end.
					if(slot == null){
						slot = new AdvertismentSlot();
						addSlot(slot);
					}
					policyItem = AdvertismentPolicyItemEnum.getPolicyItemByCode(policyItemCode);
					if(policyItem != null){
						slot.addItem(policyItem);
						// A media item closes the slot, so the next code starts a new one.
						if(policyItem.isMedia()){
							slot = null;
						}
					}
				}
			}
		}
	}

	@Override
	public void addSlot(AdvertismentSlot slot) {
		if(slot != null){
			advertismentSlots.add(slot);
		}
	}

	@Override
	public boolean isEmpty() {
		return advertismentSlots.isEmpty();
	}

	@Override
	public AdvertismentSlot removeSlotAt(int index) {
		// An index out of range returns null rather than throwing.
		return advertismentSlots.size() > index ? advertismentSlots.remove(index) : null;
	}
	
	@Override
	public AdvertismentSlot lastSlot(){
		return !advertismentSlots.isEmpty() ? advertismentSlots.get(advertismentSlots.size()-1) : null;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		for(AdvertismentSlot slot : advertismentSlots){
			s.append(slot.toString()+",");
		}
		if(s.length() > 0){
			s.deleteCharAt(s.length()-1);
		}
		return s.toString();
	}

	public List<AdvertismentSlot> getAdvertismentSlots() {
		return advertismentSlots;
	}

	public void setAdvertismentSlots(List<AdvertismentSlot> advertismentSlots) {
		this.advertismentSlots = advertismentSlots;
	}

	@Override
	public int getSlotCount() {
		return advertismentSlots.size();
	}

	@Override
	public AdvertismentSlot getSlotAt(int index) {
		return advertismentSlots.get(index);
	}

}
