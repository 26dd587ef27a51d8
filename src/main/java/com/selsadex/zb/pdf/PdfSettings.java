package com.selsadex.zb.pdf;

/**
 * Where the papers are kept: this folder under external storage holds one folder per paper date.
 */
public class PdfSettings {

	public static final String PAPER_DIRECTORY_ON_SD_CARD = "zbpapers";
}
