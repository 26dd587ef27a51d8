package elbebex.android.advertising.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdvertismentSlot is a list of policy items (media/advertisment).
 */
public class AdvertismentSlot {

    /** The list of policy items */
    private List<AdvertismentPolicyItemEnum> policyItems;

    public AdvertismentSlot() {
        this.policyItems = new ArrayList<AdvertismentPolicyItemEnum>();
    }

    // add the next policy item, ignoring null
    public void addItem(final AdvertismentPolicyItemEnum policyItem) {
        if (policyItem != null) {
            policyItems.add(policyItem);
        }
    }

    // get the last item
    public AdvertismentPolicyItemEnum getLastItem() {
        // Returns null for an empty slot.
        return !policyItems.isEmpty() ? policyItems.get(policyItems.size() - 1) : null;
    }

    // append the items of another slot
    public void concat(final AdvertismentSlot other) {
        // Appends the other slot's items in their order. The other slot must not be null.
        policyItems.addAll(other.policyItems);
    }

    @Override
    public String toString() {
        // Produces "[m,a]". An empty slot gives "", not "[]".
        StringBuilder s = new StringBuilder();
        s.append("[");

        for (AdvertismentPolicyItemEnum policyItem : policyItems) {
            s.append(policyItem.getCode() + ",");
        }

        // A length above 1 means at least one "code," was appended, so the trailing comma is
        // dropped before closing.
        if (s.length() > 1) {
            s.deleteCharAt(s.length() - 1);
            s.append("]");
        } else {
            s.setLength(0);
        }

        return s.toString();
    }

    /**
     * This method return the policy item object by a given index, when the index less than 0 or the index greater than
     * amount of item count(minus 1), will return null.
     * 
     * @param index
     *            the index of policy item
     * @return the policy item object
     */
    public AdvertismentPolicyItemEnum getPolicyItem(int index) {
        return index >= 0 && index < policyItems.size() ? policyItems.get(index) : null;
    }

    /**
     * This method return the count of the policy item objects.
     * 
     * @return the count of the policy item objects.
     */
    public int getPolicyItemCount() {
        return policyItems.size();
    }

    /**
     * This method return true if there is no policy items in the AdvertismentSlot object.
     * 
     * @return true if there is no policy items in the AdvertismentSlot object.
     */
    public boolean isEmpty() {
        return policyItems.isEmpty();
    }

}
