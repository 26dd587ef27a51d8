package sg.com.selsadex.app;

/** Generated resource identifiers of the app. */
public final class AppResources {

	/**
	 * Each nested class holds the identifiers of one resource type, and each type has its own
	 * number range: anim starts near 2130772013, array near 2130903055, attr near 2130968672, bool
	 * near 2131034115 and color at 2131099681. The fields are static but not final, so they are
	 * not compile-time constants. Java rejects them as case labels in a switch, and every read
	 * fetches the field's current value. Nothing here blocks an assignment to them, so every user
	 * must treat them as read-only.
	 */
	public static final class anim {
		/**
		 * The two animation identifiers are adjacent, 2130772013 and 2130772014. Even so, neither
		 * may be computed from the other; refer to each by its own field.
		 */
		public static int scale_down = 2130772013;
		public static int scale_up = 2130772014;
	}

	/**
	 * These fields identify array resources; they are not the arrays. The items are read at run
	 * time through the Resources array accessors. Within this class the numbers rise with the
	 * names but have gaps, for example from 2130903058 to 2130903063, so adding an offset to one
	 * identifier does not give another.
	 */
	public static final class array {
		public static int category_title = 2130903055;
		/**
		 * The base, _dev and _prod certificate arrays have three distinct identifiers, 2130903056,
		 * 2130903057 and 2130903058. Passing one of them selects that array alone and never the
		 * other two.
		 */
		public static int com_google_android_gms_fonts_certs = 2130903056;
		public static int com_google_android_gms_fonts_certs_dev = 2130903057;
		public static int com_google_android_gms_fonts_certs_prod = 2130903058;
		public static int font_size_labels = 2130903063;
		public static int font_size_subheader_2 = 2130903064;
		/**
		 * This is an identifier like the rest. The host list behind it is only available after a
		 * Resources lookup, and each lookup returns whatever the resource holds at run time.
		 */
		public static int hosts_for_seamless_login_webview = 2130903066;
		public static int webview_zoom = 2130903071;
	}

	/**
	 * An attribute identifier names a theme or style attribute, not its value. A theme lookup or a
	 * TypedArray is needed to reach the color, dimension or reference the attribute points to in
	 * the current theme.
	 */
	public static final class attr {
		public static int backgroundColor = 2130968672;
		public static int fullscreenBackgroundColor = 2130969261;
		public static int fullscreenTextColor = 2130969262;
		/**
		 * The nine srh attributes form the unbroken run 2130969875 to 2130969883, one number per
		 * name in name order. Code should still use each field by name and never index into the
		 * run, because the gap-free layout is not guaranteed by anything in this class.
		 */
		public static int srhAnimationSize = 2130969875;
		public static int srhLoadingText = 2130969876;
		public static int srhLottieAnimation = 2130969877;
		public static int srhPullToRefreshText = 2130969878;
		public static int srhReleaseToRefreshText = 2130969879;
		public static int srhTextBottomMargin = 2130969880;
		public static int srhTextColor = 2130969881;
		public static int srhTextStyle = 2130969882;
		public static int srhTextTopMargin = 2130969883;
	}

	/**
	 * Each field is the identifier of a boolean resource, not the flag itself. The compiler
	 * rejects a bare int as an if condition. A comparison such as isTablet != 0 does compile, but
	 * it tests the identifier and not the configured value. The value comes from
	 * Resources.getBoolean.
	 */
	public static final class bool {
		public static int article_share_enabled = 2131034115;
		public static int epaper_enabled_url_share = 2131034145;
		public static int isShowPhoneAdUnits = 2131034152;
		/**
		 * isTablet and isTabletForLogin are separate resources with separate numbers, 2131034154
		 * and 2131034155, so their values can differ. Reading one in place of the other can change
		 * which branch runs.
		 */
		public static int isTablet = 2131034154;
		public static int isTabletForLogin = 2131034155;
	}

	/**
	 * Color fields are resource identifiers, not ARGB colors. Passing one straight to a method
	 * that expects a color int compiles, because both are int. The method then paints whatever
	 * color those bits encode instead of the intended one, so convert first with
	 * ContextCompat.getColor or Resources.getColor. The largest number in this file is 2131100393,
	 * which is still below Integer.MAX_VALUE, 2147483647. Every identifier here is therefore a
	 * positive int and never equals 0, which Android uses to mean no resource.
	 */
	public static final class color {
		public static int account_bg_color = 2131099681;
		public static int account_verification_label = 2131099682;
		public static int ads_bg = 2131099684;
		public static int ads_double_line_color = 2131099685;
		public static int ads_double_line_separator_color = 2131099686;
		public static int ads_txt = 2131099687;
		/**
		 * Names sort by character code, so upper-case letters come before lower-case ones. That is
		 * why appColor precedes appbar_line_color. Search for a name rather than relying on
		 * dictionary order to find it.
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
		public static int background_alert_primary = 2131099719;
		public static int background_alert_secondary = 2131099720;
		public static int background_brand_primary = 2131099721;
		public static int background_brand_secondary = 2131099722;
		public static int background_cinema = 2131099723;
		public static int background_highlight = 2131099726;
		public static int background_overlay_primary = 2131099729;
		public static int background_overlay_quaternary = 2131099730;
		public static int background_overlay_quinary = 2131099731;
		public static int background_overlay_secondary = 2131099732;
		public static int background_overlay_secondary_inverse = 2131099733;
		public static int background_overlay_tertiary = 2131099734;
		public static int background_primary = 2131099735;
		public static int background_quaternary = 2131099736;
		public static int background_quinary = 2131099737;
		public static int background_secondary = 2131099738;
		public static int background_subscriber_primary = 2131099739;
		public static int background_subscriber_secondary = 2131099740;
		public static int background_success_primary = 2131099741;
		public static int background_success_secondary = 2131099742;
		public static int background_tertiary = 2131099743;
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
		public static int biometrics_button_disable_text = 2131099771;
		public static int biometrics_button_enable_text = 2131099772;
		public static int biometrics_labels_text = 2131099773;
		public static int biometrics_message_text = 2131099774;
		/**
		 * black, black_overlay and black_transparent are three separate entries, 2131099775,
		 * 2131099776 and 2131099779. Swapping one for another changes which resource is drawn; the
		 * shared prefix links them in no way.
		 */
		public static int black = 2131099775;
		public static int black_overlay = 2131099776;
		public static int black_transparent = 2131099779;
		public static int blue_100 = 2131099781;
		public static int blue_150 = 2131099782;
		public static int blue_200 = 2131099783;
		public static int blue_300 = 2131099784;
		public static int blue_400 = 2131099785;
		public static int blue_500 = 2131099786;
		public static int blue_900 = 2131099787;
		public static int blueyGrey = 2131099789;
		public static int bottom_nav_color = 2131099809;
		public static int bottom_nav_selected = 2131099812;
		public static int bottom_nav_unselected = 2131099813;
		public static int bottom_sheet_cancel_bg = 2131099814;
		public static int bottom_sheet_cancel_text = 2131099815;
		public static int bottom_sheet_dim_bg = 2131099816;
		public static int bottom_sheet_font_appearance_bg = 2131099817;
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
		public static int button_pressed = 2131099844;
		public static int button_primary_default = 2131099845;
		public static int button_primary_hover = 2131099846;
		public static int button_primary_label = 2131099847;
		public static int button_secondary = 2131099849;
		public static int button_secondary_hover = 2131099850;
		public static int button_secondary_label = 2131099851;
		public static int button_segmented_primary_default = 2131099853;
		public static int button_segmented_primary_hover = 2131099854;
		public static int button_segmented_secondary_default = 2131099855;
		public static int button_segmented_secondary_hover = 2131099856;
		public static int button_state_checked = 2131099857;
		public static int button_state_disabled = 2131099858;
		public static int button_state_enabled = 2131099859;
		public static int button_tertiary = 2131099860;
		public static int button_tertiary_hover = 2131099861;
		public static int card_bg = 2131099865;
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
		public static int cover_complete = 2131099946;
		public static int cover_delete_bg = 2131099947;
		public static int cover_delete_bg_pressed = 2131099948;
		public static int cover_delete_bg_stroke = 2131099949;
		public static int cover_delete_icon_stroke = 2131099950;
		public static int cover_error = 2131099951;
		public static int cover_progressbar = 2131099952;
		public static int crimson_100 = 2131099953;
		public static int crimson_200 = 2131099954;
		public static int crimson_200_opacity_40 = 2131099955;
		public static int crimson_300 = 2131099956;
		public static int crimson_500 = 2131099957;
		public static int crimson_500_opacity_40 = 2131099958;
		public static int crimson_600 = 2131099959;
		public static int crimson_900 = 2131099960;
		public static int crop_dialog_button_color = 2131099962;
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
		 * darkIndico, darkIndicoTwo and darkIndigo are three distinct entries, 2131099982,
		 * 2131099983 and 2131099984. Changing one name for a similar one silently selects a
		 * different resource and still compiles.
		 */
		public static int darkIndico = 2131099982;
		public static int darkIndicoTwo = 2131099983;
		public static int darkIndigo = 2131099984;
		public static int darkSkyBlue = 2131099985;
		public static int dark_brand_color = 2131099987;
		public static int default_icon_disabled = 2131099992;
		public static int default_view_tint = 2131099993;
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
		public static int divider = 2131100053;
		public static int divider_brand = 2131100054;
		public static int divider_primary = 2131100055;
		public static int divider_secondary = 2131100056;
		public static int divider_subscriber = 2131100057;
		public static int dotted_divider = 2131100058;
		public static int dotted_divider_color = 2131100059;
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
		public static int epaper_background = 2131100074;
		public static int epaper_category = 2131100075;
		public static int epaper_check_network_try_again = 2131100076;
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
		public static int fingerprint_disabled_positive_btn_text = 2131100132;
		public static int fingerprint_enable_negative_btn_text = 2131100133;
		public static int fingerprint_enable_positive_btn_bg = 2131100134;
		public static int fingerprint_enable_positive_btn_text = 2131100135;
		public static int fingerprint_enable_text = 2131100136;
		public static int fingerprint_rounded_bg = 2131100137;
		public static int font_size_color = 2131100138;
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
		public static int gift_article_tooltip_background = 2131100237;
		public static int gift_article_tooltip_border_shade = 2131100238;
		public static int gift_article_tooltip_cancel = 2131100239;
		public static int gift_article_tooltip_description = 2131100240;
		public static int gift_article_tooltip_link = 2131100241;
		public static int gift_article_tooltip_overall_background = 2131100242;
		public static int gift_article_tooltip_title = 2131100243;
		/**
		 * The grey scale is listed in name order, not by number in the name. grey_50 falls between
		 * grey_400 and grey_500, and every _opacity_ variant follows its base name. Each variant
		 * has its own identifier and is not derived from its base.
		 */
		public static int grey_100 = 2131100256;
		public static int grey_150 = 2131100257;
		public static int grey_200 = 2131100258;
		public static int grey_200_opacity_12 = 2131100259;
		public static int grey_200_opacity_40 = 2131100260;
		public static int grey_250 = 2131100261;
		public static int grey_300 = 2131100262;
		public static int grey_300_opacity_40 = 2131100263;
		public static int grey_400 = 2131100264;
		/**
		 * grey_50 is 2131100265, between grey_400 at 2131100264 and grey_500 at 2131100266. A loop
		 * that steps through identifiers expecting 50, 100, 150 order would visit these in a
		 * different sequence.
		 */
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
		public static int grey_black = 2131100276;
		public static int grey_black_opacity_20 = 2131100277;
		public static int grey_black_opacity_40 = 2131100278;
		public static int grey_black_opacity_85 = 2131100279;
		public static int grey_white = 2131100280;
		public static int grey_white_opacity_40 = 2131100281;
		public static int home_icon_with_tint = 2131100289;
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
		 * These ic_ entries are color identifiers, even though the prefix is shared with icon
		 * names elsewhere. They must be resolved with a color lookup; a drawable lookup with one
		 * of these numbers fails or returns the wrong kind of resource.
		 */
		public static int ic_arrow_drop_down = 2131100314;
		public static int ic_arrow_drop_up = 2131100315;
		public static int ic_epaper_share_logo = 2131100316;
		public static int ic_keyboard_arrow_right = 2131100317;
		public static int ic_launcher_background = 2131100318;
		public static int ic_text_speech = 2131100321;
		public static int iceBlue = 2131100322;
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
		 * The two flag colors are separate entries, 2131100332 and 2131100333. Code choosing
		 * between them must map each case to its field explicitly rather than by position.
		 */
		public static int icon_flag_china = 2131100332;
		public static int icon_flag_singapore = 2131100333;
		public static int icon_inverse = 2131100334;
		public static int icon_on_dark = 2131100335;
		public static int icon_primary_default = 2131100336;
		public static int icon_secondary_default = 2131100337;
		public static int icon_states = 2131100338;
		public static int icon_success = 2131100339;
		public static int input_border_active = 2131100345;
		public static int input_border_default = 2131100346;
		public static int input_placeholder = 2131100347;
		public static int input_text = 2131100348;
		public static int input_text_label = 2131100349;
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
		public static int light_blue_600 = 2131100363;
		public static int light_blue_900 = 2131100364;
		public static int light_blue_A200 = 2131100365;
		public static int light_blue_A400 = 2131100366;
		public static int light_dotted_divider = 2131100367;
		public static int line_ads_color = 2131100370;
		public static int line_header_separator_color = 2131100371;
		public static int line_separator_color = 2131100372;
		public static int line_separator_color_search_history = 2131100373;
		public static int link_headline_default = 2131100374;
		public static int link_in_component_brand_primary = 2131100375;
		public static int link_in_component_brand_secondary = 2131100376;
		public static int link_in_component_on_dark = 2131100377;
		public static int link_in_component_primary = 2131100378;
		/**
		 * The login colors run from 2131100381 to 2131100393 without a gap, and login_text is the
		 * last and largest identifier in this file. Any range check built from these bounds covers
		 * only the login group and must not stand in for checking that a value is a color
		 * identifier.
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
		public static int login_text = 2131100393;
	}
}
