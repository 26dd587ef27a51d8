/*
 * An ordered list of advertisement slots built from a policy string, which managers read by index
 * and may edit at the head or the tail.
 */
package elbebex.android.advertising.policy;

import elbebex.android.advertising.model.AdvertismentSlot;

public interface IAdvertisingProgram {
	void generate(String program);
	void addSlot(AdvertismentSlot slot);
	boolean isEmpty();
	AdvertismentSlot removeSlotAt(int index);
	AdvertismentSlot lastSlot();
	int getSlotCount();
	AdvertismentSlot getSlotAt(int index);
}
