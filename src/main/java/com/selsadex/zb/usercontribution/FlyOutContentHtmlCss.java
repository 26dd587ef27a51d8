/*
 * getFlyOutHtmlCssJs returns the contents of a StringBuilder that receives no appends.
 */
package com.selsadex.zb.usercontribution;

public class FlyOutContentHtmlCss {
	
	public static String getFlyOutHtmlCssJs() {

		StringBuilder s = new StringBuilder();
		
	        return s.toString();
		}
}
