/*
 * Two static fields shared by the process, a Context and a string, both null at first.
 */
package com.selsadex.zb.pdf;

import android.content.Context;

public class StaticApplicationContext {

	public static Context applicaitonContext = null;
	public static String udidForEncryption;

}
