package elbebex.android.advertising.vast.util;

import java.util.Arrays;
import java.util.List;

/** Tells whether the platform's media player can play an advert file of a MIME type. */
public class FileTypeValidator {

	private static final List<String> SUPPORTED_TYPES = Arrays.asList("video/mp4", "video/3gpp", "video/webm");

	public static boolean isFileFormatSupported(String mimeType) {
		return SUPPORTED_TYPES.contains(mimeType.trim().toLowerCase(java.util.Locale.ROOT));
	}
}
