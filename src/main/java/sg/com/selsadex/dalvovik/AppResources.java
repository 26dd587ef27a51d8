/*
 * Integer resource identifiers grouped into nested classes by resource kind: layouts, view ids,
 * colors, dimensions, drawables, a string and styles. Code refers to a resource by field name
 * instead of by a raw number. Every field is public static but not final, so none is a
 * compile-time constant: they cannot serve as switch case labels, and any code can reassign them
 * at runtime.
 */
package sg.com.selsadex.dalvovik;

public final class AppResources {

	/**
	 * Five layouts for the share screen: a base layout, a button template and horizontal, square
	 * and vertical variants.
	 */
	public static final class layout {
		
		public static int director_share = 2131624067;
		public static int director_share_button_template = 2131624068;
		public static int director_share_horizontal = 2131624069;
		public static int director_share_square = 2131624070;
		public static int director_share_vertical = 2131624071;
	}
	
	/**
	 * View identifiers; several names here (view, view1, imageView) are generic, so check each use
	 * site before renaming or reusing one.
	 */
	public static final class id {

		public static int buttonsLayout = 2131427669;
		public static int contentLayout = 2131427786;
		public static int croppedImageView = 2131427808;
		public static int dateTextView = 2131427823;
		public static int imageView = 2131428121;
		public static int primaryImageView = 2131428606;
		public static int progressBar = 2131428612;
		public static int rootLayout = 2131428677;
		public static int secondaryImageView = 2131428713;
		public static int view = 2131429083;
		public static int view1 = 2131429084;
	}

	public static final class color {

		public static int director_share_date_text = 2131100048;
		public static int director_share_dialog_bg = 2131100049;
		public static int director_share_divider = 2131100050;
		public static int director_share_paint_border = 2131100051;
	}

	public static final class dimen {

		public static int director_share_btn = 2131165491;
		public static int director_share_buttons_corner = 2131165492;
		public static int director_share_content_corner = 2131165493;
		public static int director_share_divider = 2131165494;
		public static int director_share_logo_height = 2131165495;
		public static int director_share_logo_width = 2131165496;
		public static int director_share_margin = 2131165497;
		public static int director_share_padding = 2131165498;
		public static int director_share_progressbar = 2131165499;
		public static int director_share_vertical_logo_height = 2131165500;
		public static int director_share_vertical_text_size = 2131165501;
	}

	public static final class drawable {

		public static int director_bg_share_btn = 2131231047;
		public static int director_bg_share_content = 2131231048;
	}

	public final static class string {

		public static int app_name = 2132017250;
	}

	/**
	 * Epaper_ShareDialog is a separate entry from Epaper with its own identifier, not derived from
	 * it here.
	 */
	public static final class style {
		
		public static int Epaper = 2132083196;
		public static int Epaper_ShareDialog = 2132083197;
	}
	
}
