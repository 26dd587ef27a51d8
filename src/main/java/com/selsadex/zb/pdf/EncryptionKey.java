/*
 * A paper's key is its date followed by StaticApplicationContext.udidForEncryption, or an empty
 * string for a null date.
 */
package com.selsadex.zb.pdf;

public class EncryptionKey {
	
	
	private String udid = null;
	
	
	
	public String getKeyForPaperDate (String paperDate){
		if (paperDate == null)
			return "";
		else
			return paperDate+ StaticApplicationContext.udidForEncryption;
	}
}
