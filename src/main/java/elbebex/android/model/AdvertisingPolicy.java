/*
 * XStream maps this class from an advertisingPolicy element, with the policy type and the counting
 * flag as attributes and the two programs as child elements kept as raw strings. Nothing here
 * parses the programs.
 */
package elbebex.android.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import elbebex.android.enums.AdvertisingPolicyType;

/**
 * When adverts play: the policy type and the initial and recurring programs (policy strings).
 */
@XStreamAlias("advertisingPolicy")
public class AdvertisingPolicy {

	@XStreamAsAttribute
	protected AdvertisingPolicyType advertisingPolicyType;

	@XStreamAlias("initialProgram")
	protected String initialProgram;

	/**
	 * The alias must match the element name spelled this way in the XML, or the program stays
	 * null.
	 */
	@XStreamAlias("reccurringProgram")
	protected String reccurringProgram;

	@XStreamAsAttribute
	protected boolean indexBasedCounting;

	public AdvertisingPolicyType getAdvertisingPolicyType() {
		return advertisingPolicyType;
	}

	public String getInitialProgram() {
		return initialProgram;
	}

	public String getReccurringProgram() {
		return reccurringProgram;
	}

	public boolean isIndexBasedCounting() {
		return indexBasedCounting;
	}
}
