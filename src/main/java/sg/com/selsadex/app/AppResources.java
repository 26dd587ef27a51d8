/*
 * Maps resource names to fixed integer identifiers, so other code can write
 * AppResources.color.white or AppResources.string.app_name instead of a bare number. Each kind of
 * resource gets its own static nested class, and almost every member is a public static int
 * holding one literal. The exception is styleable, which holds three int arrays plus index fields
 * that pick a slot in those arrays. Nothing is computed and nothing has to be called first: a
 * field is ready as soon as its nested class is loaded. Most values are written in decimal;
 * drawable, fraction and the first part of id use hexadecimal, and the two notations continue one
 * numbering.
 */
package sg.com.selsadex.app;

/** Generated resource identifiers of the app. */
public final class AppResources {

	/**
	 * Two entries whose values differ by one. 2130772013 is 0x7f01002d and 2130772014 is
	 * 0x7f01002e, so both sit in the block that starts at 0x7f010000 (2130771968). The other
	 * nested classes also keep their values inside one 65536-wide block of their own. A value that
	 * strays outside its class's block is therefore easy to spot when checking an edit.
	 */
	public static final class anim {
		/**
		 * The fields are static but not final. Java therefore does not treat them as constant
		 * expressions: they cannot be used as case labels in a switch, and other classes read the
		 * current field value at run time instead of compiling the literal into their own code.
		 * Compare them with if/else or equals-style checks.
		 */
		public static int scale_down = 2130772013;
		/**
		 * Sorted by name, scale_down comes before scale_up, and its value is one lower. Nothing in
		 * the code links the two beyond that; each is an independent identifier.
		 */
		public static int scale_up = 2130772014;
	}

	/**
	 * Eight array identifiers from 2130903055 to 2130903071, which is 0x7f03000f to 0x7f03001f.
	 * The values skip several numbers (058 jumps to 063, 064 jumps to 066), so one identifier
	 * cannot be derived from another by adding an offset. Each field is only a key; the array
	 * contents are not held in this class.
	 */
	public static final class array {
		/**
		 * Shares its name with nothing else in this class. Its value 2130903055 is 0x7f030000 plus
		 * 15, the lowest value in the array block.
		 */
		public static int category_title = 2130903055;
		/**
		 * The first of three consecutive values (056, 057, 058) whose names share a stem and
		 * differ only in a dev or prod suffix. Choosing a suffix selects a different identifier
		 * and therefore a different resource. The bare name is a fourth, separate choice, not an
		 * alias for either variant.
		 */
		public static int com_google_android_gms_fonts_certs = 2130903056;
		public static int com_google_android_gms_fonts_certs_dev = 2130903057;
		public static int com_google_android_gms_fonts_certs_prod = 2130903058;
		/**
		 * font_size_labels and font_size_subheader_2 are consecutive (063 and 064). They are
		 * distinct from the many font_size_* fields in dimen and string, which live in other
		 * blocks: for example, dimen.font_size_10 is 2131165594.
		 */
		public static int font_size_labels = 2130903063;
		public static int font_size_subheader_2 = 2130903064;
		/**
		 * Holds only the identifier, 2130903066. Whatever host list the array carries is resolved
		 * elsewhere from this key, so changing the list does not require touching this number.
		 */
		public static int hosts_for_seamless_login_webview = 2130903066;
		/**
		 * The highest array value, 2130903071 = 0x7f03001f. Anything added after it should keep to
		 * the 0x7f03xxxx range used by its neighbours.
		 */
		public static int webview_zoom = 2130903071;
	}

	/**
	 * These attribute identifiers are also copied as literals into the int arrays of the styleable
	 * class near the end. backgroundColor appears in TooltipTriangleAnchor, the two fullscreen
	 * entries in FullscreenAttrs, and the nine srh entries in SmartRefreshHeader. The arrays
	 * repeat the numbers rather than referring to these fields, so a change here must be made
	 * there too.
	 */
	public static final class attr {
		/**
		 * 2130968672 = 0x7f040060, the lowest attr value shown. The same number is the only
		 * element of styleable.TooltipTriangleAnchor, where index 0
		 * (TooltipTriangleAnchor_backgroundColor) selects it.
		 */
		public static int backgroundColor = 2130968672;
		/**
		 * 2130969261 is element 0 of styleable.FullscreenAttrs, and the index field
		 * FullscreenAttrs_fullscreenBackgroundColor is 0. Reading the array at that index returns
		 * exactly this value.
		 */
		public static int fullscreenBackgroundColor = 2130969261;
		/**
		 * One above the background colour entry: 2130969262, which is element 1 of
		 * styleable.FullscreenAttrs. FullscreenAttrs_fullscreenTextColor is 1, so the index and
		 * the slot agree.
		 */
		public static int fullscreenTextColor = 2130969262;
		/**
		 * The nine srh attributes run from 2130969875 to 2130969883 without a gap, in name order.
		 * styleable.SmartRefreshHeader lists them in the same order, and its index fields count 0
		 * to 8. For example, srhAnimationSize is 2130969875 at index 0.
		 */
		public static int srhAnimationSize = 2130969875;
		public static int srhLoadingText = 2130969876;
		public static int srhLottieAnimation = 2130969877;
		/**
		 * srhPullToRefreshText is 2130969878, the fourth srh value, and
		 * SmartRefreshHeader_srhPullToRefreshText is 3 (counting from 0). Reordering these
		 * attributes would need the array and all nine index fields to move together.
		 */
		public static int srhPullToRefreshText = 2130969878;
		public static int srhReleaseToRefreshText = 2130969879;
		public static int srhTextBottomMargin = 2130969880;
		public static int srhTextColor = 2130969881;
		public static int srhTextStyle = 2130969882;
		/**
		 * The last srh attribute, 2130969883, sits at index 8 of SmartRefreshHeader, which is the
		 * array length minus one. A tenth entry would need a new array slot and index field, not
		 * just a new field here.
		 */
		public static int srhTextTopMargin = 2130969883;
	}

	/**
	 * Five bool identifiers between 2131034115 (0x7f050003) and 2131034155 (0x7f05002b). They are
	 * keys to boolean resources; the true or false values themselves are not stored here.
	 */
	public static final class bool {
		/**
		 * 2131034115 is the lowest value in the class. The next one, epaper_enabled_url_share,
		 * jumps to 2131034145, so the values are sparse and must not be inferred by counting
		 * lines.
		 */
		public static int article_share_enabled = 2131034115;
		public static int epaper_enabled_url_share = 2131034145;
		public static int isShowPhoneAdUnits = 2131034152;
		/**
		 * isTablet (2131034154) and isTabletForLogin (2131034155) are separate keys, one apart.
		 * Code that checks one does not learn the other's value, since each resolves to its own
		 * resource.
		 */
		public static int isTablet = 2131034154;
		public static int isTabletForLogin = 2131034155;
	}

	/**
	 * The largest class, from 2131099681 (0x7f060021) to 2131101288 (0x7f060668). The fields are
	 * split by an embedded comment partway through, but they are all members of color, because no
	 * closing brace comes before the comment. Several names here, such as ic_arrow_drop_down or
	 * divider, also appear in drawable or id with different values, so always qualify the name
	 * with the class.
	 */
	public static final class color {
		/**
		 * 2131099681 minus the block start 2131099648 (0x7f060000) gives 33, so this is
		 * 0x7f060021. The same subtraction checks any other colour value against its block.
		 */
		public static int account_bg_color = 2131099681;
		public static int account_verification_label = 2131099682;
		public static int ads_bg = 2131099684;
		public static int ads_double_line_color = 2131099685;
		public static int ads_double_line_separator_color = 2131099686;
		public static int ads_txt = 2131099687;
		/**
		 * appColor (691) comes before appbar_line_color (692): the uppercase C sorts ahead of the
		 * lowercase b. Name order here follows character codes, and the values rise with it.
		 */
		public static int appColor = 2131099691;
		public static int appbar_line_color = 2131099692;
		public static int article_detail_author_and_source = 2131099702;
		public static int article_detail_date_section = 2131099703;
		public static int article_detail_gallery_caption = 2131099704;
		public static int article_detail_share_button_labels = 2131099705;
		public static int article_details_subscribe_button_text = 2131099706;
		public static int article_line = 2131099709;
		public static int article_text_to_speech_control_bg = 2131099711;
		public static int article_top_menu_font_size_control = 2131099712;
		public static int article_top_menu_share = 2131099713;
		public static int article_updated_date_time = 2131099715;
		public static int author_social_icon = 2131099718;
		/**
		 * background_alert_primary and _secondary are consecutive (719, 720). Like the other
		 * primary and secondary pairs in this class, they are two keys with no arithmetic link
		 * beyond sitting next to each other.
		 */
		public static int background_alert_primary = 2131099719;
		public static int background_alert_secondary = 2131099720;
		public static int background_brand_primary = 2131099721;
		public static int background_brand_secondary = 2131099722;
		public static int background_cinema = 2131099723;
		public static int background_highlight = 2131099726;
		/**
		 * The overlay values rise in name order, not in rank order: primary 729, quaternary 730,
		 * quinary 731, secondary 732, secondary_inverse 733, tertiary 734. Don't assume that
		 * "secondary" is primary plus one.
		 */
		public static int background_overlay_primary = 2131099729;
		public static int background_overlay_quaternary = 2131099730;
		public static int background_overlay_quinary = 2131099731;
		public static int background_overlay_secondary = 2131099732;
		public static int background_overlay_secondary_inverse = 2131099733;
		public static int background_overlay_tertiary = 2131099734;
		/**
		 * background_primary (735), quaternary (736), quinary (737), secondary (738) and tertiary
		 * (743) follow the same alphabetical pattern. The subscriber and success pairs (739 to
		 * 742) fall between secondary and tertiary because of their names.
		 */
		public static int background_primary = 2131099735;
		public static int background_quaternary = 2131099736;
		public static int background_quinary = 2131099737;
		public static int background_secondary = 2131099738;
		public static int background_subscriber_primary = 2131099739;
		public static int background_subscriber_secondary = 2131099740;
		public static int background_success_primary = 2131099741;
		public static int background_success_secondary = 2131099742;
		public static int background_tertiary = 2131099743;
		/**
		 * The base_btn and base_dialog colour keys run from 744 to 758 without a gap. Each states
		 * its role in its own name; a button style that needs both fill and stroke must refer to
		 * two separate fields.
		 */
		public static int base_btn_bg_primary = 2131099744;
		public static int base_btn_bg_secondary = 2131099745;
		public static int base_btn_stroke_primary = 2131099746;
		public static int base_btn_stroke_secondary = 2131099747;
		public static int base_btn_text_primary = 2131099748;
		public static int base_btn_text_secondary = 2131099749;
		public static int base_dialog_bg = 2131099750;
		public static int base_dialog_btn_bg_primary = 2131099751;
		public static int base_dialog_btn_bg_secondary = 2131099752;
		public static int base_dialog_btn_stroke_primary = 2131099753;
		public static int base_dialog_btn_stroke_secondary = 2131099754;
		public static int base_dialog_btn_text_primary = 2131099755;
		public static int base_dialog_btn_text_secondary = 2131099756;
		public static int base_dialog_description = 2131099757;
		public static int base_dialog_title = 2131099758;
		/**
		 * The bg_* colour group runs from 759 to 768. bg_shimmer (764) and bg_shimmer_light_pink
		 * (765) are different keys, even though one name extends the other.
		 */
		public static int bg_ar_splash = 2131099759;
		public static int bg_biometric_dialog = 2131099760;
		public static int bg_color_primary = 2131099761;
		public static int bg_search_bar = 2131099762;
		public static int bg_settings_preview = 2131099763;
		public static int bg_shimmer = 2131099764;
		public static int bg_shimmer_light_pink = 2131099765;
		public static int bg_stocks_news = 2131099766;
		public static int bg_switch_color = 2131099767;
		public static int bg_tab_shimmer = 2131099768;
		/**
		 * The four biometrics colour keys (771 to 774) are separate from the fingerprint_* colours
		 * further down (2131100132 onward). Nothing in this class relates the two groups.
		 */
		public static int biometrics_button_disable_text = 2131099771;
		public static int biometrics_button_enable_text = 2131099772;
		public static int biometrics_labels_text = 2131099773;
		public static int biometrics_message_text = 2131099774;
		/**
		 * black (775), black_overlay (776) and black_transparent (779) are distinct identifiers,
		 * with a gap after the overlay entry. The transparency is part of the name only; the
		 * colour value is not held in this class.
		 */
		public static int black = 2131099775;
		public static int black_overlay = 2131099776;
		public static int black_transparent = 2131099779;
		/**
		 * The blue scale skips 600 to 800: blue_500 is 786 and blue_900 is 787. The suffix in a
		 * name is not a count or an offset, and no arithmetic on it gives a valid identifier.
		 */
		public static int blue_100 = 2131099781;
		public static int blue_150 = 2131099782;
		public static int blue_200 = 2131099783;
		public static int blue_300 = 2131099784;
		public static int blue_400 = 2131099785;
		public static int blue_500 = 2131099786;
		public static int blue_900 = 2131099787;
		/**
		 * blueyGrey, brownGrey and brownGreyTwo are camel-case keys mixed in with snake-case ones.
		 * The values follow plain name order, with camel-case letters compared by character code.
		 */
		public static int blueyGrey = 2131099789;
		public static int bottom_nav_color = 2131099809;
		public static int bottom_nav_selected = 2131099812;
		public static int bottom_nav_unselected = 2131099813;
		public static int bottom_sheet_cancel_bg = 2131099814;
		public static int bottom_sheet_cancel_text = 2131099815;
		public static int bottom_sheet_dim_bg = 2131099816;
		public static int bottom_sheet_font_appearance_bg = 2131099817;
		/**
		 * brand_color (820) and dark_brand_color (987) are far apart because sorting starts from
		 * the first letter. Looking up a related key by value nearness does not work here.
		 */
		public static int brand_color = 2131099820;
		public static int brownGrey = 2131099828;
		public static int brownGreyTwo = 2131099829;
		public static int bt_native_premium_login = 2131099834;
		public static int businesstimes_text_color = 2131099835;
		public static int button_alert = 2131099836;
		public static int button_alert_hover = 2131099837;
		public static int button_ghost = 2131099838;
		public static int button_ghost_hover = 2131099839;
		public static int button_label_inverse = 2131099840;
		public static int button_label_on_dark = 2131099841;
		/**
		 * button_pressed (844) and the button_primary_* trio (845 to 847) are consecutive.
		 * button_secondary starts at 849, so 848 is not used between them.
		 */
		public static int button_pressed = 2131099844;
		public static int button_primary_default = 2131099845;
		public static int button_primary_hover = 2131099846;
		public static int button_primary_label = 2131099847;
		public static int button_secondary = 2131099849;
		public static int button_secondary_hover = 2131099850;
		public static int button_secondary_label = 2131099851;
		/**
		 * The four segmented keys are consecutive (853 to 856), default before hover for both
		 * primary and secondary. A caller switching state must pick the matching field itself;
		 * nothing here maps a state to its key.
		 */
		public static int button_segmented_primary_default = 2131099853;
		public static int button_segmented_primary_hover = 2131099854;
		public static int button_segmented_secondary_default = 2131099855;
		public static int button_segmented_secondary_hover = 2131099856;
		/**
		 * button_state_checked, _disabled and _enabled are consecutive (857, 858, 859) in
		 * alphabetical order. The enabled key is not lower than the disabled one, so don't treat
		 * the values as a ranking.
		 */
		public static int button_state_checked = 2131099857;
		public static int button_state_disabled = 2131099858;
		public static int button_state_enabled = 2131099859;
		public static int button_tertiary = 2131099860;
		public static int button_tertiary_hover = 2131099861;
		public static int card_bg = 2131099865;
		/**
		 * colorAccent (895) through colorSecondary (899) sit after card_bg (865) because "co"
		 * sorts after "ca". color_gradient_premium (900) and color_state (902) follow because the
		 * underscore sorts after lowercase letters.
		 */
		public static int colorAccent = 2131099895;
		public static int colorAuthorCardView = 2131099896;
		public static int colorPrimary = 2131099897;
		public static int colorPrimaryDark = 2131099898;
		public static int colorSecondary = 2131099899;
		public static int color_gradient_premium = 2131099900;
		public static int color_reader_app_entry_show_more = 2131099901;
		public static int color_state = 2131099902;
		public static int connect_device_color = 2131099931;
		public static int connect_device_title_color = 2131099932;
		/**
		 * connected_devices_item_bg (933) follows the two connect_device_* keys (931, 932).
		 * "connect_" sorts before "connected", which keeps the related names close but distinct.
		 */
		public static int connected_devices_item_bg = 2131099933;
		public static int control_brand_overlay = 2131099934;
		public static int control_brand_primary = 2131099935;
		public static int control_brand_primary_disabled = 2131099936;
		public static int control_brand_secondary = 2131099937;
		public static int control_brand_tertiary = 2131099938;
		public static int control_on_dark = 2131099939;
		public static int control_on_dark_disabled = 2131099940;
		public static int control_primary = 2131099941;
		public static int control_primary_disabled = 2131099942;
		public static int control_primary_overlay = 2131099943;
		public static int control_secondary = 2131099944;
		public static int control_unselected = 2131099945;
		/**
		 * The cover_* keys (946 to 952) are distinct from the epaper_cover_* keys further down
		 * (2131100078 onward). A screen that uses both families needs both sets of fields.
		 */
		public static int cover_complete = 2131099946;
		public static int cover_delete_bg = 2131099947;
		public static int cover_delete_bg_pressed = 2131099948;
		public static int cover_delete_bg_stroke = 2131099949;
		public static int cover_delete_icon_stroke = 2131099950;
		public static int cover_error = 2131099951;
		public static int cover_progressbar = 2131099952;
		/**
		 * The crimson scale includes two opacity variants. crimson_200_opacity_40 (955) lies
		 * between crimson_200 (954) and crimson_300 (956), and crimson_500_opacity_40 (958) lies
		 * between 500 (957) and 600 (959). Only the name ties a variant to its base.
		 */
		public static int crimson_100 = 2131099953;
		public static int crimson_200 = 2131099954;
		public static int crimson_200_opacity_40 = 2131099955;
		public static int crimson_300 = 2131099956;
		public static int crimson_500 = 2131099957;
		public static int crimson_500_opacity_40 = 2131099958;
		public static int crimson_600 = 2131099959;
		public static int crimson_900 = 2131099960;
		public static int crop_dialog_button_color = 2131099962;
		/**
		 * crop_sharing (968) follows crop_dialog_button_color (962); the values in between are
		 * unused here. The cta_article_* and cta_menu_* keys then run from 969 to 981 without a
		 * gap.
		 */
		public static int crop_sharing = 2131099968;
		public static int cta_article_bg = 2131099969;
		public static int cta_article_btn = 2131099970;
		public static int cta_article_btn_text = 2131099971;
		public static int cta_article_line_text = 2131099972;
		public static int cta_article_line_text_description = 2131099973;
		public static int cta_article_line_text_title = 2131099974;
		public static int cta_menu_bg = 2131099975;
		public static int cta_menu_btn_bg = 2131099976;
		public static int cta_menu_btn_stroke = 2131099977;
		public static int cta_menu_btn_text = 2131099978;
		public static int cta_menu_decorator_bar = 2131099979;
		public static int cta_menu_description = 2131099980;
		public static int cta_menu_title = 2131099981;
		/**
		 * darkIndico (982), darkIndicoTwo (983) and darkIndigo (984) are three separate keys whose
		 * names differ by one letter. Choosing the wrong one by autocomplete gives a valid but
		 * different identifier, and the compiler will not object.
		 */
		public static int darkIndico = 2131099982;
		public static int darkIndicoTwo = 2131099983;
		public static int darkIndigo = 2131099984;
		public static int darkSkyBlue = 2131099985;
		public static int dark_brand_color = 2131099987;
		/**
		 * default_icon_disabled (992) and default_view_tint (993) are colours. The default_icon_*
		 * names in dimen are separate size keys (2131165413 and up), so the shared prefix does not
		 * make them interchangeable.
		 */
		public static int default_icon_disabled = 2131099992;
		public static int default_view_tint = 2131099993;
		/**
		 * The detail_* colours run from 2131100033 to 2131100041 for author, bottom layout, image
		 * and keyword. After article_* these are the next detail-view group, but they are
		 * independent fields.
		 */
		public static int detail_author_bg = 2131100033;
		public static int detail_author_location = 2131100034;
		public static int detail_author_name = 2131100035;
		public static int detail_author_name_separator = 2131100036;
		public static int detail_author_position = 2131100037;
		public static int detail_bottom_layout_bg = 2131100038;
		public static int detail_bottom_layout_top_line = 2131100039;
		public static int detail_image_bg = 2131100040;
		public static int detail_keyword_text = 2131100041;
		public static int dim_grey = 2131100046;
		public static int dinghu_color = 2131100047;
		public static int discover_divider = 2131100052;
		/**
		 * divider (053) shares its name with id.divider (2131427857) and with drawable divider
		 * variants. AppResources.color.divider and AppResources.id.divider refer to different
		 * kinds of resource and must not be swapped.
		 */
		public static int divider = 2131100053;
		public static int divider_brand = 2131100054;
		public static int divider_primary = 2131100055;
		public static int divider_secondary = 2131100056;
		public static int divider_subscriber = 2131100057;
		/**
		 * dotted_divider (058) and dotted_divider_color (059) are colours. drawable.dotted_divider
		 * is 2131231049, a different block, and dimen.dotted_divider_height is another key again.
		 */
		public static int dotted_divider = 2131100058;
		public static int dotted_divider_color = 2131100059;
		/**
		 * The downloaded_pdf_* colour keys are consecutive from 060 to 067 and sort by suffix.
		 * downloaded_pdf_txt is the highest of them because "t" comes last.
		 */
		public static int downloaded_pdf_bg = 2131100060;
		public static int downloaded_pdf_empty_content_text = 2131100061;
		public static int downloaded_pdf_empty_text = 2131100062;
		public static int downloaded_pdf_icon = 2131100063;
		public static int downloaded_pdf_item_date = 2131100064;
		public static int downloaded_pdf_item_delete = 2131100065;
		public static int downloaded_pdf_item_line = 2131100066;
		public static int downloaded_pdf_txt = 2131100067;
		public static int elevation_primary = 2131100069;
		public static int ellipse_color = 2131100070;
		/**
		 * epaper_* colours run from 2131100074 to 2131100114 with scattered gaps (077, 094 and 112
		 * to 113 are skipped). Use the named field, never a neighbour's value plus one.
		 */
		public static int epaper_background = 2131100074;
		public static int epaper_category = 2131100075;
		public static int epaper_check_network_try_again = 2131100076;
		/**
		 * The epaper_cover_* keys (078 to 095) cover buttons, dates, downloads and tabs.
		 * epaper_cover_main_btn_pressed_solid (091) comes before epaper_cover_main_btn_solid (092)
		 * because "p" sorts before "s".
		 */
		public static int epaper_cover_bg = 2131100078;
		public static int epaper_cover_button_progress = 2131100079;
		public static int epaper_cover_control_done = 2131100080;
		public static int epaper_cover_control_done_text = 2131100081;
		public static int epaper_cover_control_download_all = 2131100082;
		public static int epaper_cover_control_download_all_text = 2131100083;
		public static int epaper_cover_control_panel = 2131100084;
		public static int epaper_cover_date = 2131100085;
		public static int epaper_cover_date_text = 2131100086;
		public static int epaper_cover_day = 2131100087;
		public static int epaper_cover_download = 2131100088;
		public static int epaper_cover_download_button_text = 2131100089;
		public static int epaper_cover_list_close_button_bg = 2131100090;
		public static int epaper_cover_main_btn_pressed_solid = 2131100091;
		public static int epaper_cover_main_btn_solid = 2131100092;
		public static int epaper_cover_main_btn_stroke = 2131100093;
		public static int epaper_cover_tab_bg = 2131100095;
		public static int epaper_detail_thumbnail_bg = 2131100096;
		public static int epaper_details_background = 2131100097;
		public static int epaper_details_drawer_background = 2131100098;
		public static int epaper_drawer_background = 2131100099;
		public static int epaper_login_bg = 2131100100;
		public static int epaper_login_btn = 2131100101;
		public static int epaper_login_description = 2131100102;
		public static int epaper_login_text = 2131100103;
		public static int epaper_no_internet_connection = 2131100104;
		public static int epaper_no_internet_connection_bg = 2131100105;
		public static int epaper_section = 2131100106;
		public static int epaper_section_selected = 2131100107;
		public static int epaper_settings_bg = 2131100108;
		public static int epaper_subscribe_btn = 2131100109;
		public static int epaper_subscribe_text = 2131100110;
		public static int epaper_thumbnail_overlay = 2131100111;
		public static int epaper_try_again = 2131100114;
		public static int feed_category_bg = 2131100129;
		/**
		 * The fingerprint_* colours (132 to 137) are independent of the drawable keys
		 * fingerprint_enable_positive_btn and fingerprint_rounded_bg, which have the same names
		 * but values in the 0x7f08 block (0x7f0804... and up).
		 */
		public static int fingerprint_disabled_positive_btn_text = 2131100132;
		public static int fingerprint_enable_negative_btn_text = 2131100133;
		public static int fingerprint_enable_positive_btn_bg = 2131100134;
		public static int fingerprint_enable_positive_btn_text = 2131100135;
		public static int fingerprint_enable_text = 2131100136;
		public static int fingerprint_rounded_bg = 2131100137;
		public static int font_size_color = 2131100138;
		/**
		 * The gambit_* colours are spread from 2131100142 to 2131100235 with many gaps between
		 * them. They sort by their full names, so the podcast and text sub-groups interleave by
		 * letter rather than by feature.
		 */
		public static int gambit_ads_divider_zb = 2131100142;
		public static int gambit_card_article_title_color = 2131100154;
		public static int gambit_card_pure_title_bg = 2131100155;
		public static int gambit_card_section_title_color = 2131100156;
		public static int gambit_card_social_text_color = 2131100158;
		public static int gambit_cardsize_detail_author_position = 2131100159;
		public static int gambit_cardsize_detail_datetime = 2131100160;
		public static int gambit_cardsize_detail_description = 2131100161;
		public static int gambit_carousel_separator = 2131100164;
		public static int gambit_container_bg = 2131100165;
		public static int gambit_container_horizontal_bg = 2131100168;
		public static int gambit_icon_arrow = 2131100173;
		public static int gambit_icon_dark = 2131100176;
		public static int gambit_line_separator_color = 2131100183;
		public static int gambit_podcast_action = 2131100185;
		public static int gambit_podcast_action_tooltip = 2131100186;
		public static int gambit_podcast_container = 2131100188;
		public static int gambit_podcast_container_bg = 2131100189;
		public static int gambit_podcast_download_delete = 2131100190;
		public static int gambit_podcast_line_below_description = 2131100192;
		/**
		 * gambit_podcast_playing_effect_color (193) and gambit_podcast_remove_from_queued (194)
		 * are consecutive keys. The state keys, such as gambit_text_title_podcast_states at 232,
		 * are separate entries from the plain, collapsed, expanded and highlighted variants around
		 * them.
		 */
		public static int gambit_podcast_playing_effect_color = 2131100193;
		public static int gambit_podcast_remove_from_queued = 2131100194;
		public static int gambit_search_highlight = 2131100196;
		public static int gambit_single_line_divider_shape = 2131100198;
		public static int gambit_stack_card_zb_footer_bg = 2131100200;
		public static int gambit_text_blur = 2131100204;
		public static int gambit_text_category = 2131100205;
		public static int gambit_text_date_podcast = 2131100208;
		public static int gambit_text_description = 2131100209;
		public static int gambit_text_description_podcast = 2131100211;
		public static int gambit_text_description_podcast_highlighted = 2131100212;
		/**
		 * gambit_text_description_podcast_states (213) follows the _highlighted variant (212) by
		 * name. A state-based colour and a fixed one are both plain int keys here, so the kind of
		 * resource a key names cannot be seen from its value.
		 */
		public static int gambit_text_description_podcast_states = 2131100213;
		public static int gambit_text_headline = 2131100214;
		public static int gambit_text_premium = 2131100218;
		public static int gambit_text_section_title = 2131100223;
		public static int gambit_text_title = 2131100227;
		public static int gambit_text_title_podcast = 2131100228;
		public static int gambit_text_title_podcast_collapsed = 2131100229;
		public static int gambit_text_title_podcast_expanded = 2131100230;
		public static int gambit_text_title_podcast_highlighted = 2131100231;
		public static int gambit_text_title_podcast_states = 2131100232;
		public static int gambit_text_video_duration = 2131100233;
		public static int gambit_viewpager_indicator_selected = 2131100235;
		/**
		 * The gift_article_tooltip_* colours (237 to 243) run in name order: background,
		 * border_shade, cancel, description, link, overall_background, title. The overall
		 * background therefore comes after description, even though it sounds broader.
		 */
		public static int gift_article_tooltip_background = 2131100237;
		public static int gift_article_tooltip_border_shade = 2131100238;
		public static int gift_article_tooltip_cancel = 2131100239;
		public static int gift_article_tooltip_description = 2131100240;
		public static int gift_article_tooltip_link = 2131100241;
		public static int gift_article_tooltip_overall_background = 2131100242;
		public static int gift_article_tooltip_title = 2131100243;
		/**
		 * The grey scale shows how name order shapes values. grey_400 is 264, grey_50 is 265 and
		 * grey_500 is 266, because "grey_50" sorts after "grey_4..." and before "grey_500". A
		 * lighter-sounding suffix does not mean a lower value.
		 */
		public static int grey_100 = 2131100256;
		public static int grey_150 = 2131100257;
		public static int grey_200 = 2131100258;
		/**
		 * grey_200_opacity_12 (259) and grey_200_opacity_40 (260) sit right after grey_200 (258),
		 * ahead of grey_250 (261). The opacity suffix sorts before "250" because the underscore
		 * comes after the digit "0" in character order, so it is compared after "200" ends.
		 */
		public static int grey_200_opacity_12 = 2131100259;
		public static int grey_200_opacity_40 = 2131100260;
		public static int grey_250 = 2131100261;
		public static int grey_300 = 2131100262;
		public static int grey_300_opacity_40 = 2131100263;
		public static int grey_400 = 2131100264;
		public static int grey_50 = 2131100265;
		public static int grey_500 = 2131100266;
		public static int grey_500_opacity_12 = 2131100267;
		public static int grey_500_opacity_40 = 2131100268;
		public static int grey_600 = 2131100269;
		public static int grey_600_opacity_15 = 2131100270;
		public static int grey_700 = 2131100271;
		public static int grey_800 = 2131100272;
		public static int grey_800_opacity_70 = 2131100273;
		public static int grey_900 = 2131100274;
		public static int grey_900_opacity_40 = 2131100275;
		/**
		 * The grey_black family runs from 276 to 279, with opacity variants 20, 40 and 85,
		 * followed by grey_white (280) and its 40 variant (281). These are separate from black
		 * (775) and white (2131101265) earlier and later in the class.
		 */
		public static int grey_black = 2131100276;
		public static int grey_black_opacity_20 = 2131100277;
		public static int grey_black_opacity_40 = 2131100278;
		public static int grey_black_opacity_85 = 2131100279;
		public static int grey_white = 2131100280;
		public static int grey_white_opacity_40 = 2131100281;
		public static int home_icon_with_tint = 2131100289;
		/**
		 * The iap_* colours run from 290 to 313. Camel-case names such as iap_colorProductBanner
		 * sort before the lowercase iap_color_item_bg (302) because uppercase letters precede the
		 * underscore and lowercase letters in character order.
		 */
		public static int iap_bg_color_item_border = 2131100290;
		public static int iap_bg_product_banner = 2131100291;
		public static int iap_bullet_description = 2131100292;
		public static int iap_colorProductBanner = 2131100293;
		public static int iap_colorProductDescription = 2131100294;
		public static int iap_colorProductName = 2131100295;
		public static int iap_colorProductPrice = 2131100296;
		public static int iap_colorProductPriceCycle = 2131100297;
		public static int iap_colorProductPriceInfo = 2131100298;
		public static int iap_colorProductPricePer = 2131100299;
		public static int iap_colorProductRenewable = 2131100300;
		public static int iap_colorProductSummary = 2131100301;
		public static int iap_color_item_bg = 2131100302;
		/**
		 * iap_errod_dialog_button, _text_button and _text_button_cancel (303 to 305) keep the
		 * spelling errod. Use the name exactly as declared; a differently spelled lookup will not
		 * compile.
		 */
		public static int iap_errod_dialog_button = 2131100303;
		public static int iap_errod_dialog_text_button = 2131100304;
		public static int iap_errod_dialog_text_button_cancel = 2131100305;
		public static int iap_productAlreadySubscriber = 2131100306;
		public static int iap_productListBg = 2131100307;
		public static int iap_productRestorePurchase = 2131100308;
		public static int iap_productTermOfUse = 2131100309;
		public static int iap_product_item_line = 2131100310;
		public static int iap_product_item_subscribe_button_bg = 2131100311;
		public static int iap_subscribe_text = 2131100312;
		public static int iap_view_product_line = 2131100313;
		/**
		 * ic_arrow_drop_down (314) and ic_arrow_drop_up (315) also exist in drawable as 0x7f0801e6
		 * and 0x7f0801e7. ic_epaper_share_logo, ic_keyboard_arrow_right and ic_launcher_background
		 * are also duplicated across classes. The nested class decides which resource a name
		 * means.
		 */
		public static int ic_arrow_drop_down = 2131100314;
		public static int ic_arrow_drop_up = 2131100315;
		public static int ic_epaper_share_logo = 2131100316;
		public static int ic_keyboard_arrow_right = 2131100317;
		/**
		 * ic_launcher_background appears three times: color 2131100318, drawable 0x7f0802ad and
		 * mipmap 2131755009. Passing the colour key where an image key is expected names a
		 * different resource entirely.
		 */
		public static int ic_launcher_background = 2131100318;
		public static int ic_text_speech = 2131100321;
		public static int iceBlue = 2131100322;
		/**
		 * The icon_* colours run from 323 to 339, covering active, alert, brand, default, inverse,
		 * on_dark, primary, secondary, states and success. icon_states (338) is one more key among
		 * them, not a combination of the others.
		 */
		public static int icon_active = 2131100323;
		public static int icon_active_fill = 2131100324;
		public static int icon_active_hover = 2131100325;
		public static int icon_alert = 2131100326;
		public static int icon_alert_hover = 2131100327;
		public static int icon_brand_primary_active = 2131100328;
		public static int icon_brand_primary_default = 2131100329;
		public static int icon_default = 2131100330;
		public static int icon_default_hover = 2131100331;
		/**
		 * icon_flag_china (332) and icon_flag_singapore (333) are consecutive keys. Any per-region
		 * selection logic has to map a region to one of these fields itself.
		 */
		public static int icon_flag_china = 2131100332;
		public static int icon_flag_singapore = 2131100333;
		public static int icon_inverse = 2131100334;
		public static int icon_on_dark = 2131100335;
		public static int icon_primary_default = 2131100336;
		public static int icon_secondary_default = 2131100337;
		public static int icon_states = 2131100338;
		public static int icon_success = 2131100339;
		/**
		 * The input_* keys (345 to 349) are consecutive: border_active, border_default,
		 * placeholder, text, text_label. The active border key is lower than the default one
		 * purely because of name order.
		 */
		public static int input_border_active = 2131100345;
		public static int input_border_default = 2131100346;
		public static int input_placeholder = 2131100347;
		public static int input_text = 2131100348;
		public static int input_text_label = 2131100349;
		/**
		 * The keyword_* colours run from 353 to 360. The snack bar and tooltip keys each have
		 * their own bg and text fields, so styling one does not restyle the other.
		 */
		public static int keyword_article_bg = 2131100353;
		public static int keyword_article_header_text = 2131100354;
		public static int keyword_article_item_text = 2131100355;
		public static int keyword_snack_bar_bg = 2131100356;
		public static int keyword_snack_bar_text_color = 2131100357;
		public static int keyword_tooltip_bg = 2131100358;
		public static int keyword_tooltip_dismiss_text = 2131100359;
		public static int keyword_tooltip_text = 2131100360;
		public static int legacy_text_primary = 2131100361;
		public static int legacy_text_secondary = 2131100362;
		/**
		 * light_blue_600 (363), light_blue_900 (364), light_blue_A200 (365) and light_blue_A400
		 * (366) sort with digits before the uppercase A. The values follow that order rather than
		 * any brightness ordering.
		 */
		public static int light_blue_600 = 2131100363;
		public static int light_blue_900 = 2131100364;
		public static int light_blue_A200 = 2131100365;
		public static int light_blue_A400 = 2131100366;
		public static int light_dotted_divider = 2131100367;
		/**
		 * line_ads_color (370), line_header_separator_color (371), line_separator_color (372) and
		 * line_separator_color_search_history (373) are four keys. The last extends the third's
		 * name but has its own value.
		 */
		public static int line_ads_color = 2131100370;
		public static int line_header_separator_color = 2131100371;
		public static int line_separator_color = 2131100372;
		public static int line_separator_color_search_history = 2131100373;
		/**
		 * The link_* keys (374 to 378) cover headline and in-component variants for brand primary,
		 * brand secondary, on_dark and primary. The brand ones sort ahead of plain primary because
		 * "b" precedes "p".
		 */
		public static int link_headline_default = 2131100374;
		public static int link_in_component_brand_primary = 2131100375;
		public static int link_in_component_brand_secondary = 2131100376;
		public static int link_in_component_on_dark = 2131100377;
		public static int link_in_component_primary = 2131100378;
		/**
		 * The login_* colours run from 381 to 393, continuing with login_text_google at 394, which
		 * is listed after the embedded comment below. The list breaks there but the numbering does
		 * not.
		 */
		public static int login_background = 2131100381;
		public static int login_button_background = 2131100382;
		public static int login_edittext_background = 2131100383;
		public static int login_email = 2131100384;
		public static int login_facebook_background = 2131100385;
		public static int login_header_blue = 2131100386;
		public static int login_hint_text = 2131100387;
		public static int login_link_text = 2131100388;
		public static int login_msg = 2131100389;
		public static int login_or_divider = 2131100390;
		public static int login_seamless_text = 2131100391;
		public static int login_sub_text = 2131100392;
		/**
		 * login_text is 2131100393. Its neighbour by value, login_text_google (394), is declared
		 * further down after the comment block, so search by name, not by position, when looking
		 * for related keys.
		 */
		public static int login_text = 2131100393;
	

    /**
     * Color resources
     */

        public static int menu_scrubber = 2131100847;
        /**
         * Declared here but ordered by value elsewhere: 2131101162 lies between sub_text (161) and
         * switch_active_track (167). The comment block above is not a class boundary; these fields
         * remain in color.
         */
        public static int subscriber_color = 2131101162;
        /**
         * toolbar_bottom_line_separator (218) falls by value between toast_text_color (216) and
         * toolbar_home_bgcolor (219). toolbar_top_line_separator (221) falls between
         * toolbar_icon_tint (220) and top_menu_title_color (227).
         */
        public static int toolbar_bottom_line_separator = 2131101218;
        public static int toolbar_top_line_separator = 2131101221;
        /**
         * login_text_google is 2131100394, one after login_text (393), which is declared before
         * the comment block. From here the list resumes name order with logo_* (395 to 400).
         */
        public static int login_text_google = 2131100394;
        public static int logo_brand_primary = 2131100395;
        public static int logo_brand_secondary = 2131100396;
        public static int logo_name = 2131100399;
        public static int logo_on_dark = 2131100400;
        /**
         * main_bg is 2131100725, a jump of 325 from logo_on_dark (400). The gap shows that the
         * numbering is not dense, so no identifier should be computed from its distance to
         * another.
         */
        public static int main_bg = 2131100725;
        public static int marine_bg = 2131100726;
        /**
         * material_blue (727), material_green (800) and material_steel (828) are widely spaced.
         * Each is a standalone key; nothing ties them into a list in this class.
         */
        public static int material_blue = 2131100727;
        public static int material_green = 2131100800;
        public static int material_steel = 2131100828;
        /**
         * The menu_* keys run from 834 to 849. menu_scrubber (847) is declared above the embedded
         * comment, and by value it sits between menu_login_label (846) and menu_toggle_active
         * (848).
         */
        public static int menu_crop_issue = 2131100834;
        public static int menu_icon_text_item = 2131100836;
        public static int menu_label = 2131100838;
        public static int menu_layout_background = 2131100839;
        public static int menu_listing_background_selected = 2131100840;
        public static int menu_listing_background_unselected = 2131100841;
        /**
         * menu_listing_text_item_selected (842) and _unselected (843) form a pair, as do the
         * background pair (840, 841) and the locale switch pair (844, 845). The selected key comes
         * first in each pair by name order.
         */
        public static int menu_listing_text_item_selected = 2131100842;
        public static int menu_listing_text_item_unselected = 2131100843;
        public static int menu_locale_switch_selected = 2131100844;
        public static int menu_locale_switch_unselected = 2131100845;
        public static int menu_login_label = 2131100846;
        public static int menu_toggle_active = 2131100848;
        public static int menu_toggle_inactive = 2131100849;
        /**
         * The navigation_* colours (921 to 926) are colour keys. The many navigation_* names in id
         * (2131428466 and up) are view keys with different values, even where the prefixes look
         * alike.
         */
        public static int navigation_account_ic_background_color = 2131100921;
        public static int navigation_account_ic_color = 2131100922;
        public static int navigation_account_ic_color_inactive = 2131100923;
        public static int navigation_background = 2131100924;
        public static int navigation_toolbar_icon = 2131100925;
        public static int navigation_top_border = 2131100926;
        public static int normal_sub_color = 2131100930;
        /**
         * onboard_background_color (936) precedes the onboarding_* colours (937 to 940) because
         * "onboard_" sorts before "onboardi". The two prefixes are unrelated in code.
         */
        public static int onboard_background_color = 2131100936;
        public static int onboarding_login_bg = 2131100937;
        public static int onboarding_login_line = 2131100938;
        public static int onboarding_notification_bg = 2131100939;
        public static int onboarding_welcome_bg = 2131100940;
        public static int orange = 2131100942;
        public static int pale_grey = 2131100946;
        public static int paywall_bg = 2131100947;
        /**
         * The pink scale has 100, 200, 300, 500 and 900 (950 to 954). Like the blue scale, the
         * suffixes skip steps while the values stay consecutive.
         */
        public static int pink_100 = 2131100950;
        public static int pink_200 = 2131100951;
        public static int pink_300 = 2131100952;
        public static int pink_500 = 2131100953;
        public static int pink_900 = 2131100954;
        /**
         * The podcast_* colours run from 956 to 1028 with a jump from 974 to 989 after
         * podcast_mini_player_un_played. Neighbours by value are not necessarily neighbours in the
         * player layout.
         */
        public static int podcast_action_icon = 2131100956;
        public static int podcast_action_icon_disabled = 2131100957;
        public static int podcast_adjust_speed_slider_active_track = 2131100958;
        public static int podcast_adjust_speed_slider_inactive_track = 2131100959;
        public static int podcast_adjust_speed_slider_thumb = 2131100960;
        public static int podcast_default_icon = 2131100961;
        public static int podcast_download_complete = 2131100962;
        public static int podcast_download_remove = 2131100963;
        public static int podcast_full_player_minimise_icon = 2131100964;
        public static int podcast_full_player_top_bar_icon = 2131100965;
        public static int podcast_ic_share = 2131100966;
        public static int podcast_icon = 2131100967;
        public static int podcast_listing_image_overlay = 2131100968;
        public static int podcast_mini_player_close_icon = 2131100969;
        public static int podcast_mini_player_icon_disabled = 2131100970;
        public static int podcast_mini_player_loading_progress = 2131100971;
        public static int podcast_mini_player_next_icon = 2131100972;
        public static int podcast_mini_player_text_date = 2131100973;
        public static int podcast_mini_player_un_played = 2131100974;
        /**
         * podcast_pause_icon (989) and podcast_play_icon (991) are not consecutive:
         * podcast_play_controller_expanded (990) sorts between them. A toggle between these two
         * colours must name both fields.
         */
        public static int podcast_pause_icon = 2131100989;
        public static int podcast_play_controller_expanded = 2131100990;
        public static int podcast_play_icon = 2131100991;
        public static int podcast_player_adjust_speed = 2131100992;
        public static int podcast_player_adjust_speed_close_icon = 2131100993;
        public static int podcast_player_adjust_speed_layout_bg = 2131100994;
        public static int podcast_player_adjust_speed_layout_divider = 2131100995;
        public static int podcast_player_adjust_speed_text = 2131100996;
        public static int podcast_player_bg = 2131100997;
        public static int podcast_player_bg_expanded = 2131100998;
        public static int podcast_player_bg_expanded_content = 2131100999;
        public static int podcast_player_bg_expanded_top = 2131101000;
        public static int podcast_player_expanded = 2131101001;
        public static int podcast_player_expanded_button = 2131101002;
        public static int podcast_player_expanded_text = 2131101003;
        public static int podcast_player_scrubber = 2131101004;
        public static int podcast_player_text_date = 2131101005;
        public static int podcast_playing_progress = 2131101006;
        public static int podcast_playing_top_line = 2131101007;
        public static int podcast_playlist_entry_icons = 2131101008;
        public static int podcast_queued = 2131101010;
        /**
         * The podcast_timer_* keys (1011 to 1019) cover bg, line separator, stroke and title.
         * podcast_timer_title_states (1018) sorts between _selected (1017) and _unselected (1019),
         * since "st" falls between "se" and "un".
         */
        public static int podcast_timer_bg = 2131101011;
        public static int podcast_timer_bg_selected = 2131101012;
        public static int podcast_timer_bg_unselected = 2131101013;
        public static int podcast_timer_line_separator = 2131101014;
        public static int podcast_timer_stroke_selected = 2131101015;
        public static int podcast_timer_stroke_unselected = 2131101016;
        public static int podcast_timer_title_selected = 2131101017;
        public static int podcast_timer_title_states = 2131101018;
        public static int podcast_timer_title_unselected = 2131101019;
        /**
         * The podcast_tts_playlist_* keys (1020 to 1028) include separate fields for the item
         * title and its selected form (1026, 1027). The close icon, divider, icon and item dot
         * each have their own key.
         */
        public static int podcast_tts_playlist = 2131101020;
        public static int podcast_tts_playlist_close_icon = 2131101021;
        public static int podcast_tts_playlist_divider = 2131101022;
        public static int podcast_tts_playlist_icon = 2131101023;
        public static int podcast_tts_playlist_item_divider = 2131101024;
        public static int podcast_tts_playlist_item_dot = 2131101025;
        public static int podcast_tts_playlist_item_title = 2131101026;
        public static int podcast_tts_playlist_item_title_selected = 2131101027;
        public static int podcast_tts_playlist_layout_bg = 2131101028;
        /**
         * premium (1033) and premium_sub_color (1035) are distinct from normal_sub_color (930) and
         * subscriber_color (1162). The four live far apart in value because of name order.
         */
        public static int premium = 2131101033;
        public static int premium_sub_color = 2131101035;
        public static int progress_bar_audio = 2131101045;
        /**
         * The red scale is dense, with 100 to 600 in 50-steps plus 900 (1053 to 1068). red_400 and
         * red_500 each carry _opacity_12 and _opacity_40 variants right after them, so red_450 is
         * 1062, not 1060.
         */
        public static int red_100 = 2131101053;
        public static int red_150 = 2131101054;
        public static int red_200 = 2131101055;
        public static int red_250 = 2131101056;
        public static int red_300 = 2131101057;
        public static int red_350 = 2131101058;
        public static int red_400 = 2131101059;
        public static int red_400_opacity_12 = 2131101060;
        public static int red_400_opacity_40 = 2131101061;
        public static int red_450 = 2131101062;
        public static int red_500 = 2131101063;
        public static int red_500_opacity_12 = 2131101064;
        public static int red_500_opacity_40 = 2131101065;
        public static int red_550 = 2131101066;
        public static int red_600 = 2131101067;
        public static int red_900 = 2131101068;
        /**
         * reorderable_menu_icon (1070) is followed by three ripple keys: ripple_dark (1073),
         * ripple_light (1074) and ripple_tint (1077). Values are skipped between them.
         */
        public static int reorderable_menu_icon = 2131101070;
        public static int ripple_dark = 2131101073;
        public static int ripple_light = 2131101074;
        public static int ripple_tint = 2131101077;
        /**
         * round_zb_sub_stroke (1078), round_zb_sub_text (1079) and rounded_zb_login_bg (1080) are
         * neighbours by name only. "round_" sorts before "rounded".
         */
        public static int round_zb_sub_stroke = 2131101078;
        public static int round_zb_sub_text = 2131101079;
        public static int rounded_zb_login_bg = 2131101080;
        /**
         * The search_* colours run from 1083 to 1099 and cover the bar, cancel label, category,
         * delete icon, empty labels, history, results and see-more controls. search_bar_bg here is
         * a colour; drawable.search_bar_bg (0x7f08054e) is a different resource.
         */
        public static int search_bar_bg = 2131101083;
        public static int search_bar_stroke_active = 2131101084;
        public static int search_bar_stroke_inactive = 2131101085;
        public static int search_bar_text = 2131101086;
        public static int search_cancel_label = 2131101087;
        public static int search_category_label = 2131101088;
        public static int search_delete_icon = 2131101089;
        public static int search_empty_label_header = 2131101090;
        public static int search_empty_label_subheader = 2131101091;
        public static int search_history_bg = 2131101092;
        public static int search_history_label = 2131101093;
        public static int search_no_result_label = 2131101095;
        public static int search_result_header = 2131101096;
        public static int search_result_show_by = 2131101097;
        public static int search_see = 2131101098;
        public static int search_see_more_see_less = 2131101099;
        /**
         * secondary_tab_layout_* (1100 to 1102) and tab_layout_* (1176 to 1180) are parallel sets
         * of keys. Changing one set does not affect the other.
         */
        public static int secondary_tab_layout_bg = 2131101100;
        public static int secondary_tab_layout_selected_text = 2131101101;
        public static int secondary_tab_layout_text = 2131101102;
        public static int section_footer_text = 2131101107;
        public static int section_line_break_color = 2131101108;
        public static int section_name_color = 2131101109;
        /**
         * The section_tab_* keys (1110 to 1112) are colours. The layouts and views for section
         * tabs are named differently in layout and id.
         */
        public static int section_tab_background_color = 2131101110;
        public static int section_tab_indicator_color = 2131101111;
        public static int section_tab_selection_color = 2131101112;
        public static int section_title_text = 2131101115;
        /**
         * seekbar (1116) is a colour. id.seekbar (2131428723) and id.seekBar (2131428719) are two
         * view keys that differ only in case, and Java treats them as separate fields.
         */
        public static int seekbar = 2131101116;
        public static int seekbar_font_size_bg = 2131101117;
        public static int seekbar_font_size_progress = 2131101118;
        /**
         * setting_preview_background (1124) and setting_seekbar_background (1125) are singular
         * "setting_" keys. The plural "settings_*" keys that follow (1126 to 1133) are a separate
         * sort group.
         */
        public static int setting_preview_background = 2131101124;
        public static int setting_seekbar_background = 2131101125;
        /**
         * The three settings_chinese_language keys (1126 to 1128) are the base, _disabled and
         * _enabled forms. Which one applies in which state is decided outside this class.
         */
        public static int settings_chinese_language = 2131101126;
        public static int settings_chinese_language_disabled = 2131101127;
        public static int settings_chinese_language_enabled = 2131101128;
        public static int settings_divider = 2131101129;
        public static int settings_message = 2131101130;
        public static int settings_sub_title = 2131101131;
        public static int settings_switch_title = 2131101132;
        public static int settings_title = 2131101133;
        public static int signup_link_text = 2131101137;
        /**
         * snack_bar_background and snack_bar_text (1141, 1142) sort before snackbar_action_txt,
         * snackbar_bg_tint and snackbar_msg (1144 to 1146), because the underscore in "snack_"
         * sorts before the "b" in "snackb".
         */
        public static int snack_bar_background = 2131101141;
        public static int snack_bar_text = 2131101142;
        public static int snackbar_action_txt = 2131101144;
        public static int snackbar_bg_tint = 2131101145;
        public static int snackbar_msg = 2131101146;
        public static int sph_media_logo = 2131101147;
        public static int sph_media_logo_merger = 2131101148;
        public static int splash_logo_name = 2131101149;
        public static int stack_card_bg = 2131101157;
        public static int status_bar_color = 2131101159;
        public static int stock_name = 2131101160;
        public static int sub_text = 2131101161;
        /**
         * The switch_* keys (1167 to 1169) are colours for active track, inactive track and thumb.
         * The drawable switch_* keys (0x7f08056c to 0x7f080570) are separate resources.
         */
        public static int switch_active_track = 2131101167;
        public static int switch_inactive_track = 2131101168;
        public static int switch_thumb = 2131101169;
        public static int tab_layout_bg = 2131101176;
        public static int tab_layout_indicator = 2131101177;
        public static int tab_layout_indicator_play = 2131101178;
        public static int tab_layout_selected_text = 2131101179;
        public static int tab_layout_text = 2131101180;
        /**
         * tag_bg (1182) and tag_border (1183) are followed by teal (1184). The values do not group
         * by feature, only by name.
         */
        public static int tag_bg = 2131101182;
        public static int tag_border = 2131101183;
        public static int teal = 2131101184;
        /**
         * The text_* colours run from 1190 to 1213. text_primary, text_secondary and text_tertiary
         * each have _dark and _light variants one and two above the base key; for example,
         * text_secondary is 1203, _dark is 1204 and _light is 1205.
         */
        public static int text_alert = 2131101190;
        public static int text_brand_primary = 2131101191;
        public static int text_brand_secondary = 2131101192;
        public static int text_emphasis = 2131101193;
        public static int text_grey = 2131101194;
        public static int text_highlight = 2131101195;
        public static int text_hint_dark = 2131101196;
        public static int text_hint_light = 2131101197;
        public static int text_on_dark = 2131101198;
        public static int text_preview = 2131101199;
        public static int text_primary = 2131101200;
        public static int text_primary_dark = 2131101201;
        public static int text_primary_light = 2131101202;
        public static int text_secondary = 2131101203;
        public static int text_secondary_dark = 2131101204;
        public static int text_secondary_light = 2131101205;
        public static int text_section = 2131101206;
        public static int text_subscribe = 2131101207;
        public static int text_subscriber = 2131101208;
        public static int text_success = 2131101209;
        public static int text_term = 2131101210;
        public static int text_tertiary = 2131101211;
        public static int text_tertiary_dark = 2131101212;
        public static int text_tertiary_light = 2131101213;
        /**
         * text_to_speech_settings_bg (1214) sorts after text_tertiary_light. The next keys,
         * toast_* (1215, 1216), start with "to", so text_to_... comes first.
         */
        public static int text_to_speech_settings_bg = 2131101214;
        public static int toast_background_color = 2131101215;
        public static int toast_text_color = 2131101216;
        public static int toolbar_home_bgcolor = 2131101219;
        public static int toolbar_icon_tint = 2131101220;
        public static int top_menu_title_color = 2131101227;
        /**
         * The translate_* keys (1230 to 1233) are background, header, text and top_line.
         * transparent (1235) follows with a gap at 1234.
         */
        public static int translate_background = 2131101230;
        public static int translate_header = 2131101231;
        public static int translate_text = 2131101232;
        public static int translate_top_line = 2131101233;
        public static int transparent = 2131101235;
        public static int tutorial_bg = 2131101243;
        public static int updated_date_bg = 2131101244;
        public static int updated_date_time = 2131101245;
        /**
         * The video_* colours (1248 to 1257) include portrait duration, seek bar and trailing
         * keys. Their matching dimen keys carry longer names, such as
         * video_portrait_title_duration_elapsed_size, so the shared stem is not an exact match.
         */
        public static int video_background_color = 2131101248;
        public static int video_portrait_duration_elapsed_text = 2131101249;
        public static int video_portrait_duration_total_text = 2131101250;
        public static int video_portrait_linked_section_button_text = 2131101251;
        public static int video_portrait_seek_bar_progress_background = 2131101252;
        public static int video_portrait_seek_bar_progress_tint = 2131101253;
        public static int video_portrait_title_text = 2131101254;
        public static int video_portrait_trailing_go_to_home_border_color = 2131101255;
        public static int video_portrait_trailing_go_to_home_text = 2131101256;
        public static int video_portrait_trailing_main_title_text = 2131101257;
        /**
         * weird_background_color (1264) is a key like any other; its value lies between
         * video_portrait_trailing_main_title_text (1257) and white (1265).
         */
        public static int weird_background_color = 2131101264;
        /**
         * white is 2131101265, which is 0x7f060651 (1617 above the block start 2131099648). It is
         * one of the few single-word colour keys, alongside black, orange, teal and transparent.
         */
        public static int white = 2131101265;
        public static int xin_ming_color = 2131101272;
        /**
         * The yellow scale has 100, 200, 500, 700 and 900 at 1274 to 1278. Again the suffixes skip
         * steps while the values stay consecutive.
         */
        public static int yellow_100 = 2131101274;
        public static int yellow_200 = 2131101275;
        public static int yellow_500 = 2131101276;
        public static int yellow_700 = 2131101277;
        public static int yellow_900 = 2131101278;
        public static int youtube_player_bg_color = 2131101279;
        /**
         * The zb_browser_* colours (1280 to 1286) cover the bottom enable and disable states, the
         * divider, icon, progress and progress background, and the top title text. A browser
         * screen styled with these needs each field named separately.
         */
        public static int zb_browser_bottom_disable = 2131101280;
        public static int zb_browser_bottom_divider = 2131101281;
        public static int zb_browser_bottom_enable = 2131101282;
        public static int zb_browser_icon_color = 2131101283;
        public static int zb_browser_progress = 2131101284;
        public static int zb_browser_progress_bg = 2131101285;
        public static int zb_browser_top_title_text = 2131101286;
        public static int zb_divider_below_subsection_menu = 2131101287;
        /**
         * The highest colour value, 2131101288 = 0x7f060668. A new colour should stay inside the
         * 0x7f06xxxx block so that it remains distinguishable from dimen (0x7f07xxxx) and other
         * kinds.
         */
        public static int zb_home_secondary_tab_color = 2131101288;
    }

    /**
     * Dimension resources
     */
    public static final class dimen {
        /**
         * Listed first, but by value these six follow default_button_border_radius (2131165411):
         * default_icon_large_padding is 413 and default_icon_small_size is 418. Position in the
         * class is not a guide to value order.
         */
        public static int default_icon_large_padding = 2131165413;
        public static int default_icon_large_size = 2131165414;
        public static int default_icon_padding = 2131165415;
        /**
         * default_icon_size (416) and default_icon_padding (415) are a size key and a padding key.
         * The pixel amounts are not stored here; each int only names the dimension.
         */
        public static int default_icon_size = 2131165416;
        public static int default_icon_small_padding = 2131165417;
        public static int default_icon_small_size = 2131165418;

        /**
         * The dimen block starts at 2131165184 (0x7f070000). accept_text_size is 84 above it,
         * 0x7f070054, and the lowest value listed here.
         */
        public static int accept_text_size = 2131165268;
        public static int activity_horizontal_margin = 2131165271;
        public static int activity_vertical_margin = 2131165272;
        public static int ads_divider_line_height = 2131165274;
        public static int article_carousel_hide_item = 2131165278;
        /**
         * article_carousel_hide_item (278) and article_carousel_width_ratio (279) are dimension
         * keys. Whatever number they resolve to is defined elsewhere; the int here is an
         * identifier, never the measurement itself.
         */
        public static int article_carousel_width_ratio = 2131165279;
        public static int article_detail_ads_spacing = 2131165280;
        public static int article_detail_bottom_layout_button_margin = 2131165281;
        public static int article_detail_bottom_padding = 2131165282;
        public static int article_detail_spacing_start_end = 2131165283;
        public static int article_detail_story_thread_letter_spacing = 2131165284;
        /**
         * The article_details_* keys (285 to 289) sort after article_detail_* (280 to 284) because
         * "detail_" precedes "details". The two sets are unrelated fields despite the
         * near-identical prefixes.
         */
        public static int article_details_content_width = 2131165285;
        public static int article_details_datetime_margin = 2131165286;
        public static int article_details_subscribe_btn_height = 2131165287;
        public static int article_details_subscribe_btn_margin = 2131165288;
        public static int article_details_subscribe_btn_text = 2131165289;
        public static int article_player_bottom_spacing_for_details = 2131165293;
        public static int base_btn_text_size = 2131165297;
        public static int base_dialog_btn_text_size = 2131165298;
        /**
         * base_dialog_width_percent (299) sits beside the text-size keys (297, 298). A
         * percentage-style name does not change the field's type; it is still an int identifier.
         */
        public static int base_dialog_width_percent = 2131165299;
        /**
         * The bio_dialog_* keys run from 300 to 325 in name order, so allowed_*, button_*, desc_*,
         * header_*, image_*, padding_* and permission_* interleave alphabetically rather than by
         * dialog.
         */
        public static int bio_dialog_allowed_desc_margin_top = 2131165300;
        public static int bio_dialog_allowed_desc_text_size = 2131165301;
        public static int bio_dialog_allowed_header_text_size = 2131165302;
        public static int bio_dialog_allowed_padding_bottom = 2131165303;
        public static int bio_dialog_allowed_padding_side = 2131165304;
        public static int bio_dialog_allowed_padding_top = 2131165305;
        public static int bio_dialog_allowed_side_margin = 2131165306;
        public static int bio_dialog_allowed_top_margin = 2131165307;
        public static int bio_dialog_button_cancel_width = 2131165308;
        public static int bio_dialog_button_height = 2131165309;
        public static int bio_dialog_button_margin_bottom = 2131165310;
        public static int bio_dialog_button_margin_top = 2131165311;
        public static int bio_dialog_button_text_size = 2131165312;
        public static int bio_dialog_desc_text_size = 2131165313;
        public static int bio_dialog_desc_width = 2131165314;
        public static int bio_dialog_header_text_size = 2131165315;
        public static int bio_dialog_image_height = 2131165316;
        public static int bio_dialog_image_width = 2131165317;
        public static int bio_dialog_padding_bottom = 2131165318;
        public static int bio_dialog_permission_cancel_width = 2131165319;
        public static int bio_dialog_permission_desc_margin_top = 2131165320;
        public static int bio_dialog_permission_enable_margin = 2131165321;
        public static int bio_dialog_permission_enable_width = 2131165322;
        public static int bio_dialog_permission_header_margin_top = 2131165323;
        public static int bio_dialog_side_margin = 2131165324;
        public static int bio_dialog_top_margin = 2131165325;
        public static int bookmark_constraint_width = 2131165327;
        /**
         * bottom_navigation_height (331) and bottom_navigation_padding_bottom (332) are paired
         * keys. bottom_sheet_cancel_height (333) follows immediately, since "navigation" sorts
         * before "sheet".
         */
        public static int bottom_navigation_height = 2131165331;
        public static int bottom_navigation_padding_bottom = 2131165332;
        public static int bottom_sheet_cancel_height = 2131165333;
        public static int button_radius = 2131165336;
        /**
         * cover_button_radius (402) through cover_progressbar_size (407) are consecutive.
         * cover_main_button_radius (403) and cover_main_img_status_size (404) sit between them by
         * name.
         */
        public static int cover_button_radius = 2131165402;
        public static int cover_main_button_radius = 2131165403;
        public static int cover_main_img_status_size = 2131165404;
        public static int cover_main_line_height = 2131165405;
        public static int cover_main_progressbar_size = 2131165406;
        public static int cover_progressbar_size = 2131165407;
        public static int cta_article_button_radius = 2131165408;
        public static int cta_description_margin_top = 2131165409;
        public static int default_button_border_radius = 2131165411;
        public static int dialog_spacing_16dp = 2131165469;
        /**
         * The dimen_ series shows character-based ordering. dimen_1 is 471, dimen_10 is 472,
         * dimen_12 is 473, dimen_120 is 474 and dimen_2 is 478. The number in a name is not the
         * value, and it does not decide where the field sorts.
         */
        public static int dimen_0 = 2131165470;
        public static int dimen_1 = 2131165471;
        public static int dimen_10 = 2131165472;
        public static int dimen_12 = 2131165473;
        public static int dimen_120 = 2131165474;
        /**
         * dimen_13 (475) follows dimen_120 (474) because "120" and "13" share "1" and "2" is less
         * than "3". dimen_15 and dimen_16 come next, at 476 and 477.
         */
        public static int dimen_13 = 2131165475;
        public static int dimen_15 = 2131165476;
        public static int dimen_16 = 2131165477;
        public static int dimen_2 = 2131165478;
        public static int dimen_20 = 2131165479;
        public static int dimen_24 = 2131165480;
        /**
         * dimen_3 (481) comes after dimen_24 (480) and before dimen_30 (482). The final entries,
         * dimen_4 (485), dimen_40 (486), dimen_6 (487) and dimen_8 (488), follow the same rule.
         */
        public static int dimen_3 = 2131165481;
        public static int dimen_30 = 2131165482;
        public static int dimen_32 = 2131165483;
        public static int dimen_35 = 2131165484;
        public static int dimen_4 = 2131165485;
        public static int dimen_40 = 2131165486;
        public static int dimen_6 = 2131165487;
        public static int dimen_8 = 2131165488;
        /**
         * dimen_padding__15 keeps its double underscore. It sorts after dimen_8 because "p" comes
         * after the digits, and its value is 489.
         */
        public static int dimen_padding__15 = 2131165489;
        public static int dimen_setting_top = 2131165490;
        /**
         * The divider_* sizes (504 to 507) are gap, height, line_height and width.
         * dotted_divider_height (508) is a separate key even though colour and drawable also
         * define dotted_divider names.
         */
        public static int divider_gap = 2131165504;
        public static int divider_height = 2131165505;
        public static int divider_line_height = 2131165506;
        public static int divider_width = 2131165507;
        public static int dotted_divider_height = 2131165508;
        public static int downloaded_pdf_margin_start_end = 2131165509;
        public static int downloaded_pdf_publication_icon_height = 2131165510;
        public static int downloaded_pdf_publication_icon_width = 2131165511;
        /**
         * downloaded_width_percentage (512) ends the downloaded_pdf run. Its name differs in stem
         * from the downloaded_pdf_* keys, so searches by prefix need both stems.
         */
        public static int downloaded_width_percentage = 2131165512;
        /**
         * The epaper_* dimensions run from 528 to 540 and cover control buttons, cover content,
         * image width percent, main button, tab item sizes and the detail thumbnail width.
         */
        public static int epaper_control_btn_clear_width = 2131165528;
        public static int epaper_control_btn_done_width = 2131165529;
        public static int epaper_control_btn_height = 2131165530;
        public static int epaper_cover_content_width = 2131165531;
        public static int epaper_cover_control_text = 2131165532;
        public static int epaper_cover_date = 2131165533;
        public static int epaper_cover_image_item_width_percent = 2131165534;
        public static int epaper_cover_main_button_width = 2131165535;
        public static int epaper_cover_tab_item_height = 2131165536;
        public static int epaper_cover_tab_item_width = 2131165537;
        public static int epaper_cover_tab_layout_height = 2131165538;
        public static int epaper_detail_thumbnail_width = 2131165539;
        public static int epaper_main_button_margin = 2131165540;
        /**
         * fab_margin (576) starts a run of f-names through 600: feedback_*, fingerprint_*,
         * floating_player_size and the font_size_* keys.
         */
        public static int fab_margin = 2131165576;
        public static int feedback_icon_space = 2131165580;
        public static int feedback_padding = 2131165581;
        public static int fingerprint_description_width = 2131165582;
        public static int fingerprint_dialog_guideline_width = 2131165583;
        public static int fingerprint_dialog_img_size = 2131165584;
        public static int fingerprint_dialog_img_size_in_half = 2131165585;
        public static int fingerprint_dialog_top = 2131165586;
        public static int fingerprint_dialog_top_margin = 2131165587;
        /**
         * fingerprint_image_size (589) follows fingerprint_dialog_top_margin (587), with 588
         * skipped. The dialog sizes include img_size and img_size_in_half as separate keys; the
         * half value is not computed from the full one here.
         */
        public static int fingerprint_image_size = 2131165589;
        public static int fingerprint_view_height = 2131165590;
        public static int fingerprint_view_width = 2131165591;
        public static int floating_player_size = 2131165592;
        /**
         * font_size_10, 11, 14 and 24 are 594 to 597, and font_size_8 is 598, last of the run
         * because "8" sorts after "2". Nothing here relates these keys to the font_size_* strings
         * at 2132017965 and up.
         */
        public static int font_size_10 = 2131165594;
        public static int font_size_11 = 2131165595;
        public static int font_size_14 = 2131165596;
        public static int font_size_24 = 2131165597;
        public static int font_size_8 = 2131165598;
        /**
         * font_size_adjustment_padding_start_end (599) sorts after font_size_8 because "a" comes
         * after the digits.
         */
        public static int font_size_adjustment_padding_start_end = 2131165599;
        public static int gallery_caption_max_height = 2131165600;
        /**
         * The gambit_* dimensions are spread from 633 to 841 with frequent gaps. The carousel,
         * container, discover, podcast, section footer and text keys each form their own run
         * within that range.
         */
        public static int gambit_cardsize_margin = 2131165633;
        public static int gambit_cardsize_margin_update = 2131165638;
        public static int gambit_cardsize_spacing_start_end = 2131165646;
        public static int gambit_carousel_image_category_size = 2131165656;
        public static int gambit_carousel_image_description_size = 2131165657;
        public static int gambit_carousel_image_title_size = 2131165658;
        public static int gambit_container_horizontal_margin_end = 2131165659;
        public static int gambit_container_horizontal_margin_start = 2131165660;
        public static int gambit_container_horizontal_padding_bottom = 2131165661;
        public static int gambit_discover_carousel_view_bottom_padding = 2131165662;
        public static int gambit_discover_carousel_view_left_padding = 2131165663;
        public static int gambit_discover_carousel_view_right_padding = 2131165665;
        public static int gambit_discover_carousel_view_top_padding = 2131165667;
        public static int gambit_discover_pager_margin = 2131165674;
        public static int gambit_icon_size_small = 2131165738;
        public static int gambit_page_indicator_margin_bottom = 2131165751;
        public static int gambit_page_indicator_margin_top = 2131165752;
        public static int gambit_podcast_action = 2131165755;
        /**
         * gambit_podcast_item_description_max_lines is declared in dimen like its neighbours, at
         * 770. The field is an int key; what it resolves to is decided where the resource is
         * defined.
         */
        public static int gambit_podcast_item_description_max_lines = 2131165770;
        public static int gambit_podcast_item_divider_height = 2131165771;
        public static int gambit_podcast_item_divider_margin_end = 2131165772;
        public static int gambit_podcast_item_divider_margin_start = 2131165773;
        public static int gambit_podcast_listing_image_height = 2131165774;
        public static int gambit_podcast_listing_image_width = 2131165775;
        public static int gambit_premium = 2131165780;
        public static int gambit_section_footer_text_margin_bottom = 2131165781;
        public static int gambit_section_footer_text_margin_top = 2131165783;
        public static int gambit_section_footer_text_size = 2131165784;
        /**
         * The gambit_text_* sizes run from 801 to 822. gambit_text_title_line_height (818) and the
         * four title size keys (819 to 822) are separate, so line height does not follow from text
         * size here.
         */
        public static int gambit_text_category_size = 2131165801;
        public static int gambit_text_date_size = 2131165804;
        public static int gambit_text_date_time_size = 2131165805;
        public static int gambit_text_description_podcast_line_height_extra = 2131165808;
        public static int gambit_text_description_podcast_size = 2131165809;
        public static int gambit_text_description_size = 2131165810;
        public static int gambit_text_kicker_size = 2131165811;
        public static int gambit_text_title_line_height = 2131165818;
        public static int gambit_text_title_play_podcast_size = 2131165819;
        public static int gambit_text_title_podcast_mini_player_size = 2131165820;
        public static int gambit_text_title_podcast_size = 2131165821;
        public static int gambit_text_title_size = 2131165822;
    

    /** Dimension resource constants. */

        public static int gambit_toolbar_sectionfeed_height = 2131165824;
        public static int gambit_viewpage_indicator_size = 2131165832;
        public static int gambit_zb_listing_item_margin_end = 2131165836;
        public static int gambit_zb_listing_item_margin_start = 2131165837;
        public static int gambit_zb_listing_share_margin_end = 2131165841;
        public static int google_button_spacing_48 = 2131165845;
        /**
         * guideline_end_percent (846) and guideline_start_percent (847) sort end before start.
         * Code that needs both must read two fields, not one value plus one.
         */
        public static int guideline_end_percent = 2131165846;
        public static int guideline_start_percent = 2131165847;
        public static int height_app_entry_arrow = 2131165848;
        public static int height_ic_shimmer_img = 2131165849;
        public static int height_layout_reader_club_app_entry_template = 2131165850;
        /**
         * home_tab_layout_item_height (858), horizontal_card_width (859) and
         * horizontal_podcast_card_width (860) are consecutive keys for separate widths.
         */
        public static int home_tab_layout_item_height = 2131165858;
        public static int horizontal_card_width = 2131165859;
        public static int horizontal_podcast_card_width = 2131165860;
        /**
         * The iap_* dimensions run from 861 to 878. The _textSize_proportion keys (868, 869, 871)
         * are separate from the plain _textSize keys; nothing here calculates one from the other.
         */
        public static int iap_error_dialog_width = 2131165861;
        public static int iap_manage_subscription_gap_padding = 2131165862;
        public static int iap_manage_subscription_line_padding = 2131165863;
        public static int iap_product_item_name_textSize = 2131165864;
        public static int iap_product_item_price_cycle_textSize = 2131165865;
        public static int iap_product_item_price_line_height = 2131165866;
        public static int iap_product_item_price_per_textSize = 2131165867;
        /**
         * iap_product_item_price_per_textSize_proportion (868) comes right after
         * iap_product_item_price_per_textSize (867). iap_product_item_price_textSize (870) and its
         * _proportion (871) come after period_textSize_proportion (869), following character
         * order.
         */
        public static int iap_product_item_price_per_textSize_proportion = 2131165868;
        public static int iap_product_item_price_period_textSize_proportion = 2131165869;
        public static int iap_product_item_price_textSize = 2131165870;
        public static int iap_product_item_price_textSize_proportion = 2131165871;
        public static int iap_product_item_renewable_textSize = 2131165872;
        public static int iap_product_item_subscribe_button_textSize = 2131165873;
        public static int iap_product_item_summary_line_height = 2131165874;
        public static int iap_product_item_summary_textSize = 2131165875;
        public static int iap_product_price_info_textSize = 2131165876;
        public static int iap_subscription_name_padding_top = 2131165877;
        public static int iap_subscription_title_padding_top = 2131165878;
        /**
         * image_list_placeholder_size (879) precedes item_detail_author_name_margin_top (883). The
         * item_setting* keys then run from 884 to 888.
         */
        public static int image_list_placeholder_size = 2131165879;
        public static int item_detail_author_name_margin_top = 2131165883;
        public static int item_setting_appearance = 2131165884;
        public static int item_setting_appearance_switch = 2131165885;
        public static int item_setting_appearance_text = 2131165886;
        public static int item_setting_preview = 2131165887;
        public static int item_settings_image_margin_bottom = 2131165888;
        /**
         * The login_* dimensions (892 to 897) are separate from the login colours and drawables.
         * login_subscribe_button_text is a dimension key here despite its name.
         */
        public static int login_button_height = 2131165892;
        public static int login_content_width = 2131165893;
        public static int login_edit_text_height = 2131165894;
        public static int login_image_spacing = 2131165895;
        public static int login_image_toolbar_width = 2131165896;
        public static int login_subscribe_button_text = 2131165897;
        /**
         * margin_default (2131166058) is a jump of 160 from login_subscribe_button_text (897). As
         * elsewhere, gaps mean values cannot be derived from neighbours.
         */
        public static int margin_default = 2131166058;
        public static int margin_fingerprint = 2131166059;
        /**
         * match_parent (060) and wrap_content (715) are dimension keys with those names. They are
         * resource identifiers in the 0x7f07 block, not the special layout values of the same
         * names.
         */
        public static int match_parent = 2131166060;
        public static int media_player_icon_button = 2131166102;
        public static int menu_item_height = 2131166107;
        public static int menu_item_width = 2131166108;
        /**
         * multimedia_tab_indicator_height (2131166321) and _width (322) follow menu_item_width
         * (108) after a jump of over 200.
         */
        public static int multimedia_tab_indicator_height = 2131166321;
        public static int multimedia_tab_indicator_width = 2131166322;
        public static int news_letter_icon_space = 2131166324;
        /**
         * on_boarding_* (340 to 342) sorts before onboarding_* (343 to 363) because the underscore
         * in "on_" comes before "b". The two prefixes are otherwise unrelated.
         */
        public static int on_boarding_bottom_spacing = 2131166340;
        public static int on_boarding_horizontal_spacing = 2131166341;
        public static int on_boarding_top_spacing = 2131166342;
        public static int onboarding_bullets_top_margin = 2131166343;
        public static int onboarding_button_margin = 2131166344;
        public static int onboarding_desc_top_margin = 2131166345;
        public static int onboarding_login_top_margin = 2131166346;
        /**
         * The onboarding_noti_* and onboarding_welcome_* guide percents interleave with margin and
         * image keys in name order. For example, onboarding_noti_img_height_percent (350) sits
         * between ellipse_guide_percent (349) and img_margin_bottom (351).
         */
        public static int onboarding_noti_click_guide_percent = 2131166347;
        public static int onboarding_noti_desc_guide_percent = 2131166348;
        public static int onboarding_noti_ellipse_guide_percent = 2131166349;
        public static int onboarding_noti_img_height_percent = 2131166350;
        public static int onboarding_noti_img_margin_bottom = 2131166351;
        public static int onboarding_noti_img_margin_start = 2131166352;
        public static int onboarding_noti_img_width_percent = 2131166353;
        public static int onboarding_noti_text_guide_percent = 2131166354;
        public static int onboarding_notif_top_margin = 2131166355;
        public static int onboarding_welcome_click_guide_percent = 2131166356;
        public static int onboarding_welcome_desc_guide_percent = 2131166357;
        public static int onboarding_welcome_ellipse_guide_percent = 2131166358;
        public static int onboarding_welcome_img_height_percent = 2131166359;
        public static int onboarding_welcome_img_width_percent = 2131166360;
        public static int onboarding_welcome_title_guide_percent = 2131166361;
        public static int onboarding_welcome_tnc_guide_percent = 2131166362;
        public static int onboarding_welcome_top_margin = 2131166363;
        /**
         * pdf_image_height (366) and pdf_image_width (367) are a height and width pair.
         * downloaded_pdf_publication_icon_* at 510 and 511 is a separate pair.
         */
        public static int pdf_image_height = 2131166366;
        public static int pdf_image_width = 2131166367;
        public static int player_btn_padding = 2131166368;
        public static int player_btn_size = 2131166369;
        public static int player_minimize_btn_padding = 2131166376;
        public static int player_minimize_btn_size = 2131166377;
        public static int player_minimize_height = 2131166378;
        /**
         * player_scrubber_shadow (391) and player_scrubber_size (392) follow
         * player_minimize_height (378) after a gap. The podcast_* dimensions follow from 394.
         */
        public static int player_scrubber_shadow = 2131166391;
        public static int player_scrubber_size = 2131166392;
        public static int podcast_expanded_icon_padding = 2131166394;
        public static int podcast_list_bottom_padding = 2131166395;
        public static int podcast_mini_player_text_date = 2131166396;
        /**
         * podcast_playlist_card_close_button (432) jumps from podcast_mini_player_text_date (396).
         * The podcast_timer_* dimensions then run from 436 to 447.
         */
        public static int podcast_playlist_card_close_button = 2131166432;
        public static int podcast_poster_image_corner_radius = 2131166433;
        public static int podcast_queued_item_spacing = 2131166434;
        public static int podcast_queued_item_spacing_top = 2131166435;
        /**
         * The podcast_timer_item_* margins (436 to 439) run bottom, end, start, top; the
         * podcast_timer_list_* margins (442 to 445) use the same order. Setting all four margins
         * needs four distinct keys.
         */
        public static int podcast_timer_item_margin_bottom = 2131166436;
        public static int podcast_timer_item_margin_end = 2131166437;
        public static int podcast_timer_item_margin_start = 2131166438;
        public static int podcast_timer_item_margin_top = 2131166439;
        public static int podcast_timer_item_title_height = 2131166440;
        public static int podcast_timer_item_title_margin = 2131166441;
        public static int podcast_timer_list_margin_bottom = 2131166442;
        public static int podcast_timer_list_margin_end = 2131166443;
        public static int podcast_timer_list_margin_start = 2131166444;
        public static int podcast_timer_list_margin_top = 2131166445;
        public static int podcast_timer_radius = 2131166446;
        public static int podcast_timer_stroke_width = 2131166447;
        public static int preview_font_size = 2131166455;
        /**
         * The product_item_* and product_list_* dimensions run from 456 to 474. The four
         * product_list_banner_text / item_recycle margins in fraction, at 0x7f0a0000 to
         * 0x7f0a0003, are a different kind of key.
         */
        public static int product_item_description_margin_top = 2131166456;
        public static int product_item_end_of_view = 2131166457;
        public static int product_item_intro_price_info_margin_top = 2131166458;
        public static int product_item_intro_price_margin_top = 2131166459;
        public static int product_item_line_margin_top = 2131166460;
        public static int product_item_margin = 2131166461;
        public static int product_item_margin_start_end = 2131166462;
        public static int product_item_margin_top = 2131166463;
        public static int product_item_price_margin_top = 2131166464;
        public static int product_item_spacing_top_bottom = 2131166465;
        public static int product_item_subscribe_button_padding_start_end = 2131166466;
        public static int product_item_subscribe_button_padding_top_bottom = 2131166467;
        public static int product_item_summary_margin_top = 2131166468;
        public static int product_list_already_sub_text_margin_top = 2131166469;
        public static int product_list_banner_text_margin_start_end = 2131166470;
        public static int product_list_banner_text_margin_top_bottom = 2131166471;
        public static int product_list_end_of_view = 2131166472;
        public static int product_list_restore_purchase_text_margin_top = 2131166473;
        public static int product_list_tnc_text_margin_top = 2131166474;
        public static int progressbar_ar_audio_size = 2131166475;
        public static int reader_club_bar_margin_top = 2131166476;
        public static int reject_text_size = 2131166481;
        /**
         * The search_* dimensions run from 484 to 530. search_bar_height (485) and
         * search_bar_layout_height (486) are separate keys, and so are search_padding_end (517)
         * and search_padding_right (518).
         */
        public static int search_bar_container_height = 2131166484;
        public static int search_bar_height = 2131166485;
        public static int search_bar_layout_height = 2131166486;
        public static int search_bar_margin_bottom = 2131166487;
        public static int search_bar_margin_top = 2131166488;
        public static int search_bar_padding_bottom = 2131166489;
        public static int search_bar_padding_left = 2131166490;
        public static int search_bar_padding_right = 2131166491;
        public static int search_button_back_margin_right = 2131166492;
        public static int search_close_padding = 2131166493;
        public static int search_empty_padding_top = 2131166494;
        public static int search_history_category_margin_top = 2131166495;
        public static int search_history_clear_icon_size = 2131166496;
        public static int search_history_clear_margin_end = 2131166497;
        public static int search_history_clear_margin_top = 2131166498;
        public static int search_history_clear_padding = 2131166499;
        public static int search_history_keywords_margin_end = 2131166500;
        public static int search_history_keywords_margin_start = 2131166501;
        public static int search_history_keywords_margin_top = 2131166502;
        public static int search_history_line_margin_top = 2131166503;
        public static int search_history_padding = 2131166504;
        public static int search_icon_margin_start = 2131166505;
        public static int search_icon_size = 2131166506;
        public static int search_input_margin_end = 2131166507;
        public static int search_input_margin_top = 2131166508;
        public static int search_input_text_size = 2131166509;
        public static int search_keywords_padding_bottom = 2131166510;
        public static int search_keywords_padding_end = 2131166511;
        public static int search_keywords_padding_start = 2131166512;
        public static int search_keywords_padding_top = 2131166513;
        public static int search_line_margin_top = 2131166514;
        public static int search_margin_end = 2131166515;
        public static int search_padding_close_icon_right = 2131166516;
        public static int search_padding_end = 2131166517;
        /**
         * search_padding_right (518) and search_padding_start (519) are neighbours;
         * search_padding_close_icon_right (516) precedes search_padding_end (517) because "c"
         * comes before "e".
         */
        public static int search_padding_right = 2131166518;
        public static int search_padding_start = 2131166519;
        public static int search_result_end_line_margin_top = 2131166520;
        public static int search_result_line_margin_top = 2131166521;
        public static int search_result_padding = 2131166522;
        public static int search_result_padding_bottom = 2131166523;
        public static int search_result_padding_start_end = 2131166524;
        public static int search_result_padding_top = 2131166525;
        public static int search_result_radio_space = 2131166526;
        public static int search_result_showby_margin = 2131166527;
        public static int search_text_margin_start = 2131166528;
        public static int search_view_more_less_margin_end = 2131166529;
        public static int search_view_more_less_margin_start = 2131166530;
        /**
         * seek_bar_font_size_thickness (531) sorts before setting_* (532 to 537) because "see"
         * precedes "set". The settings_* keys follow from 538 to 553.
         */
        public static int seek_bar_font_size_thickness = 2131166531;
        public static int setting_image = 2131166532;
        public static int setting_speech_speed = 2131166533;
        public static int setting_switch = 2131166534;
        public static int setting_text = 2131166535;
        public static int setting_text_bold = 2131166536;
        public static int setting_text_preview = 2131166537;
        public static int settings_divider_space = 2131166538;
        public static int settings_header = 2131166539;
        public static int settings_header_size = 2131166540;
        public static int settings_header_start_end = 2131166541;
        public static int settings_item_end = 2131166542;
        public static int settings_item_start = 2131166543;
        /**
         * settings_max_font (544) and settings_min_font (546) bracket settings_message_size (545).
         * A font-size range read from these needs both keys; their values are not ordered by
         * meaning.
         */
        public static int settings_max_font = 2131166544;
        public static int settings_message_size = 2131166545;
        public static int settings_min_font = 2131166546;
        public static int settings_notification_item_padding = 2131166547;
        public static int settings_reading_subtitle_size = 2131166548;
        public static int settings_reading_title_size = 2131166549;
        public static int settings_sub_header = 2131166550;
        public static int settings_subtitle_size = 2131166551;
        public static int settings_title_size = 2131166552;
        public static int settings_top_layout_height = 2131166553;
        public static int share_btn_bottom_margin = 2131166554;
        public static int short_video_close_button_margin_top = 2131166555;
        public static int size_app_entry_icon = 2131166567;
        public static int size_ic_gift = 2131166568;
        public static int size_profile_page_login_view = 2131166569;
        public static int size_reader_club_app_entry_height = 2131166570;
        /**
         * snack_bar_bottom_margin_with_ad (572) and _with_no_ad (573) are alternatives; choosing
         * between them is left to the caller.
         */
        public static int snack_bar_bottom_margin_with_ad = 2131166572;
        public static int snack_bar_bottom_margin_with_no_ad = 2131166573;
        public static int snack_bar_horizontal_padding = 2131166574;
        public static int snack_bar_vertical_padding = 2131166575;
        /**
         * The spacing_*dp series sorts by characters: spacing_100dp is 587, spacing_10dp is 588
         * and spacing_120dp is 589, because "0" sorts before "d". spacing_2dp (603) comes after
         * spacing_28dp (602), and spacing_96dp (622) is last.
         */
        public static int spacing_100dp = 2131166587;
        public static int spacing_10dp = 2131166588;
        public static int spacing_120dp = 2131166589;
        public static int spacing_12dp = 2131166590;
        public static int spacing_140dp = 2131166591;
        public static int spacing_14dp = 2131166592;
        public static int spacing_15dp = 2131166593;
        public static int spacing_160dp = 2131166594;
        public static int spacing_16dp = 2131166595;
        public static int spacing_18dp = 2131166596;
        public static int spacing_200dp = 2131166597;
        public static int spacing_20dp = 2131166598;
        public static int spacing_22dp = 2131166599;
        public static int spacing_24dp = 2131166600;
        public static int spacing_26dp = 2131166601;
        public static int spacing_28dp = 2131166602;
        /**
         * spacing_2dp is 603, between spacing_28dp (602) and spacing_30dp (604). The same
         * placement applies to spacing_3dp (607), spacing_4dp (611), spacing_6dp (616) and
         * spacing_8dp (621).
         */
        public static int spacing_2dp = 2131166603;
        public static int spacing_30dp = 2131166604;
        public static int spacing_32dp = 2131166605;
        public static int spacing_36dp = 2131166606;
        public static int spacing_3dp = 2131166607;
        public static int spacing_40dp = 2131166608;
        public static int spacing_44dp = 2131166609;
        public static int spacing_48dp = 2131166610;
        public static int spacing_4dp = 2131166611;
        public static int spacing_50dp = 2131166612;
        public static int spacing_53dp = 2131166613;
        public static int spacing_56dp = 2131166614;
        public static int spacing_64dp = 2131166615;
        public static int spacing_6dp = 2131166616;
        public static int spacing_72dp = 2131166617;
        public static int spacing_75dp = 2131166618;
        public static int spacing_80dp = 2131166619;
        public static int spacing_82dp = 2131166620;
        public static int spacing_8dp = 2131166621;
        public static int spacing_96dp = 2131166622;
        public static int splash_bottom_margin = 2131166623;
        public static int splash_padding = 2131166624;
        /**
         * text_category (641) and text_header (642) precede the text_size_*sp series (643 to 656).
         * All of those sizes have two digits, so their name order happens to match numeric order.
         */
        public static int text_category = 2131166641;
        public static int text_header = 2131166642;
        public static int text_size_12sp = 2131166643;
        public static int text_size_13sp = 2131166644;
        public static int text_size_14sp = 2131166645;
        public static int text_size_15sp = 2131166646;
        public static int text_size_16sp = 2131166647;
        public static int text_size_18sp = 2131166648;
        public static int text_size_19sp = 2131166649;
        public static int text_size_20sp = 2131166650;
        public static int text_size_21sp = 2131166651;
        public static int text_size_24sp = 2131166652;
        public static int text_size_26sp = 2131166653;
        public static int text_size_28sp = 2131166654;
        public static int text_size_30sp = 2131166655;
        public static int text_size_32sp = 2131166656;
        /**
         * toast_image_icon_size (658) begins the toast_* and toolbar_* run that ends at 670.
         * toolbar_triple_line (668) and its two gap keys (669, 670) are separate from toolbar_line
         * (665) and toolbar_line_gap_bottom (666).
         */
        public static int toast_image_icon_size = 2131166658;
        public static int toast_margin = 2131166659;
        public static int toast_padding_horizontal = 2131166660;
        public static int toast_padding_vertical = 2131166661;
        public static int toolbar_height = 2131166662;
        public static int toolbar_icon_inner = 2131166663;
        public static int toolbar_icon_padding = 2131166664;
        public static int toolbar_line = 2131166665;
        public static int toolbar_line_gap_bottom = 2131166666;
        public static int toolbar_title_size = 2131166667;
        public static int toolbar_triple_line = 2131166668;
        public static int toolbar_triple_line_gap = 2131166669;
        public static int toolbar_triple_line_gap_bottom = 2131166670;
        public static int tutorial_btn_radius = 2131166679;
        public static int tutorial_button_layout_height = 2131166680;
        public static int tutorial_button_layout_width = 2131166681;
        public static int tutorial_button_text_size = 2131166682;
        /**
         * The video_portrait_* dimensions (684 to 707) mirror the video_portrait_* colours in
         * purpose. The names differ in detail: for example, the colour
         * video_portrait_duration_elapsed_text versus the dimension
         * video_portrait_title_duration_elapsed_size.
         */
        public static int video_portrait_title_duration_elapsed_size = 2131166684;
        public static int video_portrait_title_duration_total_size = 2131166685;
        public static int video_portrait_title_linked_section_button_margin_bottom = 2131166686;
        public static int video_portrait_title_linked_section_button_margin_end = 2131166687;
        public static int video_portrait_title_linked_section_button_padding = 2131166688;
        public static int video_portrait_title_linked_section_button_text_size = 2131166689;
        public static int video_portrait_title_play_pause_button_margin_bottom = 2131166690;
        public static int video_portrait_title_seek_bar_margin_bottom = 2131166691;
        public static int video_portrait_title_seek_bar_margin_horizontal = 2131166692;
        public static int video_portrait_title_text_line_spacing = 2131166693;
        public static int video_portrait_title_text_margin_bottom = 2131166694;
        public static int video_portrait_title_text_margin_start = 2131166695;
        public static int video_portrait_title_text_size = 2131166696;
        public static int video_portrait_trailing_go_to_home_border_radius = 2131166697;
        public static int video_portrait_trailing_go_to_home_border_width = 2131166698;
        public static int video_portrait_trailing_go_to_home_button_margin_top = 2131166699;
        /**
         * video_portrait_trailing_go_to_home_button_padding_button (700) sits with the end, start
         * and top paddings (701 to 703). Use the name exactly as declared.
         */
        public static int video_portrait_trailing_go_to_home_button_padding_button = 2131166700;
        public static int video_portrait_trailing_go_to_home_button_padding_end = 2131166701;
        public static int video_portrait_trailing_go_to_home_button_padding_start = 2131166702;
        public static int video_portrait_trailing_go_to_home_button_padding_top = 2131166703;
        public static int video_portrait_trailing_go_to_home_button_text_size = 2131166704;
        public static int video_portrait_trailing_main_title_margin_end = 2131166705;
        public static int video_portrait_trailing_main_title_margin_start = 2131166706;
        public static int video_portrait_trailing_main_title_text_size = 2131166707;
        public static int view_gap = 2131166709;
        public static int widget_image_size = 2131166710;
        public static int widget_refresh_icon_size = 2131166711;
        public static int widget_title_image_height = 2131166712;
        public static int width_app_entry_arrow = 2131166713;
        public static int width_ic_shimmer_img = 2131166714;
        public static int wrap_content = 2131166715;
        /**
         * The highest dimen value, 2131166716 = 0x7f070b7c (1532 above the block start). It is
         * also the last listed entry, unlike the default_icon_* keys at the head of the class.
         */
        public static int youtube_player_webview_height = 2131166716;
    }

    /** Drawable constants. */
    public static final class drawable {
        /**
         * Drawable values start in decimal: 2131230811 is 0x7f08005b, 91 above the block start
         * 2131230720 (0x7f080000). From ic_account_states onward they are written in hex, in the
         * same numbering.
         */
        public static int activity_gallery_close = 2131230811;
        public static int ad_background_pattern = 2131230812;
        public static int ads_double_line_bottom_divider = 2131230817;
        public static int ads_single_line_top_divider = 2131230818;
        public static int article_image_decoration_gallery = 2131230822;
        public static int article_list_image_placeholder = 2131230823;
        public static int article_list_placeholder_no_image = 2131230824;
        /**
         * badge_label_overlay_bg (837) follows article_list_placeholder_no_image (824). The base_*
         * drawables then run from 838 to 841.
         */
        public static int badge_label_overlay_bg = 2131230837;
        public static int base_btn_primary = 2131230838;
        public static int base_dialog_btn_primary = 2131230839;
        public static int base_dialog_btn_secondary = 2131230840;
        public static int base_dialog_rounded_bg = 2131230841;
        /**
         * The bg_* drawables run from 844 to 896. bg_setting_topbar_layout (883) and its
         * _anonymous, _registered and _subscribers variants (884 to 886) are four separate keys;
         * choosing the right one for a user is done elsewhere.
         */
        public static int bg_ads_line = 2131230844;
        public static int bg_ads_line_in_article_details = 2131230845;
        public static int bg_cover_btn_done = 2131230852;
        public static int bg_cover_btn_error = 2131230853;
        public static int bg_cover_btn_idle = 2131230854;
        public static int bg_cover_main_btn = 2131230855;
        public static int bg_cover_progressbar = 2131230856;
        public static int bg_cover_progressbar_delete = 2131230857;
        public static int bg_cover_remove = 2131230858;
        public static int bg_detail_author = 2131230859;
        public static int bg_epaper_btn_share = 2131230861;
        public static int bg_epaper_details_search = 2131230862;
        /**
         * bg_facebook_login (863) and bg_google_login (864) are consecutive keys for two login
         * button backgrounds.
         */
        public static int bg_facebook_login = 2131230863;
        public static int bg_google_login = 2131230864;
        public static int bg_gradient_detail_premium = 2131230865;
        public static int bg_gradient_portrait_video = 2131230866;
        public static int bg_image_article_detail_placeholder = 2131230867;
        public static int bg_image_article_details_placeholder_st = 2131230868;
        public static int bg_image_list_placeholder = 2131230869;
        public static int bg_keyword_snack_bar = 2131230870;
        public static int bg_keyword_tag = 2131230871;
        public static int bg_keyword_tooltip_bubble = 2131230872;
        public static int bg_lifestyle_category = 2131230873;
        public static int bg_login_button = 2131230874;
        public static int bg_notification_states = 2131230876;
        public static int bg_portrait_trailing_go_to_home = 2131230877;
        public static int bg_product_item = 2131230878;
        public static int bg_reader_club = 2131230879;
        public static int bg_rounded_corners_transparent = 2131230880;
        public static int bg_rounded_corners_white = 2131230881;
        public static int bg_rounded_corners_white_fill = 2131230882;
        public static int bg_setting_topbar_layout = 2131230883;
        public static int bg_setting_topbar_layout_anonymous = 2131230884;
        public static int bg_setting_topbar_layout_registered = 2131230885;
        public static int bg_setting_topbar_layout_subscribers = 2131230886;
        public static int bg_settings_id = 2131230887;
        public static int bg_settings_navigation = 2131230888;
        public static int bg_short_video_placeholder = 2131230889;
        public static int bg_story_thread_label = 2131230891;
        public static int bg_subscriber_label = 2131230892;
        public static int bg_video_mute_unmute = 2131230894;
        public static int bg_video_play_pause = 2131230895;
        public static int bg_white_circle = 2131230896;
        /**
         * bottom_nav_menu_states (898) is a drawable. menu.bottom_nav_menu (2131689474) is a
         * different resource of the menu kind.
         */
        public static int bottom_nav_menu_states = 2131230898;
        public static int btn_epaper_login = 2131230907;
        public static int btn_epaper_subscribe = 2131230908;
        public static int btn_player_rect = 2131230909;
        public static int business_times_onboarding = 2131230914;
        public static int button_cta_article = 2131230916;
        public static int button_cta_menu = 2131230917;
        public static int button_small_primary = 2131230919;
        /**
         * dotted_divider (2131231049) is a drawable. color.dotted_divider (2131100058) is a
         * colour, and the two cannot stand in for each other.
         */
        public static int dotted_divider = 2131231049;
        public static int dotted_divider_line = 2131231050;
        public static int downloaded_podcast_empty_image = 2131231051;
        public static int empty_divider = 2131231055;
        public static int empty_divider_8dp = 2131231056;
        /**
         * error_page_generic, error_page_no_network and error_page_video_removed (062 to 064) are
         * consecutive keys. The id keys genericErrorPage and networkError are view identifiers,
         * not these drawables.
         */
        public static int error_page_generic = 2131231062;
        public static int error_page_no_network = 2131231063;
        public static int error_page_video_removed = 2131231064;
        /**
         * The exo_controls_* drawables run from 065 to 078, with exo_icon_vr at 112 after a gap.
         * These names are declared here like any other drawable key.
         */
        public static int exo_controls_fastforward = 2131231065;
        public static int exo_controls_next = 2131231068;
        public static int exo_controls_pause = 2131231069;
        public static int exo_controls_play = 2131231070;
        public static int exo_controls_previous = 2131231071;
        public static int exo_controls_repeat_all = 2131231072;
        public static int exo_controls_repeat_off = 2131231073;
        public static int exo_controls_repeat_one = 2131231074;
        public static int exo_controls_rewind = 2131231075;
        public static int exo_controls_shuffle_off = 2131231076;
        public static int exo_controls_shuffle_on = 2131231077;
        public static int exo_controls_vr = 2131231078;
        public static int exo_icon_vr = 2131231112;
        /**
         * fingerprint_denied_logo (147), fingerprint_enable_positive_btn (150),
         * fingerprint_rounded_bg (151) and fingerprint_touch_logo (152) are drawables.
         * color.fingerprint_rounded_bg (2131100137) has the same name but is a colour key.
         */
        public static int fingerprint_denied_logo = 2131231147;
        public static int fingerprint_enable_positive_btn = 2131231150;
        public static int fingerprint_rounded_bg = 2131231151;
        public static int fingerprint_touch_logo = 2131231152;
        public static int gambit_ic_bookmark = 2131231164;
        public static int gambit_ic_bookmark_border = 2131231165;
        public static int gambit_ic_play = 2131231174;
        public static int gambit_ic_share = 2131231182;
        /**
         * gift_button_bg (187) and header_line_divider (190) are drawables.
         * iap_error_dialog_rounded_bg (194) follows homepage_banner_image_placeholder (193).
         */
        public static int gift_button_bg = 2131231187;
        public static int header_line_divider = 2131231190;
        public static int homepage_banner_image_placeholder = 2131231193;
        public static int iap_error_dialog_rounded_bg = 2131231194;
        /**
         * The ic_account_* run ends the decimal section: ic_account_inactive_with_red_dot is
         * 2131231198. The next entry, in hex, continues at 2131231199.
         */
        public static int ic_account_active = 2131231195;
        public static int ic_account_active_with_red_dot = 2131231196;
        public static int ic_account_inactive = 2131231197;
        /**
         * 2131231198 = 0x7f0801de. The hex literal 0x7f0801df that follows is 2131231199, exactly
         * one more, so the switch in notation does not break the numbering.
         */
        public static int ic_account_inactive_with_red_dot = 2131231198;
    


        /**
         * Hex from here on: 0x7f0801df is 0x7f080000 plus 479, that is 2131230720 + 479 =
         * 2131231199. Writing a new drawable in either notation is equivalent, so long as the
         * value stays in the 0x7f08xxxx block.
         */
        public static int ic_account_states = 0x7f0801df;
        public static int ic_account_states_with_red_dot = 0x7f0801e0;
        public static int ic_ar_splash_logo = 0x7f0801e2;
        public static int ic_arrow_down_menu = 0x7f0801e5;
        /**
         * ic_arrow_drop_down (0x7f0801e6) and ic_arrow_drop_up (0x7f0801e7) are drawables. color
         * defines the same two names as 2131100314 and 2131100315.
         */
        public static int ic_arrow_drop_down = 0x7f0801e6;
        public static int ic_arrow_drop_up = 0x7f0801e7;
        public static int ic_arrow_left = 0x7f0801e8;
        public static int ic_arrow_left_iap = 0x7f0801e9;
        public static int ic_arrow_right = 0x7f0801ea;
        public static int ic_arrow_right_menu = 0x7f0801eb;
        public static int ic_arrow_search_left = 0x7f0801ec;
        public static int ic_article_listing_interactive = 0x7f0801ed;
        public static int ic_article_listing_podcast = 0x7f0801ee;
        public static int ic_article_listing_video = 0x7f0801ef;
        public static int ic_attachment_audio = 0x7f0801f1;
        public static int ic_attachment_default = 0x7f0801f2;
        public static int ic_attachment_image = 0x7f0801f3;
        public static int ic_attachment_pdf = 0x7f0801f4;
        public static int ic_attachment_video = 0x7f0801f5;
        public static int ic_author_email = 0x7f0801f8;
        public static int ic_back = 0x7f0801f9;
        public static int ic_bookmark = 0x7f0801fb;
        public static int ic_bookmark_border = 0x7f0801fc;
        public static int ic_bookmark_border_menu = 0x7f0801fd;
        public static int ic_bookmark_menu = 0x7f0801fe;
        public static int ic_bookmark_signup_prompt_mast = 0x7f080200;
        /**
         * ic_bookmark_states (0x7f080201) is separate from ic_bookmark (0x7f0801fb) and
         * ic_bookmark_border (0x7f0801fc). Three keys cover the states and the two fixed images.
         */
        public static int ic_bookmark_states = 0x7f080201;
        public static int ic_broken_image = 0x7f080203;
        public static int ic_browser_close = 0x7f080204;
        public static int ic_bt_launcher_beta = 0x7f080205;
        public static int ic_bt_launcher_test = 0x7f080206;
        /**
         * ic_cancel_rounded is 0x7f08020d, after ic_bt_launcher_test (0x7f080206); 0x207 to 0x20c
         * are unused here. Gaps like this recur throughout the hex section.
         */
        public static int ic_cancel_rounded = 0x7f08020d;
        public static int ic_circle_semicircle = 0x7f080212;
        public static int ic_clear_search = 0x7f080213;
        public static int ic_close = 0x7f080215;
        public static int ic_close_epaper_detail_share = 0x7f080216;
        public static int ic_close_gallery = 0x7f080217;
        public static int ic_close_keyword_search = 0x7f080218;
        public static int ic_close_white = 0x7f080219;
        public static int ic_cny = 0x7f08021c;
        /**
         * The ic_cover_* drawables (0x221 to 0x229) include plain and _selected variants of two
         * logos. The selected form is one above its plain form, but that holds only for these
         * pairs.
         */
        public static int ic_cover_done = 0x7f080221;
        public static int ic_cover_download = 0x7f080222;
        public static int ic_cover_main_done = 0x7f080223;
        public static int ic_cover_main_download = 0x7f080224;
        public static int ic_cover_more = 0x7f080225;
        public static int ic_cover_sm_logo = 0x7f080226;
        public static int ic_cover_sm_logo_selected = 0x7f080227;
        public static int ic_cover_zb_logo = 0x7f080228;
        public static int ic_cover_zb_logo_selected = 0x7f080229;
        public static int ic_default_author = 0x7f08022c;
        public static int ic_delete = 0x7f08022d;
        public static int ic_delete_history = 0x7f08022e;
        public static int ic_delete_outline = 0x7f08022f;
        public static int ic_detail_home = 0x7f080230;
        public static int ic_detail_home_logo = 0x7f080231;
        public static int ic_dev_feature = 0x7f080232;
        /**
         * The ic_download_* drawables run from 0x238 to 0x23e: alert, cancel, complete, error,
         * stop and ic_downloaded_pdf. Each state has its own key.
         */
        public static int ic_download = 0x7f080238;
        public static int ic_download_alert = 0x7f080239;
        public static int ic_download_cancel = 0x7f08023a;
        public static int ic_download_complete = 0x7f08023b;
        public static int ic_download_error = 0x7f08023c;
        public static int ic_download_stop = 0x7f08023d;
        public static int ic_downloaded_pdf = 0x7f08023e;
        public static int ic_edit = 0x7f08023f;
        public static int ic_email_bt = 0x7f080241;
        public static int ic_epaper2_loading_newspaper = 0x7f080242;
        public static int ic_epaper2_sm_logo = 0x7f080243;
        public static int ic_epaper2_zb_logo = 0x7f080244;
        /**
         * ic_epaper_active (0x245) and ic_epaper_inactive (0x24c) are seven apart, because
         * ic_epaper_close and other names sort between them. ic_epaper_states (0x259) and
         * ic_epaper_states_with_red_dot (0x25a) are a separate pair.
         */
        public static int ic_epaper_active = 0x7f080245;
        public static int ic_epaper_close = 0x7f080247;
        public static int ic_epaper_inactive = 0x7f08024c;
        public static int ic_epaper_inactive_with_red_dot = 0x7f08024d;
        public static int ic_epaper_settings = 0x7f080251;
        public static int ic_epaper_share_icon = 0x7f080253;
        /**
         * ic_epaper_share_logo (0x7f080254) shares its name with color.ic_epaper_share_logo
         * (2131100316). The _sm and _zb variants (0x255, 0x256) exist only in drawable.
         */
        public static int ic_epaper_share_logo = 0x7f080254;
        public static int ic_epaper_share_logo_sm = 0x7f080255;
        public static int ic_epaper_share_logo_zb = 0x7f080256;
        public static int ic_epaper_share_social = 0x7f080257;
        public static int ic_epaper_states = 0x7f080259;
        public static int ic_epaper_states_with_red_dot = 0x7f08025a;
        public static int ic_facebook_logo = 0x7f080262;
        public static int ic_follow_add = 0x7f080266;
        public static int ic_follow_check = 0x7f080267;
        public static int ic_follow_search = 0x7f080268;
        public static int ic_font_size = 0x7f080269;
        public static int ic_forward = 0x7f08026c;
        public static int ic_gallery = 0x7f08026e;
        public static int ic_gallery_indicator = 0x7f08026f;
        public static int ic_gamification_coin = 0x7f080271;
        public static int ic_gift = 0x7f080272;
        public static int ic_gift_article = 0x7f080273;
        public static int ic_gift_article_close = 0x7f080274;
        public static int ic_google_colored = 0x7f080275;
        /**
         * ic_hamburger is 0x7f080296, 33 above ic_google_colored (0x275). Hex arithmetic on these
         * values confirms order but does not reveal any other entry.
         */
        public static int ic_hamburger = 0x7f080296;
        public static int ic_home_active = 0x7f080297;
        public static int ic_home_inactive = 0x7f080298;
        public static int ic_home_states = 0x7f080299;
        public static int ic_home_top_bar_logo = 0x7f08029a;
        public static int ic_home_top_bar_search = 0x7f08029b;
        /**
         * ic_horiztontal_card_see_more keeps that spelling (0x29c). Refer to it exactly as
         * declared.
         */
        public static int ic_horiztontal_card_see_more = 0x7f08029c;
        public static int ic_iap_banner_logo = 0x7f08029d;
        public static int ic_iap_banner_title = 0x7f08029e;
        public static int ic_image_indicator = 0x7f0802a2;
        public static int ic_info = 0x7f0802a3;
        public static int ic_keyboard_arrow_down = 0x7f0802a4;
        /**
         * ic_keyboard_arrow_right (0x7f0802a5) is also a colour name (2131100317).
         * ic_keyboard_arrow_down and ic_keyboard_arrow_up (0x2a4, 0x2a6) exist only here.
         */
        public static int ic_keyboard_arrow_right = 0x7f0802a5;
        public static int ic_keyboard_arrow_up = 0x7f0802a6;
        public static int ic_keyword_add = 0x7f0802a8;
        public static int ic_keyword_done = 0x7f0802a9;
        public static int ic_keyword_states = 0x7f0802aa;
        public static int ic_label_keywords = 0x7f0802ab;
        /**
         * ic_launcher_background is 0x7f0802ad here, 2131100318 in color and 2131755009 in mipmap.
         * Three different identifiers share the one name.
         */
        public static int ic_launcher_background = 0x7f0802ad;
        public static int ic_left_url_disable = 0x7f0802af;
        public static int ic_left_url_enable = 0x7f0802b0;
        public static int ic_login = 0x7f0802b3;
        public static int ic_login_bookmark = 0x7f0802b4;
        public static int ic_login_cancel = 0x7f0802b5;
        public static int ic_login_customise = 0x7f0802b6;
        public static int ic_login_email = 0x7f0802b7;
        public static int ic_login_menu = 0x7f0802b8;
        public static int ic_logout_menu = 0x7f0802b9;
        public static int ic_marketing_cloud_push_icon = 0x7f0802bd;
        /**
         * ic_my is 0x7f080358, after ic_marketing_cloud_push_icon at 0x2bd, a jump of 155.
         * ic_my_active, ic_my_inactive and ic_my_states follow consecutively.
         */
        public static int ic_my = 0x7f080358;
        public static int ic_my_active = 0x7f080359;
        public static int ic_my_inactive = 0x7f08035a;
        public static int ic_my_states = 0x7f08035b;
        public static int ic_no_network = 0x7f080369;
        public static int ic_no_results = 0x7f08036a;
        public static int ic_no_wifi = 0x7f08036b;
        /**
         * The ic_notification_* drawables (0x36c to 0x36f) run bell, check, icon, uncheck. Check
         * and uncheck are not adjacent, because "icon" sorts between them.
         */
        public static int ic_notification_bell = 0x7f08036c;
        public static int ic_notification_check = 0x7f08036d;
        public static int ic_notification_icon = 0x7f08036e;
        public static int ic_notification_uncheck = 0x7f08036f;
        public static int ic_onboarding_mobile_big = 0x7f080370;
        public static int ic_onboarding_notification = 0x7f080371;
        public static int ic_onboarding_title = 0x7f080372;
        public static int ic_one_finger_tap = 0x7f080373;
        public static int ic_perm_identity = 0x7f080377;
        public static int ic_placeholder = 0x7f080378;
        public static int ic_placeholder_author = 0x7f080379;
        /**
         * The ic_play_* and ic_player_* drawables run from 0x37c to 0x382. ic_player_pause (0x37f)
         * and ic_player_play (0x380) are adjacent, unlike the podcast pause and play icon colours.
         */
        public static int ic_play_backward = 0x7f08037c;
        public static int ic_play_forward = 0x7f08037d;
        public static int ic_player_next = 0x7f08037e;
        public static int ic_player_pause = 0x7f08037f;
        public static int ic_player_play = 0x7f080380;
        public static int ic_player_previous = 0x7f080381;
        public static int ic_player_scrubber = 0x7f080382;
        public static int ic_playlist_icon = 0x7f080383;
        /**
         * The ic_podcast_* drawables run from 0x385 to 0x3a3 with gaps. ic_podcast_pause (0x396)
         * and ic_podcast_play (0x397) are adjacent here.
         */
        public static int ic_podcast_add = 0x7f080385;
        public static int ic_podcast_article_button = 0x7f080387;
        public static int ic_podcast_cancel_timer_btn = 0x7f080388;
        public static int ic_podcast_close_btn = 0x7f08038a;
        public static int ic_podcast_connected_device = 0x7f08038b;
        public static int ic_podcast_download_delete = 0x7f08038e;
        public static int ic_podcast_expanded_add_queue = 0x7f080390;
        public static int ic_podcast_expanded_adjust_speed = 0x7f080391;
        public static int ic_podcast_expanded_remove_queue = 0x7f080392;
        public static int ic_podcast_next = 0x7f080395;
        public static int ic_podcast_pause = 0x7f080396;
        public static int ic_podcast_play = 0x7f080397;
        public static int ic_podcast_player_minimize = 0x7f08039a;
        public static int ic_podcast_playing = 0x7f08039b;
        public static int ic_podcast_previous = 0x7f08039d;
        public static int ic_podcast_sleep_timer = 0x7f0803a2;
        public static int ic_podcast_tts_playlist_item_dot = 0x7f0803a3;
        /**
         * ic_profile, ic_profile_register and ic_profile_subscriber (0x3a5 to 0x3a7) are three
         * keys. Selecting one per user type happens outside this class.
         */
        public static int ic_profile = 0x7f0803a5;
        public static int ic_profile_register = 0x7f0803a6;
        public static int ic_profile_subscriber = 0x7f0803a7;
        public static int ic_red_dot = 0x7f0803ab;
        public static int ic_refresh = 0x7f0803ac;
        public static int ic_region_selection_settings = 0x7f0803ad;
        public static int ic_rewind = 0x7f0803ae;
        public static int ic_right_url_disable = 0x7f0803af;
        public static int ic_right_url_enable = 0x7f0803b0;
        /**
         * ic_search (0x7f0803b4) is a drawable; id.ic_search (2131428091) is a view key with the
         * same name. The ic_search_* variants run up to 0x3ba.
         */
        public static int ic_search = 0x7f0803b4;
        public static int ic_search_auto_complete = 0x7f0803b5;
        public static int ic_search_bar = 0x7f0803b6;
        public static int ic_search_bar_cancel = 0x7f0803b7;
        public static int ic_search_clear_history = 0x7f0803b8;
        public static int ic_search_epaper = 0x7f0803b9;
        public static int ic_search_menu = 0x7f0803ba;
        /**
         * The ic_sections_* drawables (0x3bc to 0x3bf) include a badge_states key alongside
         * active, inactive and states.
         */
        public static int ic_sections_active = 0x7f0803bc;
        public static int ic_sections_badge_states = 0x7f0803bd;
        public static int ic_sections_inactive = 0x7f0803be;
        public static int ic_sections_states = 0x7f0803bf;
        public static int ic_see_less_arrow_up = 0x7f0803c0;
        public static int ic_see_more_arrow_down = 0x7f0803c1;
        public static int ic_seekbar_font_size_thumb = 0x7f0803c2;
        public static int ic_setting_arrow_right = 0x7f0803c4;
        /**
         * The ic_settings_* drawables run from 0x3c5 to 0x3df: one key per settings row icon, in
         * name order. ic_settings_arrow_right (0x3ca) is separate from ic_setting_arrow_right
         * (0x3c4), whose name is singular.
         */
        public static int ic_settings = 0x7f0803c5;
        public static int ic_settings_about = 0x7f0803c6;
        public static int ic_settings_account = 0x7f0803c7;
        public static int ic_settings_account_loggedin = 0x7f0803c8;
        public static int ic_settings_ads = 0x7f0803c9;
        public static int ic_settings_arrow_right = 0x7f0803ca;
        public static int ic_settings_bookmark = 0x7f0803cb;
        public static int ic_settings_bookmark_in_listing = 0x7f0803cc;
        public static int ic_settings_clear_cache = 0x7f0803cd;
        public static int ic_settings_coins_entry = 0x7f0803ce;
        public static int ic_settings_connected_devices = 0x7f0803cf;
        public static int ic_settings_faq = 0x7f0803d0;
        public static int ic_settings_feedback = 0x7f0803d1;
        public static int ic_settings_fingerprint = 0x7f0803d2;
        public static int ic_settings_horoscope = 0x7f0803d3;
        public static int ic_settings_menu = 0x7f0803d4;
        public static int ic_settings_new_bookmark_entry = 0x7f0803d5;
        public static int ic_settings_notification = 0x7f0803d6;
        public static int ic_settings_policy = 0x7f0803d7;
        public static int ic_settings_profile_border = 0x7f0803d8;
        public static int ic_settings_property = 0x7f0803d9;
        public static int ic_settings_reading = 0x7f0803da;
        public static int ic_settings_rewards = 0x7f0803db;
        public static int ic_settings_speech = 0x7f0803dc;
        public static int ic_settings_subscribe = 0x7f0803dd;
        public static int ic_settings_term = 0x7f0803de;
        public static int ic_settings_video_autoplay = 0x7f0803df;
        /**
         * ic_share (0x3e0), ic_share_gallery, ic_share_podcast, ic_share_signup_dialog_prompt_mast
         * and ic_share_white run to 0x3e4. The share controls in id, such as btnShare and
         * imgShare, are view keys, not these drawables.
         */
        public static int ic_share = 0x7f0803e0;
        public static int ic_share_gallery = 0x7f0803e1;
        public static int ic_share_podcast = 0x7f0803e2;
        public static int ic_share_signup_dialog_prompt_mast = 0x7f0803e3;
        public static int ic_share_white = 0x7f0803e4;
        public static int ic_shimmer = 0x7f0803e5;
        public static int ic_short_video_back = 0x7f0803e6;
        public static int ic_short_video_play_more = 0x7f0803e7;
        public static int ic_short_video_preview_play = 0x7f0803e8;
        public static int ic_short_video_seekbar_thumb = 0x7f0803e9;
        public static int ic_short_video_share = 0x7f0803ea;
        public static int ic_simple_logo = 0x7f0803eb;
        public static int ic_small_headline_bullet = 0x7f0803ec;
        public static int ic_smart_refresh = 0x7f0803ed;
        public static int ic_smart_refresh_arrow_downward = 0x7f0803ee;
        /**
         * ic_speech_off (0x3ef), ic_speech_on (0x3f0) and ic_speech_states (0x3f1) are
         * consecutive. The on and off images and the state drawable are separate choices.
         */
        public static int ic_speech_off = 0x7f0803ef;
        public static int ic_speech_on = 0x7f0803f0;
        public static int ic_speech_states = 0x7f0803f1;
        public static int ic_sph_media_logo = 0x7f0803f2;
        public static int ic_stat_onesignal_default = 0x7f0803f5;
        /**
         * ic_text_appearance_large (0x3fe) and _small (0x3ff) follow ic_stat_onesignal_default
         * (0x3f5) after a gap of eight.
         */
        public static int ic_text_appearance_large = 0x7f0803fe;
        public static int ic_text_appearance_small = 0x7f0803ff;
        public static int ic_timeline_indicator = 0x7f080400;
        public static int ic_toolbar_back = 0x7f080402;
        public static int ic_toolbar_close = 0x7f080403;
        public static int ic_tooltip_hand = 0x7f080404;
        /**
         * ic_trending_one (0x405), ic_trending_three (0x406) and ic_trending_two (0x407) sort by
         * word, so "three" comes before "two". Pick the key by name for a given rank; adding one
         * to the first value gives three, not two.
         */
        public static int ic_trending_one = 0x7f080405;
        public static int ic_trending_three = 0x7f080406;
        public static int ic_trending_two = 0x7f080407;
        public static int ic_tts_playlist = 0x7f080408;
        public static int ic_twitter_bt = 0x7f08040a;
        public static int ic_unselected = 0x7f08040d;
        public static int ic_video_close = 0x7f080410;
        public static int ic_video_linked_section_arrow = 0x7f080411;
        /**
         * ic_video_mute (0x412) and ic_video_unmute (0x418) are six apart, with the pause, play,
         * progress thumb and share icons between them.
         */
        public static int ic_video_mute = 0x7f080412;
        public static int ic_video_pause_circle = 0x7f080413;
        public static int ic_video_play_circle = 0x7f080415;
        public static int ic_video_progress_thumb = 0x7f080416;
        public static int ic_video_share = 0x7f080417;
        public static int ic_video_unmute = 0x7f080418;
        public static int ic_wifi_offline = 0x7f080426;
        /**
         * The ic_zbbrowser_* drawables (0x427 to 0x429) are close, refresh and share. The
         * zb_browser_* colours and toolbar_zbbrowser_* layouts are separate keys.
         */
        public static int ic_zbbrowser_close = 0x7f080427;
        public static int ic_zbbrowser_refresh = 0x7f080428;
        public static int ic_zbbrowser_share = 0x7f080429;
        /**
         * The img_* drawables run from 0x42d to 0x443, one key per image. img_search_no_result
         * (0x43a) and img_search_result_empty (0x43b) are different images.
         */
        public static int img_biometrics_header_onboarding = 0x7f08042d;
        public static int img_bookmarks = 0x7f08042e;
        public static int img_ellipse = 0x7f08042f;
        public static int img_ellipse_center = 0x7f080430;
        public static int img_epaper_login = 0x7f080431;
        public static int img_internet_error = 0x7f080432;
        public static int img_logo_sph = 0x7f080433;
        public static int img_logo_title = 0x7f080434;
        public static int img_my_title = 0x7f080435;
        public static int img_no_downloaded_pdf = 0x7f080436;
        public static int img_notification_term = 0x7f080437;
        public static int img_onboarding_term = 0x7f080438;
        public static int img_search_no_result = 0x7f08043a;
        public static int img_search_result_empty = 0x7f08043b;
        public static int img_settings_top = 0x7f08043c;
        public static int img_sph_copyright = 0x7f08043d;
        public static int img_splash_logo_sph = 0x7f08043e;
        public static int img_splash_subtitle = 0x7f08043f;
        public static int img_splash_subtitle_insights = 0x7f080440;
        public static int img_tap_here = 0x7f080441;
        public static int img_today_widget_preview = 0x7f080442;
        public static int img_toolbar_title = 0x7f080443;
        public static int keyword_see_more_arrow = 0x7f080444;
        public static int light_theme_divider = 0x7f080445;
        public static int light_theme_spacing_divider = 0x7f080446;
        public static int line_discover_divider = 0x7f080447;
        public static int line_divider = 0x7f080448;
        /**
         * main_player_image_placeholder (0x454) precedes the media_player_* run (0x460 to 0x471).
         * The caption and playback_speed keys each have plain, _selected and _state forms.
         */
        public static int main_player_image_placeholder = 0x7f080454;
        public static int media_player_badge_bg = 0x7f080460;
        public static int media_player_caption = 0x7f080461;
        /**
         * media_player_caption (0x461), media_player_caption_selected (0x462) and
         * media_player_caption_state (0x463) are consecutive. The playback speed trio (0x46b to
         * 0x46d) follows the same pattern.
         */
        public static int media_player_caption_selected = 0x7f080462;
        public static int media_player_caption_state = 0x7f080463;
        public static int media_player_circular_bg = 0x7f080464;
        public static int media_player_close = 0x7f080465;
        public static int media_player_fast_forward = 0x7f080466;
        public static int media_player_mute = 0x7f080467;
        public static int media_player_option_check = 0x7f080468;
        public static int media_player_pause = 0x7f080469;
        public static int media_player_play = 0x7f08046a;
        public static int media_player_playback_speed = 0x7f08046b;
        public static int media_player_playback_speed_selected = 0x7f08046c;
        public static int media_player_playback_speed_state = 0x7f08046d;
        public static int media_player_replay = 0x7f08046e;
        public static int media_player_rewind = 0x7f08046f;
        public static int media_player_rotate_orientation = 0x7f080470;
        public static int media_player_unmute = 0x7f080471;
        public static int menu_locale_divider = 0x7f08047e;
        /**
         * mini_player_image_error_placeholder (0x48a) and mini_player_image_placeholder (0x48b)
         * pair an error image with a normal one. player_image_error_placeholder and
         * player_image_placeholder (0x4d1, 0x4d2) form the same pair for the full player.
         */
        public static int mini_player_image_error_placeholder = 0x7f08048a;
        public static int mini_player_image_placeholder = 0x7f08048b;
        public static int multimedia_tab_layout_indicator = 0x7f0804b3;
        public static int mysph_media_logo = 0x7f0804b4;
        public static int onboard_finger_print = 0x7f0804c6;
        public static int onboarding_bg_gradient = 0x7f0804c7;
        public static int onboarding_illustration = 0x7f0804c8;
        public static int onboarding_notification_poster = 0x7f0804c9;
        public static int onboarding_settings = 0x7f0804ca;
        public static int player_image_error_placeholder = 0x7f0804d1;
        public static int player_image_placeholder = 0x7f0804d2;
        /**
         * The podcast_* drawables (0x4dc to 0x4f0) include podcast_timer_bg_selected, _states and
         * _unselected (0x4ec to 0x4ee). The colours of the same name are in color.
         */
        public static int podcast_adjust_speed_layout_bg = 0x7f0804dc;
        public static int podcast_adjust_speed_layout_close_icon = 0x7f0804dd;
        public static int podcast_ic_sleep_timer = 0x7f0804de;
        public static int podcast_timer_bg_selected = 0x7f0804ec;
        public static int podcast_timer_bg_states = 0x7f0804ed;
        public static int podcast_timer_bg_unselected = 0x7f0804ee;
        public static int podcast_tts_playlist_layout_bg = 0x7f0804ef;
        public static int podcast_tts_playlist_layout_close_icon = 0x7f0804f0;
        public static int product_description_bullet = 0x7f0804fb;
        public static int product_list_banner_img = 0x7f0804fc;
        public static int progressbar_ar_audio = 0x7f080500;
        public static int progressbar_cover = 0x7f080501;
        public static int progressbar_white = 0x7f080502;
        public static int queued_podcast_empty_image = 0x7f08052c;
        public static int radio_text_color = 0x7f08052d;
        public static int recent_play_empty_image = 0x7f08052e;
        /**
         * round_zb_floating through rounded_zb_login (0x531 to 0x54b) separate "round_" from
         * "rounded_"; the two prefixes sort apart.
         */
        public static int round_zb_floating = 0x7f080531;
        public static int round_zb_settings_login = 0x7f080532;
        public static int round_zb_settings_subscribe = 0x7f080533;
        public static int rounded_corner = 0x7f080538;
        public static int rounded_corner_button = 0x7f080539;
        public static int rounded_corner_gray_fill = 0x7f08053a;
        public static int rounded_corner_gray_stroke = 0x7f08053b;
        public static int rounded_corner_search_bg = 0x7f08053c;
        public static int rounded_corners_black_stroke = 0x7f08053e;
        public static int rounded_corners_blue_fill = 0x7f08053f;
        public static int rounded_corners_epaper_background = 0x7f080540;
        public static int rounded_corners_fill_biometrics = 0x7f080541;
        public static int rounded_corners_indigo_fill = 0x7f080542;
        public static int rounded_corners_orange_fill = 0x7f080543;
        public static int rounded_corners_primary_stroke = 0x7f080544;
        public static int rounded_corners_subscribe = 0x7f080545;
        public static int rounded_corners_transparent_fill_white_stroke = 0x7f080547;
        public static int rounded_corners_white_fill = 0x7f080548;
        public static int rounded_toast_background = 0x7f08054a;
        public static int rounded_zb_login = 0x7f08054b;
        /**
         * search_bar_bg (0x7f08054e) is a drawable; color.search_bar_bg is 2131101083. The _active
         * and _inactive forms follow at 0x54f and 0x550.
         */
        public static int search_bar_bg = 0x7f08054e;
        public static int search_bar_bg_active = 0x7f08054f;
        public static int search_bar_bg_inactive = 0x7f080550;
        public static int seekbar_font_size_progress = 0x7f080554;
        public static int setting_seekbar_tickmark = 0x7f080559;
        public static int short_video_player_bottom_gradient_overlay = 0x7f08055b;
        public static int single_line_divider = 0x7f08055c;
        public static int single_line_divider_zb = 0x7f08055d;
        public static int splash_bottom_banner = 0x7f080560;
        public static int splash_logo = 0x7f080561;
        public static int splash_top_banner = 0x7f080564;
        /**
         * The switch_*_notifications drawables (0x56c to 0x570) cover thumb, thumb selector, track
         * off, track on and track selector.
         */
        public static int switch_thumb_notifications = 0x7f08056c;
        public static int switch_thumb_selector_notifications = 0x7f08056d;
        public static int switch_track_off_notifications = 0x7f08056e;
        public static int switch_track_on_notifications = 0x7f08056f;
        public static int switch_track_selector_notifications = 0x7f080570;
        public static int tab_layout_indicator = 0x7f080571;
        public static int tab_layout_indicator_play = 0x7f080572;
        public static int toolbar_logo = 0x7f08057c;
        public static int tooltip_anchor_down = 0x7f08057d;
        public static int tooltip_anchor_up = 0x7f08057e;
        public static int tooltip_background = 0x7f08057f;
        /**
         * The tutorial_* drawables (0x584 to 0x588) number their images in name order:
         * epaper_cover_1 and _2, then home_1 to home_3.
         */
        public static int tutorial_epaper_cover_1 = 0x7f080584;
        public static int tutorial_epaper_cover_2 = 0x7f080585;
        public static int tutorial_home_1 = 0x7f080586;
        public static int tutorial_home_2 = 0x7f080587;
        public static int tutorial_home_3 = 0x7f080588;
        public static int user_login_icon = 0x7f080589;
        public static int zb100_logo_title = 0x7f080591;
        public static int zb_article_media_player_seekbar = 0x7f080592;
        /**
         * The highest drawable value, 0x7f080593 = 2131232147 (1427 above the block start).
         */
        public static int zb_media_player_seekbar = 0x7f080593;
    }

    /**
     * Ten fraction keys, 0x7f0a0000 to 0x7f0a0009, contiguous from offset zero. In decimal that is
     * 2131361792 to 2131361801.
     */
    public static final class fraction {
        public static int product_list_banner_text_margin_end = 0x7f0a0000;
        public static int product_list_banner_text_margin_start = 0x7f0a0001;
        public static int product_list_item_recycle_margin_end = 0x7f0a0002;
        public static int product_list_item_recycle_margin_start = 0x7f0a0003;
        /**
         * The tutorial_* guidelines (0x7f0a0004 to 0x7f0a0009) come in article, author and plain
         * sets. Each set has separate horizontal and vertical keys.
         */
        public static int tutorial_article_bottom_horizontal_guideline = 0x7f0a0004;
        public static int tutorial_article_vertical_guideline = 0x7f0a0005;
        public static int tutorial_author_bottom_horizontal_guideline = 0x7f0a0006;
        public static int tutorial_author_vertical_guideline = 0x7f0a0007;
        public static int tutorial_bottom_horizontal_guideline = 0x7f0a0008;
        public static int tutorial_vertical_guideline = 0x7f0a0009;
    }

    /**
     * View and navigation-action identifiers, starting in hex and switching to decimal at
     * barrierWelcomeTop. Uppercase names sort first, so BookmarkView is 0x7f0b0003 and ShareView
     * is 0x7f0b0011, below every lowercase name.
     */
    public static final class id {
        /**
         * 0x7f0b0003 is 2131427331. BookmarkView is distinct from bookmarkIcon, bookmarkLayout and
         * btnBookmark in the decimal part, which are separate view keys.
         */
        public static int BookmarkView = 0x7f0b0003;
        public static int ShareView = 0x7f0b0011;
        public static int accountWebView = 0x7f0b0041;
        /**
         * The three action_navigation_* keys (0x62 to 0x64) are separate from navigation_home,
         * navigation_onboarding and navigation_region_selection (2131428483, 2131428486,
         * 2131428491). An action key and a destination key with similar names are not
         * interchangeable.
         */
        public static int action_navigation_home = 0x7f0b0062;
        public static int action_navigation_onboarding = 0x7f0b0063;
        public static int action_navigation_region_selection = 0x7f0b0064;
        public static int activityLevelErrorPage = 0x7f0b0069;
        public static int adjustSpeedLayout = 0x7f0b0076;
        public static int adsLayout = 0x7f0b0079;
        public static int adsOverlay = 0x7f0b007a;
        public static int appBar = 0x7f0b0087;
        public static int appBarBottomLine = 0x7f0b0088;
        public static int arrowRight = 0x7f0b0091;
        public static int articleAuthor = 0x7f0b0092;
        public static int articleAuthors = 0x7f0b0093;
        /**
         * articleDetailPlayerHostFragment (0x94) and articleDetailsAdsLayout (0x95) sort as
         * "articleDetailP" before "articleDetails", because uppercase P precedes lowercase s.
         */
        public static int articleDetailPlayerHostFragment = 0x7f0b0094;
        public static int articleDetailsAdsLayout = 0x7f0b0095;
        public static int articleGallery = 0x7f0b0096;
        public static int articleGalleryVideo = 0x7f0b0097;
        public static int articleImageDecoration = 0x7f0b0099;
        public static int articleKicker = 0x7f0b009a;
        public static int articleSubTitle = 0x7f0b00a3;
        public static int articleTitle = 0x7f0b00a4;
        public static int articleViewPager = 0x7f0b00a6;
        public static int article_page_placeholder = 0x7f0b00ab;
        public static int attachmentImage = 0x7f0b00ae;
        public static int attachmentName = 0x7f0b00af;
        public static int attachmentsContainer = 0x7f0b00b0;
        public static int audioButton = 0x7f0b00b1;
        public static int authorDepartment = 0x7f0b00b6;
        public static int authorImage = 0x7f0b00b7;
        public static int authorLayout = 0x7f0b00b8;
        public static int authorPosition = 0x7f0b00b9;
        public static int authorView = 0x7f0b00ba;
        /**
         * The barrier* keys (0xc8 to 0xd3) end the hex section. barrierWelcomeBottom (0xd3) is
         * followed by barrierWelcomeTop in decimal.
         */
        public static int barrier = 0x7f0b00c8;
        public static int barrierByline = 0x7f0b00c9;
        public static int barrierExternal = 0x7f0b00cb;
        public static int barrierImageAndVideo = 0x7f0b00cd;
        public static int barrierLeft = 0x7f0b00ce;
        public static int barrierRight = 0x7f0b00cf;
        public static int barrierTitle = 0x7f0b00d0;
        public static int barrierVideoAndCaption = 0x7f0b00d2;
        /**
         * 0x7f0b00d3 = 2131427328 + 211 = 2131427539. The next declaration, barrierWelcomeTop, is
         * 2131427540, so the numbering continues across the change of notation and indentation.
         */
        public static int barrierWelcomeBottom = 0x7f0b00d3;
    



    /**
     * Still a member of id: no closing brace comes before it, so it is
     * AppResources.id.barrierWelcomeTop. Its value is 0x7f0b00d4.
     */
    public static int barrierWelcomeTop = 2131427540;

    /**
     * baseDialogButtonPrimary through baseDialogTitle (541 to 544) are view keys. The
     * base_dialog_* colours and layout.base_dialog are other kinds of resource.
     */
    public static int baseDialogButtonPrimary = 2131427541;

    public static int baseDialogButtonSecondary = 2131427542;

    public static int baseDialogDescription = 2131427543;

    public static int baseDialogTitle = 2131427544;

    public static int baseGuideline = 2131427545;

    public static int bodyView = 2131427553;

    public static int bookmarkIcon = 2131427557;

    public static int bookmarkLayout = 2131427558;

    /**
     * The bottom* view keys run from 562 to 580 in name order. bottom_gradient_overlay (580) comes
     * last because the underscore sorts after the lowercase letters of the camel-case names.
     */
    public static int bottomBar = 2131427562;

    public static int bottomBarGuideline = 2131427563;

    public static int bottomBodyView = 2131427564;

    public static int bottomBookmarkView = 2131427565;

    public static int bottomDateView = 2131427566;

    public static int bottomHorizontalGuide = 2131427567;

    public static int bottomImgView = 2131427568;

    public static int bottomLayout = 2131427569;

    public static int bottomLine = 2131427570;

    public static int bottomNavView = 2131427571;

    public static int bottomShareView = 2131427572;

    public static int bottomSheet = 2131427573;

    public static int bottomSheetDetail = 2131427574;

    public static int bottomSheetFontAppearance = 2131427575;

    public static int bottomSpace = 2131427576;

    public static int bottomSubBodyView = 2131427577;

    public static int bottomTimer = 2131427578;

    public static int bottomTitleView = 2131427579;

    public static int bottom_gradient_overlay = 2131427580;

    /**
     * The btn* keys run from 593 to 625. btnBookmark is 595; btnBack at 593 skips 594. btnPause
     * (612) and btnPlay (613) are separate keys, as are btnNext and btnPrevious.
     */
    public static int btnBack = 2131427593;

    public static int btnBookmark = 2131427595;

    public static int btnClearAllDownload = 2131427596;

    public static int btnClose = 2131427597;

    public static int btnConnectedDevice = 2131427598;

    public static int btnDelete = 2131427599;

    public static int btnDone = 2131427600;

    public static int btnDownload = 2131427601;

    public static int btnEmail = 2131427602;

    public static int btnFontSize = 2131427603;

    public static int btnForward = 2131427604;

    public static int btnHome = 2131427605;

    public static int btnKeyword = 2131427606;

    public static int btnLeft = 2131427607;

    public static int btnLogin = 2131427608;

    public static int btnMinimize = 2131427609;

    public static int btnMore = 2131427610;

    public static int btnNext = 2131427611;

    public static int btnPause = 2131427612;

    public static int btnPlay = 2131427613;

    public static int btnPlayList = 2131427614;

    public static int btnPrevious = 2131427615;

    public static int btnRefresh = 2131427616;

    public static int btnRewind = 2131427617;

    public static int btnRight = 2131427618;

    public static int btnSearch = 2131427619;

    public static int btnShare = 2131427620;

    public static int btnSpeech = 2131427621;

    public static int btnSubscribe = 2131427622;

    public static int btnTextToSpeechPlayList = 2131427623;

    public static int btnToolbarSubscribe = 2131427624;

    public static int btnTwitter = 2131427625;

    /**
     * btn_try_again (636) sorts after btnTwitter (625) because the underscore follows the
     * lowercase letters. buttonCancel and the other button* keys then run from 639.
     */
    public static int btn_try_again = 2131427636;

    public static int buttonCancel = 2131427639;

    public static int buttonClose = 2131427640;

    public static int buttonEnable = 2131427641;

    public static int buttonGoToSettings = 2131427642;

    public static int buttonGotIt = 2131427643;

    public static int buttonRefresh = 2131427650;

    /**
     * The button_* keys (657 to 668) sort after the buttonXxx camel-case ones. button_pause (660)
     * and button_play (661) are separate from btnPause and btnPlay.
     */
    public static int button_caption = 2131427657;

    public static int button_close = 2131427658;

    public static int button_fast_forward = 2131427659;

    public static int button_pause = 2131427660;

    public static int button_play = 2131427661;

    public static int button_playback_speed = 2131427663;

    public static int button_read_more = 2131427664;

    public static int button_replay = 2131427665;

    public static int button_rewind = 2131427666;

    public static int button_rotate_orientation = 2131427667;

    public static int button_share = 2131427668;

    public static int buttonsTopBarrier = 2131427670;

    public static int campaignLayout = 2131427673;

    /**
     * caption (679) and captionContainer (680) are view keys. caption_menu_compose_view (682)
     * sorts after them because of the underscore.
     */
    public static int caption = 2131427679;

    public static int captionContainer = 2131427680;

    public static int caption_menu_compose_view = 2131427682;

    public static int cardViewAuthor = 2131427689;

    public static int cardViewTooltip = 2131427690;

    public static int card_view_image = 2131427693;

    public static int checkboxEnable = 2131427728;

    public static int chineseSimplified = 2131427730;

    public static int chineseTraditional = 2131427731;

    public static int closeBtn = 2131427744;

    public static int closePortraitPlayer = 2131427747;

    public static int collapseContainer = 2131427753;

    /**
     * container (780) and containerScrollView (782) are distinct views. controlContainer (793) and
     * topContainer further down are others; pick by exact name.
     */
    public static int container = 2131427780;

    public static int containerScrollView = 2131427782;

    public static int continueClick = 2131427791;

    public static int controlContainer = 2131427793;

    public static int controlsInterfaceLayout = 2131427795;

    public static int controls_guideline = 2131427796;

    public static int copyright = 2131427798;

    public static int credit = 2131427801;

    public static int ctaButton = 2131427809;

    public static int ctaDecoratorBar = 2131427810;

    public static int ctaDescription = 2131427811;

    public static int ctaLayout = 2131427812;

    public static int ctaLineText = 2131427813;

    public static int ctaTitle = 2131427814;

    public static int currentImagePos = 2131427815;

    public static int custom_toast_layout = 2131427820;

    public static int dateView = 2131427824;

    public static int datetimeView = 2131427826;

    public static int deleteProgressBar = 2131427832;

    /**
     * description (835) is a view key. string.description (2132017640) is a text key with the same
     * name in another block.
     */
    public static int description = 2131427835;

    public static int detailDatetime = 2131427842;

    public static int dialogComposeView = 2131427844;

    public static int dimBackground = 2131427846;

    /**
     * divider (857) is a view key; color.divider (2131100053) and drawable divider variants are
     * other resources.
     */
    public static int divider = 2131427857;

    public static int drawerSearch = 2131427869;

    public static int durationElapsed = 2131427876;

    public static int durationTotal = 2131427877;

    public static int emptySpaceBelowBarrierWelcomeTop = 2131427888;

    public static int emptyView = 2131427889;

    public static int epaperSettingsRecyclerView = 2131427900;

    public static int errorHeader = 2131427901;

    public static int errorMessage = 2131427902;

    public static int errorMessageTextView = 2131427903;

    public static int errorOpenInBrowserBtn = 2131427904;

    public static int errorOverlayComposeView = 2131427905;

    /**
     * exo_duration, exo_position and exo_progress (929, 948, 950) are view keys with gaps between
     * them. durationElapsed and durationTotal at 876 and 877 are separate views.
     */
    public static int exo_duration = 2131427929;

    public static int exo_position = 2131427948;

    public static int exo_progress = 2131427950;

    public static int expandedContainer = 2131427968;

    public static int fastLabel = 2131427973;

    /**
     * firstDate (985) and firstGroup (986) pair with secondDate (2131428711) and secondGroup (712)
     * further down; each pair member is its own key.
     */
    public static int firstDate = 2131427985;

    public static int firstGroup = 2131427986;

    public static int flLineWidget = 2131427996;

    public static int font_size_compose_view = 2131428006;

    public static int fragment_container_view = 2131428010;

    public static int frameLayoutTwo = 2131428012;

    public static int genericErrorPage = 2131428019;

    public static int giftArticleComposeView = 2131428022;

    public static int giftIcon = 2131428023;

    public static int giftLayout = 2131428024;

    public static int giftText = 2131428025;

    public static int goToHomeButton = 2131428027;

    public static int gotIt = 2131428029;

    public static int gotItBtBottom = 2131428030;

    public static int gotItBtTop = 2131428031;

    public static int gotItEpaperCover = 2131428032;

    public static int gradient = 2131428034;

    /**
     * The guideline* keys run from 040 to 068. guidelineNativeEnd (049) comes before
     * guidelineNativeStart (050), and guidelineShimmerEnd before guidelineShimmerStart, in name
     * order.
     */
    public static int guideline = 2131428040;

    public static int guidelineButtonTop = 2131428043;

    public static int guidelineCenterVertical = 2131428044;

    public static int guidelineEnd = 2131428045;

    public static int guidelineLeftButtonMargin = 2131428046;

    public static int guidelineLeftMargin = 2131428047;

    public static int guidelineLogoOverlap = 2131428048;

    public static int guidelineNativeEnd = 2131428049;

    public static int guidelineNativeStart = 2131428050;

    public static int guidelineNotiClick = 2131428051;

    public static int guidelineNotiDesc = 2131428052;

    public static int guidelineNotiText = 2131428053;

    public static int guidelineNotificationEllipse = 2131428054;

    public static int guidelineRightButtonMargin = 2131428055;

    public static int guidelineRightMargin = 2131428056;

    public static int guidelineShimmerEnd = 2131428057;

    public static int guidelineShimmerStart = 2131428058;

    public static int guidelineStart = 2131428059;

    public static int guidelineTextDesc = 2131428060;

    public static int guidelineTextTitle = 2131428061;

    public static int guidelineTnC = 2131428062;

    public static int guidelineTop = 2131428063;

    public static int guidelineTopMargin = 2131428064;

    public static int guidelineWelcomeClick = 2131428066;

    public static int guidelineWelcomeEllipse = 2131428067;

    public static int guidelineWifiTop = 2131428068;

    public static int hamburgerMenu = 2131428069;

    public static int horoscopeIcon = 2131428084;

    public static int horoscopeLayout = 2131428085;

    /**
     * ic_search (091) and ic_wifi_offline (092) are view keys that share names with drawables:
     * drawable.ic_search is 0x7f0803b4 and drawable.ic_wifi_offline is 0x7f080426.
     */
    public static int ic_search = 2131428091;

    public static int ic_wifi_offline = 2131428092;

    public static int iconDropDown = 2131428094;

    public static int iconProfile = 2131428095;

    /**
     * image (103), imageButtonBookmark (104) and the image*, img* and imgView keys through 159 are
     * all separate views. imageView (121) and imgView (158) differ only in spelling.
     */
    public static int image = 2131428103;

    public static int imageButtonBookmark = 2131428104;

    public static int imageButtonExternal = 2131428106;

    public static int imageButtonLogin = 2131428109;

    public static int imageButtonPlaylist = 2131428111;

    public static int imageButtonSettings = 2131428113;

    public static int imageIcon = 2131428116;

    public static int imageView = 2131428121;

    /**
     * imageView1 (122) follows imageView (121). The digit sorts before uppercase B in
     * imageViewBookmark (124).
     */
    public static int imageView1 = 2131428122;

    public static int imageViewBookmark = 2131428124;

    public static int imageViewCollapse = 2131428125;

    public static int imageViewExpand = 2131428126;

    public static int imageViewIcon = 2131428130;

    public static int imageViewItem = 2131428131;

    public static int imageViewPoster = 2131428132;

    public static int imageViewShare = 2131428133;

    public static int imageViewTouchLogo = 2131428134;

    public static int imgAdjustSpeed = 2131428140;

    public static int imgArticleButton = 2131428141;

    public static int imgEllipse = 2131428142;

    public static int imgEllipseCenter = 2131428143;

    public static int imgNoti = 2131428144;

    public static int imgNotificationEllipse = 2131428145;

    public static int imgOverlay = 2131428146;

    public static int imgPodcastPlayingPoster = 2131428147;

    public static int imgPolicy = 2131428148;

    public static int imgQueue = 2131428149;

    public static int imgSearchNoResult = 2131428151;

    public static int imgShare = 2131428152;

    public static int imgShortVideoPlaceholder = 2131428153;

    public static int imgStatus = 2131428154;

    public static int imgThumbnail = 2131428155;

    public static int imgTimer = 2131428156;

    public static int imgView = 2131428158;

    public static int imgWelcomeEllipse = 2131428159;

    public static int inSearch = 2131428171;

    public static int inputSearch = 2131428176;

    public static int itemPodcast = 2131428193;

    public static int ivClose = 2131428196;

    public static int ivItemImageWidget = 2131428199;

    public static int ivLogoWidget = 2131428201;

    public static int ivRefreshWidget = 2131428202;

    /**
     * keyword (213) is a view key; string.keyword (2132018121) shares the name.
     */
    public static int keyword = 2131428213;

    public static int keywordIcon = 2131428214;

    public static int keywordsLayout = 2131428215;

    public static int kickerLabel = 2131428216;

    public static int labelFontSize = 2131428217;

    public static int layoutAdjustSpeed = 2131428221;

    public static int layoutArticleButton = 2131428222;

    public static int layoutArticleGallery = 2131428223;

    public static int layoutBookmark = 2131428224;

    public static int layoutButtonLogin = 2131428226;

    public static int layoutDownload = 2131428229;

    public static int layoutLocaleSwitch = 2131428234;

    public static int layoutLogin = 2131428235;

    public static int layoutReaderClubTemplate = 2131428237;

    public static int layoutSettings = 2131428238;

    public static int layoutShare = 2131428239;

    public static int layoutSubscribe = 2131428240;

    public static int layoutSubscribeDetail = 2131428241;

    public static int layoutTextToSpeechSpeedControl = 2131428242;

    public static int layoutTimer = 2131428243;

    public static int layoutVideoView = 2131428247;

    public static int layoutViewExternal = 2131428248;

    public static int left_margin_guideline_vertical = 2131428254;

    /**
     * line through line6 are 268 to 274, contiguous. Here the digit suffix happens to match the
     * offset from line, but that holds only because no other name sorts between them.
     */
    public static int line = 2131428268;

    public static int line1 = 2131428269;

    public static int line2 = 2131428270;

    public static int line3 = 2131428271;

    public static int line4 = 2131428272;

    public static int line5 = 2131428273;

    public static int line6 = 2131428274;

    public static int linearLayout = 2131428280;

    public static int linearLayout2 = 2131428281;

    public static int linkedSectionButton = 2131428282;

    public static int llItemContainerWidget = 2131428290;

    public static int ll_item_bottom = 2131428291;

    public static int ll_item_middle1 = 2131428292;

    public static int ll_item_middle2 = 2131428293;

    public static int loadingPlayPodcast = 2131428296;

    public static int loginBtn = 2131428301;

    public static int loginClick = 2131428302;

    public static int loginDesc = 2131428303;

    public static int loginLayout = 2131428304;

    public static int loginMigrationStatusLayout = 2131428305;

    public static int loginText = 2131428306;

    public static int loginView = 2131428307;

    public static int lottieAnimationView = 2131428310;

    public static int lvContentWidget = 2131428314;

    public static int mainKeyword = 2131428317;

    public static int mainTitle = 2131428318;

    public static int media_controller = 2131428345;

    public static int menuIcon = 2131428347;

    public static int menuTitle = 2131428348;

    /**
     * The middle* view keys (358 to 364) mirror the bottom* and top* sets: BodyView, BookmarkView,
     * DateView, ImgView, ShareView, SubBodyView and TitleView. Each copy is its own key.
     */
    public static int middleBodyView = 2131428358;

    public static int middleBookmarkView = 2131428359;

    public static int middleDateView = 2131428360;

    public static int middleImgView = 2131428361;

    public static int middleShareView = 2131428362;

    public static int middleSubBodyView = 2131428363;

    public static int middleTitleView = 2131428364;

    public static int migrationLoginText = 2131428365;

    /**
     * mobile_navigation (367) is a view key. The navigation class has its own entries, and none of
     * them is named mobile_navigation.
     */
    public static int mobile_navigation = 2131428367;

    public static int nativeBody = 2131428455;

    public static int nativeDetail = 2131428457;

    public static int navHostFragment = 2131428462;

    /**
     * nav_controller_navigation (463) is a view key. navigation.nav_controller_navigation
     * (2131820546) is a separate resource with the same name.
     */
    public static int nav_controller_navigation = 2131428463;

    /**
     * The navigation_* view keys run from 466 to 497 with gaps. They are distinct from the
     * navigation class and from the navigation_* colours.
     */
    public static int navigation = 2131428466;

    public static int navigation_account = 2131428469;

    public static int navigation_author_feed = 2131428471;

    public static int navigation_bookmarks = 2131428479;

    public static int navigation_custom = 2131428480;

    public static int navigation_epaper2 = 2131428481;

    public static int navigation_home = 2131428483;

    public static int navigation_level_one_section_feed = 2131428484;

    public static int navigation_media_section_feed = 2131428485;

    public static int navigation_onboarding = 2131428486;

    public static int navigation_playlist = 2131428489;

    public static int navigation_podcasts_list = 2131428490;

    public static int navigation_region_selection = 2131428491;

    public static int navigation_section_feed = 2131428492;

    public static int navigation_sections = 2131428493;

    public static int navigation_setting_keywords = 2131428494;

    public static int navigation_splash = 2131428495;

    public static int navigation_webview = 2131428496;

    public static int navigation_zbbrowser = 2131428497;

    public static int nestedScrollContent = 2131428498;

    public static int networkError = 2131428499;

    public static int notiClick = 2131428509;

    public static int notiDesc = 2131428510;

    public static int notiText = 2131428511;

    public static int notificationLayout = 2131428512;

    /**
     * one_activity_navigation (526) shares its name with navigation.one_activity_navigation
     * (2131820547), like nav_controller_navigation above.
     */
    public static int one_activity_navigation = 2131428526;

    public static int outbrainLayout = 2131428536;

    public static int panelDelete = 2131428551;

    public static int pause_overlay = 2131428560;

    /**
     * playButton (566), playContainer (567) and playerController (570) differ from btnPlay and
     * button_play; each names its own view.
     */
    public static int playButton = 2131428566;

    public static int playContainer = 2131428567;

    public static int playback_speed_menu_compose_view = 2131428569;

    public static int playerController = 2131428570;

    public static int playerHostFragment = 2131428571;

    public static int playhead_duration = 2131428577;

    public static int playhead_duration_container = 2131428578;

    /**
     * playlist (581) and playlistText (582) are view keys. string.podcast_playlist and
     * drawable.ic_playlist_icon are other kinds.
     */
    public static int playlist = 2131428581;

    public static int playlistText = 2131428582;

    public static int podcastListingToolbar = 2131428583;

    public static int podcastListingToolbarTitle = 2131428584;

    public static int podcast_listing_recycler_view = 2131428585;

    public static int portraitVideoContainer = 2131428588;

    public static int portraitVideoRoot = 2131428589;

    public static int premiumLabel = 2131428596;

    public static int premiumPrompt = 2131428597;

    public static int premiumPromptGroup = 2131428598;

    public static int premiumTxt = 2131428599;

    public static int premium_details = 2131428600;

    public static int premium_subscribe_or_login_text = 2131428601;

    public static int premium_title = 2131428602;

    public static int privacyClick = 2131428609;

    public static int product_banner = 2131428610;

    public static int product_banner_img = 2131428611;

    public static int progressBar = 2131428612;

    public static int progressContainer = 2131428614;

    public static int progressDownload = 2131428615;

    public static int progress_guideline_horizontal = 2131428620;

    public static int promptMsg = 2131428622;

    public static int promptSubscriptionMsg = 2131428623;

    public static int propertyIcon = 2131428625;

    public static int propertyLayout = 2131428626;

    /**
     * radioInternational (629) and radioSingapore (633) bracket the three radioSearch* keys (630
     * to 632), following name order.
     */
    public static int radioInternational = 2131428629;

    public static int radioSearchFilter = 2131428630;

    public static int radioSearchRecent = 2131428631;

    public static int radioSearchRelevance = 2131428632;

    public static int radioSingapore = 2131428633;

    public static int recommendedProductsComposeView = 2131428643;

    /**
     * recyclerView (648), recyclerViewBulletPoints (649), recyclerViewGallery (651) and
     * recyclerViewMoreSections (652) are separate views.
     */
    public static int recyclerView = 2131428648;

    public static int recyclerViewBulletPoints = 2131428649;

    public static int recyclerViewGallery = 2131428651;

    public static int recyclerViewMoreSections = 2131428652;

    public static int refreshDataLayout = 2131428654;

    public static int refreshLayout = 2131428655;

    public static int reorderable_menu_fragment = 2131428657;

    public static int replayButton = 2131428658;

    public static int rewardsIcon = 2131428665;

    public static int rewardsLayout = 2131428666;

    public static int right_margin_guideline_vertical = 2131428672;

    public static int rvTimer = 2131428686;

    public static int scrollablePortraitVideoPager = 2131428699;

    public static int secondDate = 2131428711;

    public static int secondGroup = 2131428712;

    public static int sectionFeedTitleImage = 2131428715;

    public static int sectionFeedTitleText = 2131428716;

    public static int sectionMenuContainer = 2131428717;

    public static int sectionName = 2131428718;

    /**
     * seekBar (719) and seekbar (723) differ only in letter case. Java treats them as two fields
     * with different values, so the case matters when typing the name.
     */
    public static int seekBar = 2131428719;

    public static int seekBarLayout = 2131428720;

    public static int seekbar = 2131428723;

    public static int separator = 2131428730;

    public static int sf_widget = 2131428734;

    /**
     * The shimmer* keys run from 738 to 758. shimmerLine is 746, shimmerLine10 is 747 and
     * shimmerLine2 is 748, so the numbered lines sort with 10 before 2.
     */
    public static int shimmerArticleView = 2131428738;

    public static int shimmerDate = 2131428739;

    public static int shimmerFrameLayout = 2131428740;

    public static int shimmerFrom = 2131428741;

    public static int shimmerGalleryPhoto = 2131428742;

    public static int shimmerGallerySubTitle = 2131428743;

    public static int shimmerGalleryTitle = 2131428744;

    public static int shimmerHomeView = 2131428745;

    public static int shimmerLine = 2131428746;

    public static int shimmerLine10 = 2131428747;

    public static int shimmerLine2 = 2131428748;

    public static int shimmerLine3 = 2131428749;

    public static int shimmerLine4 = 2131428750;

    public static int shimmerLine5 = 2131428751;

    public static int shimmerLine6 = 2131428752;

    public static int shimmerLine7 = 2131428753;

    public static int shimmerLine8 = 2131428754;

    /**
     * shimmerLine9 is 755. Its value is shimmerLine + 9, but shimmerLine10 is only shimmerLine +
     * 1, so the suffix cannot be used as an offset.
     */
    public static int shimmerLine9 = 2131428755;

    public static int shimmerSectionFeedView = 2131428756;

    public static int shimmerSubTitle = 2131428757;

    public static int shimmerTitle = 2131428758;

    public static int short_video_onboarding_layout = 2131428759;

    public static int skipClick = 2131428768;

    public static int slowLabel = 2131428778;

    public static int smartRefreshLayout = 2131428780;

    public static int storyThreadLabel = 2131428816;

    public static int storyThreadLayout = 2131428817;

    public static int subBodyView = 2131428819;

    public static int subBtn = 2131428820;

    public static int subscribeClick = 2131428827;

    public static int subscribeDesc = 2131428828;

    public static int subscribeText = 2131428829;

    public static int subscribeView = 2131428830;

    /**
     * swipeRefreshLayout (836) and smartRefreshLayout (780) are different views, as are
     * refreshDataLayout (654) and refreshLayout (655).
     */
    public static int swipeRefreshLayout = 2131428836;

    public static int switchBtn = 2131428837;

    public static int switchLocale = 2131428838;

    public static int switchPauseAll = 2131428839;

    public static int tabBottomLine = 2131428841;

    public static int tabIcon = 2131428842;

    public static int tabIconSelected = 2131428843;

    public static int tabLabel = 2131428844;

    /**
     * tabLayout (845) is a view key. The tab_layout_* colours and drawables are other resources
     * with similar names.
     */
    public static int tabLayout = 2131428845;

    /**
     * text (865) is the bare view key. The text*, textView* and textview_* keys that follow run to
     * 937; textview_onboarding and textview_title sort last because of the underscore.
     */
    public static int text = 2131428865;

    public static int textBy = 2131428867;

    public static int textCancel = 2131428868;

    public static int textDesc = 2131428869;

    public static int textDivider = 2131428870;

    public static int textFirstDateBy = 2131428872;

    public static int textSecondDateBy = 2131428873;

    public static int textSource = 2131428876;

    public static int textTitle = 2131428880;

    public static int textViewBookmark = 2131428883;

    public static int textViewDescription = 2131428889;

    public static int textViewEdition = 2131428891;

    public static int textViewExternal = 2131428892;

    public static int textViewLoggedInLabel = 2131428894;

    public static int textViewLoggedInUser = 2131428895;

    public static int textViewLogin = 2131428896;

    public static int textViewMessage = 2131428899;

    public static int textViewSearchLabel = 2131428904;

    public static int textViewSearchText = 2131428905;

    public static int textViewSettings = 2131428907;

    public static int textViewShowBy = 2131428908;

    public static int textViewShowMore = 2131428909;

    public static int textViewSnackBarButton = 2131428910;

    public static int textViewSnackBarMessage = 2131428911;

    public static int textViewTitle = 2131428912;

    public static int textViewTouchIDDescription = 2131428913;

    public static int textViewTouchIDHeadline = 2131428914;

    public static int textViewTranslateFromHeader = 2131428917;

    public static int textViewTranslateFromText = 2131428918;

    public static int textViewTranslateToHeader = 2131428919;

    public static int textViewTranslateToText = 2131428920;

    public static int textViewWelcomeLabel = 2131428921;

    /**
     * text_to_speech_speed_fast (927) and _slow (928) are view keys.
     * string.text_to_speech_speed_fast and _slow (2132018804, 805) are text keys with the same
     * names.
     */
    public static int text_to_speech_speed_fast = 2131428927;

    public static int text_to_speech_speed_slow = 2131428928;

    public static int textview_onboarding = 2131428936;

    public static int textview_title = 2131428937;

    /**
     * title (948) is a view key, while string.title is 2132018814. titleView (950) is another
     * view.
     */
    public static int title = 2131428948;

    public static int titleView = 2131428950;

    public static int tncClick = 2131428953;

    public static int tncWebView = 2131428954;

    public static int toastMessage = 2131428955;

    public static int toastTitle = 2131428956;

    public static int toast_icon = 2131428957;

    public static int toast_text = 2131428958;

    public static int toolBarHome = 2131428963;

    /**
     * toolbar (964) is a view key and layout.toolbar (2131624434) a layout key. toolBarHome (963)
     * sorts before it because uppercase B precedes lowercase b.
     */
    public static int toolbar = 2131428964;

    public static int toolbarBack = 2131428965;

    public static int toolbarBottom = 2131428966;

    public static int toolbarDetails = 2131428967;

    public static int toolbarTitleTxt = 2131428968;

    public static int toolbarTop = 2131428969;

    /**
     * toolbar_layout (970) sorts after toolbarTop (969) because the underscore follows the
     * lowercase letters.
     */
    public static int toolbar_layout = 2131428970;

    public static int tooltipAnchor = 2131428972;

    public static int tooltipBody = 2131428973;

    public static int tooltipContainer = 2131428974;

    public static int tooltip_dismiss_text = 2131428976;

    public static int tooltip_text = 2131428977;

    public static int topBarComposeView = 2131428979;

    public static int topBookmarkView = 2131428980;

    public static int topContainer = 2131428981;

    public static int topHorizontalGuide = 2131428982;

    public static int topImageView = 2131428983;

    public static int topLine = 2131428984;

    public static int topShareView = 2131428986;

    /**
     * totalImages (991) sits with currentImagePos (815) only by meaning; their values are far
     * apart.
     */
    public static int totalImages = 2131428991;

    public static int ttsPlaylistLayout = 2131429001;

    public static int ttsSpeedSeekBar = 2131429002;

    public static int tutorialImg = 2131429003;

    public static int tvDescription = 2131429004;
  

        /**
         * tvItemTitleWidget (006) continues id after the blank spacing; the class still has not
         * closed. tvDescription (004) and this key skip 005.
         */
        public static int tvItemTitleWidget=2131429006;
        public static int tvLink=2131429007;
        public static int tvTitle=2131429013;
        /**
         * tvToolbarTittle keeps that spelling (014). Refer to it exactly as declared.
         */
        public static int tvToolbarTittle=2131429014;
        public static int txtAdjustSpeed=2131429025;
        public static int txtArticleButton=2131429026;
        public static int txtCategory=2131429027;
        public static int txtDateTime=2131429029;
        public static int txtDesc=2131429030;
        public static int txtManageSubscription=2131429034;
        public static int txtMessage=2131429035;
        public static int txtName=2131429036;
        public static int txtPages=2131429037;
        public static int txtPremiumAccessDescription=2131429039;
        public static int txtShare=2131429042;
        public static int txtSubTitle=2131429043;
        public static int txtSubscriptionName=2131429044;
        public static int txtTimer=2131429046;
        public static int txtTitle=2131429047;
        public static int txtUser=2131429048;
        public static int txtViewSectionName=2131429049;
        /**
         * updated_time (063) is a view key; string.updated_time (2132018880) is a text key.
         */
        public static int updated_time=2131429063;
        public static int verticalGuide=2131429066;
        /**
         * The video* view keys run from 068 to 082. videoDuration (070) and video_duration (081)
         * are two separate keys with different values.
         */
        public static int videoContainer=2131429068;
        public static int videoDescription=2131429069;
        public static int videoDuration=2131429070;
        public static int videoFrameLayout=2131429071;
        public static int videoFrameOverlay=2131429072;
        public static int videoMuteButton=2131429073;
        public static int videoPlayButton=2131429074;
        public static int videoPoster=2131429075;
        public static int videoProgressBar=2131429076;
        public static int videoRecyclerView=2131429077;
        public static int videoShareButton=2131429078;
        public static int video_duration=2131429081;
        public static int video_frame=2131429082;
        /**
         * view (083), view2 (085) and view3 (086) skip 084. viewBackground and the other view*
         * keys continue to 107.
         */
        public static int view=2131429083;
        public static int view2=2131429085;
        public static int view3=2131429086;
        public static int viewBackground=2131429087;
        public static int viewBottomLine=2131429089;
        public static int viewBottomLoggedIn=2131429090;
        public static int viewBottomSwitch=2131429091;
        public static int viewBrightcoveVideo=2131429092;
        public static int viewLine=2131429094;
        public static int viewPager=2131429097;
        public static int viewPlayerHostFragment=2131429098;
        public static int viewReaderClubApp=2131429099;
        public static int viewReaderClubCompose=2131429100;
        public static int viewTopLine=2131429103;
        public static int viewWebViewBottomSpace=2131429105;
        public static int view_img=2131429107;
        /**
         * webView (120) is 0x7f0b0700. webViewPlayer (121) and webviewDetail (123) are separate
         * views that differ in case and suffix.
         */
        public static int webView=2131429120;
        public static int webViewPlayer=2131429121;
        public static int webviewDetail=2131429123;
        public static int welcomeClick=2131429124;
        /**
         * welcomeClick (124) and welcomeLayout (125) end id. welcomeLayout is 2131429125 =
         * 0x7f0b0705.
         */
        public static int welcomeLayout=2131429125;
    }

    /**
     * Three integer keys in the 0x7f0c block: epaper_cover_span_count is 2131492880 = 0x7f0c0010.
     * The integers themselves are not stored here.
     */
    public static final class integer {
        public static int epaper_cover_span_count=2131492880;
        public static int podcast_count=2131492945;
        /**
         * search_minimum (948) is a key. Its value, 2131492948, is not a minimum length, and
         * comparing input against it would be meaningless.
         */
        public static int search_minimum=2131492948;
    }

    /**
     * Layout keys from 2131623965 (0x7f0e001d) to 2131624455. layout.toolbar (2131624434) shares
     * its name with id.toolbar.
     */
    public static final class layout {
        public static int account_webview=2131623965;
        public static int activity_article_detail=2131623966;
        public static int activity_brightcove_player=2131623967;
        public static int activity_category=2131623968;
        public static int activity_epaper_settings=2131623970;
        public static int activity_gallery=2131623971;
        /**
         * activity_main is 2131623973 = 0x7f0e0025. The activity_* layouts run from 966 to 981 in
         * name order.
         */
        public static int activity_main=2131623973;
        public static int activity_scrollable_portrait_video=2131623975;
        public static int activity_short_video_player=2131623976;
        public static int activity_text_to_speech_settings=2131623977;
        public static int activity_tnc=2131623978;
        public static int activity_webview=2131623979;
        public static int activity_youtube_player=2131623980;
        public static int activity_zbbrowser=2131623981;
        /**
         * article_list_loading_placeholder (985) and base_dialog (998) are separate layout keys;
         * base_dialog pairs in name only with the baseDialog* view ids.
         */
        public static int article_list_loading_placeholder=2131623985;
        public static int base_dialog=2131623998;
        public static int bottom_sheet_font_appearance=2131623999;
        public static int button_cover_download=2131624017;
        public static int button_cover_main_download=2131624018;
        public static int cover_header_panel=2131624038;
        public static int cta_article_layout=2131624043;
        public static int cta_menu_layout=2131624044;
        public static int dialog_loading=2131624063;
        /**
         * The dialog_touch_id_* layouts (064 to 066) and layout_touch_id_denied (251) are
         * separate. The denied state has two layout keys.
         */
        public static int dialog_touch_id_allowed=2131624064;
        public static int dialog_touch_id_denied=2131624065;
        public static int dialog_touch_id_permission=2131624066;
        public static int drawer_epaper_detail=2131624072;
        public static int drawer_epaper_search=2131624073;
        public static int epaper_cover_tab_item=2131624074;
        public static int error_content_not_displayed=2131624075;
        public static int error_file_not_found=2131624076;
        public static int error_no_network=2131624077;
        public static int flexbox_keywords=2131624092;
        /**
         * The fragment_* layouts run from 096 to 125. fragment_trailing_protrait_video (120) keeps
         * that spelling.
         */
        public static int fragment_account=2131624096;
        public static int fragment_article_details=2131624097;
        public static int fragment_article_list=2131624098;
        public static int fragment_configuration=2131624100;
        public static int fragment_gallery=2131624103;
        public static int fragment_home=2131624104;
        public static int fragment_login_subscribe=2131624106;
        public static int fragment_menu=2131624109;
        public static int fragment_on_boarding=2131624110;
        public static int fragment_parent_cover=2131624112;
        public static int fragment_play_section_secondary=2131624113;
        public static int fragment_podcast_queue_download=2131624114;
        public static int fragment_portrait_scrollable_video=2131624115;
        public static int fragment_portrait_video=2131624116;
        public static int fragment_section_feed=2131624118;
        public static int fragment_section_play=2131624119;
        public static int fragment_trailing_protrait_video=2131624120;
        public static int fragment_viewpager_home=2131624121;
        public static int fragment_web_view=2131624122;
        public static int fragment_zb_home_secondary=2131624124;
        public static int fragment_zbbrowser=2131624125;
        public static int gambit_container_article_actions=2131624146;
        public static int gift_article_tooltip=2131624157;
        public static int home_screen_dialog_compose=2131624159;
        public static int iap_error_dialog=2131624160;
        public static int iap_product_banner=2131624161;
        /**
         * The item_* layouts run from 169 to 213. item_detail_author_name_separator_and (178) and
         * _comma (179) match the string keys separator_and and separator_comma only by name.
         */
        public static int item_ads_detail=2131624169;
        public static int item_article_detail_datetime=2131624170;
        public static int item_article_detail_datetime_dropdown=2131624171;
        public static int item_article_detail_source=2131624172;
        public static int item_attachment=2131624173;
        public static int item_detail_author=2131624175;
        public static int item_detail_author_designation=2131624176;
        public static int item_detail_author_name=2131624177;
        public static int item_detail_author_name_separator_and=2131624178;
        public static int item_detail_author_name_separator_comma=2131624179;
        public static int item_detail_kicker=2131624180;
        public static int item_epaper_detail_thumbnail=2131624181;
        public static int item_horizontal_podcast_card=2131624183;
        public static int item_menu_custom=2131624184;
        public static int item_more_section=2131624185;
        public static int item_multimedia_secondary_tab=2131624186;
        public static int item_search_autocomplete=2131624188;
        public static int item_sections_bookmark=2131624189;
        public static int item_sections_menu=2131624190;
        public static int item_settings_chinese_language_settings=2131624191;
        public static int item_settings_desc=2131624192;
        public static int item_settings_header=2131624193;
        public static int item_settings_image=2131624194;
        public static int item_settings_line=2131624195;
        public static int item_settings_notification=2131624196;
        public static int item_settings_notification_pause=2131624197;
        public static int item_settings_speech_speed=2131624198;
        public static int item_settings_subscription=2131624199;
        public static int item_settings_switch=2131624200;
        public static int item_settings_text=2131624201;
        public static int item_settings_top_layout=2131624202;
        /**
         * The item_shimmer_* layouts (203 to 210) include home and its bottom, middle and top
         * parts. The home variants sort bottom, middle, top.
         */
        public static int item_shimmer=2131624203;
        public static int item_shimmer_article=2131624204;
        public static int item_shimmer_home=2131624205;
        public static int item_shimmer_home_bottom=2131624206;
        public static int item_shimmer_home_middle=2131624207;
        public static int item_shimmer_home_top=2131624208;
        public static int item_shimmer_paragraphs=2131624209;
        public static int item_shimmer_section_feed=2131624210;
        public static int item_short_video=2131624211;
        public static int item_story_thread=2131624212;
        public static int item_today_widget=2131624213;
        /**
         * The layout_* layouts run from 214 to 254. layout_refresh (246) and
         * layout_refresh_updated_time (247) are two layouts.
         */
        public static int layout_article_tts_speed=2131624214;
        public static int layout_author=2131624215;
        public static int layout_bottom_list_card=2131624218;
        public static int layout_custom_toast=2131624219;
        public static int layout_datetime=2131624220;
        public static int layout_empty_search=2131624222;
        public static int layout_external_view=2131624223;
        public static int layout_fingerprint_enable=2131624226;
        public static int layout_gallery_caption=2131624227;
        public static int layout_gallery_grid_item=2131624228;
        public static int layout_keyword_snack_bar=2131624229;
        public static int layout_keyword_tooltip=2131624230;
        public static int layout_login_subscribe_prompt=2131624232;
        public static int layout_main_keyword=2131624233;
        public static int layout_menu_locale_switch=2131624234;
        public static int layout_menu_login=2131624235;
        public static int layout_native_detail=2131624236;
        public static int layout_native_premium_prompt=2131624237;
        public static int layout_onboarding_login=2131624238;
        public static int layout_onboarding_login_migration=2131624239;
        public static int layout_onboarding_notification=2131624240;
        public static int layout_onboarding_progress=2131624241;
        public static int layout_onboarding_welcome=2131624242;
        public static int layout_outbrain=2131624243;
        public static int layout_podcast_player_collapsed=2131624244;
        public static int layout_podcast_player_expanded=2131624245;
        public static int layout_refresh=2131624246;
        public static int layout_refresh_updated_time=2131624247;
        public static int layout_search_results_header=2131624248;
        public static int layout_today_widget=2131624249;
        public static int layout_touch_id_denied=2131624251;
        public static int layout_translate_bottomsheet=2131624253;
        public static int layout_triple_line=2131624254;
        /**
         * no_internet_connection (351) jumps from layout_triple_line (254). toast_no_network (433)
         * is another layout with a similar purpose in its name.
         */
        public static int no_internet_connection=2131624351;
        public static int playlist_entry=2131624376;
        public static int podcast_dialog_timer=2131624377;
        public static int podcast_fragment_player=2131624378;
        public static int podcast_timer_item=2131624382;
        public static int portrait_video_interface=2131624384;
        public static int premium_label=2131624402;
        public static int toast_no_network=2131624433;
        /**
         * toolbar (434) through toolbar_zbbrowser_top (440) are layout keys. id.toolbar
         * (2131428964) and id.toolbarTop are views.
         */
        public static int toolbar=2131624434;
        public static int toolbar_back=2131624435;
        public static int toolbar_details=2131624436;
        public static int toolbar_home=2131624437;
        public static int toolbar_sectionfeed=2131624438;
        public static int toolbar_zbbrowser_bottom=2131624439;
        public static int toolbar_zbbrowser_top=2131624440;
        /**
         * tutorials (442) and tutorials_article, _author and _epaper_cover (443 to 445) are
         * separate layouts.
         */
        public static int tutorials=2131624442;
        public static int tutorials_article=2131624443;
        public static int tutorials_author=2131624444;
        public static int tutorials_epaper_cover=2131624445;
        public static int universal_player_controller=2131624449;
        public static int universal_player_controller_expanded=2131624450;
        public static int zb_home_secondary_tab_item=2131624453;
        public static int zb_media_player_controller=2131624454;
        /**
         * zb_short_video_media_player_controller (455) is the highest layout value, 2131624455 =
         * 0x7f0e0207.
         */
        public static int zb_short_video_media_player_controller=2131624455;
    }

    public static final class menu {
        /**
         * The only menu key: 2131689474 = 0x7f0f0002. drawable.bottom_nav_menu_states and
         * style.BottomNavMenu are other kinds.
         */
        public static int bottom_nav_menu=2131689474;
    }

    public static final class mipmap {
        /**
         * ic_launcher is 2131755008 = 0x7f100000, offset zero. The four mipmap keys are contiguous
         * through ic_launcher_round (011).
         */
        public static int ic_launcher=2131755008;
        public static int ic_launcher_background=2131755009;
        public static int ic_launcher_foreground=2131755010;
        public static int ic_launcher_round=2131755011;
    }

    public static final class navigation {
        /**
         * nav_controller_navigation (2131820546 = 0x7f110002) and one_activity_navigation (547)
         * share names with id keys, which have values in the 0x7f0b block.
         */
        public static int nav_controller_navigation=2131820546;
        public static int one_activity_navigation=2131820547;
        /**
         * sg_sph_mobile_navigation (548) has no id counterpart of the same name.
         * id.mobile_navigation is a different key.
         */
        public static int sg_sph_mobile_navigation=2131820548;
    }

    public static final class raw {
        /**
         * The raw keys start at 2131951616 = 0x7f130000. load_more_dark_lottie (627) and
         * load_more_light_lottie (628) are a pair.
         */
        public static int aboutlibraries=2131951616;
        public static int load_more_dark_lottie=2131951627;
        public static int load_more_light_lottie=2131951628;
        public static int pull_to_refresh_lottie=2131951635;
        public static int search_loading_animation=2131951636;
        public static int short_video_onboarding_animation=2131951637;
    }

    /**
     * String keys from 2132017183 (0x7f14001f) to 2132018911. Only the identifiers are here; the
     * text is not. Several names also exist in id, such as title, description, keyword,
     * updated_time and the text_to_speech_speed pair, with different values.
     */
    public static final class string {
        public static int about_this_app=2132017183;
        public static int about_us_url=2132017185;
        public static int access_premium_content=2132017190;
        public static int account_checking_label=2132017222;
        public static int action_sign_in=2132017224;
        public static int action_sign_in_short=2132017225;
        public static int advertise_url=2132017242;
        public static int advertisement=2132017243;
        public static int advertising_enq_recipient=2132017244;
        public static int advertising_enquiry=2132017245;
        public static int advertising_enquiry_subject=2132017246;
        public static int agree=2132017247;
        public static int all_content_displayed=2132017248;
        /**
         * app_name is 2132017250 = 0x7f140062. It sits between all_content_displayed (248) and
         * app_store_link (251).
         */
        public static int app_name=2132017250;
        public static int app_store_link=2132017251;
        public static int app_update_downloaded_msg=2132017252;
        public static int appearance=2132017254;
        public static int article_detail_logo_label=2132017278;
        public static int article_detail_share_button_label=2132017279;
        public static int article_detail_source_divider_symbol=2132017280;
        public static int article_detail_subscriber_label=2132017281;
        public static int article_details_subscribe=2132017282;
        public static int authors=2132017297;
        public static int auto_download_epaper=2132017298;
        public static int back=2132017300;
        public static int become_subscriber=2132017302;
        /**
         * The biometric_* strings run from 307 to 324 with gaps. biometric_ok (321) is separate
         * from biometric_no_registered_fp_ok (317).
         */
        public static int biometric_auth_error_title=2132017307;
        public static int biometric_disable=2132017308;
        public static int biometric_disabled_msg=2132017309;
        public static int biometric_enable=2132017311;
        public static int biometric_enabled_msg=2132017312;
        public static int biometric_enabled_title=2132017313;
        public static int biometric_negative_cancel_button=2132017315;
        public static int biometric_no_registered_fp_msg=2132017316;
        public static int biometric_no_registered_fp_ok=2132017317;
        public static int biometric_no_registered_fp_title=2132017318;
        public static int biometric_ok=2132017321;
        public static int biometric_subtitle=2132017322;
        public static int biometric_title=2132017323;
        public static int biometric_use_password_button=2132017324;
        public static int bookmark=2132017325;
        /**
         * The bookmark_* strings (327 to 341) include delete confirmation, edit and limit keys.
         * bookmark (325) and bookmarks (340) are two separate keys.
         */
        public static int bookmark_delete_confirmation_cancel=2132017327;
        public static int bookmark_delete_confirmation_message=2132017328;
        public static int bookmark_delete_confirmation_ok=2132017329;
        public static int bookmark_delete_success=2132017330;
        public static int bookmark_edit=2132017331;
        public static int bookmark_edit_cancel=2132017332;
        public static int bookmark_edit_delete=2132017333;
        public static int bookmark_edit_select_all=2132017334;
        public static int bookmark_login_required=2132017335;
        public static int bookmark_title=2132017337;
        public static int bookmarks=2132017340;
        public static int bookmarks_limit_button=2132017341;
        public static int bottom_button_default_text=2132017344;
        public static int bottom_sheet_cancel=2132017352;
        public static int browser_no_apps_available=2132017382;
        public static int button_forgot_password=2132017388;
        public static int button_login=2132017389;
        public static int cache_cleared_success=2132017391;
        public static int call_our_hotline=2132017399;
        public static int cancel=2132017406;
        /**
         * chinese_simplified (508) and chinese_traditional (509) are strings. id.chineseSimplified
         * and id.chineseTraditional are views.
         */
        public static int chinese_simplified=2132017508;
        public static int chinese_traditional=2132017509;
        public static int choose_your_browser=2132017511;
        public static int clear_cache=2132017513;
        public static int clear_cache_button=2132017514;
        public static int clear_cache_description=2132017515;
        public static int close=2132017517;
        public static int close_videos=2132017521;
        public static int com_google_firebase_crashlytics_mapping_file_id=2132017532;
        public static int comscore_app_name=2132017574;
        public static int connected_current_device_title=2132017584;
        public static int connected_devices=2132017585;
        public static int connected_devices_logout=2132017586;
        public static int connected_other_devices_title=2132017587;
        public static int content_desc_icon=2132017592;
        public static int content_description_registered_user_profile=2132017598;
        public static int content_description_subscriber_profile=2132017599;
        public static int crop=2132017602;
        public static int cs_email_recipients=2132017610;
        public static int cs_email_subject=2132017611;
        public static int date_by=2132017615;
        public static int date_update_by=2132017616;
        public static int default_web_client_id=2132017623;
        /**
         * description (640) shares its name with id.description (2131427835).
         */
        public static int description=2132017640;
        public static int detail_by=2132017642;
        public static int detail_premium_login=2132017643;
        public static int detail_premium_message=2132017644;
        public static int detail_premium_prompt=2132017645;
        public static int detail_premium_subscribe=2132017646;
        public static int detail_premium_subscribe_or_login=2132017647;
        public static int detail_premium_title=2132017648;
        /**
         * The device_limit_* strings (649 to 658) include _continue and _yes as separate keys;
         * device_limit_yes skips 657.
         */
        public static int device_limit_cancel=2132017649;
        public static int device_limit_confirmation_description=2132017650;
        public static int device_limit_confirmation_title=2132017651;
        public static int device_limit_contact=2132017652;
        public static int device_limit_continue=2132017653;
        public static int device_limit_cs=2132017654;
        public static int device_limit_exceeded=2132017655;
        public static int device_limit_exceeded_description=2132017656;
        public static int device_limit_yes=2132017658;
        public static int device_not_support_language=2132017659;
        public static int dialog_button_cancel=2132017660;
        public static int dialog_button_signup=2132017661;
        public static int discover_more_topics=2132017662;
        public static int downloaded_epaper=2132017673;
        public static int downloaded_episode=2132017674;
        public static int downloaded_pdf_delete=2132017676;
        public static int email_no_apps_available=2132017688;
        public static int empty_bookmarks_content=2132017724;
        public static int empty_downloaded_pdf_content=2132017725;
        /**
         * The epaper_* strings run from 728 to 827. The onboarding tutorial keys sort by word:
         * fifth, first, fourth, next, second, start, third. So the values do not follow the step
         * order.
         */
        public static int epaper=2132017728;
        public static int epaper_button_login=2132017730;
        public static int epaper_button_subscribe=2132017731;
        public static int epaper_check_network_try_again=2132017733;
        public static int epaper_clear_all_downloads=2132017734;
        public static int epaper_complete=2132017735;
        public static int epaper_cover_complete=2132017736;
        public static int epaper_delete=2132017741;
        public static int epaper_delete_confirm_message=2132017743;
        public static int epaper_delete_confirm_title=2132017744;
        public static int epaper_done=2132017748;
        public static int epaper_download=2132017749;
        public static int epaper_download_canceled=2132017750;
        public static int epaper_download_complete=2132017751;
        public static int epaper_download_error=2132017752;
        public static int epaper_download_fail=2132017753;
        public static int epaper_download_progress=2132017757;
        public static int epaper_downloading=2132017758;
        public static int epaper_empty_query_prompt=2132017760;
        public static int epaper_error_download=2132017761;
        public static int epaper_error_no_connection_desc=2132017762;
        public static int epaper_error_no_connection_title=2132017763;
        public static int epaper_latest=2132017765;
        public static int epaper_login_description=2132017766;
        public static int epaper_more=2132017769;
        public static int epaper_no_internet_connection=2132017770;
        public static int epaper_no_internet_description=2132017772;
        public static int epaper_no_internet_title=2132017773;
        public static int epaper_no_internet_toast_message=2132017774;
        public static int epaper_number_of_pages=2132017775;
        public static int epaper_onboarding_learn_more_text=2132017777;
        public static int epaper_onboarding_onboarding_description=2132017778;
        public static int epaper_onboarding_onboarding_title=2132017779;
        public static int epaper_onboarding_skip_text=2132017780;
        /**
         * epaper_onboarding_tutorial_fifth_description (781) comes before _first_description
         * (783). Code walking the steps should name each key rather than add to the first value.
         */
        public static int epaper_onboarding_tutorial_fifth_description=2132017781;
        public static int epaper_onboarding_tutorial_fifth_title=2132017782;
        public static int epaper_onboarding_tutorial_first_description=2132017783;
        public static int epaper_onboarding_tutorial_first_title=2132017784;
        public static int epaper_onboarding_tutorial_fourth_description=2132017787;
        public static int epaper_onboarding_tutorial_fourth_title=2132017788;
        public static int epaper_onboarding_tutorial_next_button_text=2132017789;
        public static int epaper_onboarding_tutorial_second_description=2132017792;
        public static int epaper_onboarding_tutorial_second_title=2132017793;
        public static int epaper_onboarding_tutorial_start_reading_button_text=2132017794;
        public static int epaper_onboarding_tutorial_third_description=2132017795;
        public static int epaper_onboarding_tutorial_third_title=2132017796;
        public static int epaper_queue=2132017797;
        public static int epaper_screen_toolbar_downloads_text=2132017799;
        public static int epaper_search_hint=2132017801;
        public static int epaper_search_icon_description=2132017802;
        public static int epaper_settings_auto_download=2132017803;
        public static int epaper_settings_auto_download_description_body=2132017804;
        public static int epaper_settings_auto_download_description_title=2132017805;
        public static int epaper_settings_download_in_wifi_only=2132017806;
        public static int epaper_settings_downloaded_issue=2132017807;
        public static int epaper_settings_downloaded_issue_message_empty=2132017808;
        public static int epaper_settings_title=2132017809;
        public static int epaper_share_email_title=2132017811;
        public static int epaper_share_phone_title=2132017813;
        public static int epaper_share_subject_ads=2132017814;
        public static int epaper_share_subject_news=2132017815;
        public static int epaper_share_subject_prefix=2132017816;
        public static int epaper_share_title=2132017817;
        public static int epaper_share_website_title=2132017818;
        public static int epaper_subscribe_description=2132017819;
        public static int epaper_subscribe_limited_description=2132017820;
        public static int epaper_today=2132017825;
        public static int epaper_try_again=2132017827;
        /**
         * The error_* strings run from 829 to 870. error_http403_msg (839) and error_http500_msg
         * (840) are two keys; the status codes are part of their names only.
         */
        public static int error=2132017829;
        public static int error_bookmark_add=2132017830;
        public static int error_bookmarks_limit_msg=2132017831;
        public static int error_bookmarks_limit_title=2132017832;
        public static int error_connected_devices=2132017835;
        public static int error_content_cannot_display=2132017836;
        public static int error_file_not_found=2132017837;
        public static int error_header=2132017838;
        public static int error_http403_msg=2132017839;
        public static int error_http500_msg=2132017840;
        public static int error_logout=2132017842;
        public static int error_message_video_removed_button=2132017845;
        public static int error_message_video_removed_description=2132017846;
        public static int error_message_video_removed_title=2132017847;
        public static int error_missing_jwt=2132017848;
        public static int error_no_network_msg=2132017850;
        public static int error_no_network_title=2132017851;
        public static int error_no_search_results=2132017852;
        public static int error_no_suitable_browsers_found=2132017853;
        public static int error_open_in_browser=2132017854;
        public static int error_page_message_no_network=2132017856;
        public static int error_page_message_try_again_or_contact_us=2132017857;
        public static int error_page_technical_support=2132017860;
        public static int error_page_title_generic=2132017861;
        public static int error_page_title_no_network=2132017862;
        public static int error_page_try_again=2132017863;
        public static int error_permission_denied_desc=2132017864;
        public static int error_toast_no_network=2132017868;
        public static int error_unable_to_json_parse_msg=2132017869;
        public static int error_unable_to_resolve_host_msg=2132017870;
        public static int explore_new_podcast=2132017928;
        public static int external_view_message=2132017930;
        public static int facebook_app_id=2132017936;
        public static int facebook_client_token=2132017937;
        public static int faq=2132017942;
        public static int faq_url=2132017943;
    
    

        /**
         * faqs_and_help (944) follows faq_url (943). The run continues after the blank spacing,
         * still inside string.
         */
        public static int faqs_and_help=2132017944;
                
                public static int feedback_app_content=2132017947;
                
                public static int feedback_email_message=2132017948;
                
                public static int finger_print_go_to_settings=2132017949;
                
                public static int fingerprint=2132017950;
                
                public static int finish=2132017958;
                
                public static int firebase_database_url=2132017959;
                
                /**
                 * fontSize (964) sorts before font_size_big (965) because uppercase S precedes the
                 * underscore.
                 */
                public static int fontSize=2132017964;
                
                /**
                 * The font_size_* strings sort by word: big (965), extra_big (966), medium (967),
                 * small (968), standard (969), super_big (970). This is not size order, so map a
                 * size to its key explicitly.
                 */
                public static int font_size_big=2132017965;
                
                public static int font_size_extra_big=2132017966;
                
                public static int font_size_medium=2132017967;
                
                public static int font_size_small=2132017968;
                
                public static int font_size_standard=2132017969;
                
                public static int font_size_super_big=2132017970;
                
                public static int further_reading=2132017976;
                
                public static int gambit_end_of_feed_title=2132017978;
                
                public static int gambit_end_to_trending=2132017979;
                
                public static int gcm_defaultSenderId=2132017982;
                
                public static int general=2132017983;
                
                /**
                 * The gift_article_* strings run from 987 to 030, crossing from 2132017999 to
                 * 2132018000. They are contiguous here, one key per message.
                 */
                public static int gift_article_analytics_copy_link=2132017987;
                
                public static int gift_article_analytics_error_dialog_click_title=2132017988;
                
                public static int gift_article_analytics_existing_url_dialog_click_title=2132017989;
                
                public static int gift_article_analytics_gifting_limit_reached_click_title=2132017990;
                
                public static int gift_article_analytics_link_expired_click_title=2132017991;
                
                public static int gift_article_analytics_new_url_dialog_click_title=2132017992;
                
                public static int gift_article_analytics_redeemed_dialog_click_title=2132017993;
                
                public static int gift_article_analytics_subscribe_nudge_click_title=2132017994;
                
                public static int gift_article_analytics_subscriber_nudge_click_title=2132017995;
                
                public static int gift_article_anonymous_user_bottom_info_label=2132017996;
                
                public static int gift_article_bottom_sheet_copied_to_clipboard=2132017997;
                
                public static int gift_article_bottom_sheet_share_gift_link_personalised_message=2132017998;
                
                /**
                 * gift_article_can_subscribe_up_to_5_article_per_month is a key named with a
                 * number. The int is 2132017999 and has no relation to 5.
                 */
                public static int gift_article_can_subscribe_up_to_5_article_per_month=2132017999;
                
                public static int gift_article_dialog_link_expired_cta_text=2132018000;
                
                public static int gift_article_dialog_redeemed_cta_button_text=2132018001;
                
                public static int gift_article_email_title=2132018002;
                
                public static int gift_article_error_no_access_header=2132018003;
                
                public static int gift_article_error_no_access_message=2132018004;
                
                public static int gift_article_generate_new_url_link=2132018005;
                
                public static int gift_article_login_button=2132018006;
                
                public static int gift_article_onboarding_cta_text=2132018007;
                
                public static int gift_article_receiver_become_zaobao_member=2132018008;
                
                public static int gift_article_receiver_dialog_title=2132018009;
                
                public static int gift_article_receiver_expired_link=2132018010;
                
                public static int gift_article_receiver_subscriber_send_free_article=2132018011;
                
                public static int gift_article_registered_user_description=2132018012;
                
                public static int gift_article_send_button=2132018013;
                
                public static int gift_article_sender_dialog_title=2132018014;
                
                public static int gift_article_start_reading_button=2132018015;
                
                public static int gift_article_subscribe_now_button=2132018016;
                
                public static int gift_article_subscriber_can_send_only_5_articles=2132018017;
                
                public static int gift_article_subscriber_generate_url_info_label=2132018018;
                
                public static int gift_article_subscriber_link_expired_bottom_info_label=2132018019;
                
                public static int gift_article_subscriber_no_article=2132018020;
                
                public static int gift_article_subscriber_no_of_article_new_article=2132018021;
                
                public static int gift_article_subscriber_no_of_article_to_share=2132018022;
                
                public static int gift_article_subscriber_previously_generated_url=2132018023;
                
                public static int gift_article_subscriber_sent_all_articles=2132018024;
                
                public static int gift_article_subscriber_use_function_after_login=2132018025;
                
                public static int gift_article_subscription=2132018026;
                
                public static int gift_article_title=2132018027;
                
                public static int gift_article_tooltip_description=2132018028;
                
                public static int gift_article_tooltip_link=2132018029;
                
                public static int gift_article_tooltip_title=2132018030;
                
                public static int gift_faq_url=2132018031;
                
                public static int google_api_key=2132018032;
                
                public static int google_app_id=2132018033;
                
                public static int google_crash_reporting_api_key=2132018034;
                
                public static int google_signup_message=2132018035;
                
                public static int google_storage_bucket=2132018036;
                
                public static int help=2132018037;
                
                public static int horoscope=2132018046;
                
                public static int hours_ago=2132018047;
                
                /**
                 * The iap_* strings run from 048 to 090. iap_subscription_period_* keys (079 to
                 * 083) sort monthly, six_month, three_month, week, yearly.
                 */
                public static int iap_auto_renewable=2132018048;
                
                public static int iap_basic_subscription=2132018049;
                
                public static int iap_error=2132018050;
                
                public static int iap_error_account_not_available=2132018051;
                
                public static int iap_error_feature_not_support=2132018052;
                
                public static int iap_error_item_already_own=2132018053;
                
                public static int iap_error_product_list=2132018054;
                
                public static int iap_error_service_not_available=2132018055;
                
                public static int iap_error_title=2132018056;
                
                public static int iap_error_user_cancel=2132018057;
                
                public static int iap_introductory_condition=2132018058;
                
                /**
                 * iap_introductory_cycle_1 to _6 are 059 to 064, contiguous. Here the suffix
                 * matches the offset from cycle_1 minus one, but only because nothing else sorts
                 * between them.
                 */
                public static int iap_introductory_cycle_1=2132018059;
                
                public static int iap_introductory_cycle_2=2132018060;
                
                public static int iap_introductory_cycle_3=2132018061;
                
                public static int iap_introductory_cycle_4=2132018062;
                
                public static int iap_introductory_cycle_5=2132018063;
                
                public static int iap_introductory_cycle_6=2132018064;
                
                public static int iap_introductory_offer=2132018065;
                
                public static int iap_monthly_subscription=2132018066;
                
                public static int iap_policy=2132018067;
                
                public static int iap_premium_subscription=2132018068;
                
                public static int iap_product_already_subscriber=2132018069;
                
                public static int iap_product_item_price_format=2132018070;
                
                public static int iap_product_item_price_introductory_format=2132018071;
                
                public static int iap_product_item_renewable=2132018072;
                
                public static int iap_product_item_subscribe_text=2132018073;
                
                public static int iap_product_offer_description=2132018074;
                
                public static int iap_product_price_per=2132018075;
                
                public static int iap_product_restore_purchase=2132018076;
                
                public static int iap_subscribe_now=2132018077;
                
                public static int iap_subscription_intro_period_monthly=2132018078;
                
                public static int iap_subscription_period_monthly=2132018079;
                
                public static int iap_subscription_period_six_month=2132018080;
                
                public static int iap_subscription_period_three_month=2132018081;
                
                public static int iap_subscription_period_week=2132018082;
                
                public static int iap_subscription_period_yearly=2132018083;
                
                public static int iap_subscription_problem=2132018084;
                
                public static int iap_subscription_problem_cancel=2132018085;
                
                public static int iap_subscription_problem_click=2132018086;
                
                public static int iap_subscription_problem_description=2132018087;
                
                public static int iap_termOfUse=2132018088;
                
                public static int iap_termOfUse_policy=2132018089;
                
                public static int iap_weekly_subscription=2132018090;
                
                /**
                 * invalid_password (109) and invalid_username (110) are consecutive keys.
                 */
                public static int invalid_password=2132018109;
                
                public static int invalid_username=2132018110;
                
                public static int just_now=2132018114;
                
                public static int keyword=2132018121;
                
                public static int keyword_snack_button_label=2132018122;
                
                public static int keyword_tooltip_dismiss_button_text=2132018123;
                
                public static int keyword_tooltip_message=2132018124;
                
                public static int label_reader_club=2132018130;
                
                public static int label_reader_club_read_more=2132018131;
                
                public static int label_setting_bookmark_entry=2132018132;
                
                public static int label_setting_coins_entry=2132018133;
                
                public static int last_active=2132018135;
                
                public static int latest=2132018136;
                
                public static int load_more_error_retry_part_one=2132018153;
                
                public static int load_more_error_retry_part_two=2132018154;
                
                public static int load_more_loading=2132018155;
                
                public static int logging_in_message=2132018160;
                
                /**
                 * The login* strings run from 161 to 182. login_termOfUse (180) and
                 * login_termOfUse_policy (181) are separate, as are iap_termOfUse and
                 * iap_termOfUse_policy.
                 */
                public static int login=2132018161;
                
                public static int login_activity_welcome_back_label=2132018162;
                
                public static int login_divider_text=2132018168;
                
                public static int login_error_dismiss_button=2132018169;
                
                public static int login_error_title=2132018170;
                
                public static int login_failed=2132018171;
                
                public static int login_n_register=2132018174;
                
                public static int login_not_you=2132018175;
                
                public static int login_not_you_label=2132018176;
                
                public static int login_policy=2132018177;
                
                public static int login_termOfUse=2132018180;
                
                public static int login_termOfUse_policy=2132018181;
                
                public static int login_welcome_back=2132018182;
                
                public static int logout_toast=2132018184;
                
                public static int lt_log_into_user_sph_com_sg=2132018187;
                
                public static int manage_account=2132018260;
                
                /**
                 * manage_subscription (263) follows manage_account (260). The spacing around "="
                 * differs from its neighbours but the declaration is the same.
                 */
                public static int manage_subscription = 2132018263;
                
                public static int maximise_caption = 2132018284;
                
                public static int maybe_later = 2132018285;
                
                public static int media = 2132018287;
                
                public static int message_no_more_video = 2132018289;
                
                public static int migration_failure = 2132018291;
                
                public static int migration_success = 2132018292;
                
                public static int min_ago = 2132018294;
                
                public static int minimise_caption = 2132018295;
                
                public static int my_sph_signup = 2132018360;
                
                public static int na = 2132018361;
                
                /**
                 * network_disconnect_message, network_error_message and network_error_msg (371 to
                 * 373) are three separate keys with similar names.
                 */
                public static int network_disconnect_message = 2132018371;
                
                public static int network_error_message = 2132018372;
                
                public static int network_error_msg = 2132018373;
                
                public static int network_error_retry = 2132018374;
                
                public static int network_error_title = 2132018375;
                
                public static int news_by = 2132018377;
                
                public static int news_ticker_next_article = 2132018379;
                
                public static int no = 2132018381;
                
                public static int no_browser_found = 2132018382;
                
                public static int no_downloaded_podcast = 2132018384;
                
                public static int no_downloaded_podcast_description = 2132018385;
                
                public static int no_queued_podcast = 2132018395;
                
                public static int no_queued_podcast_description = 2132018396;
                
                public static int no_recent_play = 2132018397;
                
                public static int no_recent_play_description = 2132018398;
                
                public static int no_search_data_found = 2132018399;
                
                public static int normal_subscriber=2132018400;
                
                /**
                 * not_a_subcriber_yet keeps that spelling (401). Refer to it exactly as declared.
                 */
                public static int not_a_subcriber_yet = 2132018401;
                
                public static int notifications = 2132018411;
                
                public static int numberOfIntroductoryCycle = 2132018417;
                
                public static int ok = 2132018452;
                
                /**
                 * The onboarding_* strings run from 454 to 472. onboarding_noti_desc (465) and
                 * onboarding_noti_title (466) pair with the layout layout_onboarding_notification
                 * only by name.
                 */
                public static int onboarding_bookmark=2132018454;
                
                public static int onboarding_content=2132018455;
                
                public static int onboarding_continue=2132018456;
                
                public static int onboarding_custom=2132018457;
                
                public static int onboarding_label=2132018458;
                
                public static int onboarding_login=2132018459;
                
                public static int onboarding_login_continue=2132018460;
                
                public static int onboarding_login_desc=2132018461;
                
                public static int onboarding_login_title=2132018462;
                
                public static int onboarding_mail=2132018463;
                
                public static int onboarding_migration_login_title=2132018464;
                
                public static int onboarding_noti_desc=2132018465;
                
                public static int onboarding_noti_title=2132018466;
                
                public static int onboarding_privacy_desc=2132018467;
                
                public static int onboarding_subscribe=2132018468;
                
                public static int onboarding_subscribe_desc=2132018469;
                
                public static int onboarding_subscribe_title=2132018470;
                
                public static int onboarding_title=2132018471;
                
                public static int onboarding_tnc_desc=2132018472;
                
                public static int open_source_license=2132018474;
                
                public static int outbrain_partner_key=2132018477;
                
                public static int outbrain_widget_id=2132018478;
                
                public static int pause_all = 2132018487;
                
                /**
                 * The permission_* strings (489 to 498) include denied and normal variants for the
                 * post notification title and message. permission_open_setting jumps to 498.
                 */
                public static int permission_confirm=2132018489;
                
                public static int permission_later=2132018490;
                
                public static int permission_needed_msg_denied_post_notification=2132018491;
                
                public static int permission_needed_msg_post_notification=2132018492;
                
                public static int permission_needed_title_denied_post_notification=2132018493;
                
                public static int permission_needed_title_post_notification=2132018494;
                
                public static int permission_open_setting=2132018498;
                
                public static int play_pause_video_description = 2132018509;
                
                public static int player_sleep_timer=2132018512;
                
                public static int player_stop_timer=2132018513;
                
                /**
                 * The podcast_* strings run from 515 to 576. podcast_downloaded (525),
                 * podcast_downloaded_delete (526) and podcast_downloaded_episode (527) are three
                 * keys.
                 */
                public static int podcast_add_queue=2132018515;
                
                public static int podcast_adjust_speed_button_tooltip=2132018516;
                
                public static int podcast_adjust_speed_fast_label=2132018517;
                
                public static int podcast_adjust_speed_layout_title=2132018518;
                
                public static int podcast_adjust_speed_slow_label=2132018519;
                
                public static int podcast_article_button_tooltip=2132018520;
                
                public static int podcast_category_text_prefix=2132018521;
                
                public static int podcast_category_text_tts=2132018522;
                
                public static int podcast_category_text_tts_prefix=2132018523;
                
                public static int podcast_download=2132018524;
                
                public static int podcast_downloaded=2132018525;
                
                public static int podcast_downloaded_delete=2132018526;
                
                public static int podcast_downloaded_episode=2132018527;
                
                public static int podcast_downloading=2132018529;
                
                public static int podcast_duration_minutes=2132018530;
                
                public static int podcast_episode_download_verb=2132018531;
                
                public static int podcast_episode_queue_verb=2132018532;
                
                public static int podcast_listing=2132018535;
                
                public static int podcast_message_download_connect_wifi=2132018536;
                
                public static int podcast_message_download_failed=2132018537;
                
                public static int podcast_message_download_not_enough_space=2132018538;
                
                public static int podcast_message_download_remove_failed=2132018539;
                
                public static int podcast_message_download_remove_success=2132018540;
                
                public static int podcast_message_download_success=2132018541;
                
                public static int podcast_message_queue_add_failed=2132018542;
                
                public static int podcast_message_queue_add_success=2132018543;
                
                public static int podcast_message_queue_remove_failed=2132018544;
                
                public static int podcast_message_queue_remove_success=2132018545;
                
                public static int podcast_module_dialog_confirm_cancel=2132018546;
                
                public static int podcast_module_dialog_listen_on_select_title=2132018547;
                
                public static int podcast_module_dialog_permission_confirm=2132018548;
                
                public static int podcast_module_item_listen_on=2132018549;
                
                public static int podcast_module_listen_on_permission_needed_message=2132018550;
                
                public static int podcast_module_player_device_chromecast=2132018551;
                
                public static int podcast_module_player_device_phone=2132018552;
                
                public static int podcast_module_user_anonymous_error=2132018553;
                
                public static int podcast_page_title_downloaded_episode=2132018554;
                
                public static int podcast_page_title_queued_episode=2132018555;
                
                public static int podcast_page_title_recent_play=2132018556;
                
                public static int podcast_play_next=2132018557;
                
                public static int podcast_playlist=2132018558;
                
                public static int podcast_playlist_check=2132018559;
                
                public static int podcast_playlist_content_desc=2132018560;
                
                public static int podcast_queued=2132018561;
                
                public static int podcast_queued_episode=2132018562;
                
                public static int podcast_queued_remove=2132018563;
                
                public static int podcast_recent_play=2132018565;
                
                public static int podcast_share=2132018566;
                
                public static int podcast_share_button_tooltip=2132018567;
                
                public static int podcast_text_to_speech_playlist_content_desc=2132018568;
                
                /**
                 * The timer labels sort by characters: podcast_timer_10_min (569), 15 (570), 30
                 * (571), 45 (572), 5 (573), 60 (574) and off (575). The 5-minute label comes
                 * between 45 and 60, so building a menu in duration order needs an explicit list.
                 */
                public static int podcast_timer_10_min=2132018569;
                
                public static int podcast_timer_15_min=2132018570;
                
                public static int podcast_timer_30_min=2132018571;
                
                public static int podcast_timer_45_min=2132018572;
                
                /**
                 * podcast_timer_5_min is 2132018573, after _45_min (572), because "5_" sorts after
                 * "45". Its position does not follow its duration.
                 */
                public static int podcast_timer_5_min=2132018573;
                
                public static int podcast_timer_60_min=2132018574;
                
                public static int podcast_timer_off=2132018575;
                
                public static int podcast_tts_playlist=2132018576;
                
                public static int portrait_video_trailing_return_to_home_text=2132018579;
                
                public static int portrait_video_trailing_title_text=2132018580;
                
                public static int premium_prompt_subscription_msg=2132018584;
                
                public static int premium_subscriber=2132018585;
                
                public static int preview=2132018586;
                
                public static int preview_content=2132018587;
                
                public static int privacy_policy=2132018590;
                
                public static int project_id=2132018594;
                
                public static int prompt_email=2132018595;
                
                public static int prompt_password=2132018596;
                
                public static int prompt_password_existing=2132018597;
                
                public static int pub_name=2132018599;
                
                /**
                 * pub_sm (600) and pub_zb (601) follow pub_name (599). The names carry the only
                 * link between them.
                 */
                public static int pub_sm=2132018600;
                
                public static int pub_zb=2132018601;
                
                public static int queued_episode = 2132018602;
                
                public static int radio_group_label=2132018603;
                
                public static int radio_text_international=2132018604;
                
                public static int radio_text_singapore=2132018605;
                
                public static int reading_settings_title=2132018609;
                
                public static int refresh=2132018611;
                
                /**
                 * The region_selection_* strings run from 612 to 624. The china, global and
                 * singapore entries each have _description and _title keys.
                 */
                public static int region_selection_china_description=2132018612;
                
                public static int region_selection_china_title=2132018613;
                
                public static int region_selection_confirm_button=2132018614;
                
                public static int region_selection_footer_text=2132018615;
                
                public static int region_selection_global_description=2132018616;
                
                public static int region_selection_global_title=2132018617;
                
                public static int region_selection_settings_title=2132018618;
                
                public static int region_selection_settings_toolbar_title=2132018619;
                
                public static int region_selection_singapore_description=2132018620;
                
                public static int region_selection_singapore_title=2132018621;
                
                public static int region_selection_subtitle=2132018622;
                
                public static int region_selection_title=2132018623;
                
                public static int region_selection_title_existing_user=2132018624;
                
                public static int register_subscriber=2132018625;
                
                public static int reload_app=2132018626;
                
                public static int remote_config_error_message=2132018627;
                
                public static int remote_config_error_retry=2132018628;
                
                public static int remote_config_error_title=2132018629;
                
                /**
                 * reoderable_login_prompt_title (630) keeps that spelling and sorts before
                 * reorderable_* (631 to 641).
                 */
                public static int reoderable_login_prompt_title=2132018630;
                
                public static int reorderable_appbar_title=2132018631;
                
                /**
                 * reorderable_cannot_remove_less_than_6_error is a key named with a number. Its
                 * value, 2132018632, has no relation to 6.
                 */
                public static int reorderable_cannot_remove_less_than_6_error=2132018632;
                
                public static int reorderable_loading_error=2132018633;
                
                public static int reorderable_menu_bottom_empty_text=2132018634;
                
                public static int reorderable_menu_bottom_subtitle_text=2132018635;
                
                public static int reorderable_menu_bottom_title_text=2132018636;
                
                public static int reorderable_menu_edit_button_text=2132018637;
                
                public static int reorderable_menu_save_button_text=2132018638;
                
                public static int reorderable_menu_subtitle=2132018639;
                
                public static int reorderable_menu_subtitle_edit_mode=2132018640;
                
                public static int reorderable_menu_title=2132018641;
                
                public static int rewards_point=2132018645;
                
                public static int screen_name_home=2132018657;
                
                public static int screen_name_multimedia=2132018658;
                
                public static int screen_name_my_playlists=2132018659;
                
                public static int screen_name_podcasts=2132018660;
                
                public static int screen_name_videos=2132018661;
                
                public static int scroll_up_to_view_more=2132018662;
                
                public static int search_cancel=2132018665;
                
                public static int search_discover=2132018666;
                
                public static int search_discover_see_less=2132018667;
                
                public static int search_discover_see_more=2132018668;
                
                public static int search_empty_result=2132018669;
                
                public static int search_error_length=2132018670;
                
                public static int search_hint=2132018671;
                
                public static int search_history=2132018672;
                
                public static int search_hot_keywords=2132018673;
                
                /**
                 * search_recency (676), search_recent (677), search_relevance (678) and
                 * search_relevancy (679) are four separate keys with near-identical names.
                 */
                public static int search_recency=2132018676;
                
                public static int search_recent=2132018677;
                
                public static int search_relevance=2132018678;
                
                public static int search_relevancy=2132018679;
                
                public static int search_result=2132018680;
                
                public static int search_text_search=2132018682;
                
                public static int seekbar_title=2132018687;
                
                /**
                 * separator_and (695) and separator_comma (696) share names with
                 * layout.item_detail_author_name_separator_and and _comma, but they are strings,
                 * not layouts.
                 */
                public static int separator_and=2132018695;
                
                public static int separator_comma=2132018696;
                
                public static int setting_general_feedback=2132018697;
                
                public static int setting_page_coin=2132018698;
                
                public static int setting_page_subscribe_now=2132018699;
                
                public static int setting_page_subscriber_user_tag=2132018700;
                
                public static int setting_page_top_layout_registered_user=2132018701;
                
                public static int setting_page_top_layout_subscriber=2132018702;
                
                public static int setting_top_layout_register_login=2132018703;
                
                public static int setting_top_layout_subscribe=2132018704;
                
                public static int setting_top_layout_title=2132018705;
                
                public static int settings=2132018706;
                
                public static int settings_email_feedback_recipients=2132018707;
                
                public static int settings_epaper_settings=2132018708;
                
                public static int settings_login=2132018709;
                
                public static int settings_login_with_fingerprint=2132018710;
                
                public static int settings_logout=2132018711;
                
                public static int settings_reading=2132018713;
                
                public static int settings_reading_font_size=2132018714;
                
                public static int share_title=2132018722;
                
                public static int share_video_description=2132018723;
                
                public static int shimmer_value=2132018727;
                
                /**
                 * The signup_prompt_* strings (730 to 734) include message and title keys for
                 * bookmarking and sharing.
                 */
                public static int signup_prompt_message_bookmark=2132018730;
                
                public static int signup_prompt_message_share_article=2132018731;
                
                public static int signup_prompt_register_log_in=2132018732;
                
                public static int signup_prompt_title_register_to_bookmark=2132018733;
                
                public static int signup_prompt_title_register_to_share_story=2132018734;
                
                /**
                 * The smart_refresh_* strings (737 to 740) are loading, pull_to_refresh,
                 * release_to_refresh and success. They are separate from the srh* attributes in
                 * attr.
                 */
                public static int smart_refresh_loading=2132018737;
                
                public static int smart_refresh_pull_to_refresh=2132018738;
                
                public static int smart_refresh_release_to_refresh=2132018739;
                
                public static int smart_refresh_success=2132018740;
                
                public static int speech=2132018744;
                
                public static int splash_ads_time_reset=2132018747;
                
                public static int start_listen_podcast=2132018750;
                
                public static int subscribe=2132018755;
                
                public static int subscribe_now=2132018756;
                
                public static int subscribe_to_enjoy_all_premium_content=2132018757;
                
                public static int subscribe_to_newsletter=2132018758;
                
                public static int subscription=2132018759;
                
                public static int subscription_feedback_recipient=2132018760;
                
                public static int subscription_feedback_subject=2132018761;
                
                public static int success=2132018762;
                
                public static int support=2132018764;
                
                public static int terms_and_conditions=2132018771;
                
                public static int text_search_results_label=2132018794;
                
                public static int text_search_results_show=2132018795;
                
                public static int text_system_settings=2132018801;
                
                /**
                 * text_to_speech_speed (803) with _fast and _slow (804, 805) are strings.
                 * text_to_speed_setting (806) is another key with a similar name.
                 */
                public static int text_to_speech_speed=2132018803;
                
                public static int text_to_speech_speed_fast=2132018804;
                
                public static int text_to_speech_speed_slow=2132018805;
                
                public static int text_to_speed_setting=2132018806;
                
                public static int textview_forgot_password=2132018810;
                
                public static int thumbnail_page_info=2132018811;
                
                /**
                 * title (814) shares its name with id.title (2131428948). The title_* strings
                 * follow from 815 to 826.
                 */
                public static int title=2132018814;
                
                public static int title_account=2132018815;
                
                public static int title_activity_iap_product_list=2132018816;
                
                public static int title_activity_login=2132018817;
                
                public static int title_connected_devices=2132018818;
                
                public static int title_discover=2132018819;
                
                public static int title_downloaded_pdf=2132018820;
                
                /**
                 * title_ePaper (821) keeps its mixed case, and its name must be typed that way.
                 */
                public static int title_ePaper=2132018821;
                
                public static int title_home=2132018822;
                
                public static int title_menu=2132018823;
                
                public static int title_search_history=2132018824;
                
                public static int title_search_result=2132018825;
                
                public static int title_sections=2132018826;
                
                public static int toast_message_no_internet=2132018827;
                
                public static int todo=2132018828;
                
                public static int token_expired_description=2132018829;
                
                public static int token_expired_title=2132018830;
                
                public static int tooltip_checkout_trending_section=2132018831;
                
                public static int tooltip_gamification_me_icon_desc=2132018833;
                
                public static int tooltip_gamification_me_icon_title=2132018834;
                
                public static int tooltip_gamification_redeem_desc=2132018835;
                
                public static int tooltip_got_it=2132018836;
                
                public static int tooltip_new_section=2132018838;
                
                public static int topic_section_title=2132018839;
                
                public static int topics=2132018840;
                
                /**
                 * The touch_id_* strings (841 to 848) cover the allowed, denied and enable
                 * messages. The layouts dialog_touch_id_* and the id textViewTouchID* keys are
                 * other kinds.
                 */
                public static int touch_id_allowed_description=2132018841;
                
                public static int touch_id_allowed_header=2132018842;
                
                public static int touch_id_allowed_ok=2132018843;
                
                public static int touch_id_denied_description=2132018844;
                
                public static int touch_id_denied_header=2132018845;
                
                public static int touch_id_denied_ok=2132018846;
                
                public static int touch_id_enable_description=2132018847;
                
                public static int touch_id_enable_headline=2132018848;
                
                public static int touch_sensor_label=2132018852;
                
                public static int translate_from_label=2132018853;
                
                public static int translate_show_more=2132018854;
                
                public static int translate_three_dots=2132018855;
                
                public static int translate_to_label=2132018856;
                        

    /**
     * Resource containing string value
     */

        public static int tts_default_notification_content = 2132018858;
        /**
         * tts_default_notification_title (859) follows _content (858), which is declared just
         * after the embedded comment. The string class continues through the comment block.
         */
        public static int tts_default_notification_title = 2132018859;
        public static int tts_generic_error_message = 2132018860;
        public static int tts_generic_error_title = 2132018861;
        /**
         * The tts_*_exception_* strings come in message and title pairs: init_failure (862, 863),
         * not_initialised (865, 866), process (868, 869), unsupported_locale (872, 873).
         */
        public static int tts_init_failure_exception_message = 2132018862;
        public static int tts_init_failure_exception_title = 2132018863;
        public static int tts_login_description = 2132018864;
        public static int tts_not_initialised_exception_message = 2132018865;
        public static int tts_not_initialised_exception_title = 2132018866;
        public static int tts_notification_title = 2132018867;
        public static int tts_process_exception_message = 2132018868;
        public static int tts_process_exception_title = 2132018869;
        public static int tts_unsupported_locale_exception_message = 2132018872;
        public static int tts_unsupported_locale_exception_title = 2132018873;
        public static int turn_on = 2132018874;
        public static int tutorial_got_it = 2132018875;
        public static int twitter_chooser_title = 2132018876;
        public static int twitter_no_apps_available = 2132018877;
        /**
         * updated_time (880) shares its name with id.updated_time (2131429063).
         */
        public static int updated_time = 2132018880;
        public static int use_system_size = 2132018882;
        public static int version = 2132018895;
        public static int video_autoplay = 2132018896;
        public static int video_linked_section = 2132018897;
        public static int video_speaker_mute_unmute = 2132018898;
        /**
         * web_login_deeplink_host (902) and web_login_deeplink_scheme (903) are keys to strings;
         * the host and scheme text is not stored here.
         */
        public static int web_login_deeplink_host = 2132018902;
        public static int web_login_deeplink_scheme = 2132018903;
        public static int welcome = 2132018904;
        public static int yes = 2132018909;
        /**
         * The highest string value, 2132018911 = 0x7f1406df (1759 above the block start).
         */
        public static int zb_property = 2132018911;
    }

    /**
     * Resource containing style value
     */
    public static final class style {
        /**
         * Style keys from 2132082698 (0x7f15000a). The names use underscores as separators. In
         * places the values follow a different order from the listing, so never infer a style's
         * value from its position.
         */
        public static int AppTheme = 2132082698;
        public static int AppTheme_AR = 2132082699;
        public static int AppTheme_AR_Dialog = 2132082700;
        public static int AppTheme_AR_Dialog_Body = 2132082701;
        public static int AppTheme_AR_Dialog_Button = 2132082702;
        public static int AppTheme_AR_Dialog_Title = 2132082703;
        public static int AppTheme_AR_Guide = 2132082704;
        public static int AppTheme_AR_Model = 2132082705;
        public static int AppTheme_AR_Model_Description = 2132082706;
        public static int AppTheme_AR_Model_Scale = 2132082707;
        public static int AppTheme_AR_Splash = 2132082708;
        public static int AppTheme_AppBarOverlay = 2132082709;
        public static int AppTheme_AppBarOverlay_Gallery = 2132082710;
        public static int AppTheme_AppBarOverlay_Search = 2132082711;
        public static int AppTheme_ArticleKickerLabel = 2132082712;
        public static int AppTheme_Base = 2132082713;
        public static int AppTheme_Base_Button = 2132082714;
        public static int AppTheme_Base_Button_Primary = 2132082715;
        public static int AppTheme_Base_Button_Secondary = 2132082716;
        public static int AppTheme_Base_Dialog = 2132082717;
        public static int AppTheme_Base_Dialog_Button = 2132082718;
        public static int AppTheme_Base_Dialog_Button_Primary = 2132082719;
        public static int AppTheme_Base_Dialog_Button_Secondary = 2132082720;
        public static int AppTheme_BottomNavTextColor = 2132082721;
        public static int AppTheme_DesignSystem = 2132082722;
        public static int AppTheme_DesignSystem_Button = 2132082723;
        public static int AppTheme_DesignSystem_Button_Large = 2132082724;
        public static int AppTheme_DesignSystem_Button_Medium = 2132082725;
        public static int AppTheme_DesignSystem_Button_Small = 2132082726;
        public static int AppTheme_DesignSystem_Button_Small_Primary = 2132082727;
        public static int AppTheme_Detail = 2132082728;
        public static int AppTheme_Detail_ArticleInfo = 2132082729;
        public static int AppTheme_Detail_Author = 2132082730;
        /**
         * Listed second but valued 735: AppTheme_Detail_Author is 730, Author_Layout 731, Location
         * 732, Position 733 and Separator 734, and only then AuthorBackground. The values keep the
         * underscore-separated family together while the listing puts AuthorBackground first.
         */
        public static int AppTheme_Detail_AuthorBackground = 2132082735;
        public static int AppTheme_Detail_Author_Layout = 2132082731;
        public static int AppTheme_Detail_Author_Location = 2132082732;
        public static int AppTheme_Detail_Author_Position = 2132082733;
        public static int AppTheme_Detail_Author_Separator = 2132082734;
        public static int AppTheme_Detail_Category = 2132082736;
        public static int AppTheme_Detail_Credits = 2132082737;
        public static int AppTheme_Detail_DateTime = 2132082738;
        public static int AppTheme_Detail_Error_Button = 2132082739;
        public static int AppTheme_Detail_Error_Header = 2132082740;
        public static int AppTheme_Detail_Error_SubHeader = 2132082741;
        public static int AppTheme_Detail_GalleryCaption = 2132082742;
        public static int AppTheme_Detail_Header = 2132082743;
        public static int AppTheme_Detail_Keywords = 2132082744;
        public static int AppTheme_Detail_Keywords_Listing = 2132082745;
        public static int AppTheme_Detail_Login = 2132082746;
        public static int AppTheme_Detail_PayWall = 2132082747;
        public static int AppTheme_Detail_SubHeader = 2132082748;
        public static int AppTheme_Detail_SubText = 2132082749;
        public static int AppTheme_Detail_Subscribe = 2132082750;
        public static int AppTheme_Detail_Subscribe_Login = 2132082751;
        public static int AppTheme_Detail_Subscribe_Message = 2132082752;
        public static int AppTheme_Detail_Subscribe_Title = 2132082753;
        public static int AppTheme_Detail_Translation = 2132082754;
        public static int AppTheme_Detail_Translation_Header = 2132082755;
        public static int AppTheme_Detail_Translation_Text = 2132082756;
        public static int AppTheme_Detail_UpdatedDateTime = 2132082757;
        public static int AppTheme_Epaper = 2132082758;
        /**
         * AppTheme_EpaperCoverTabLayout is 765, after every AppTheme_Epaper_* style (759 to 764),
         * though it is listed before them. AppTheme_Epaper itself is 758.
         */
        public static int AppTheme_EpaperCoverTabLayout = 2132082765;
        public static int AppTheme_Epaper_Button = 2132082759;
        public static int AppTheme_Epaper_Button_ClearAllDownload = 2132082760;
        public static int AppTheme_Epaper_Button_Done = 2132082761;
        public static int AppTheme_Epaper_NetworkError = 2132082762;
        public static int AppTheme_Epaper_Toolbar = 2132082763;
        public static int AppTheme_Epaper_Toolbar_Title = 2132082764;
        /**
         * The AppTheme_Font_* styles run from 766 to 783 in name order: Body, Button, Header,
         * Label, SubHeader. Their numeric suffixes run within each group.
         */
        public static int AppTheme_Font = 2132082766;
        public static int AppTheme_Font_Body_1 = 2132082767;
        public static int AppTheme_Font_Body_2 = 2132082768;
        public static int AppTheme_Font_Button_1 = 2132082769;
        public static int AppTheme_Font_Button_2 = 2132082770;
        public static int AppTheme_Font_Button_3 = 2132082771;
        public static int AppTheme_Font_Header_1 = 2132082772;
        public static int AppTheme_Font_Header_2 = 2132082773;
        public static int AppTheme_Font_Header_3 = 2132082774;
        public static int AppTheme_Font_Header_4 = 2132082775;
        public static int AppTheme_Font_Label_1 = 2132082776;
        public static int AppTheme_Font_Label_2 = 2132082777;
        public static int AppTheme_Font_Label_3 = 2132082778;
        public static int AppTheme_Font_Label_4 = 2132082779;
        public static int AppTheme_Font_Label_5 = 2132082780;
        public static int AppTheme_Font_SubHeader_1 = 2132082781;
        public static int AppTheme_Font_SubHeader_2 = 2132082782;
        public static int AppTheme_Font_SubHeader_3 = 2132082783;
        public static int AppTheme_Home = 2132082784;
        public static int AppTheme_Home_BottomSheet = 2132082785;
        public static int AppTheme_Home_Welcome = 2132082786;
        public static int AppTheme_ImageButton = 2132082787;
        public static int AppTheme_ImageButton_Large = 2132082788;
        public static int AppTheme_Keyword = 2132082789;
        /**
         * AppTheme_KeywordButton (792) is listed before AppTheme_Keyword_Header (790) and
         * AppTheme_Keyword_Item (791), which appear later with lower values. This is the same
         * listing and value mismatch as the Author and Epaper styles.
         */
        public static int AppTheme_KeywordButton = 2132082792;
        public static int AppTheme_KeywordSnackBar = 2132082793;
        public static int AppTheme_KeywordSnackBar_Button = 2132082794;
        public static int AppTheme_KeywordSnackBar_Label = 2132082795;
        public static int AppTheme_KeywordToolTipButton = 2132082796;
        public static int AppTheme_KeywordToolTipMessage = 2132082797;
        public static int AppTheme_Keyword_Header = 2132082790;
        public static int AppTheme_Keyword_Item = 2132082791;
        /**
         * The AppTheme_Login_* styles run from 798 to 808; 800 is skipped between
         * AppTheme_Login_Biometric (799) and Biometric_Dialog_Allowed (801).
         */
        public static int AppTheme_Login = 2132082798;
        public static int AppTheme_Login_Biometric = 2132082799;
        public static int AppTheme_Login_Biometric_Dialog_Allowed = 2132082801;
        public static int AppTheme_Login_Biometric_Dialog_Denied = 2132082802;
        public static int AppTheme_Login_Biometric_Dialog_Permission = 2132082803;
        public static int AppTheme_Login_Biometric_Disable = 2132082804;
        public static int AppTheme_Login_Biometric_Enable = 2132082805;
        public static int AppTheme_Login_Biometric_Header = 2132082806;
        public static int AppTheme_Login_Biometric_Message = 2132082807;
        public static int AppTheme_Login_Logo = 2132082808;
        public static int AppTheme_Menu = 2132082809;
        public static int AppTheme_Menu_Login = 2132082810;
        public static int AppTheme_Menu_Login_User = 2132082811;
        public static int AppTheme_Menu_Sections = 2132082812;
        public static int AppTheme_Menu_Settings = 2132082813;
        /**
         * AppTheme_NoActionBar (814) has _FullScreen and _ShortVideo variants (815, 816). Each is
         * a separate style key.
         */
        public static int AppTheme_NoActionBar = 2132082814;
        public static int AppTheme_NoActionBar_FullScreen = 2132082815;
        public static int AppTheme_NoActionBar_ShortVideo = 2132082816;
        public static int AppTheme_OnBoarding = 2132082817;
        public static int AppTheme_OnBoarding_Description = 2132082818;
        public static int AppTheme_OnBoarding_Layout = 2132082819;
        public static int AppTheme_OnBoarding_Title = 2132082820;
        public static int AppTheme_PlayTabLayout = 2132082821;
        public static int AppTheme_PopupOverlay = 2132082822;
        public static int AppTheme_Radio_Selected = 2132082823;
        public static int AppTheme_Radio_Unselected = 2132082824;
        public static int AppTheme_Search = 2132082825;
        public static int AppTheme_Search_Bold = 2132082826;
        public static int AppTheme_Search_Label = 2132082827;
        public static int AppTheme_Search_Text = 2132082828;
        public static int AppTheme_SecondaryTabLayout = 2132082829;
        public static int AppTheme_SecondaryTabLayout_Label = 2132082830;
        public static int AppTheme_SectionTitle = 2132082831;
        public static int AppTheme_SectionTitle_CollapseIcon = 2132082832;
        public static int AppTheme_SeekBarWithoutSteps = 2132082833;
        /**
         * The AppTheme_Settings* styles run from 834 to 850. AppTheme_SettingsText_Downloaded
         * (838) has _Empty and _Item variants (839, 840).
         */
        public static int AppTheme_SettingsHeader = 2132082834;
        public static int AppTheme_SettingsHeader_Title = 2132082835;
        public static int AppTheme_SettingsText = 2132082836;
        public static int AppTheme_SettingsText_Desc = 2132082837;
        public static int AppTheme_SettingsText_Downloaded = 2132082838;
        public static int AppTheme_SettingsText_Downloaded_Empty = 2132082839;
        public static int AppTheme_SettingsText_Downloaded_Item = 2132082840;
        public static int AppTheme_SettingsText_Header = 2132082841;
        public static int AppTheme_SettingsText_Layout = 2132082842;
        public static int AppTheme_SettingsText_ManageSubscription = 2132082843;
        public static int AppTheme_SettingsText_Message = 2132082844;
        public static int AppTheme_SettingsText_Notification = 2132082845;
        public static int AppTheme_SettingsText_Preview = 2132082846;
        public static int AppTheme_SettingsText_Subscription = 2132082847;
        public static int AppTheme_SettingsText_Subtitle = 2132082848;
        public static int AppTheme_SettingsText_Switch = 2132082849;
        public static int AppTheme_SettingsText_Title = 2132082850;
        public static int AppTheme_Shimmer_Circle = 2132082851;
        public static int AppTheme_Shimmer_ImageGallery = 2132082852;
        public static int AppTheme_SplashScreen = 2132082853;
        public static int AppTheme_Stocks = 2132082854;
        public static int AppTheme_Stocks_Header = 2132082855;
        public static int AppTheme_Stocks_Header_Name = 2132082856;
        public static int AppTheme_StoryThreadLabel = 2132082857;
        public static int AppTheme_Switch = 2132082858;
        public static int AppTheme_TabLayout = 2132082859;
        public static int AppTheme_TabLayout_AppTabTextAppearance = 2132082860;
        public static int AppTheme_Toolbar = 2132082861;
        public static int AppTheme_Toolbar_Title = 2132082862;
        public static int AppTheme_Toolbar_Title_Extra = 2132082863;
        public static int AppTheme_Toolbar_ZBBrowser_Title = 2132082864;
        public static int AppTheme_Tooltip = 2132082865;
        public static int AppTheme_UpdatedTime = 2132082866;
        /**
         * The AppTheme_Video_Portrait_* styles (868 to 879) include Trailing, with _GoToHome and
         * _MainTitle variants, and three button styles for mute, play and share.
         */
        public static int AppTheme_Video = 2132082867;
        public static int AppTheme_Video_Portrait = 2132082868;
        public static int AppTheme_Video_Portrait_DurationElapsed = 2132082869;
        public static int AppTheme_Video_Portrait_DurationTotal = 2132082870;
        public static int AppTheme_Video_Portrait_LinkedSection = 2132082871;
        public static int AppTheme_Video_Portrait_SeekBar = 2132082872;
        public static int AppTheme_Video_Portrait_Title = 2132082873;
        public static int AppTheme_Video_Portrait_Trailing = 2132082874;
        public static int AppTheme_Video_Portrait_Trailing_GoToHome = 2132082875;
        public static int AppTheme_Video_Portrait_Trailing_MainTitle = 2132082876;
        public static int AppTheme_Video_Portrait_VideoMuteButton = 2132082877;
        public static int AppTheme_Video_Portrait_VideoPlayButton = 2132082878;
        public static int AppTheme_Video_Portrait_VideoShareButton = 2132082879;
        /**
         * ArticleDetail_Button_Label is 881, and BottomNavMenu jumps to 2132083151. The gap shows
         * that values are sparse across the class.
         */
        public static int ArticleDetail_Button_Label = 2132082881;
        public static int BottomNavMenu = 2132083151;
        public static int BottomNavMenu_Active = 2132083152;
        public static int BottomNavMenu_InActive = 2132083153;
        public static int CCIAppTheme_AppBarOverlay = 2132083168;
        public static int CCIAppTheme_AppCompat = 2132083169;
        public static int CCIAppTheme_FitSystemWindows = 2132083174;
        public static int CustomBottomSheetDialogTheme = 2132083188;
        public static int CustomBottomSheetStyle = 2132083189;
        /**
         * The Gambit_* styles run from 249 to 356 with gaps. Gambit_CardSize_* (270 to 297) is the
         * largest family here, covering Author, Carousel, Discover, Featured, Opinion,
         * SectionFooter, SectionTitle, Standard and Video.
         */
        public static int Gambit_BookmarkButton = 2132083249;
        public static int Gambit_BrandedSponsoredContent = 2132083250;
        public static int Gambit_CardCategory = 2132083251;
        public static int Gambit_CardContainer = 2132083258;
        public static int Gambit_CardDate = 2132083260;
        public static int Gambit_CardDate_Podcast = 2132083261;
        public static int Gambit_CardDescription = 2132083262;
        public static int Gambit_CardDescription_Podcast = 2132083264;
        public static int Gambit_CardImageView = 2132083265;
        public static int Gambit_CardSize = 2132083270;
        public static int Gambit_CardSize_Author = 2132083271;
        public static int Gambit_CardSize_Author_Description = 2132083272;
        public static int Gambit_CardSize_Author_Follow = 2132083273;
        public static int Gambit_CardSize_Author_Position = 2132083274;
        public static int Gambit_CardSize_Author_SocialIcon = 2132083275;
        public static int Gambit_CardSize_Author_Title = 2132083276;
        public static int Gambit_CardSize_Carousel_Headline = 2132083277;
        public static int Gambit_CardSize_Discover = 2132083278;
        public static int Gambit_CardSize_Discover_Headline = 2132083279;
        public static int Gambit_CardSize_Featured_CardDescription = 2132083280;
        public static int Gambit_CardSize_Featured_Headline = 2132083281;
        public static int Gambit_CardSize_GridVerticalLineDivider = 2132083282;
        public static int Gambit_CardSize_Opinion = 2132083283;
        public static int Gambit_CardSize_Opinion_Author = 2132083284;
        public static int Gambit_CardSize_Opinion_Title = 2132083285;
        public static int Gambit_CardSize_SectionFooter = 2132083286;
        public static int Gambit_CardSize_SectionFooter_Title = 2132083287;
        public static int Gambit_CardSize_SectionTitle = 2132083288;
        public static int Gambit_CardSize_SectionTitle_Title = 2132083289;
        public static int Gambit_CardSize_Standard_CardBlur = 2132083290;
        public static int Gambit_CardSize_Standard_CardDescription = 2132083291;
        public static int Gambit_CardSize_Standard_Headline = 2132083292;
        public static int Gambit_CardSize_Standard_Mini = 2132083293;
        public static int Gambit_CardSize_Standard_Minor = 2132083294;
        public static int Gambit_CardSize_Video = 2132083295;
        public static int Gambit_CardSize_Video_Duration = 2132083296;
        public static int Gambit_CardSize_Video_Headline = 2132083297;
        public static int Gambit_CardTitle = 2132083298;
        public static int Gambit_CardTitle_Podcast = 2132083299;
        public static int Gambit_CardTitle_Podcast_Collapsed = 2132083300;
        public static int Gambit_CardTitle_Podcast_MiniPlayer = 2132083301;
        public static int Gambit_CardTitle_Podcast_Play = 2132083302;
        public static int Gambit_CardTitle_Podcast_Play_Expanded = 2132083303;
        public static int Gambit_Carousel_BottomLine_Divider = 2132083308;
        public static int Gambit_Carousel_Image_CardCategory = 2132083310;
        public static int Gambit_Carousel_Image_CardDescription = 2132083311;
        public static int Gambit_Carousel_Image_CardTitle = 2132083312;
        public static int Gambit_PackageLabel = 2132083339;
        public static int Gambit_Podcast_Action = 2132083342;
        public static int Gambit_Podcast_Action_Tooltip = 2132083344;
        public static int Gambit_Podcast_Image_FullPlayer = 2132083346;
        public static int Gambit_SectionCategoryTitle = 2132083347;
        public static int Gambit_SectionFooter = 2132083348;
        public static int Gambit_SectionTitle = 2132083349;
        public static int Gambit_ShareButton = 2132083350;
        public static int Gambit_StackCardContainer = 2132083356;
        public static int GiftArticleDialog = 2132083376;
        public static int GiftArticleTooltip = 2132083377;
        public static int GiftArticleTooltip_Description = 2132083378;
        public static int GiftArticleTooltip_Link = 2132083379;
        public static int GiftArticleTooltip_Title = 2132083380;
        /**
         * The IAP_product_item* styles (381 to 389) keep their mixed case.
         * IAP_product_item_subscribe_button has _Primary and _Secondary variants (387, 388).
         */
        public static int IAP_product_item = 2132083381;
        public static int IAP_product_item_name = 2132083382;
        public static int IAP_product_item_price = 2132083383;
        public static int IAP_product_item_price_info = 2132083384;
        public static int IAP_product_item_renewable = 2132083385;
        public static int IAP_product_item_subscribe_button = 2132083386;
        public static int IAP_product_item_subscribe_button_Primary = 2132083387;
        public static int IAP_product_item_subscribe_button_Secondary = 2132083388;
        public static int IAP_product_item_summary = 2132083389;
        public static int PlayTabLayout_Title = 2132083439;
        public static int PlayTabLayout_Title_Selected = 2132083440;
        public static int PlayTabLayout_Title_Unselected = 2132083441;
        /**
         * The SPH* styles run from 504 to 529. SPH_BT_Button_ZBBrowser (509) has five variants
         * (510 to 514), each its own key.
         */
        public static int SPH = 2132083504;
        public static int SPH_BT = 2132083505;
        public static int SPH_BT_Button = 2132083506;
        public static int SPH_BT_Button_Back = 2132083507;
        public static int SPH_BT_Button_Close = 2132083508;
        public static int SPH_BT_Button_ZBBrowser = 2132083509;
        public static int SPH_BT_Button_ZBBrowser_Close = 2132083510;
        public static int SPH_BT_Button_ZBBrowser_Left = 2132083511;
        public static int SPH_BT_Button_ZBBrowser_Refresh = 2132083512;
        public static int SPH_BT_Button_ZBBrowser_Right = 2132083513;
        public static int SPH_BT_Button_ZBBrowser_Share = 2132083514;
        public static int SPH_BT_Search_NoResult = 2132083515;
        public static int SPH_BT_Text = 2132083516;
        public static int SPH_BT_Text_Heading = 2132083517;
        public static int SPH_BT_Text_Heading_Article = 2132083518;
        public static int SPH_CTA = 2132083519;
        public static int SPH_CTA_Button = 2132083520;
        public static int SPH_CTA_Button_Menu = 2132083521;
        public static int SPH_CTA_Text = 2132083522;
        public static int SPH_CTA_Text_Detail = 2132083523;
        public static int SPH_CTA_Text_Menu = 2132083524;
        public static int SPH_Menu = 2132083525;
        public static int SPH_Menu_Locale = 2132083526;
        public static int SPH_Menu_Locale_Label = 2132083527;
        public static int SPH_Menu_Locale_RadioButton = 2132083528;
        public static int SPH_Text = 2132083529;
        public static int ST_Video_Card_Headline_Title = 2132083530;
        public static int ST_Video_Card_duration_Title = 2132083531;
        public static int Sections = 2132083532;
        public static int Setting = 2132083533;
        public static int Setting_ConnectedDevice = 2132083534;
        public static int Setting_DownloadedPdf = 2132083535;
        public static int Setting_Notification = 2132083536;
        /**
         * Theme_SPHPubs (855) and Theme_SPHPubs_Fullscreen (856) are followed by
         * ThemeOverlay_SPHPubs_FullscreenContainer at 959. The Widget_* styles (312, 313) are
         * listed after WidgetTitleText (314) despite their lower values.
         */
        public static int Theme_SPHPubs = 2132083855;
        public static int Theme_SPHPubs_Fullscreen = 2132083856;
        public static int ThemeOverlay_SPHPubs_FullscreenContainer = 2132083959;
        public static int WidgetTitleText = 2132084314;
        public static int Widget_Theme_SPHPubs_ActionBar_Fullscreen = 2132084312;
        public static int Widget_Theme_SPHPubs_ButtonBar_Fullscreen = 2132084313;
    }

    /**
     * Resource containing styleable types
     */
    public static final class styleable {
        /**
         * Styleable properties for attribute
         */
        public static int [] FullscreenAttrs = {
                2130969261, 2130969262
        };
        /**
         * Index into FullscreenAttrs: slot 0 holds 2130969261, the value of
         * attr.fullscreenBackgroundColor. The array repeats the literal instead of referring to
         * the attr field, so the two must be changed together.
         */
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        /**
         * Slot 1 of FullscreenAttrs is 2130969262, matching attr.fullscreenTextColor. If an entry
         * were inserted before it, this index would have to become 2 by hand.
         */
        public static int FullscreenAttrs_fullscreenTextColor = 1;

        /**
         * Nine attr values in ascending order, 2130969875 to 2130969883, the same numbers as the
         * srh* fields in attr. The index fields below give each one's position, counting from 0.
         */
        public static int [] SmartRefreshHeader = {
                2130969875, 2130969876, 2130969877, 2130969878,
                2130969879, 2130969880, 2130969881, 2130969882,
                2130969883
        };
        /**
         * SmartRefreshHeader[0] is 2130969875 = attr.srhAnimationSize. The index fields run 0 to 8
         * in the same order as the array, so each maps to the attr of the same suffix.
         */
        public static int SmartRefreshHeader_srhAnimationSize = 0;
        public static int SmartRefreshHeader_srhLoadingText = 1;
        public static int SmartRefreshHeader_srhLottieAnimation = 2;
        public static int SmartRefreshHeader_srhPullToRefreshText = 3;
        /**
         * Index 4 picks 2130969879, the value of attr.srhReleaseToRefreshText. Worked check:
         * 2130969875 + 4 = 2130969879, which holds because the array values are consecutive.
         */
        public static int SmartRefreshHeader_srhReleaseToRefreshText = 4;
        public static int SmartRefreshHeader_srhTextBottomMargin = 5;
        public static int SmartRefreshHeader_srhTextColor = 6;
        public static int SmartRefreshHeader_srhTextStyle = 7;
        /**
         * Index 8 is the last slot: SmartRefreshHeader has nine elements, indices 0 to 8, and slot
         * 8 is 2130969883 = attr.srhTextTopMargin. An index of 9 would fall outside the array.
         */
        public static int SmartRefreshHeader_srhTextTopMargin = 8;

        /**
         * A one-element array holding 2130968672, the value of attr.backgroundColor. Its only
         * index field is 0.
         */
        public static int [] TooltipTriangleAnchor = {
                2130968672
        };
        /**
         * Index 0 into TooltipTriangleAnchor returns 2130968672. The name pairs it with
         * attr.backgroundColor, whose value is the same literal.
         */
        public static int TooltipTriangleAnchor_backgroundColor = 0;
    }

    /**
     * Resource containing xml
     */
    public static final class xml {
        /**
         * The xml keys sit in the 0x7f17 block: network_security_config is 2132213766 =
         * 0x7f170006. The values skip numbers: 766, 768, 769, 775.
         */
        public static int network_security_config = 2132213766;
        public static int provider_paths = 2132213768;
        public static int remote_config_defaults = 2132213769;
        /**
         * today_widget_info (775) is the highest xml value, 0x7f17000f. layout.layout_today_widget
         * and drawable.img_today_widget_preview are related by name only.
         */
        public static int today_widget_info = 2132213775;
    }

/**
 * Application Resources
 */

/** Resource constants. */




/**
 * Application resource identifiers.
 */

/**
 * References the app resources by id at compile time
 *
 */
}
