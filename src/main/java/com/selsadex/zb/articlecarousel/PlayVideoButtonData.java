package com.selsadex.zb.articlecarousel;

/**
 * The play button drawn over a video's thumbnail in an article page: a round mark centred on it.
 */
public class PlayVideoButtonData {

	public static String getPlayButtonImageHtml() {
		return "<div style=\"position:absolute;top:50%;left:50%;width:64px;height:64px;margin:-32px 0 0 -32px;"
				+ "border-radius:32px;background:rgba(0,0,0,0.6);color:#fff;font-size:32px;line-height:64px;"
				+ "text-align:center;\">&#9654;</div>";
	}
}
