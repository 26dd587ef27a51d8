package sg.com.selsadex.app;

/** Resource constants. */
public final class AppResources {

    /** Drawable constants. */
    public static final class drawable {
        /**
         * Every field here and in dimen is static but not final, so none is a compile-time
         * constant. Callers read the field's current value at run time, and a switch cannot use
         * one as a case label. Any code may also reassign a field, which changes what every later
         * reader sees. Each value is an identifier used to look a resource up, not the resource
         * itself.
         */
        public static int activity_gallery_close = 2131230811;
        /**
         * Within this class the values rise strictly in the same order as the names sort, from
         * 2131230811 on the first entry to 2131231198 on the last. No two drawable names share a
         * value, and a new entry must keep that order.
         */
        public static int ad_background_pattern = 2131230812;
        /**
         * The sequence has gaps. This entry is 2131230817, five above the 2131230812 just before
         * it, so no identifier can be worked out by adding an offset to a neighbour's value.
         */
        public static int ads_double_line_bottom_divider = 2131230817;
        public static int ads_single_line_top_divider = 2131230818;
        public static int article_image_decoration_gallery = 2131230822;
        public static int article_list_image_placeholder = 2131230823;
        public static int article_list_placeholder_no_image = 2131230824;
        public static int badge_label_overlay_bg = 2131230837;
        public static int base_btn_primary = 2131230838;
        public static int base_dialog_btn_primary = 2131230839;
        public static int base_dialog_btn_secondary = 2131230840;
        public static int base_dialog_rounded_bg = 2131230841;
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
        public static int bottom_nav_menu_states = 2131230898;
        public static int btn_epaper_login = 2131230907;
        public static int btn_epaper_subscribe = 2131230908;
        public static int btn_player_rect = 2131230909;
        public static int business_times_onboarding = 2131230914;
        public static int button_cta_article = 2131230916;
        public static int button_cta_menu = 2131230917;
        public static int button_small_primary = 2131230919;
        public static int dotted_divider = 2131231049;
        public static int dotted_divider_line = 2131231050;
        public static int downloaded_podcast_empty_image = 2131231051;
        public static int empty_divider = 2131231055;
        public static int empty_divider_8dp = 2131231056;
        public static int error_page_generic = 2131231062;
        public static int error_page_no_network = 2131231063;
        public static int error_page_video_removed = 2131231064;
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
        /**
         * Another gap: this entry is 2131231112, while the exo_controls_vr just above is
         * 2131231078. Related names are grouped only because they sort together.
         */
        public static int exo_icon_vr = 2131231112;
        public static int fingerprint_denied_logo = 2131231147;
        public static int fingerprint_enable_positive_btn = 2131231150;
        public static int fingerprint_rounded_bg = 2131231151;
        public static int fingerprint_touch_logo = 2131231152;
        public static int gambit_ic_bookmark = 2131231164;
        public static int gambit_ic_bookmark_border = 2131231165;
        public static int gambit_ic_play = 2131231174;
        public static int gambit_ic_share = 2131231182;
        public static int gift_button_bg = 2131231187;
        public static int header_line_divider = 2131231190;
        public static int homepage_banner_image_placeholder = 2131231193;
        public static int iap_error_dialog_rounded_bg = 2131231194;
        /**
         * The four account icons hold four consecutive values, 2131231195 to 2131231198, because
         * of name order alone. Choosing a state means choosing a field; no arithmetic on these
         * values picks a variant.
         */
        public static int ic_account_active = 2131231195;
        public static int ic_account_active_with_red_dot = 2131231196;
        public static int ic_account_inactive = 2131231197;
        public static int ic_account_inactive_with_red_dot = 2131231198;
    }

    /** Dimension resource constants. */
    public static final class dimen {
        /**
         * dimen values run from 2131165824 to 2131166716, wholly below the lowest drawable value
         * of 2131230811, so a dimen identifier never equals a drawable one. Both classes are plain
         * int, though, so passing one where the other is expected still compiles.
         */
        public static int gambit_toolbar_sectionfeed_height = 2131165824;
        public static int gambit_viewpage_indicator_size = 2131165832;
        public static int gambit_zb_listing_item_margin_end = 2131165836;
        public static int gambit_zb_listing_item_margin_start = 2131165837;
        public static int gambit_zb_listing_share_margin_end = 2131165841;
        public static int google_button_spacing_48 = 2131165845;
        /**
         * A _percent or _proportion suffix, here and on the entries further down, describes the
         * resource being named. The field itself holds only the identifier, 2131165846 here, not a
         * fraction.
         */
        public static int guideline_end_percent = 2131165846;
        public static int guideline_start_percent = 2131165847;
        public static int height_app_entry_arrow = 2131165848;
        public static int height_ic_shimmer_img = 2131165849;
        public static int height_layout_reader_club_app_entry_template = 2131165850;
        public static int home_tab_layout_item_height = 2131165858;
        public static int horizontal_card_width = 2131165859;
        public static int horizontal_podcast_card_width = 2131165860;
        public static int iap_error_dialog_width = 2131165861;
        public static int iap_manage_subscription_gap_padding = 2131165862;
        public static int iap_manage_subscription_line_padding = 2131165863;
        public static int iap_product_item_name_textSize = 2131165864;
        public static int iap_product_item_price_cycle_textSize = 2131165865;
        public static int iap_product_item_price_line_height = 2131165866;
        public static int iap_product_item_price_per_textSize = 2131165867;
        /**
         * The identifier 2131165868 says nothing about how this proportion relates to the textSize
         * entries beside it. Any ratio exists only in the looked-up resource.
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
        public static int image_list_placeholder_size = 2131165879;
        public static int item_detail_author_name_margin_top = 2131165883;
        public static int item_setting_appearance = 2131165884;
        public static int item_setting_appearance_switch = 2131165885;
        public static int item_setting_appearance_text = 2131165886;
        public static int item_setting_preview = 2131165887;
        public static int item_settings_image_margin_bottom = 2131165888;
        public static int login_button_height = 2131165892;
        public static int login_content_width = 2131165893;
        public static int login_edit_text_height = 2131165894;
        public static int login_image_spacing = 2131165895;
        public static int login_image_toolbar_width = 2131165896;
        public static int login_subscribe_button_text = 2131165897;
        public static int margin_default = 2131166058;
        public static int margin_fingerprint = 2131166059;
        /**
         * This is a resource identifier like its neighbours, the large positive value 2131166060.
         * It is not the layout sizing flag that shares its name and has to be resolved before use
         * as a size.
         */
        public static int match_parent = 2131166060;
        public static int media_player_icon_button = 2131166102;
        public static int menu_item_height = 2131166107;
        public static int menu_item_width = 2131166108;
        public static int multimedia_tab_indicator_height = 2131166321;
        public static int multimedia_tab_indicator_width = 2131166322;
        public static int news_letter_icon_space = 2131166324;
        public static int on_boarding_bottom_spacing = 2131166340;
        public static int on_boarding_horizontal_spacing = 2131166341;
        public static int on_boarding_top_spacing = 2131166342;
        public static int onboarding_bullets_top_margin = 2131166343;
        public static int onboarding_button_margin = 2131166344;
        public static int onboarding_desc_top_margin = 2131166345;
        public static int onboarding_login_top_margin = 2131166346;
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
        public static int pdf_image_height = 2131166366;
        public static int pdf_image_width = 2131166367;
        public static int player_btn_padding = 2131166368;
        public static int player_btn_size = 2131166369;
        public static int player_minimize_btn_padding = 2131166376;
        public static int player_minimize_btn_size = 2131166377;
        public static int player_minimize_height = 2131166378;
        public static int player_scrubber_shadow = 2131166391;
        public static int player_scrubber_size = 2131166392;
        public static int podcast_expanded_icon_padding = 2131166394;
        public static int podcast_list_bottom_padding = 2131166395;
        public static int podcast_mini_player_text_date = 2131166396;
        public static int podcast_playlist_card_close_button = 2131166432;
        public static int podcast_poster_image_corner_radius = 2131166433;
        public static int podcast_queued_item_spacing = 2131166434;
        public static int podcast_queued_item_spacing_top = 2131166435;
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
         * settings_max_font is declared before settings_min_font because of name sort. Its
         * identifier, 2131166544, is smaller than the min's 2131166546, so identifier order says
         * nothing about which size is larger.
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
        public static int snack_bar_bottom_margin_with_ad = 2131166572;
        public static int snack_bar_bottom_margin_with_no_ad = 2131166573;
        public static int snack_bar_horizontal_padding = 2131166574;
        public static int snack_bar_vertical_padding = 2131166575;
        /**
         * Entries sort as strings, not by the number in the name. spacing_100dp (2131166587) comes
         * just before spacing_10dp (2131166588), and spacing_2dp (2131166603) follows spacing_28dp
         * (2131166602). Neither the order of the sizes nor a missing size can be read off the
         * identifiers.
         */
        public static int spacing_100dp = 2131166587;
        /**
         * The number in a name is not the field's value. spacing_10dp holds 2131166588, and using
         * that int directly as a pixel count would give a size of over two billion.
         */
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
        public static int text_category = 2131166641;
        public static int text_header = 2131166642;
        /**
         * The text_size_ entries follow the same rule. text_size_12sp holds 2131166643, and the
         * size in sp is known only after lookup. text_size_12sp through text_size_32sp happen to
         * sort in numeric order only because every number has two digits.
         */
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
        /**
         * As with match_parent, this holds the identifier 2131166715, not a sizing flag, and must
         * be resolved before it means anything as a layout size.
         */
        public static int wrap_content = 2131166715;
        public static int youtube_player_webview_height = 2131166716;
    }

}
