/*
 * Parses a cue-point advertising program into an ordered list of slots that hold only
 * advertisement items. The input is a JSON array of arrays, and each inner array lists objects
 * carrying a "policyItemType" code. Managers read the slots back by index. Any parse failure
 * leaves the list empty.
 */
package elbebex.android.advertising.policy;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import elbebex.android.advertising.model.AdvertismentPolicyItemEnum;
import elbebex.android.advertising.model.AdvertismentSlot;
import elbebex.android.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public class CuePointAdvertisingProgram implements IAdvertisingProgram {
	private static final String LOG_CODE = "CuePointAdvertisingProgram";
	/**
	 * generate fills and clears this list in place; getAdvertismentSlots hands out the list
	 * itself, so changes made by callers alter this program.
	 */
	private List<AdvertismentSlot> advertismentSlots;
	private Logger logger;
	
	@Inject
	public CuePointAdvertisingProgram(Logger logger){
		this.advertismentSlots = new ArrayList<AdvertismentSlot>();
		this.logger = logger;
	}

	@Override
	public void generate(String programString) {
		// Clearing first makes each call replace the earlier program rather than append to it; a
		// null string leaves the program empty.
		advertismentSlots.clear();
		if(programString != null){
			try{
				JSONArray advertisingSlotsJsonArray = new JSONArray(programString);
				if(advertisingSlotsJsonArray != null){
					int len = advertisingSlotsJsonArray.length();
					for(int i=0;i<len;i++){
						JSONArray adSlotArray = advertisingSlotsJsonArray.getJSONArray(i);
						if(adSlotArray != null){
							AdvertismentSlot adSlot = new AdvertismentSlot();
							AdvertismentPolicyItemEnum adPolicyItem;
							int adSlotLength = adSlotArray.length();
							for(int j=0;j<adSlotLength;j++){
								adPolicyItem = AdvertismentPolicyItemEnum.getPolicyItemByCode(adSlotArray.getJSONObject(j).getString("policyItemType"));
								// Only ADVERTISMENT items are kept, and unknown codes or other
								// item types are dropped: an inner array with two advertisement
								// entries and one of another type yields a slot of two items.
								if(adPolicyItem != null && adPolicyItem ==  AdvertismentPolicyItemEnum.ADVERTISMENT){
									adSlot.addItem(adPolicyItem);
								}
							}
							// Inner arrays with no advertisement items add no slot, so slot
							// indexes count only the inner arrays that kept at least one item.
							if(!adSlot.isEmpty()){
								addSlot(adSlot);
							}
						}
					}
				}
			}catch(JSONException e){
				// Any failure, including a missing "policyItemType" key, throws away the slots
				// built so far, so the program is either fully parsed or empty.
				advertismentSlots.clear();
				logger.error(LOG_CODE, "Invalid advertising progam : "+programString, e);
			}catch(Exception e){
				advertismentSlots.clear();
				logger.error(LOG_CODE, "Exception occured while parsing advertising program "+programString, e);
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
		// An index past the end returns null instead of throwing; a negative index still throws.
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
		// Drops the trailing comma, so the result is the slots joined by commas.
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
		// Unlike removeSlotAt, this throws for an index out of range; callers check getSlotCount
		// first.
		return advertismentSlots.get(index);
	}
}
