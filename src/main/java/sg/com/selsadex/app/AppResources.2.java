package sg.com.selsadex.app;

/**
 * Application Resources
 */
public final class AppResources {

    /**
     * Color resources
     */
    public static final class color {
        /**
         * Every field here is a resource ID, not a colour. The int 2131100847 is a lookup key, so
         * it must be resolved first with ContextCompat.getColor or Resources.getColor. Passed
         * straight to View.setBackgroundColor or Paint.setColor, it would be read as an ARGB value
         * and paint some unrelated colour. The fields are public static but not final, so they are
         * not compile-time constants. javac reads them at run time instead of inlining them, an
         * assignment anywhere changes every later lookup in the process, and none can serve as a
         * switch case label.
         */
        public static int menu_scrubber = 2131100847;
        public static int subscriber_color = 2131101162;
        public static int toolbar_bottom_line_separator = 2131101218;
        public static int toolbar_top_line_separator = 2131101221;
        /**
         * The four entries above are out of order. From here down, the IDs rise with the names,
         * from 2131100394 to 2131101288. Sorted by value, menu_scrubber's 2131100847 would sit
         * between menu_login_label (2131100846) and menu_toggle_active (2131100848), so a search
         * by value cannot assume the whole block is sorted.
         */
        public static int login_text_google = 2131100394;
        public static int logo_brand_primary = 2131100395;
        public static int logo_brand_secondary = 2131100396;
        public static int logo_name = 2131100399;
        public static int logo_on_dark = 2131100400;
        public static int main_bg = 2131100725;
        public static int marine_bg = 2131100726;
        public static int material_blue = 2131100727;
        /**
         * IDs are not contiguous: material_blue is 2131100727 and material_green is 2131100800, a
         * step of 73. No ID can be worked out from its neighbour by adding one.
         */
        public static int material_green = 2131100800;
        public static int material_steel = 2131100828;
        public static int menu_crop_issue = 2131100834;
        public static int menu_icon_text_item = 2131100836;
        public static int menu_label = 2131100838;
        public static int menu_layout_background = 2131100839;
        public static int menu_listing_background_selected = 2131100840;
        public static int menu_listing_background_unselected = 2131100841;
        public static int menu_listing_text_item_selected = 2131100842;
        public static int menu_listing_text_item_unselected = 2131100843;
        public static int menu_locale_switch_selected = 2131100844;
        public static int menu_locale_switch_unselected = 2131100845;
        public static int menu_login_label = 2131100846;
        public static int menu_toggle_active = 2131100848;
        public static int menu_toggle_inactive = 2131100849;
        public static int navigation_account_ic_background_color = 2131100921;
        public static int navigation_account_ic_color = 2131100922;
        public static int navigation_account_ic_color_inactive = 2131100923;
        public static int navigation_background = 2131100924;
        public static int navigation_toolbar_icon = 2131100925;
        public static int navigation_top_border = 2131100926;
        public static int normal_sub_color = 2131100930;
        public static int onboard_background_color = 2131100936;
        public static int onboarding_login_bg = 2131100937;
        public static int onboarding_login_line = 2131100938;
        public static int onboarding_notification_bg = 2131100939;
        public static int onboarding_welcome_bg = 2131100940;
        public static int orange = 2131100942;
        public static int pale_grey = 2131100946;
        public static int paywall_bg = 2131100947;
        public static int pink_100 = 2131100950;
        public static int pink_200 = 2131100951;
        public static int pink_300 = 2131100952;
        public static int pink_500 = 2131100953;
        public static int pink_900 = 2131100954;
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
         * A jump again, from 2131100974 on the line above to 2131100989 here. Each ID has to be
         * taken from its own field.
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
        /**
         * podcast_playlist_entry_icons is 2131101008 and this is 2131101010. Even names that sort
         * next to each other can skip a value.
         */
        public static int podcast_queued = 2131101010;
        public static int podcast_timer_bg = 2131101011;
        public static int podcast_timer_bg_selected = 2131101012;
        public static int podcast_timer_bg_unselected = 2131101013;
        public static int podcast_timer_line_separator = 2131101014;
        public static int podcast_timer_stroke_selected = 2131101015;
        public static int podcast_timer_stroke_unselected = 2131101016;
        public static int podcast_timer_title_selected = 2131101017;
        public static int podcast_timer_title_states = 2131101018;
        public static int podcast_timer_title_unselected = 2131101019;
        public static int podcast_tts_playlist = 2131101020;
        public static int podcast_tts_playlist_close_icon = 2131101021;
        public static int podcast_tts_playlist_divider = 2131101022;
        public static int podcast_tts_playlist_icon = 2131101023;
        public static int podcast_tts_playlist_item_divider = 2131101024;
        public static int podcast_tts_playlist_item_dot = 2131101025;
        public static int podcast_tts_playlist_item_title = 2131101026;
        public static int podcast_tts_playlist_item_title_selected = 2131101027;
        public static int podcast_tts_playlist_layout_bg = 2131101028;
        public static int premium = 2131101033;
        public static int premium_sub_color = 2131101035;
        public static int progress_bar_audio = 2131101045;
        public static int red_100 = 2131101053;
        public static int red_150 = 2131101054;
        public static int red_200 = 2131101055;
        public static int red_250 = 2131101056;
        public static int red_300 = 2131101057;
        public static int red_350 = 2131101058;
        public static int red_400 = 2131101059;
        /**
         * The opacity suffix is only part of the name. The field carries no alpha of its own, and
         * only the resolved colour does.
         */
        public static int red_400_opacity_12 = 2131101060;
        public static int red_400_opacity_40 = 2131101061;
        public static int red_450 = 2131101062;
        public static int red_500 = 2131101063;
        public static int red_500_opacity_12 = 2131101064;
        public static int red_500_opacity_40 = 2131101065;
        public static int red_550 = 2131101066;
        public static int red_600 = 2131101067;
        public static int red_900 = 2131101068;
        public static int reorderable_menu_icon = 2131101070;
        public static int ripple_dark = 2131101073;
        public static int ripple_light = 2131101074;
        public static int ripple_tint = 2131101077;
        public static int round_zb_sub_stroke = 2131101078;
        public static int round_zb_sub_text = 2131101079;
        public static int rounded_zb_login_bg = 2131101080;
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
        public static int secondary_tab_layout_bg = 2131101100;
        public static int secondary_tab_layout_selected_text = 2131101101;
        public static int secondary_tab_layout_text = 2131101102;
        public static int section_footer_text = 2131101107;
        public static int section_line_break_color = 2131101108;
        public static int section_name_color = 2131101109;
        public static int section_tab_background_color = 2131101110;
        public static int section_tab_indicator_color = 2131101111;
        public static int section_tab_selection_color = 2131101112;
        public static int section_title_text = 2131101115;
        public static int seekbar = 2131101116;
        public static int seekbar_font_size_bg = 2131101117;
        public static int seekbar_font_size_progress = 2131101118;
        public static int setting_preview_background = 2131101124;
        public static int setting_seekbar_background = 2131101125;
        public static int settings_chinese_language = 2131101126;
        public static int settings_chinese_language_disabled = 2131101127;
        public static int settings_chinese_language_enabled = 2131101128;
        public static int settings_divider = 2131101129;
        public static int settings_message = 2131101130;
        public static int settings_sub_title = 2131101131;
        public static int settings_switch_title = 2131101132;
        public static int settings_title = 2131101133;
        public static int signup_link_text = 2131101137;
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
        public static int switch_active_track = 2131101167;
        public static int switch_inactive_track = 2131101168;
        public static int switch_thumb = 2131101169;
        public static int tab_layout_bg = 2131101176;
        public static int tab_layout_indicator = 2131101177;
        public static int tab_layout_indicator_play = 2131101178;
        public static int tab_layout_selected_text = 2131101179;
        public static int tab_layout_text = 2131101180;
        public static int tag_bg = 2131101182;
        public static int tag_border = 2131101183;
        public static int teal = 2131101184;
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
        public static int text_to_speech_settings_bg = 2131101214;
        public static int toast_background_color = 2131101215;
        public static int toast_text_color = 2131101216;
        public static int toolbar_home_bgcolor = 2131101219;
        public static int toolbar_icon_tint = 2131101220;
        public static int top_menu_title_color = 2131101227;
        public static int translate_background = 2131101230;
        public static int translate_header = 2131101231;
        public static int translate_text = 2131101232;
        public static int translate_top_line = 2131101233;
        /**
         * transparent is still an ID. Used unresolved as a colour int, 2131101235 is not a
         * transparent colour and would draw as whatever those bits encode.
         */
        public static int transparent = 2131101235;
        public static int tutorial_bg = 2131101243;
        public static int updated_date_bg = 2131101244;
        public static int updated_date_time = 2131101245;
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
        public static int weird_background_color = 2131101264;
        public static int white = 2131101265;
        public static int xin_ming_color = 2131101272;
        public static int yellow_100 = 2131101274;
        public static int yellow_200 = 2131101275;
        public static int yellow_500 = 2131101276;
        public static int yellow_700 = 2131101277;
        public static int yellow_900 = 2131101278;
        public static int youtube_player_bg_color = 2131101279;
        public static int zb_browser_bottom_disable = 2131101280;
        public static int zb_browser_bottom_divider = 2131101281;
        public static int zb_browser_bottom_enable = 2131101282;
        public static int zb_browser_icon_color = 2131101283;
        public static int zb_browser_progress = 2131101284;
        public static int zb_browser_progress_bg = 2131101285;
        public static int zb_browser_top_title_text = 2131101286;
        public static int zb_divider_below_subsection_menu = 2131101287;
        public static int zb_home_secondary_tab_color = 2131101288;
    }

    /**
     * Dimension resources
     */
    public static final class dimen {
        /**
         * These are dimension IDs, and like the colours they are public static but not final. All
         * of them, from 2131165268 up, are above the highest colour ID, 2131101288, so the two
         * sets never overlap. Resolve them with Resources.getDimension, getDimensionPixelSize or
         * getDimensionPixelOffset. Handed straight to setPadding or a layout param, the ID itself
         * would be used as a pixel count. This default_icon group is out of order: by value it
         * belongs between default_button_border_radius (2131165411) and dialog_spacing_16dp
         * (2131165469).
         */
        public static int default_icon_large_padding = 2131165413;
        public static int default_icon_large_size = 2131165414;
        public static int default_icon_padding = 2131165415;
        public static int default_icon_size = 2131165416;
        public static int default_icon_small_padding = 2131165417;
        public static int default_icon_small_size = 2131165418;

        /**
         * From here down, the IDs rise with the names, from 2131165268 to 2131165822, apart from
         * the group above.
         */
        public static int accept_text_size = 2131165268;
        public static int activity_horizontal_margin = 2131165271;
        public static int activity_vertical_margin = 2131165272;
        public static int ads_divider_line_height = 2131165274;
        public static int article_carousel_hide_item = 2131165278;
        public static int article_carousel_width_ratio = 2131165279;
        public static int article_detail_ads_spacing = 2131165280;
        public static int article_detail_bottom_layout_button_margin = 2131165281;
        public static int article_detail_bottom_padding = 2131165282;
        public static int article_detail_spacing_start_end = 2131165283;
        public static int article_detail_story_thread_letter_spacing = 2131165284;
        public static int article_details_content_width = 2131165285;
        public static int article_details_datetime_margin = 2131165286;
        public static int article_details_subscribe_btn_height = 2131165287;
        public static int article_details_subscribe_btn_margin = 2131165288;
        public static int article_details_subscribe_btn_text = 2131165289;
        public static int article_player_bottom_spacing_for_details = 2131165293;
        public static int base_btn_text_size = 2131165297;
        public static int base_dialog_btn_text_size = 2131165298;
        public static int base_dialog_width_percent = 2131165299;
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
        public static int bottom_navigation_height = 2131165331;
        public static int bottom_navigation_padding_bottom = 2131165332;
        public static int bottom_sheet_cancel_height = 2131165333;
        public static int button_radius = 2131165336;
        public static int cover_button_radius = 2131165402;
        public static int cover_main_button_radius = 2131165403;
        public static int cover_main_img_status_size = 2131165404;
        public static int cover_main_line_height = 2131165405;
        public static int cover_main_progressbar_size = 2131165406;
        public static int cover_progressbar_size = 2131165407;
        public static int cta_article_button_radius = 2131165408;
        public static int cta_description_margin_top = 2131165409;
        public static int default_button_border_radius = 2131165411;
        /**
         * Sizes written into names, like 16dp here or the digits in dimen_16 and the rest below,
         * are text only. This field holds 2131165469, and the size it resolves to is whatever the
         * resource defines.
         */
        public static int dialog_spacing_16dp = 2131165469;
        /**
         * dimen_0 holds 2131165470, not zero. Using the field itself as a size gives a huge value,
         * not an empty margin.
         */
        public static int dimen_0 = 2131165470;
        public static int dimen_1 = 2131165471;
        public static int dimen_10 = 2131165472;
        public static int dimen_12 = 2131165473;
        public static int dimen_120 = 2131165474;
        public static int dimen_13 = 2131165475;
        public static int dimen_15 = 2131165476;
        public static int dimen_16 = 2131165477;
        public static int dimen_2 = 2131165478;
        public static int dimen_20 = 2131165479;
        public static int dimen_24 = 2131165480;
        public static int dimen_3 = 2131165481;
        public static int dimen_30 = 2131165482;
        public static int dimen_32 = 2131165483;
        public static int dimen_35 = 2131165484;
        public static int dimen_4 = 2131165485;
        public static int dimen_40 = 2131165486;
        public static int dimen_6 = 2131165487;
        public static int dimen_8 = 2131165488;
        public static int dimen_padding__15 = 2131165489;
        public static int dimen_setting_top = 2131165490;
        public static int divider_gap = 2131165504;
        public static int divider_height = 2131165505;
        public static int divider_line_height = 2131165506;
        public static int divider_width = 2131165507;
        public static int dotted_divider_height = 2131165508;
        public static int downloaded_pdf_margin_start_end = 2131165509;
        public static int downloaded_pdf_publication_icon_height = 2131165510;
        public static int downloaded_pdf_publication_icon_width = 2131165511;
        public static int downloaded_width_percentage = 2131165512;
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
        public static int fab_margin = 2131165576;
        public static int feedback_icon_space = 2131165580;
        public static int feedback_padding = 2131165581;
        public static int fingerprint_description_width = 2131165582;
        public static int fingerprint_dialog_guideline_width = 2131165583;
        public static int fingerprint_dialog_img_size = 2131165584;
        public static int fingerprint_dialog_img_size_in_half = 2131165585;
        public static int fingerprint_dialog_top = 2131165586;
        public static int fingerprint_dialog_top_margin = 2131165587;
        public static int fingerprint_image_size = 2131165589;
        public static int fingerprint_view_height = 2131165590;
        public static int fingerprint_view_width = 2131165591;
        public static int floating_player_size = 2131165592;
        /**
         * font_size_10 also holds an ID, 2131165594. TextView.setTextSize(float) given it
         * unresolved would ask for that many scaled pixels. To use the resolved size, read it with
         * getDimension, which returns pixels, and pass it with TypedValue.COMPLEX_UNIT_PX.
         */
        public static int font_size_10 = 2131165594;
        public static int font_size_11 = 2131165595;
        public static int font_size_14 = 2131165596;
        public static int font_size_24 = 2131165597;
        public static int font_size_8 = 2131165598;
        public static int font_size_adjustment_padding_start_end = 2131165599;
        public static int gallery_caption_max_height = 2131165600;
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
         * Despite the max_lines name, this is declared as a dimension. It resolves only through
         * the dimension getters, and Resources.getInteger on it throws Resources.NotFoundException
         * because the stored type is not an integer.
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
    }
}
